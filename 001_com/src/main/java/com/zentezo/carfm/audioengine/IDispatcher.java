/*
 * Declares the playback control calls a client makes on the audio engine across Binder.
 * DispatcherStub gives each call a transaction code and dispatches it to an implementation, and
 * each method can throw RemoteException when the remote side fails.
 */
package com.zentezo.carfm.audioengine;

import android.os.IInterface;
import android.os.RemoteException;

import com.zentezo.carfm.model.PlayingProgramData;

public interface IDispatcher extends IInterface {

	/**
	 * data may be null; the stub passes null when no PlayingProgramData was sent.
	 */
	public abstract void play(String tag, String url, int pos, boolean change, PlayingProgramData data) throws RemoteException;
	public abstract void pause() throws RemoteException;
	public abstract void stop() throws RemoteException;
	public abstract void setVolume(float volume) throws RemoteException;
	public abstract void seekTo(int position) throws RemoteException;
	public abstract void setFadeEnabled(boolean fadeEnabled) throws RemoteException;
	public abstract void setAutoPlay(boolean autoPlay) throws RemoteException;
	public abstract void seekWithTag(long l, String tag) throws RemoteException;
	public abstract void registerStateListener(PlayerStateResponse response) throws RemoteException;

	public abstract int getPlayerState() throws RemoteException;
	public abstract String getTag() throws RemoteException;
	public abstract int getPosition() throws RemoteException;
	public abstract int getBufferPercent() throws RemoteException;
	public abstract int getDuration() throws RemoteException;
	

}
