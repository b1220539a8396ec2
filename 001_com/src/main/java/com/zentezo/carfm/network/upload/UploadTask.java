/*
 * Runs one upload pass on a worker thread for the owning Uploader. It takes wake and Wi-Fi locks,
 * asks the Uploader to pick an upload, and restores that upload's state from a .prop file named
 * after its createTime in the upload's directory. After making sure the upload socket is
 * connected, it starts a fresh transfer, hands a timed-out upload back to startUpload, or sends
 * the remaining data and finishes. The finally block clears the Uploader's thread reference under
 * threadLock, closes the input stream, sends retry or failure stats and resets per-run state. If
 * uploads remain pending it posts a RetryTask; otherwise it releases the locks.
 */
package com.zentezo.carfm.network.upload;

import com.zentezo.carfm.device.Logger;
import com.zentezo.carfm.network.ipc.ServiceLocator;
import com.zentezo.carfm.util.WakeLockManager;

import java.io.File;
import java.io.IOException;

/**
 * The timeout and session key are captured at construction but are copied into the Uploader only
 * after a connection succeeds, because RetryTask later reads them from there.
 */
final class UploadTask implements Runnable {
    final Uploader owner;
    final long timeout;
    final String sessionKey;

    UploadTask(Uploader owner, long timeout, String sessionKey) {
        this.owner = owner;
        this.timeout = timeout;
        this.sessionKey = sessionKey;
    }

    @Override
    public final void run() {
        final Uploader uploader = owner;
        Logger.debug("[alertUpload] run");
        // resetRun is called both here and in the finally block, so it brackets each pass.
        Uploader.resetRun(uploader);
        owner.runStartTime = System.currentTimeMillis();
        owner.currentUpload = null;
        try {
            // The locks are released in finally only when nothing is pending; when a RetryTask is
            // posted, this pass leaves them held.
            WakeLockManager.acquireWakeLock();
            WakeLockManager.acquireWifiLock();

            uploader.currentUpload = uploader.selectUpload();
            if (uploader.currentUpload != null) {
                // aborted is cleared for this upload; the transfer steps below check it again
                // before sending data.
                uploader.aborted = false;

                Uploader.prepareUpload(uploader);
                // restore the state saved in the .prop file next to the upload
                File prop = new File(new File(uploader.currentUpload.uploadPath).getParent(),
                        uploader.currentUpload.createTime + ".prop");
                // When the .prop file exists, its saved state is loaded, and if loadFromFile
                // returns false the in-memory state is written back over the file. A zero jockey
                // is then filled with this task's timeout.
                if (prop.exists()) {
                    if (!uploader.currentUpload.loadFromFile(prop)) {
                        uploader.currentUpload.saveToFile(prop);
                    }
                    if (uploader.currentUpload.jockey == 0) {
                        uploader.currentUpload.jockey = timeout;
                    }
                }

                // Without a connection, the upload is marked aborted, its state is persisted and
                // cleanup runs, so nothing is sent in this pass.
                if (!UploadSocketMgr.getInstance().ensureConnected()) {
                    Logger.debug("[alertUpload] can not connect the upload addr.");
                    uploader.aborted = true;
                    uploader.writeProp(new File(
                            new File(uploader.currentUpload.uploadPath).getParent(),
                            uploader.currentUpload.createTime + ".prop"));
                    Uploader.cleanup();
                } else {
                    // Status 2 is stored and written to the .prop file before any transfer starts.
                    uploader.currentUpload.uploadStatus = 2;

                    uploader.writeProp(
                            new File(new File(uploader.currentUpload.uploadPath).getParent(),
                                    uploader.currentUpload.createTime + ".prop"));

                    uploader.sessionKey = sessionKey;
                    uploader.timeout = timeout;
                    Logger.debug("mSessionKey:%s,timeout:%d", uploader.sessionKey,
                            uploader.currentUpload.timeout);
                    uploader.transferStartTime = System.currentTimeMillis();
                    uploader.startSize = uploader.currentUpload.currentSize;
                    // A zero programId runs startFresh, and the checks below then reread programId
                    // and aborted. A nonzero programId whose timeout, an epoch-millisecond
                    // deadline, is already past has its .prop removed and is passed back to
                    // startUpload with true; the early return still runs the finally block.
                    if (uploader.currentUpload.programId == 0) {
                        // fresh upload
                        Uploader.startFresh(uploader);
                    } else if (System.currentTimeMillis() > uploader.currentUpload.timeout) {
                        // timed out
                        Logger.error(
                                "[alertUpload] timeout currentUpload.timeout=" + uploader
                                        .currentUpload.timeout);
                        uploader.removeProp(prop);
                        uploader.startUpload(uploader.currentUpload, true);
                        return;
                    }
                    // The two checks run in sequence, so one pass can both send and finish.
                    // Example: with size 500 and currentSize 200, transferData runs, and if
                    // currentSize reaches 500, finishTransfer follows at once.
                    if (!uploader.aborted) {
                        if (uploader.currentUpload.programId != 0
                                && uploader.currentUpload.size != uploader.currentUpload
                                .currentSize) {
                            uploader.transferData();
                        }

                        if (uploader.currentUpload.programId != 0
                                && uploader.currentUpload.size == uploader.currentUpload
                                .currentSize) {
                            Uploader.finishTransfer(uploader);
                        }
                    }
                }
            } else {
                Logger.debug("[alertUpload] return because upload is null");
            }
        } catch (Exception e) {
            Logger.exception(e);
        } finally {
            // thread is cleared under threadLock, the same lock UploadThreadFactory holds when it
            // assigns the field.
            synchronized (uploader.threadLock) {
                uploader.thread = null;
            }
            if (null != uploader.currentUpload) {
                try {
                    if (uploader.inputStream != null) {
                        uploader.inputStream.close();
                        Uploader.closeStream(uploader);
                    }
                } catch (IOException e) {
                    Logger.error("inputStream close error!");
                }

                // Stats are sent only for an upload that has a programId and saw at least one
                // retry or failure. The same stats object is then zeroed for the next run.
                if ((0 != uploader.currentUpload.programId)
                        && ((0 != uploader.stats.retryCount)
                        || (0 != uploader.stats.failCount))) {
                    uploader.transferEndTime = System.currentTimeMillis();
                    uploader.endSize = uploader.currentUpload.currentSize;
                    uploader.stats.totalTimeMillis = uploader.transferEndTime - uploader.transferStartTime;
                    uploader.stats.waitTimeMillis = uploader.endSize - uploader.startSize;
                    uploader.stats.fileSize = uploader.currentUpload.programId;
                    ServiceLocator.getInstance().dispatcher.dispatch(10501, 0, null, uploader.stats);
                    uploader.stats.totalTimeMillis = 0;
                    uploader.stats.waitTimeMillis = 0;
                    uploader.stats.errorCount = 0;
                    uploader.stats.retryCount = 0;
                    uploader.stats.detail = null;
                    uploader.stats.chunkCount = 0;
                    uploader.stats.failCount = 0;
                    uploader.stats.successCount = 0;
                    uploader.stats.fileSize = 0;
                }
                // The per-run sizes and timestamps return to zero whether or not stats were sent.
                uploader.startSize = 0;
                uploader.endSize = 0;
                uploader.transferStartTime = 0;
                uploader.transferEndTime = 0;
                uploader.runStartTime = 0;

                Uploader.resetRun(uploader);
                Uploader.clearState(uploader);
            }
            // Pending uploads cause a RetryTask to be posted to the handler, which resumes with
            // the session key and timeout stored on the Uploader.
            if (uploader.pendingUploads.size() > 0) {
                uploader.handler.post(new RetryTask(this));
            } else {
                WakeLockManager.releaseWakeLock();
                WakeLockManager.releaseWifiLock();
                Logger.debug("finish alertUpload...");
            }
        }
    }
}
