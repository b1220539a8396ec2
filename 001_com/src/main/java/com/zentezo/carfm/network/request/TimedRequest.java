/*
 * Pairs request type 56, version 1, with a TimedPacket body and a TimedResponse parser. The caller
 * sets timestamp and sequence on the packet returned by getPacket, and negative values are left
 * out of the message.
 */
package com.zentezo.carfm.network.request;

import com.zentezo.carfm.network.NetworkScene;
import com.zentezo.carfm.network.packet.BasePacket;
import com.zentezo.carfm.network.packet.TimedPacket;
import com.zentezo.carfm.network.response.ResponseParser;
import com.zentezo.carfm.network.response.TimedResponse;

public final class TimedRequest extends NetworkScene {

	private TimedPacket packet = new TimedPacket();
	private TimedResponse codec = new TimedResponse();

	@Override
	public final int getType() {
		return 56;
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
