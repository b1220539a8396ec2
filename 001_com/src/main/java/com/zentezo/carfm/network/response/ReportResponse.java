/*
 * Decodes the bytes as a GroupDataResponse and returns its code; bytes that do not decode are
 * logged and give -1.
 */
package com.zentezo.carfm.network.response;

import com.google.protobuf.InvalidProtocolBufferException;
import com.zentezo.carfm.device.Logger;
import com.zentezo.carfm.proto.GroupDataResponse;

/**
 * Reads the reply to op 55.
 */
public final class ReportResponse extends ResponseParser{

	public GroupDataResponse message;

	@Override
	public int parse(byte[] data) {
		int ret = -1;
		try {
			// If parsing fails, message keeps its previous value, which is null before the first
			// success.
			message = GroupDataResponse.parseFrom(data);
			ret = message.code;
		} catch (InvalidProtocolBufferException e) {
			Logger.error(e);
        }
		return ret;
	}

}
