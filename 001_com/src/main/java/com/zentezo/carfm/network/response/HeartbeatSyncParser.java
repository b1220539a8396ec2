/*
 * Parses a heartbeat-sync protobuf response into message and returns its rcode, or -1 when the
 * bytes are invalid; the error is logged and message keeps whatever it held before.
 */
package com.zentezo.carfm.network.response;

import com.google.protobuf.InvalidProtocolBufferException;
import com.zentezo.carfm.device.Logger;
import com.zentezo.carfm.proto.ResponseHeartbeatSync;

public final class HeartbeatSyncParser extends ResponseParser{

	public ResponseHeartbeatSync message;

	@Override
	public int parse(byte[] data) {
		int ret = -1;
		try {
			message = ResponseHeartbeatSync.parseFrom(data);
			ret = message.rcode;
		} catch (InvalidProtocolBufferException e) {
			Logger.error(e);
        }
		return ret;
	}

}
