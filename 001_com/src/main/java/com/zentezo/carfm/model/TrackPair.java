/*
 * Holds two TrackInfo entries, which are non-null after either constructor, and can fill them from
 * a ProtoTrackPair message.
 */
package com.zentezo.carfm.model;

import com.zentezo.carfm.proto.ProtoTrackPair;

public final class TrackPair {

	public TrackInfo first;
	public TrackInfo second;

	public TrackPair() {
		this.first = new TrackInfo();
		this.second = new TrackInfo();
	}

	/**
	 * Each side is filled only when the message has it. Its url is the message's shared prefix
	 * plus that side's path. A missing side keeps a null url and zero sizes.
	 */
	public TrackPair(ProtoTrackPair msg) {
		this();
		if (msg.hasFirst()) {
			first.url = msg.getUrlPrefix() + msg.first.getPath();
			first.width = msg.first.width;
			first.height = msg.first.height;
			if (msg.first.hasSpectrum()) {
                msg.first.spectrum.toByteArray();
			}
		}
		if (msg.hasSecond()) {
			second.url = msg.getUrlPrefix() + msg.second.getPath();
			second.width = msg.second.width;
			second.height = msg.second.height;
			if (msg.second.hasSpectrum()) {
                msg.second.spectrum.toByteArray();
			}
		}
	}

}
