/*
 * Every request starts from obtain(tag, value), which writes the interface token, the tag and one
 * int, so all four transaction codes share that prefix. onProgress then appends the position and
 * the exit flag as a long and an int. call() sends each request and discards the empty reply.
 */
package com.zentezo.carfm.audioengine;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Calling side of PlayerStateResponse for a listener in another process. Each call writes its
 * arguments in the order PlayerStateResponseStub reads them.
 */
final class PlayerStateResponseProxy implements PlayerStateResponse
{
	private final IBinder remote;

	PlayerStateResponseProxy(IBinder binder)
	{
		this.remote = binder;
	}

	@Override
	public final IBinder asBinder()
	{
		return remote;
	}

	private void call(int code, Parcel data) throws RemoteException
	{
		Parcel reply = Parcel.obtain();
		try
		{
			// A blocking two-way call. readException rethrows anything the listener side recorded,
			// and the finally block recycles both parcels on every path.
			remote.transact(code, data, reply, 0);
			reply.readException();
		} finally
		{
			reply.recycle();
			data.recycle();
		}
	}

	private static Parcel obtain(String tag, int value)
	{
		Parcel data = Parcel.obtain();
		data.writeInterfaceToken("com.zentezo.carfm.audioengine.IPlayerStateResponse");
		data.writeString(tag);
		data.writeInt(value);
		return data;
	}

	/**
	 * Codes 1 to 4 follow the interface's declaration order, as PlayerStateResponseStub expects.
	 */
	@Override
	public final void onStateChanged(String tag, int state) throws RemoteException
	{
		call(1, obtain(tag, state));
	}

	@Override
	public final void onError(String tag, int error) throws RemoteException
	{
		call(2, obtain(tag, error));
	}

	@Override
	public final void onProgress(String tag, int state, long position, boolean isExit) throws RemoteException
	{
		Parcel data = obtain(tag, state);
		data.writeLong(position);
		data.writeInt(isExit ? 1 : 0);
		call(3, data);
	}

	@Override
	public final void onStopped(String tag, int state) throws RemoteException
	{
		call(4, obtain(tag, state));
	}
}
