/*
 * Client-side stub for Dispatcher. Each method obtains a request and a reply parcel, writes the
 * IDispatcher descriptor and its arguments, sends a blocking transaction with that method's code
 * to the remote binder, then reads back any remote exception and the result.
 * DispatcherStub.onTransact reads the same fields in the same order, so codes and field order here
 * must change together with it. Interface-typed results are turned back into objects through each
 * type's asInterface helper, and both parcels are recycled in finally after the result has been
 * read out.
 */
package com.zentezo.carfm.network.ipc;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.zentezo.carfm.data.channel.remote.ChannelStub;
import com.zentezo.carfm.data.channel.remote.IChannel;
import com.zentezo.carfm.network.download.DownloaderStub;
import com.zentezo.carfm.network.download.IDownloader;
import com.zentezo.carfm.network.upload.IUploader;
import com.zentezo.carfm.network.upload.UploaderStub;

/**
 * 网络请求代理类
 *
 */
 final class DispatcherProxy implements Dispatcher {
    /**
     * The remote Dispatcher binder; every call goes through it and asBinder returns it unchanged.
     */
    private IBinder remote;

    DispatcherProxy(IBinder binder) {
        remote = binder;
    }

    @Override
    public final int submitTask(RequestResponse task) throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        
        try {
            data.writeInterfaceToken("com.zentezo.carfm.services.coreservices.IDispatcher");
            // A null task is sent as a null binder; otherwise the task's own binder is passed, so
            // the service receives a reference to the task object rather than a copy of its data.
            data.writeStrongBinder(task != null ? task.asBinder() : null);
            // Flags 0 makes this a blocking two-way call; the thread waits until the service's
            // submitTask has returned.
            remote.transact(1, data, reply, 0);
            reply.readException();
            // The int follows the exception header, matching the stub's writeNoException then
            // writeInt.
            int retCode = reply.readInt();
            return retCode;
        } finally {
            reply.recycle();
            data.recycle();
        }
    }

    @Override
    public final AppService getService() throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();

        try {
            data.writeInterfaceToken("com.zentezo.carfm.services.coreservices.IDispatcher");
            remote.transact(2, data, reply, 0);
            reply.readException();
            // The returned binder is handed to BinderWrapper.asInterface to get an AppService.
            AppService _result = BinderWrapper.asInterface(reply.readStrongBinder());

            return _result;
        } finally {
            reply.recycle();
            data.recycle();
        }

    }

    @Override
    public final void setAppInfo(String paramString1, String paramString2, String paramString3, String paramString4)
            throws RemoteException
    {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try
        {
            data.writeInterfaceToken("com.zentezo.carfm.services.coreservices.IDispatcher");
            // The four strings are written and read back by position only, so their order is the
            // only thing that tells them apart.
            data.writeString(paramString1);
            data.writeString(paramString2);
            data.writeString(paramString3);
            data.writeString(paramString4);
            this.remote.transact(5, data, reply, 0);
            reply.readException();
        }
        finally
        {
            reply.recycle();
            data.recycle();
        }
    }
    
    @Override
    public final void setEnabled(boolean enabled) throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();

        try {
            data.writeInterfaceToken("com.zentezo.carfm.services.coreservices.IDispatcher");
            // Booleans travel as ints; the stub treats any nonzero value as true.
            data.writeInt(enabled ? 1 : 0);
            remote.transact(6, data, reply, 0);
            reply.readException();
        } finally {
            reply.recycle();
            data.recycle();
        }
    }
    
    @Override
    public final void setMode(int paramInt)
			throws RemoteException {
		Parcel paramParcel1 = Parcel.obtain();
		Parcel paramParcel2 = Parcel.obtain();
		try {
			paramParcel1.writeInterfaceToken("com.zentezo.carfm.services.coreservices.IDispatcher");
			paramParcel1.writeInt(paramInt);
			// Code 3 although setMode is declared after getService; the codes, not the declaration
			// order, must match the stub.
			this.remote.transact(3, paramParcel1, paramParcel2, 0);
			paramParcel2.readException();
		} finally {
			paramParcel2.recycle();
			paramParcel1.recycle();
		}

	}    
    
    @Override
    public final void setMoniter(ConnPoolMoniter poolMoniter) throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();

        try {
            data.writeInterfaceToken("com.zentezo.carfm.services.coreservices.IDispatcher");
            // A null monitor is sent as a null binder, which the stub turns into a null
            // ConnPoolMoniter.
            data.writeStrongBinder(poolMoniter != null ? poolMoniter.asBinder() : null);
            remote.transact(4, data, reply, 0);
            reply.readException();
        } finally {
            reply.recycle();
            data.recycle();
        }
    }

    @Override
    public final IBinder asBinder() {
        return remote;
    }

    @Override
    public final void start() throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();

        try {
            data.writeInterfaceToken("com.zentezo.carfm.services.coreservices.IDispatcher");
            // start, getSession and stop send only the descriptor, under codes 7, 8 and 9.
            remote.transact(7, data, reply, 0);
            reply.readException();
        } finally {
            reply.recycle();
            data.recycle();
        }
    }

    @Override
    public final String getSession() throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();

        try {
            data.writeInterfaceToken("com.zentezo.carfm.services.coreservices.IDispatcher");
            remote.transact(8, data, reply, 0);
            reply.readException();
            // A null session written by the service comes back as null here.
            String _result = reply.readString();

            return _result;
        } finally {
            reply.recycle();
            data.recycle();
        }

    }

    @Override
    public final void stop() throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();

        try {
            data.writeInterfaceToken("com.zentezo.carfm.services.coreservices.IDispatcher");
            remote.transact(9, data, reply, 0);
            reply.readException();
        } finally {
            reply.recycle();
            data.recycle();
        }
    }

    @Override
    public final IChannel getChannel() throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();

        try {
            data.writeInterfaceToken("com.zentezo.carfm.services.coreservices.IDispatcher");
            remote.transact(10, data, reply, 0);
            reply.readException();
            // Each service getter reads a strong binder and converts it with the matching stub's
            // asInterface.
            IChannel _result = ChannelStub.asInterface(reply.readStrongBinder());

            return _result;
        } finally {
            reply.recycle();
            data.recycle();
        }

    }

    /**
     * 跟踪器
     */
    @Override
    public final Tracker getTracker()
            throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        
        try {
            data.writeInterfaceToken("com.zentezo.carfm.services.coreservices.IDispatcher");
            remote.transact(11, data, reply, 0);
            reply.readException();
            // Tracker results are converted by NetworkEventStub.asInterface, not by a helper named
            // after Tracker.
            Tracker _result = NetworkEventStub.asInterface(reply.readStrongBinder());

            return _result;
        } finally {
            reply.recycle();
            data.recycle();
        }
    }

    @Override
    public final IDownloader getDownloader() throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();

        try {
            data.writeInterfaceToken("com.zentezo.carfm.services.coreservices.IDispatcher");
            remote.transact(12, data, reply, 0);
            reply.readException();
            IDownloader _result = DownloaderStub.asInterface(reply.readStrongBinder());

            return _result;
        } finally {
            reply.recycle();
            data.recycle();
        }
    }

    @Override
    public final IUploader getUploader() throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();

        try {
            data.writeInterfaceToken("com.zentezo.carfm.services.coreservices.IDispatcher");
            remote.transact(13, data, reply, 0);
            reply.readException();
            IUploader _result = UploaderStub.asInterface(reply.readStrongBinder());

            return _result;
        } finally {
            reply.recycle();
            data.recycle();
        }

    }
}
