/*
 * Parses the latest-version response into message and returns its rcode; any exception, not only a
 * protobuf error, is logged and yields -1.
 */
package com.zentezo.carfm.network.response;

import com.zentezo.carfm.device.Logger;
import com.zentezo.carfm.proto.ResponseLatestVersion;

public final class LatestVersionParser extends ResponseParser{

	public ResponseLatestVersion message;

	@Override
	public int parse(byte[] data) {
		int ret = -1;
		try {
			message = ResponseLatestVersion.parseFrom(data);
			ret = message.rcode;
        } catch (Exception e) {
			Logger.error(e);
        }
		return ret;
	}

}
