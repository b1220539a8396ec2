/*
 * Service-side base for IUploader. A subclass supplies the methods, and onTransact unpacks each
 * parcel in the order UploaderProxy wrote it, calls the matching method, and writes a no-exception
 * header followed by any results. asInterface returns the local object when the binder is in the
 * same process and wraps remote binders in UploaderProxy. Transaction holds the codes both sides
 * agree on, each an offset from FIRST_CALL_TRANSACTION.
 */
package com.zentezo.carfm.network.upload;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.zentezo.carfm.model.Upload;

public abstract class UploaderStub extends Binder implements IUploader {

    public UploaderStub() {
        // Registering under the descriptor lets queryLocalInterface in asInterface find this
        // object, so same-process callers skip parceling.
        attachInterface(this, "com.zentezo.carfm.network.upload.IUploader");
    }

    public static IUploader asInterface(IBinder obj) {
        IUploader result;
        if (obj == null) {
            result = null;
        } else {
            IInterface iin = obj.queryLocalInterface("com.zentezo.carfm.network.upload.IUploader");
            if (iin != null && iin instanceof IUploader) {
                result = (IUploader) iin;
            } else {
                result = new UploaderProxy(obj);
            }
        }
        return result;
    }

    @Override
    public IBinder asBinder() {
        return this;
    }

    @Override
    public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        // done stays true for every handled code; only the default branch, through Binder's own
        // onTransact, can make it false.
        boolean done = true;
        switch (code) {
            case Transaction.RESUME_UPLOAD: {
                // The token written by the proxy is checked before any argument is read.
                data.enforceInterface("com.zentezo.carfm.network.upload.IUploader");
                resumeUpload(data.readLong(), data.readString());
                reply.writeNoException();
                break;
            }
            case Transaction.START_UPLOAD: {
                data.enforceInterface("com.zentezo.carfm.network.upload.IUploader");
                Upload _arg0;
                // A nonzero flag means an Upload follows and is rebuilt through its CREATOR, while
                // zero yields null. The boolean is read afterwards, matching the proxy's write
                // order.
                if (data.readInt() != 0) {
                    _arg0 = (Upload) Upload.CREATOR.createFromParcel(data);
                } else {
                    _arg0 = null;
                }
                startUpload(_arg0, data.readInt() != 0);
                reply.writeNoException();
                break;
            }
            case Transaction.PAUSE_UPLOAD: {
                data.enforceInterface("com.zentezo.carfm.network.upload.IUploader");
                Upload _arg0;
                if (data.readInt() != 0) {
                    _arg0 = (Upload) Upload.CREATOR.createFromParcel(data);
                } else {
                    _arg0 = null;
                }
                pauseUpload(_arg0, data.readInt() != 0);
                reply.writeNoException();
                break;
            }
            case Transaction.SYNC_PROGRESS: {
                data.enforceInterface("com.zentezo.carfm.network.upload.IUploader");
                long[] _arg0 = data.createLongArray();
                int[] _arg1 = data.createIntArray();

                // Only lengths arrive for the last three arrays. A negative length, the proxy's
                // -1, gives null; otherwise a zeroed array of that length is allocated. Example:
                // lengths 2, -1 and 0 give float[2], null and boolean[0].
                int decodeLen = data.readInt();
                float[] _arg2;
                if (decodeLen < 0) {
                    _arg2 = null;
                } else {
                    _arg2 = new float[decodeLen];
                }

                decodeLen = data.readInt();
                boolean[] _arg3;
                if (decodeLen < 0) {
                    _arg3 = null;
                } else {
                    _arg3 = new boolean[decodeLen];
                }

                decodeLen = data.readInt();
                boolean[] _arg4;
                if (decodeLen < 0) {
                    _arg4 = null;
                } else {
                    _arg4 = new boolean[decodeLen];
                }

                // After the call, all five arrays are written back in argument order, including
                // ids and status, so the implementation's changes reach the proxy.
                syncProgress(_arg0, _arg1, _arg2, _arg3, _arg4);
                reply.writeNoException();
                reply.writeLongArray(_arg0);
                reply.writeIntArray(_arg1);
                reply.writeFloatArray(_arg2);
                reply.writeBooleanArray(_arg3);
                reply.writeBooleanArray(_arg4);
                break;
            }
            case Transaction.ADD_UPLOAD: {
                data.enforceInterface("com.zentezo.carfm.network.upload.IUploader");
                Upload _arg0;
                if (data.readInt() != 0) {
                    _arg0 = (Upload) Upload.CREATOR.createFromParcel(data);
                } else {
                    _arg0 = null;
                }
                addUpload(_arg0);
                reply.writeNoException();
                break;
            }
            case Transaction.CANCEL: {
                data.enforceInterface("com.zentezo.carfm.network.upload.IUploader");
                cancel();
                reply.writeNoException();
                break;
            }
            case Transaction.IS_UPLOADING: {
                data.enforceInterface("com.zentezo.carfm.network.upload.IUploader");
                boolean opResult = isUploading();
                reply.writeNoException();
                // Booleans travel as int 1 or 0, which the proxy turns back with a nonzero test.
                reply.writeInt(opResult == true ? 1 : 0);
                break;
            }
            // A descriptor query is answered with the interface name.
            case INTERFACE_TRANSACTION: {
                reply.writeString("com.zentezo.carfm.network.upload.IUploader");
                break;
            }
            default: {
                // Unknown codes fall through to Binder, which handles its built-in transactions
                // and returns false for anything else.
                done = super.onTransact(code, data, reply, flags);
                break;
            }
        }
        return done;
    }

    /**
     * The codes are FIRST_CALL_TRANSACTION plus 0 through 6; for example, CANCEL is FIRST + 5.
     * Proxy and stub read the same constants, and each value must stay unique so the switch
     * dispatches correctly.
     */
    static final class Transaction {
        static final int FIRST = IBinder.FIRST_CALL_TRANSACTION;
        static final int ADD_UPLOAD = FIRST + 4;
        static final int CANCEL = FIRST + 5;
        static final int IS_UPLOADING = FIRST + 6;

        static final int PAUSE_UPLOAD = FIRST + 2;
        static final int RESUME_UPLOAD = FIRST + 0;
        static final int START_UPLOAD = FIRST + 1;
        static final int SYNC_PROGRESS = FIRST + 3;
    }
}
