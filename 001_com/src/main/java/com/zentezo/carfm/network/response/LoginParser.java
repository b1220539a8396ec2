/*
 * Parses the login response into message and returns its rcode; invalid protobuf data is swallowed
 * silently, gives -1 and leaves message unchanged.
 */
package com.zentezo.carfm.network.response;

import com.google.protobuf.InvalidProtocolBufferException;
import com.zentezo.carfm.proto.ResponseLogin;

public final class LoginParser extends ResponseParser{

	public ResponseLogin message;

	@Override
	public int parse(byte[] data) {
		int ret = -1;
		try {
			message = ResponseLogin.parseFrom(data);
			ret = message.rcode;
        } catch (InvalidProtocolBufferException e) {
        }
		return ret;
	}

}
