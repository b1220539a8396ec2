/*
 * Client side of the pool-stats Binder call. reportPoolStats writes the interface descriptor and
 * six arguments into a parcel and sends transaction 1 to the remote object, which
 * ConnPoolMoniterStub unpacks in the same order. The boolean travels as an int 1 or 0.
 */
package com.zentezo.carfm.network.ipc;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * 连接池代理类
 *
 */
final class ConnPoolMoniterProxy implements ConnPoolMoniter {
    private IBinder binder;

    ConnPoolMoniterProxy(IBinder remote) {
    	binder = remote;
    }

    @Override
    public final void reportPoolStats(int active, int idle, String host,
    		int port, String logPath, boolean includeLogs) throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();

        try {
            data.writeInterfaceToken("com.zentezo.carfm.services.coreservices.IConnPoolMoniter");
            data.writeInt(active);
            data.writeInt(idle);
            data.writeString(host);
            data.writeInt(port);
            data.writeString(logPath);
            data.writeInt(includeLogs ? 1 : 0);
            binder.transact(1, data, reply, 0);
            // Rethrows an exception reported by the remote side; the finally block recycles both
            // parcels either way.
            reply.readException();
        } finally {
            reply.recycle();
            data.recycle();
        }

    }

    @Override
    public final IBinder asBinder() {
        return binder;
    }
}
