/*
 * Decodes the bytes as a SceneResponse and returns its code; bytes that do not decode are logged
 * and give -1.
 */
package com.zentezo.carfm.network.response;

import com.google.protobuf.InvalidProtocolBufferException;
import com.zentezo.carfm.device.Logger;
import com.zentezo.carfm.proto.SceneResponse;

/**
 * Reads the reply to op 56.
 */
public final class TimedResponse extends ResponseParser{

	public SceneResponse message;

	@Override
	public int parse(byte[] data) {
		int ret = -1;
		try {
			// If parsing fails, message keeps its previous value, which is null before the first
			// success.
			message = SceneResponse.parseFrom(data);
			ret = message.code;
		} catch (InvalidProtocolBufferException e) {
			Logger.error(e);
        }
		return ret;
	}

}
