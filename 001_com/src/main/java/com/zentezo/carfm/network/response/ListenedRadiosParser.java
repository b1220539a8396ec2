/*
 * Parses the listened-radios response into message and returns its rcode, or -1 on invalid
 * protobuf data, which is swallowed without logging, leaving message unchanged.
 */
package com.zentezo.carfm.network.response;

import com.google.protobuf.InvalidProtocolBufferException;
import com.zentezo.carfm.proto.ResponseListenedRadios;

public final class ListenedRadiosParser extends ResponseParser{

	public ResponseListenedRadios message;

	@Override
	public int parse(byte[] data) {
		int ret = -1;
		try {
			message = ResponseListenedRadios.parseFrom(data);
			ret = message.rcode;
		} catch (InvalidProtocolBufferException e) {
        }
		return ret;
	}

}
