/*
 * Server side of the pool-stats call. onTransact answers the descriptor query, and for code 1
 * checks the descriptor, reads the arguments in the order ConnPoolMoniterProxy writes them, calls
 * reportPoolStats and writes an empty success reply. Other codes go to Binder's default handling.
 */
package com.zentezo.carfm.network.ipc;

import android.os.Binder;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class ConnPoolMoniterStub extends Binder implements ConnPoolMoniter
{
	@Override
	public boolean onTransact(int code, Parcel data, Parcel reply, int flags)
			throws RemoteException
	{
		switch (code) {
		case INTERFACE_TRANSACTION: {
			reply.writeString("com.zentezo.carfm.services.coreservices.IConnPoolMoniter");
			return true;
		}

		case 1: {
			data.enforceInterface("com.zentezo.carfm.services.coreservices.IConnPoolMoniter");

			// req
			int active = data.readInt();
			int idle = data.readInt();
			String host = data.readString();
			int port = data.readInt();
			String logPath = data.readString();
			// Any nonzero int reads as true.
			boolean includeLogs = data.readInt() != 0;

			// rsp
			reportPoolStats(active, idle, host, port, logPath, includeLogs);
			reply.writeNoException();
			return true;
		}
		}

		return super.onTransact(code, data, reply, flags);
	}
}
