/*
 * Client side of the IDownloader binder interface: each method obtains a request Parcel and a
 * reply Parcel, writes the interface token and its arguments in the order
 * DownloaderStub.onTransact reads them, calls transact with the matching code and reads the reply.
 * readException rethrows any exception the remote side reported, and both parcels are recycled in
 * finally whether or not the call succeeded. Download arguments and the DownloadingData result are
 * preceded by an int flag, 1 for present and 0 for null.
 */
package com.zentezo.carfm.network.download;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.zentezo.carfm.model.Download;

@SuppressWarnings("hiding")
final class DownloaderProxy implements IDownloader {
    /**
     * The binder the calls go to; asBinder returns it unchanged.
     */
    private IBinder remote;

    DownloaderProxy(IBinder remote) {
        this.remote = remote;
    }

    public IBinder asBinder() {
        return this.remote;
    }

    public DownloadingData getDownloadingData(long aProgramId)
            throws RemoteException {
        Parcel _data = Parcel.obtain();
        Parcel _reply = Parcel.obtain();
        DownloadingData _result;
        try {
            _data.writeInterfaceToken(DownloaderStub.DESCRIPTOR);
            _data.writeLong(aProgramId);
            this.remote.transact(DownloaderStub.TRANSACTION_getDownloadingData,
                    _data, _reply, 0);
            _reply.readException();
            // A 0 flag means the remote side returned null; otherwise DownloadingData.CREATOR
            // reads the fields in writeToParcel order.
            if (0 != _reply.readInt()) {
                _result = (DownloadingData) DownloadingData.CREATOR.createFromParcel(_reply);
            } else {
                _result = null;
            }
        } finally {
            _reply.recycle();
            _data.recycle();
        }
        return _result;
    }

    public void startDownload() throws RemoteException {
        Parcel _data = Parcel.obtain();
        Parcel _reply = Parcel.obtain();
        try {
            _data.writeInterfaceToken(DownloaderStub.DESCRIPTOR);
            this.remote.transact(DownloaderStub.TRANSACTION_startDownload, _data,
                    _reply, 0);
            _reply.readException();
        } finally {
            _reply.recycle();
            _data.recycle();
        }
    }

    public void pause(long programId0, boolean enableNotify)
            throws RemoteException {
        Parcel _data = Parcel.obtain();
        Parcel _reply = Parcel.obtain();
        try {
            _data.writeInterfaceToken(DownloaderStub.DESCRIPTOR);
            _data.writeLong(programId0);
            // The boolean travels as an int, 1 or 0, and the stub treats any nonzero value as
            // true.
            _data.writeInt(enableNotify ? 1 : 0);
            this.remote.transact(DownloaderStub.TRANSACTION_pause, _data,
                    _reply, 0);
            _reply.readException();
        } finally {
            _reply.recycle();
            _data.recycle();
        }
    }

    public void removeDownload(Download adownload) throws RemoteException {
        Parcel _data = Parcel.obtain();
        Parcel _reply = Parcel.obtain();
        try {
            _data.writeInterfaceToken(DownloaderStub.DESCRIPTOR);
            // Flag 1 followed by the Download's parcel, or 0 alone for null, which the stub turns
            // back into null.
            if (null != adownload) {
                _data.writeInt(1);
                adownload.writeToParcel(_data, 0);
            } else {
                _data.writeInt(0);
            }
            this.remote.transact(DownloaderStub.TRANSACTION_removeDownload, _data,
                    _reply, 0);
            _reply.readException();
        } finally {
            _reply.recycle();
            _data.recycle();
        }
    }

    public void addDownload(Download download, String aMediaAddress)
            throws RemoteException {
        Parcel _data = Parcel.obtain();
        Parcel _reply = Parcel.obtain();
        try {
            _data.writeInterfaceToken(DownloaderStub.DESCRIPTOR);
            if (null != download) {
                _data.writeInt(1);
                download.writeToParcel(_data, 0);
            } else {
                _data.writeInt(0);
            }
            // The media address follows the Download, so the stub must read them in that order.
            _data.writeString(aMediaAddress);
            this.remote.transact(DownloaderStub.TRANSACTION_addDownload, _data,
                    _reply, 0);
            _reply.readException();
        } finally {
            _reply.recycle();
            _data.recycle();
        }
    }

    @Override
    public boolean isPaused() throws RemoteException {
        Parcel _data = Parcel.obtain();
        Parcel _reply = Parcel.obtain();
        try {
            _data.writeInterfaceToken(DownloaderStub.DESCRIPTOR);
            this.remote.transact(DownloaderStub.TRANSACTION_isPaused, _data,
                    _reply, 0);
            _reply.readException();
            // Any nonzero int is read as paused.
            return (0 != _reply.readInt());
        } finally {
            _reply.recycle();
            _data.recycle();
        }
    }
}
