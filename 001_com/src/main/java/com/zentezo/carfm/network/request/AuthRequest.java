package com.zentezo.carfm.network.request;

import com.zentezo.carfm.network.NetworkScene;
import com.zentezo.carfm.network.packet.AuthPacket;
import com.zentezo.carfm.network.packet.BasePacket;
import com.zentezo.carfm.network.response.AuthResponse;
import com.zentezo.carfm.network.response.ResponseParser;

/**
 * Request type 1; getVersion is not overridden, so the version comes from NetworkScene.
 */
public final class AuthRequest extends NetworkScene {
	private AuthPacket packet = new AuthPacket();
	private AuthResponse codec = new AuthResponse();

	@Override
	public final int getType() {
		return 1;
	}

	@Override
	protected final BasePacket getPacket() {
		return packet;
	}

	@Override
	protected final ResponseParser getCodec() {
		return codec;
	}
}
