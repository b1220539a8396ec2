package com.zentezo.carfm.audioengine;

public interface PlaybackListener {
	/**
	 * PlaybackEngine passes type 2 with the seek position when offline.
	 */
	public void onProgress(int type, long millis);

	public void onStateChanged(int state);

	public void onStop();

}
