/*
 * Binds request type 1 to an AuthPacket for the outgoing body and a LoginParser for the reply.
 * Each request owns one packet and one parser, and the getters return these same instances on
 * every call.
 */
package com.zentezo.carfm.network.request;

import com.zentezo.carfm.network.NetworkScene;
import com.zentezo.carfm.network.packet.AuthPacket;
import com.zentezo.carfm.network.packet.BasePacket;
import com.zentezo.carfm.network.response.LoginParser;
import com.zentezo.carfm.network.response.ResponseParser;

public final class AuthRequest extends NetworkScene {
	private AuthPacket packet = new AuthPacket();
	private LoginParser codec = new LoginParser();

	@Override
	public final int getType() {
		return 1;
	}

	@Override
	public final BasePacket getPacket() {
		return packet;
	}

	@Override
	public final ResponseParser getCodec() {
		return codec;
	}
}
