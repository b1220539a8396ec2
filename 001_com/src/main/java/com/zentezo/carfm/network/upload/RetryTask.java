/*
 * Runnable posted by UploadTask while uploads are still pending. It calls resumeUpload on the
 * owning Uploader with the timeout and session key stored there, and logs any RemoteException
 * instead of rethrowing it.
 */
package com.zentezo.carfm.network.upload;

import android.os.RemoteException;

import com.zentezo.carfm.device.Logger;

final class RetryTask implements Runnable {
    final UploadTask task;

    RetryTask(UploadTask uploadTask) {
        task = uploadTask;
    }

    @Override
    public final void run() {
        try {
            task.owner.resumeUpload(task.owner.timeout, task.owner.sessionKey);
        } catch (RemoteException e) {
            Logger.exception(e);
        }
    }
}
