/*
 * Pairs request type 128, version 1, with a SyncScenePacket body and a SyncSceneResponse parser.
 * The no-argument constructor creates a fresh parser. The second constructor takes one from the
 * caller, so the reply can be read through a parser the caller already holds.
 */
package com.zentezo.carfm.network.request;

import com.zentezo.carfm.network.NetworkScene;
import com.zentezo.carfm.network.packet.BasePacket;
import com.zentezo.carfm.network.packet.SyncScenePacket;
import com.zentezo.carfm.network.response.ResponseParser;
import com.zentezo.carfm.network.response.SyncSceneResponse;

public final class SyncSceneRequest extends NetworkScene {
	private SyncScenePacket packet = new SyncScenePacket();
	private SyncSceneResponse codec;

	public SyncSceneRequest() {
		codec = new SyncSceneResponse();
	}

	/**
	 * The argument is stored as given, so passing null makes getCodec return null.
	 */
	public SyncSceneRequest(SyncSceneResponse codec) {
		this.codec = codec;
	}

	@Override
	public final int getType() {
		return 128;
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
