/*
 * Server side of IDownloader: a Binder that unpacks each incoming transaction, calls the matching
 * abstract method implemented by Downloader, and writes the result. asInterface hands callers the
 * local object when the binder lives in the same process and a DownloaderProxy otherwise, so both
 * paths share one contract. Transaction codes and argument order must match DownloaderProxy
 * exactly.
 */
package com.zentezo.carfm.network.download;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

import com.zentezo.carfm.model.Download;

@SuppressWarnings("hiding")
public abstract class DownloaderStub extends Binder implements IDownloader {

    static final String DESCRIPTOR = "com.zentezo.carfm.network.download.IDownloader";

    public DownloaderStub() {
        // Registering under DESCRIPTOR is what lets queryLocalInterface find this object in
        // asInterface.
        this.attachInterface(this, DESCRIPTOR);
    }

    /**
     * A null binder gives null; a local IDownloader is returned directly, with no parcel
     * marshalling.
     */
    public static IDownloader asInterface(IBinder obj) {
        if ((obj == null)) {
            return null;
        }
        IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
        if (((iin != null) && (iin instanceof IDownloader))) {
            return ((IDownloader) iin);
        }
        return new DownloaderProxy(obj);
    }

    public IBinder asBinder() {
        return this;
    }

    @Override
    public boolean onTransact(int code, Parcel data, Parcel reply, int flags)
            throws RemoteException {
        switch (code) {
        // INTERFACE_TRANSACTION answers with the descriptor so a client can check which interface
        // the binder serves.
        case INTERFACE_TRANSACTION: {
            reply.writeString(DESCRIPTOR);
            return true;
        }

        case TRANSACTION_startDownload: {
            // enforceInterface rejects a parcel whose token is not DESCRIPTOR before any argument
            // is read.
            data.enforceInterface(DESCRIPTOR);
            this.startDownload();
            reply.writeNoException();
            return true;
        }

        case TRANSACTION_addDownload: {
            data.enforceInterface(DESCRIPTOR);
            Download download1;
            // The leading int flag decides between unparcelling a Download and passing null; the
            // media address string follows.
            if ((0 != data.readInt())) {
                download1 = (Download) Download.CREATOR.createFromParcel(data);
            } else {
                download1 = null;
            }
            this.addDownload(download1,
                    data.readString());
            reply.writeNoException();
            return true;
        }
        case TRANSACTION_removeDownload: {
            data.enforceInterface(DESCRIPTOR);
            Download download;
            if (0 != data.readInt()) {
                download = (Download) Download.CREATOR.createFromParcel(data);
            } else {
                download = null;
            }
            this.removeDownload(download);
            reply.writeNoException();
            return true;
        }
        case TRANSACTION_pause: {
            data.enforceInterface(DESCRIPTOR);
            long programId0 = data.readLong();
            boolean enableNotify = data.readInt() != 0;
            this.pause(programId0, enableNotify);
            reply.writeNoException();
            return true;
        }
        case TRANSACTION_getDownloadingData: {
            data.enforceInterface(DESCRIPTOR);
            long aProgramId = data.readLong();
            DownloadingData dd = this.getDownloadingData(aProgramId);
            // writeNoException must come before the payload because the proxy calls readException
            // before reading the flag and fields.
            reply.writeNoException();
            if(null != dd) {
                reply.writeInt(1);
                dd.writeToParcel(reply, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
            }else {
                reply.writeInt(0);
            }
            return true;
        }
        case TRANSACTION_isPaused: {
            data.enforceInterface(DESCRIPTOR);
            boolean paused = this.isPaused();
            reply.writeNoException();
            reply.writeInt((paused ? 1 : 0));
            return true;
        }
        }
        // Unknown codes fall through to Binder's default handling.
        return super.onTransact(code, data, reply, flags);
    }

    /**
     * Codes are consecutive offsets from FIRST_CALL_TRANSACTION; renumbering one breaks calls from
     * a proxy built with different values.
     */
    static final int TRANSACTION_startDownload = (IBinder.FIRST_CALL_TRANSACTION + 0);

    static final int TRANSACTION_addDownload = (IBinder.FIRST_CALL_TRANSACTION + 1);

    static final int TRANSACTION_removeDownload = (IBinder.FIRST_CALL_TRANSACTION + 2);

    static final int TRANSACTION_pause = (IBinder.FIRST_CALL_TRANSACTION + 3);

    static final int TRANSACTION_getDownloadingData = (IBinder.FIRST_CALL_TRANSACTION + 4);

    static final int TRANSACTION_isPaused = (IBinder.FIRST_CALL_TRANSACTION + 5);


}
