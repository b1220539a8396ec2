/*
 * Declares the four callbacks a player service uses to report state, errors, progress and stopping
 * for a source tag. Every call is a binder call and can fail with RemoteException when the
 * listener's process is gone.
 */
package com.zentezo.carfm.audioengine;

import android.os.IInterface;
import android.os.RemoteException;

/**
 * Binder interface the player service reports through. PlayerStateResponseStub gives each method a
 * transaction code, and arguments travel in the order declared here.
 */
public interface PlayerStateResponse extends IInterface {

	public abstract void onStateChanged(String tag, int state) throws RemoteException;

	public abstract void onError(String tag, int error) throws RemoteException;

	/**
	 * isExit travels as an int.
	 */
	public abstract void onProgress(String tag, int state, long position, boolean isExit) throws RemoteException;

	public abstract void onStopped(String tag, int state) throws RemoteException;
}
