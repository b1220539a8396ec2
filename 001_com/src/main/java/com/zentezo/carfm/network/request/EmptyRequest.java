package com.zentezo.carfm.network.request;

import com.zentezo.carfm.network.NetworkScene;
import com.zentezo.carfm.network.packet.BasePacket;
import com.zentezo.carfm.network.packet.EmptyPacket;
import com.zentezo.carfm.network.response.EmptyResponse;
import com.zentezo.carfm.network.response.ResponseParser;

/**
 * Request type 10, version 1, carrying only a header; the packet and parser live as long as this
 * request.
 */
public final class EmptyRequest extends NetworkScene {
	private EmptyPacket packet = new EmptyPacket();
	private EmptyResponse codec = new EmptyResponse();

	@Override
	public final int getType() {
		return 10;
	}

	@Override
	protected final BasePacket getPacket() {
		return packet;
	}

	@Override
	protected final ResponseParser getCodec() {
		return codec;
	}

	@Override
	public final int getVersion() {
		return 1;
	}
}
