/*
 * Parses the user-info update response into message and returns its rcode; any exception is
 * swallowed silently and gives -1.
 */
package com.zentezo.carfm.network.response;

import com.zentezo.carfm.proto.ResponseUpdateUserInfo;

public final class UpdateUserInfoParser extends ResponseParser{

	public ResponseUpdateUserInfo message;

	@Override
	public int parse(byte[] data) {
		int ret = -1;
        try {
			message = ResponseUpdateUserInfo.parseFrom(data);
			ret = message.rcode;
        } catch (Exception e) {
        }
		return ret;
	}

}
