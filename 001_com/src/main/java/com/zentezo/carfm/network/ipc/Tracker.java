/*
 * Remote interface for a network tracker: it reports queue size and timeout, offers clear, and
 * registers or unregisters NetworkChangeCallback listeners, each call able to throw
 * RemoteException.
 */
package com.zentezo.carfm.network.ipc;

import android.os.IInterface;
import android.os.RemoteException;

public abstract interface Tracker extends IInterface
{
	public abstract int getQueueSize()
			throws RemoteException;

	public abstract long getTimeout()
			throws RemoteException;

	public abstract void clear()
			throws RemoteException;

	public abstract void addListener(NetworkChangeCallback paramINetworkChangeCallback)
			throws RemoteException;

	public abstract void removeListener(NetworkChangeCallback paramINetworkChangeCallback)
			throws RemoteException;
}
