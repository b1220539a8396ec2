/*
 * Turns IDispatcher calls into binder transactions 1 to 14 on a remote binder. Every request
 * parcel comes from obtain(), which writes the interface token; the method then appends its
 * arguments. call() makes a blocking transaction, rethrows any exception the far side wrote, and
 * recycles the request on every path. send() discards the reply for void methods. readInt and
 * getTag each read a single value and then recycle the reply.
 */
package com.zentezo.carfm.audioengine;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.zentezo.carfm.model.PlayingProgramData;

/**
 * Calling side of IDispatcher for a player in another process. Each method writes its arguments
 * in exactly the order DispatcherStub reads them for its transaction code.
 */
final class DispatcherProxy implements IDispatcher
{
	private final IBinder remote;

	DispatcherProxy(IBinder binder)
	{
		this.remote = binder;
	}

	@Override
	public final IBinder asBinder()
	{
		return remote;
	}

	private static Parcel obtain()
	{
		Parcel data = Parcel.obtain();
		data.writeInterfaceToken("com.zentezo.carfm.audioengine.IDispatcher");
		return data;
	}

	/**
	 * Sends the transaction and returns the reply positioned after the exception header. The caller
	 * recycles the reply.
	 */
	private Parcel call(int code, Parcel data) throws RemoteException
	{
		Parcel reply = Parcel.obtain();
		try
		{
			// Flags 0 makes this a two-way call, so the reply is filled before transact returns.
			remote.transact(code, data, reply, 0);
			// Rethrows an exception the remote side recorded in the reply. The catch blocks
			// recycle the reply because the caller never receives it on those paths.
			reply.readException();
		} catch(RemoteException e)
		{
			reply.recycle();
			throw e;
		} catch(RuntimeException e)
		{
			reply.recycle();
			throw e;
		} finally
		{
			// Runs on every path, so a caller must not touch the request parcel after passing it
			// in.
			data.recycle();
		}
		return reply;
	}

	private void send(int code, Parcel data) throws RemoteException
	{
		call(code, data).recycle();
	}

	private int readInt(int code) throws RemoteException
	{
		Parcel reply = call(code, obtain());
		try
		{
			return reply.readInt();
		} finally
		{
			reply.recycle();
		}
	}

	@Override
	public final void play(String tag, String url, int pos, boolean change, PlayingProgramData data) throws RemoteException
	{
		Parcel parcel = obtain();
		parcel.writeString(tag);
		parcel.writeString(url);
		parcel.writeInt(pos);
		// Booleans travel as 1 or 0.
		parcel.writeInt(change ? 1 : 0);
		// A leading 1 or 0 tells the reading side whether a PlayingProgramData follows it.
		if(data != null)
		{
			parcel.writeInt(1);
			data.writeToParcel(parcel, 0);
		} else
		{
			parcel.writeInt(0);
		}
		send(1, parcel);
	}

	@Override
	public final void pause() throws RemoteException
	{
		send(2, obtain());
	}

	@Override
	public final void setAutoPlay(boolean autoPlay) throws RemoteException
	{
		Parcel data = obtain();
		data.writeInt(autoPlay ? 1 : 0);
		send(3, data);
	}

	@Override
	public final int getPlayerState() throws RemoteException
	{
		return readInt(4);
	}

	@Override
	public final void seekTo(int position) throws RemoteException
	{
		Parcel data = obtain();
		data.writeInt(position);
		send(5, data);
	}

	@Override
	public final void setVolume(float volume) throws RemoteException
	{
		Parcel data = obtain();
		data.writeFloat(volume);
		send(6, data);
	}

	@Override
	public final int getPosition() throws RemoteException
	{
		return readInt(7);
	}

	@Override
	public final int getDuration() throws RemoteException
	{
		return readInt(8);
	}

	@Override
	public final String getTag() throws RemoteException
	{
		Parcel reply = call(9, obtain());
		try
		{
			return reply.readString();
		} finally
		{
			reply.recycle();
		}
	}

	@Override
	public final int getBufferPercent() throws RemoteException
	{
		return readInt(10);
	}

	@Override
	public final void setFadeEnabled(boolean fadeEnabled) throws RemoteException
	{
		Parcel data = obtain();
		data.writeInt(fadeEnabled ? 1 : 0);
		send(11, data);
	}

	@Override
	public final void stop() throws RemoteException
	{
		send(12, obtain());
	}

	@Override
	public final void seekWithTag(long l, String tag) throws RemoteException
	{
		// The long goes first, the order DispatcherStub reads it in.
		Parcel data = obtain();
		data.writeLong(l);
		data.writeString(tag);
		send(13, data);
	}

	@Override
	public final void registerStateListener(PlayerStateResponse response) throws RemoteException
	{
		Parcel data = obtain();
		// A null listener is sent as a null binder rather than left out, so the argument slot
		// stays in place.
		data.writeStrongBinder(response != null ? response.asBinder() : null);
		send(14, data);
	}
}
