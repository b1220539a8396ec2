/*
 * Pairs request type 10, version 1, with an EmptyPacket body, which sends only the header, and a
 * LatestVersionParser for the reply. The getters return the same packet and parser instances on
 * every call for one request.
 */
package com.zentezo.carfm.network.request;

import com.zentezo.carfm.network.NetworkScene;
import com.zentezo.carfm.network.packet.BasePacket;
import com.zentezo.carfm.network.packet.EmptyPacket;
import com.zentezo.carfm.network.response.LatestVersionParser;
import com.zentezo.carfm.network.response.ResponseParser;

public final class EmptyRequest extends NetworkScene {
	private EmptyPacket packet = new EmptyPacket();
	private LatestVersionParser codec = new LatestVersionParser();

	@Override
	public final int getType() {
		return 10;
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
