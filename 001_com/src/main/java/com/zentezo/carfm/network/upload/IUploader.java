/*
 * Declares the cross-process contract for controlling uploads: queueing, starting, pausing,
 * resuming, cancelling, querying activity and syncing progress. UploaderStub implements it on the
 * service side and UploaderProxy marshals the same calls from a client.
 */
package com.zentezo.carfm.network.upload;

import android.os.IInterface;
import android.os.RemoteException;

import com.zentezo.carfm.model.Upload;

public interface IUploader extends IInterface {
    public abstract void addUpload(Upload upload) throws RemoteException;

    public abstract void cancel() throws RemoteException;

    public abstract boolean isUploading() throws RemoteException;

    public abstract void pauseUpload(Upload upload, boolean new_state) throws RemoteException;

    public abstract void resumeUpload(long timeout, String session_key) throws RemoteException;

    public abstract void startUpload(Upload upload, boolean paused) throws RemoteException;

    /**
     * The arrays work in both directions: the proxy reads the reply back into the caller's arrays,
     * so they also serve as out-parameters.
     */
    public abstract void syncProgress(long ids[], int status[], float progress[], boolean modified[],
                                      boolean paused[]) throws RemoteException;
}
