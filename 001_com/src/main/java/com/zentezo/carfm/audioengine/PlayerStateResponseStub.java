/*
 * Unpacks incoming PlayerStateResponse transactions and calls the subclass's abstract callbacks;
 * for a remote caller these run on a binder thread. Each known code first checks the interface
 * token. It then reads the tag and an int, plus a long and an int flag for code 3, and writes an
 * empty success reply. Unknown codes go to Binder's default handling.
 */
package com.zentezo.carfm.audioengine;

import android.os.Binder;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Receiving side of PlayerStateResponse. The descriptor string must match the one DispatcherStub
 * looks up and the one PlayerStateResponseProxy writes.
 */
public abstract class PlayerStateResponseStub extends Binder implements PlayerStateResponse
{

	public PlayerStateResponseStub()
	{
		// Registering the local interface lets a caller in the same process get this object back
		// from queryLocalInterface instead of a proxy.
		attachInterface(this, "com.zentezo.carfm.audioengine.IPlayerStateResponse");
	}

	@Override
	public IBinder asBinder()
	{
		return this;
	}

	@Override
	public boolean onTransact(int code, Parcel data, Parcel reply, int flags)
		throws RemoteException
		{
		switch(code)
		{
		case 1:
			// enforceInterface throws SecurityException on a token mismatch, so a parcel meant for
			// another interface never reaches the callbacks.
			data.enforceInterface("com.zentezo.carfm.audioengine.IPlayerStateResponse");
			onStateChanged(data.readString(), data.readInt());
			reply.writeNoException();
			return true;
		case 2:
			data.enforceInterface("com.zentezo.carfm.audioengine.IPlayerStateResponse");
			onError(data.readString(), data.readInt());
			reply.writeNoException();
			return true;
		case 3:
			data.enforceInterface("com.zentezo.carfm.audioengine.IPlayerStateResponse");
			// Arguments are read in exactly the order the proxy wrote them. Any mismatch would
			// shift every later value.
			onProgress(data.readString(), data.readInt(), data.readLong(), data.readInt() != 0);
			reply.writeNoException();
			return true;
		case 4:
			data.enforceInterface("com.zentezo.carfm.audioengine.IPlayerStateResponse");
			onStopped(data.readString(), data.readInt());
			reply.writeNoException();
			return true;
		// Binder's interface-descriptor query, answered with the descriptor string.
		case 1598968902:
			reply.writeString("com.zentezo.carfm.audioengine.IPlayerStateResponse");
			return true;
		default:
			return super.onTransact(code, data, reply, flags);
		}
		}
}
