/*
 * Decodes the bytes as a PendingMessage and returns its rcode, so the same parser serves both the
 * reply and the push; bytes that do not decode are logged and give -1.
 */
package com.zentezo.carfm.network.response;

import com.google.protobuf.InvalidProtocolBufferException;
import com.zentezo.carfm.device.Logger;
import com.zentezo.carfm.proto.PendingMessage;

/**
 * Reads the reply to op 128, which the server also pushes as 129.
 */
public final class SyncSceneResponse extends ResponseParser{

	public PendingMessage message;

	@Override
	public int parse(byte[] data) {
		int ret = -1;
		try {
			// If parsing fails, message keeps its previous value, which is null before the first
			// success.
			message = PendingMessage.parseFrom(data);
			ret = message.rcode;
		} catch (InvalidProtocolBufferException e) {
			Logger.error(e);
        }
		return ret;
	}

}
