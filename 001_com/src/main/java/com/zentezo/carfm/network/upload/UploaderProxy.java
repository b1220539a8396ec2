/*
 * Client-side binder proxy for IUploader. Each call obtains data and reply parcels, writes the
 * interface token and then the arguments in the order UploaderStub reads them, and transacts with
 * the matching Transaction code. It rethrows any exception the remote side reported through
 * readException and recycles both parcels in finally. Upload arguments travel as a presence flag,
 * 1 or 0, followed by the parceled object. Every transact uses flags 0, so each call blocks until
 * the other side replies.
 */
package com.zentezo.carfm.network.upload;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.zentezo.carfm.model.Upload;
import com.zentezo.carfm.network.upload.UploaderStub.Transaction;

final class UploaderProxy implements IUploader {
    /**
     * This is the remote binder that every transaction goes through; asBinder hands it back
     * unchanged.
     */
    private IBinder binder;

    UploaderProxy(IBinder binder) {
        this.binder = binder;
    }

    @Override
    public final IBinder asBinder() {
        return binder;
    }

    @Override
    public final void addUpload(Upload upload) throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {

            // The token must match the descriptor the stub checks with enforceInterface, or the
            // call is rejected there.
            data.writeInterfaceToken("com.zentezo.carfm.network.upload.IUploader");
            // A null upload is sent as a lone 0, and the stub then passes null to addUpload;
            // otherwise a 1 precedes the parceled fields.
            if (upload != null) {
                data.writeInt(1);
                upload.writeToParcel(data, 0);
            } else {
                data.writeInt(0);
            }

            binder.transact(Transaction.ADD_UPLOAD, data, reply, 0);
            reply.readException();
        } finally {
            // The parcels go back to the pool even when transact or readException throws.
            reply.recycle();
            data.recycle();
        }
    }

    @Override
    public final void cancel() throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            data.writeInterfaceToken("com.zentezo.carfm.network.upload.IUploader");

            binder.transact(Transaction.CANCEL, data, reply, 0);
            reply.readException();
        } finally {
            reply.recycle();
            data.recycle();
        }
    }

    @Override
    public final boolean isUploading() throws RemoteException {
        boolean done = false;
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            data.writeInterfaceToken("com.zentezo.carfm.network.upload.IUploader");

            binder.transact(Transaction.IS_UPLOADING, data, reply, 0);
            reply.readException();

            // The stub writes 1 for true and 0 for false, and any nonzero int is read as true.
            boolean result = reply.readInt() != 0;
            done = result;
        } finally {
            reply.recycle();
            data.recycle();
        }
        return done;
    }

    @Override
    public final void pauseUpload(Upload upload, boolean new_state) throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {

            data.writeInterfaceToken("com.zentezo.carfm.network.upload.IUploader");
            if (upload != null) {
                data.writeInt(1);
                upload.writeToParcel(data, 0);
            } else {
                data.writeInt(0);
            }
            // The flag follows the upload fields because the stub reads it only after rebuilding
            // the Upload.
            data.writeInt(new_state ? 1 : 0);

            binder.transact(Transaction.PAUSE_UPLOAD, data, reply, 0);
            reply.readException();
        } finally {
            reply.recycle();
            data.recycle();
        }
    }

    @Override
    public final void resumeUpload(long timeout, String session_key) throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            data.writeInterfaceToken("com.zentezo.carfm.network.upload.IUploader");
            // The long is written before the string, which is the order the stub reads them in.
            data.writeLong(timeout);
            data.writeString(session_key);

            binder.transact(Transaction.RESUME_UPLOAD, data, reply, 0);
            reply.readException();
        } finally {
            reply.recycle();
            data.recycle();
        }
    }

    @Override
    public final void startUpload(Upload upload, boolean paused) throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {

            data.writeInterfaceToken("com.zentezo.carfm.network.upload.IUploader");
            if (upload != null) {
                data.writeInt(1);
                upload.writeToParcel(data, 0);
            } else {
                data.writeInt(0);
            }
            data.writeInt(paused ? 1 : 0);

            binder.transact(Transaction.START_UPLOAD, data, reply, 0);
            reply.readException();
        } finally {
            reply.recycle();
            data.recycle();
        }
    }

    @Override
    public final void syncProgress(long ids[], int status[], float progress[], boolean modified[],
                                   boolean paused[]) throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            data.writeInterfaceToken("com.zentezo.carfm.network.upload.IUploader");
            // ids and status are sent in full, but progress, modified and paused are sent only as
            // lengths, with -1 standing for null. The stub allocates fresh zeroed arrays of those
            // lengths for the implementation to fill; for example, a progress array of length 3
            // sends 3 and becomes a new float[3].
            data.writeLongArray(ids);
            data.writeIntArray(status);

            //write out float array length
            if (progress == null) {
                data.writeInt(-1);
            } else {
                data.writeInt(progress.length);
            }
            //write out bool array length
            if (modified == null) {
                data.writeInt(-1);
            } else {
                data.writeInt(modified.length);
            }
            //write out bool array length
            if (paused == null) {
                data.writeInt(-1);
            } else {
                data.writeInt(paused.length);
            }

            binder.transact(Transaction.SYNC_PROGRESS, data, reply, 0);
            reply.readException();
            // The reply arrays are read into the caller's arrays in the order the stub writes
            // them. Parcel's readXArray methods require the incoming length to match the passed
            // array and throw when it differs.
            reply.readLongArray(ids);
            reply.readIntArray(status);
            reply.readFloatArray(progress);
            reply.readBooleanArray(modified);
            reply.readBooleanArray(paused);
        } finally {
            reply.recycle();
            data.recycle();
        }
    }
}
