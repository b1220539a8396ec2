/*
 * Decodes the bytes as a ResponseReport and returns its rcode; bytes that do not decode are logged
 * and give -1.
 */
package com.zentezo.carfm.network.response;

import com.google.protobuf.InvalidProtocolBufferException;
import com.zentezo.carfm.device.Logger;
import com.zentezo.carfm.proto.ResponseReport;

/**
 * Reads the reply to op 13.
 */
public final class BsResponse extends ResponseParser{

	public ResponseReport message;

	@Override
	public int parse(byte[] data) {
		int ret = -1;
		try {
			// If parsing fails, message keeps its previous value, which is null before the first
			// success.
			message = ResponseReport.parseFrom(data);
			ret = message.rcode;
		} catch (InvalidProtocolBufferException e) {
			Logger.error(e);
        }
		return ret;
	}

}
