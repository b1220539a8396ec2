/*
 * Receives IDispatcher calls over Binder and hands them to a subclass that implements the playback
 * methods. The constructor registers the object under the IDispatcher descriptor. As a result,
 * asInterface on a binder from the same process returns the object itself, while a binder from
 * another process is wrapped in a DispatcherProxy. onTransact maps each transaction code to one
 * method, reads its arguments from data in a fixed order, and writes a no-exception header, then
 * any return value, to reply.
 */
package com.zentezo.carfm.audioengine;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.zentezo.carfm.model.PlayingProgramData;

public abstract class DispatcherStub extends Binder implements IDispatcher
{

	public DispatcherStub()
	{
		attachInterface(this, "com.zentezo.carfm.audioengine.IDispatcher");
	}

	@Override
	public IBinder asBinder()
	{
		return this;
	}

	/**
	 * Returns null for a null binder, so callers must check the result before use.
	 */
	public static IDispatcher asInterface(IBinder ibinder)
	{
		if(ibinder == null)
			return null;
		IInterface iinterface = ibinder.queryLocalInterface("com.zentezo.carfm.audioengine.IDispatcher");
		if(iinterface != null && (iinterface instanceof IDispatcher))
			return (IDispatcher)iinterface;
		else
			return new DispatcherProxy(ibinder);
	}

	@Override
	public boolean onTransact(int code, Parcel data, Parcel reply, int flags)
		throws RemoteException
		{
		// Arguments must be read in the order the caller wrote them; reading one out of order
		// misaligns every later field in the parcel.
		switch(code)
		{
		case 1:
		{
			// enforceInterface throws a SecurityException when the parcel's interface token
			// doesn't match, which is why every case calls it before reading.
			data.enforceInterface("com.zentezo.carfm.audioengine.IDispatcher");
			String tag = data.readString();
			String url = data.readString();
			int pos = data.readInt();
			boolean flag;
			PlayingProgramData playingprogramdata;
			if(data.readInt() != 0)
				flag = true;
			else
				flag = false;
			// A leading int marks whether a PlayingProgramData follows: 0 means none was sent and
			// play receives null, any other value rebuilds it with CREATOR.
			if(data.readInt() != 0)
				playingprogramdata = (PlayingProgramData)PlayingProgramData.CREATOR.createFromParcel(data);
			else
				playingprogramdata = null;
			play(tag, url, pos, flag, playingprogramdata);
			reply.writeNoException();
			return true;
		}
		case 2:
			data.enforceInterface("com.zentezo.carfm.audioengine.IDispatcher");
			pause();
			reply.writeNoException();
			return true;
		case 3:
			data.enforceInterface("com.zentezo.carfm.audioengine.IDispatcher");
			setAutoPlay(data.readInt() != 0);
			reply.writeNoException();
			return true;
		case 4:
		{
			data.enforceInterface("com.zentezo.carfm.audioengine.IDispatcher");
			int state = getPlayerState();
			// The no-exception header goes in before the result, so the caller reads it first and
			// then the int.
			reply.writeNoException();
			reply.writeInt(state);
			return true;
		}
		case 5:
			data.enforceInterface("com.zentezo.carfm.audioengine.IDispatcher");
			seekTo(data.readInt());
			reply.writeNoException();
			return true;
		case 6:
			data.enforceInterface("com.zentezo.carfm.audioengine.IDispatcher");
			setVolume(data.readFloat());
			reply.writeNoException();
			return true;
		case 7:
		{
			data.enforceInterface("com.zentezo.carfm.audioengine.IDispatcher");
			int position = getPosition();
			reply.writeNoException();
			reply.writeInt(position);
			return true;
		}
		case 8:
		{
			data.enforceInterface("com.zentezo.carfm.audioengine.IDispatcher");
			int duration = getDuration();
			reply.writeNoException();
			reply.writeInt(duration);
			return true;
		}
		case 9:
		{
			data.enforceInterface("com.zentezo.carfm.audioengine.IDispatcher");
			String tag = getTag();
			reply.writeNoException();
			reply.writeString(tag);
			return true;
		}
		case 10:
		{
			data.enforceInterface("com.zentezo.carfm.audioengine.IDispatcher");
			int percent = getBufferPercent();
			reply.writeNoException();
			reply.writeInt(percent);
			return true;
		}
		case 11:
			data.enforceInterface("com.zentezo.carfm.audioengine.IDispatcher");
			setFadeEnabled(data.readInt() != 0);
			reply.writeNoException();
			return true;
		case 12:
			data.enforceInterface("com.zentezo.carfm.audioengine.IDispatcher");
			stop();
			reply.writeNoException();
			return true;
		case 13:
			data.enforceInterface("com.zentezo.carfm.audioengine.IDispatcher");
			seekWithTag(data.readLong(), data.readString());
			reply.writeNoException();
			return true;
		case 14:
		{
			data.enforceInterface("com.zentezo.carfm.audioengine.IDispatcher");
			// A null binder registers a null listener; a local PlayerStateResponse is used
			// directly, anything else is wrapped in a PlayerStateResponseProxy.
			IBinder binder = data.readStrongBinder();
			PlayerStateResponse response = null;
			if(binder != null)
			{
				IInterface iinterface = binder.queryLocalInterface("com.zentezo.carfm.audioengine.IPlayerStateResponse");
				response = iinterface != null && iinterface instanceof PlayerStateResponse ? (PlayerStateResponse)iinterface : new PlayerStateResponseProxy(binder);
			}
			registerStateListener(response);
			reply.writeNoException();
			return true;
		}
		// IBinder.INTERFACE_TRANSACTION: answers a descriptor query with the interface name and no
		// exception header.
		case 1598968902:
			reply.writeString("com.zentezo.carfm.audioengine.IDispatcher");
			return true;
		default:
			// Codes not listed fall through to Binder's own handling.
			return super.onTransact(code, data, reply, flags);
		}
		}
}
