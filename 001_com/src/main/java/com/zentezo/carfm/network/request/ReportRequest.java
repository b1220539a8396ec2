/*
 * Pairs request type 55, version 1, with a ReportPacket body and a ReportResponse parser. Both are
 * created with the request and returned unchanged by their getters, so fields a caller sets on the
 * packet stay until encoding.
 */
package com.zentezo.carfm.network.request;

import com.zentezo.carfm.network.NetworkScene;
import com.zentezo.carfm.network.packet.BasePacket;
import com.zentezo.carfm.network.packet.ReportPacket;
import com.zentezo.carfm.network.response.ReportResponse;
import com.zentezo.carfm.network.response.ResponseParser;

public final class ReportRequest extends NetworkScene {
	private ReportPacket packet = new ReportPacket();
	private ReportResponse codec = new ReportResponse();

	@Override
	public final int getType() {
		return 55;
	}

	@Override
	public final BasePacket getPacket() {
		return packet;
	}

	@Override
	public final ResponseParser getCodec() {
		return codec;
	}

	@Override
	public final int getVersion() {
		return 1;
	}
}
