/*
 * Keeps a queue of uploads that binder calls edit and that one pass thread works through, sending
 * a single upload at a time. The shared state is guarded in separate ways: pendingUploads by its
 * own monitor, thread by threadLock, and aborted is volatile so a binder call can stop a transfer
 * between segments. transferData and the static steps all act on currentUpload and report failure
 * through abort rather than by throwing. abort sets aborted, drops the upload from the queue,
 * saves it as paused and broadcasts the reason. Progress survives restarts through the .prop file,
 * which is rewritten after every accepted segment.
 */
package com.zentezo.carfm.network.upload;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;

import com.zentezo.carfm.AppContext;
import com.zentezo.carfm.boot.NotifyReceiver;
import com.zentezo.carfm.device.DeviceUtils;
import com.zentezo.carfm.device.Logger;
import com.zentezo.carfm.model.Upload;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Binder service that uploads the user's programs, one at a time, over the upload connection
 * (UploadSocketMgr). Each pass (UploadTask, on its own thread) takes the first queued upload,
 * restores its state from its .prop file, registers it with the server when it has no program id
 * yet (OP_FRESH), sends the rest of the file in segments (OP_TRANSFER) and closes it (OP_FINISH).
 * Its state is kept in the .prop file beside the upload's file; NotifyReceiver (option 4) is told
 * of each change (type 1, with the upload's "_id") and of failures (2 error, 3 session timed out,
 * 4 file unreadable).
 *
 * Upload statuses: 1 waiting, 2 uploading, 4 paused (also after a failure), 8 done.
 *
 * The upload ops are the cmd of a RequestPacket (seq -1, a reply wanted); the upload server
 * answers with the same cmd. Bodies are big-endian (DataOutputStream; strings as writeUTF):
 * <pre>
 * OP_FRESH    sessionKey, long jockey, long radioId, String name, int duration, int size,
 *             String formate, String md5, int n, n x long albumId
 *             -> int rcode, long programId, long timeout (ms since 1970 until which the server
 *                keeps the upload)
 * OP_TRANSFER sessionKey, long programId, int offset, int length, length bytes
 *             -> int rcode, int size (the bytes the server holds)
 * OP_FINISH   sessionKey, long programId, String md5
 *             -> int rcode
 * </pre>
 * rcode: 0 done, RCODE_SESSION the session is not valid, anything else an error.
 */
public final class Uploader extends UploaderStub {

    public static final int OP_FRESH = 0x7f01;
    public static final int OP_TRANSFER = 0x7f02;
    public static final int OP_FINISH = 0x7f03;
    /**
     * RCODE_SESSION becomes NotifyReceiver reason 3; any other non-zero rcode becomes reason 2.
     */
    public static final int RCODE_SESSION = 1;
    /** The most bytes one OP_TRANSFER carries. */
    public static final int SEGMENT_SIZE = 8192;

    /**
     * isUploading and resumeUpload read thread only while holding this lock.
     */
    final Object threadLock = new Object();
    /** The thread of the pass under way, or null. */
    Thread thread;
    long runStartTime;
    Upload currentUpload;
    /** Set to stop the current upload (paused, cancelled or failed) after the segment under way. */
    volatile boolean aborted;
    String sessionKey;
    long timeout;
    long transferStartTime;
    long transferEndTime;
    int startSize;
    int endSize;
    InputStream inputStream;
    /**
     * Counters for the pass: send adds one to failCount for each failed try, and transferData adds
     * one to successCount and chunkCount for each accepted segment.
     */
    final UploadStats stats = new UploadStats();
    /** The uploads to send, in order; shared with the binder threads. */
    final List pendingUploads = new ArrayList();
    final Handler handler;

    public Uploader(Looper looper) {
        handler = new Handler(looper);
    }

    /** The upload a pass sends: the first queued one. */
    final Upload selectUpload() {
        // The upload is only peeked at, not removed; it stays queued until it is finished, paused,
        // cancelled or aborted.
        synchronized (pendingUploads) {
            return pendingUploads.isEmpty() ? null : (Upload) pendingUploads.get(0);
        }
    }

    /** Saves the current upload in its .prop file and tells NotifyReceiver; an aborted upload is saved as paused. */
    final void writeProp(File prop) {
        // The pause is applied here, so every save of an aborted upload records status 4 whatever
        // status it had before.
        if (aborted) {
            currentUpload.uploadStatus = 4;
        }
        currentUpload.lastModifyTime = System.currentTimeMillis();
        currentUpload.saveToFile(prop);
        notifyResult(currentUpload, 1);
    }

    final void removeProp(File prop) {
        // A missing file is not an error; only a failed delete of an existing file is logged.
        if (prop.exists() && !prop.delete()) {
            Logger.error("can not delete %s", prop);
        }
    }

    /**
     * Stops the current upload: it leaves the queue, is saved as paused and NotifyReceiver is
     * told why (2, 3 or 4).
     */
    final void abort(int reason) {
        // aborted is set first, so writeProp saves status 4 and the transfer loop stops at its
        // next check.
        aborted = true;
        removePending(currentUpload.id);
        writeProp(propFile(currentUpload));
        // NotifyReceiver thus gets two broadcasts: type 1 from writeProp, then the reason.
        notifyResult(currentUpload, reason);
    }

    /** Sends the file from currentSize on, one segment at a time, until all is sent or the upload stops. */
    final void transferData() {
        File prop = propFile(currentUpload);
        // One buffer serves every segment; each send uses only the first length bytes of it.
        byte[] segment = new byte[SEGMENT_SIZE];
        try {
            inputStream = new FileInputStream(currentUpload.uploadPath);
            // Resumes at the saved currentSize, e.g. 16384 after two full segments were accepted;
            // a file shorter than that aborts with reason 4.
            skipFully(inputStream, currentUpload.currentSize);
        } catch (IOException e) {
            Logger.exception(e);
            abort(4);
            return;
        }
        // aborted is tested once per segment, so a pause or cancel takes effect only after the
        // reply to the segment in flight.
        while (!aborted && currentUpload.currentSize < currentUpload.size) {
            int offset = currentUpload.currentSize;
            int length;
            try {
                // The last segment is shorter: a size of 20000 gives segments of 8192, 8192 and
                // 3616 bytes at offsets 0, 8192 and 16384.
                length = readFully(inputStream, segment, Math.min(SEGMENT_SIZE, currentUpload.size - offset));
            } catch (IOException e) {
                Logger.exception(e);
                abort(4);
                return;
            }
            DataInputStream reply;
            try {
                ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                DataOutputStream body = new DataOutputStream(bytes);
                // nullToEmpty is needed because writeUTF cannot take null.
                body.writeUTF(DeviceUtils.nullToEmpty(sessionKey));
                body.writeLong(currentUpload.programId);
                body.writeInt(offset);
                body.writeInt(length);
                body.write(segment, 0, length);
                // send already tries three times; the IOException it finally throws is caught
                // below and gives reason 2.
                reply = send(OP_TRANSFER, bytes.toByteArray());
                int rcode = reply.readInt();
                if (rcode != 0) {
                    Logger.error("[alertUpload] transfer rcode = %d", rcode);
                    abort(rcode == RCODE_SESSION ? 3 : 2);
                    return;
                }
                // The new position is the count the server reports, not offset + length.
                currentUpload.currentSize = reply.readInt();
            } catch (IOException e) {
                Logger.exception(e);
                abort(2);
                return;
            }
            stats.successCount++;
            stats.chunkCount++;
            currentUpload.currentSegCount++;
            // For example, a reply of 8000 after sending bytes 0 to 8191 reopens the file and
            // skips 8000 bytes, so the next segment starts at offset 8000.
            if (currentUpload.currentSize != offset + length) {
                // the server holds another amount: go on from there
                try {
                    inputStream.close();
                    inputStream = new FileInputStream(currentUpload.uploadPath);
                    skipFully(inputStream, currentUpload.currentSize);
                } catch (IOException e) {
                    Logger.exception(e);
                    abort(4);
                    return;
                }
            }
            // The state is saved after every segment without a broadcast, so a later pass resumes
            // from the last accepted segment.
            currentUpload.saveToFile(prop);
        }
        // Stops caused by abort have already returned, so this branch covers stops set from
        // outside, by pauseUpload or cancel, and saves the upload as paused.
        if (aborted) {
            writeProp(prop);
        }
    }

    /** Sends one op and returns its reply, trying three times before the failure is thrown. */
    private DataInputStream send(int op, byte[] body) throws IOException {
        IOException failure = null;
        // Each try sends a new UploadRecord and reads the reply body from its extra field. After
        // the third failure the last exception is thrown; any exception other than an IOException
        // passes through at once.
        for (int i = 0; i < 3; i++) {
            try {
                UploadRecord reply = UploadSocketMgr.getInstance().sendAndReceive(stats,
                        new UploadRecord(op, body, currentUpload, true));
                return new DataInputStream(new ByteArrayInputStream(reply.extra));
            } catch (IOException e) {
                Logger.exception(e, "[alertUpload] op %d, try %d", op, i + 1);
                stats.failCount++;
                failure = e;
            }
        }
        throw failure;
    }

    /** Stamps the pass's statistics with the time, as UploadSocketMgr does its own. */
    static void resetRun(Uploader uploader) {
        uploader.stats.resultCode = (int) DeviceUtils.currentTimeSeconds();
    }

    /** An upload whose file can no longer be read is stopped (NotifyReceiver type 4). */
    static void prepareUpload(Uploader uploader) {
        // Only readability is checked here; a file that has since shrunk is caught later by
        // skipFully or readFully with reason 4.
        if (!new File(uploader.currentUpload.uploadPath).canRead()) {
            Logger.error("[alertUpload] can not read %s", uploader.currentUpload.uploadPath);
            uploader.abort(4);
        }
    }

    /** Registers the upload with the server (OP_FRESH): it gets its program id and timeout. */
    static void startFresh(Uploader uploader) {
        // An upload that was already aborted earlier in the pass is not registered.
        if (uploader.aborted) {
            return;
        }
        Upload upload = uploader.currentUpload;
        try {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            DataOutputStream body = new DataOutputStream(bytes);
            body.writeUTF(DeviceUtils.nullToEmpty(uploader.sessionKey));
            body.writeLong(upload.jockey);
            body.writeLong(upload.radioId);
            body.writeUTF(DeviceUtils.nullToEmpty(upload.name));
            body.writeInt(upload.duration);
            body.writeInt(upload.size);
            body.writeUTF(DeviceUtils.nullToEmpty(upload.formate));
            body.writeUTF(DeviceUtils.nullToEmpty(upload.md5));
            // The count comes first so the server knows how many longs follow; each album id is
            // read as a Number and written as 8 bytes.
            body.writeInt(upload.albumIds.size());
            for (int i = 0; i < upload.albumIds.size(); i++) {
                body.writeLong(((Number) upload.albumIds.get(i)).longValue());
            }
            DataInputStream reply = uploader.send(OP_FRESH, bytes.toByteArray());
            int rcode = reply.readInt();
            if (rcode != 0) {
                Logger.error("[alertUpload] fresh rcode = %d", rcode);
                uploader.abort(rcode == RCODE_SESSION ? 3 : 2);
                return;
            }
            upload.programId = reply.readLong();
            upload.timeout = reply.readLong();
            // A new registration starts the server's count at zero, so the transfer begins at
            // offset 0.
            upload.currentSize = 0;
            upload.currentSegCount = 0;
            // Once programId is saved in the .prop file, the upload counts as registered.
            uploader.writeProp(propFile(upload));
        } catch (IOException e) {
            Logger.exception(e);
            uploader.abort(2);
        }
    }

    /** Closes the upload on the server (OP_FINISH): it is done (8) and leaves the queue. */
    static void finishTransfer(Uploader uploader) {
        Upload upload = uploader.currentUpload;
        try {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            DataOutputStream body = new DataOutputStream(bytes);
            body.writeUTF(DeviceUtils.nullToEmpty(uploader.sessionKey));
            body.writeLong(upload.programId);
            body.writeUTF(DeviceUtils.nullToEmpty(upload.md5));
            int rcode = uploader.send(OP_FINISH, bytes.toByteArray()).readInt();
            if (rcode != 0) {
                Logger.error("[alertUpload] finish rcode = %d", rcode);
                uploader.abort(rcode == RCODE_SESSION ? 3 : 2);
                return;
            }
        } catch (IOException e) {
            Logger.exception(e);
            uploader.abort(2);
            return;
        }
        // Status 8 is set before writeProp, so the file records the upload as done unless aborted
        // was set, in which case writeProp saves it as paused instead.
        upload.uploadStatus = 8;
        uploader.removePending(upload.id);
        uploader.writeProp(propFile(upload));
        Logger.info("[alertUpload] done %s", upload);
    }

    static void closeStream(Uploader uploader) {
        uploader.inputStream = null;
    }

    /** Ends a pass: an aborted upload has left the queue and waits until it is added again. */
    static void clearState(Uploader uploader) {
        // pauseUpload or cancel may already have removed the upload; removing an id that is no
        // longer queued does nothing.
        if (uploader.aborted) {
            uploader.removePending(uploader.currentUpload.id);
        }
        uploader.currentUpload = null;
        // aborted is reset so the next pass does not start out stopped.
        uploader.aborted = false;
    }

    /** After a failed connect: the upload connection is dropped. */
    static void cleanup() {
        UploadSocketMgr.getInstance().closeConnection();
    }

    static File propFile(Upload upload) {
        // The .prop file sits beside the upload's file and is named after its createTime:
        // dir/song.mp3 with createTime 42 gives dir/42.prop. A path with no parent resolves
        // against the working directory.
        return new File(new File(upload.uploadPath).getParent(), upload.createTime + ".prop");
    }

    /** Queues the upload (waiting, 1), unless it is queued already. */
    @Override
    public void addUpload(Upload upload) {
        // Uploads are matched by id, so adding the same upload twice leaves one entry and does not
        // change its status.
        synchronized (pendingUploads) {
            if (indexOf(upload.id) < 0) {
                upload.uploadStatus = 1;
                pendingUploads.add(upload);
            }
        }
    }

    /** Stops the upload under way and empties the queue. */
    @Override
    public void cancel() {
        // Queued uploads are dropped without being saved or announced; only the current one is
        // saved as paused, once its transfer loop sees aborted.
        synchronized (pendingUploads) {
            pendingUploads.clear();
        }
        aborted = true;
    }

    @Override
    public boolean isUploading() {
        synchronized (threadLock) {
            return thread != null;
        }
    }

    /**
     * Pausing takes the upload out of the queue (the current one stops after the segment under
     * way) and saves it as paused; resuming queues it again.
     */
    @Override
    public void pauseUpload(Upload upload, boolean pause) {
        if (!pause) {
            addUpload(upload);
            return;
        }
        removePending(upload.id);
        Upload current = currentUpload;
        // For the upload under way only the flag is set, and the pass saves and announces it; any
        // other upload is saved as paused and announced at once.
        if (current != null && current.id == upload.id) {
            aborted = true;
        } else {
            upload.uploadStatus = 4;
            upload.saveToFile(propFile(upload));
            notifyResult(upload, 1);
        }
    }

    /** Starts a pass when none is under way and uploads are queued. */
    @Override
    public void resumeUpload(long timeout, String sessionKey) throws RemoteException {
        synchronized (threadLock) {
            // No pass starts while one is running or while the queue is empty; the timeout and
            // sessionKey are handed to UploadTask.
            if (thread != null || selectUpload() == null) {
                return;
            }
            new UploadThreadFactory(this).newThread(new UploadTask(this, timeout, sessionKey)).start();
        }
    }

    /** Puts the upload first in the queue; with restart it starts over as a fresh upload. */
    @Override
    public void startUpload(Upload upload, boolean restart) {
        // restart drops the server registration, so the pass sends OP_FRESH again and sends the
        // file from byte 0.
        if (restart) {
            upload.programId = 0;
            upload.currentSize = 0;
            upload.currentSegCount = 0;
            upload.timeout = 0;
        }
        upload.uploadStatus = 1;
        synchronized (pendingUploads) {
            // removePending takes the same monitor again (monitors are reentrant), so removal and
            // reinsertion at index 0 happen as one step to other threads.
            removePending(upload.id);
            pendingUploads.add(0, upload);
        }
    }

    /**
     * For each id: its progress (0..1) and status while it is queued or under way, modified when
     * the status differs from the one given, paused when it is neither.
     */
    @Override
    public void syncProgress(long[] ids, int[] status, float[] progress, boolean[] modified, boolean[] paused) {
        for (int i = 0; i < ids.length; i++) {
            // The current upload is checked first because it may already have left the queue while
            // the pass still holds it.
            Upload upload = currentUpload;
            if (upload == null || upload.id != ids[i]) {
                synchronized (pendingUploads) {
                    int index = indexOf(ids[i]);
                    upload = index < 0 ? null : (Upload) pendingUploads.get(index);
                }
            }
            paused[i] = upload == null;
            if (upload != null) {
                // For example, a currentSize of 16384 out of 20000 gives 0.8192; a size of 0 gives
                // 0 rather than NaN.
                progress[i] = upload.size > 0 ? 1.0f * upload.currentSize / upload.size : 0.0f;
                // status is both input and output: it is compared with the live status and then
                // overwritten by it.
                modified[i] = upload.uploadStatus != status[i];
                status[i] = upload.uploadStatus;
            }
        }
    }

    /**
     * Every caller holds the pendingUploads monitor; the list is scanned in order for the first
     * matching id.
     */
    private int indexOf(long id) {
        for (int i = 0; i < pendingUploads.size(); i++) {
            if (((Upload) pendingUploads.get(i)).id == id) {
                return i;
            }
        }
        return -1;
    }

    private void removePending(long id) {
        synchronized (pendingUploads) {
            int index = indexOf(id);
            if (index >= 0) {
                pendingUploads.remove(index);
            }
        }
    }

    private static void notifyResult(Upload upload, int type) {
        Intent intent = new Intent(AppContext.getAppContext(), NotifyReceiver.class);
        // The broadcast is explicit, addressed by class to NotifyReceiver; type tells which event
        // it reports.
        intent.putExtra("notify_option_type", 4);
        intent.putExtra("type", type);
        intent.putExtra("_id", upload.id);
        AppContext.getAppContext().sendBroadcast(intent);
    }

    private static void skipFully(InputStream in, long count) throws IOException {
        while (count > 0) {
            // skip may skip fewer bytes than asked, so it loops. A return of 0 or less is treated
            // as a short file, which also keeps the loop from spinning at end of file.
            long skipped = in.skip(count);
            if (skipped <= 0) {
                throw new IOException("file shorter than the bytes already sent");
            }
            count -= skipped;
        }
    }

    private static int readFully(InputStream in, byte[] buffer, int length) throws IOException {
        int read = 0;
        // It returns only once length bytes are in the buffer, so the length sent always equals
        // the length asked for.
        while (read < length) {
            int n = in.read(buffer, read, length - read);
            if (n < 0) {
                throw new IOException("file shorter than its size");
            }
            read += n;
        }
        return read;
    }
}
