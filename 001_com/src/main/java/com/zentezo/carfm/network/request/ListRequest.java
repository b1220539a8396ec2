/*
 * Pairs request type 32, version 1, with a ListPacket body and a RadioListParser for the response.
 * getPacket returns the request's own packet, so limit, ids and tags must be set on it before
 * encodeBody runs.
 */
package com.zentezo.carfm.network.request;

import com.zentezo.carfm.network.NetworkScene;
import com.zentezo.carfm.network.packet.BasePacket;
import com.zentezo.carfm.network.packet.ListPacket;
import com.zentezo.carfm.network.response.RadioListParser;
import com.zentezo.carfm.network.response.ResponseParser;

public final class ListRequest extends NetworkScene {
	private ListPacket packet = new ListPacket();
	private RadioListParser codec = new RadioListParser();

	@Override
	public final int getType() {
		return 32;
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
