/*
 * Runs program downloads on a single-thread executor and serves them over the binder interface
 * inherited from DownloaderStub. Callers queue PendingTasks with addDownload, startDownload
 * submits a DownloadTask to the executor, and pollTask hands out queued tasks in insertion order.
 * download issues a resumable ranged GET, and handleResponse streams the body into the file at the
 * saved offset, checking that the content looks like audio. Progress lives in shared fields
 * (currentSize, size, downloadedBytes, startTime, paused) that addProgress updates and
 * getDownloadingData reads. pause sets paused, which stops the write loop after the current chunk;
 * statistics go out through the dispatcher and results through broadcasts to NotifyReceiver.
 */
package com.zentezo.carfm.network.download;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.zentezo.carfm.boot.NotifyReceiver;
import com.zentezo.carfm.device.Logger;
import com.zentezo.carfm.model.Download;
import com.zentezo.carfm.network.ipc.ServiceLocator;
import com.zentezo.carfm.net.heartbeat.HostAddress;
import com.zentezo.carfm.util.AppInfoUtils;
import com.zentezo.carfm.util.AudioSignatureMatcher;
import com.zentezo.carfm.util.NetUtils;
import com.zentezo.carfm.util.NetworkUtils;
import com.zentezo.carfm.util.StateChecker;
import com.zentezo.carfm.util.TaskState;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.Map;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import org.apache.http.Header;
import org.apache.http.HttpResponse;
import org.apache.http.conn.ConnectTimeoutException;

public final class Downloader extends DownloaderStub {

    /**
     * 事件处理句柄.
     */
    Handler handler;

    /**
     * 下载器使用的Context.
     */
    public Context context;

    /**
     * 节目ID.
     */
    long programId;

    /**
     * 当前下载的长度.
     */
    private int currentSize;

    /**
     * 总大小.
     */
    int size;

    /**
     * 已下载的Bytes
     */
    int downloadedBytes;

    /**
     * 待下载的PendingTask队列.
     */
    private LinkedList pendingQueue = new LinkedList();

    /**
     * 是否已暂停，初始为暂停状态.
     */
    boolean paused = true;

    /**
     * 暂停后是否通知.
     */
    boolean notifyEnabled;

    /*
     * 开始时间.
     */
    long startTime;

    /**
     * The handler is bound to the given looper; context is a public field that must be set before
     * any download or notification, because fillContext and every broadcast use it.
     */
    public Downloader(Looper looper) {
        handler = new Handler(looper);
    }

    /**
     * Set by DownloadThreadFactory when the executor creates its worker; startDownload treats a
     * non-null value as already running and submits nothing.
     */
    Thread thread;

    /**
     * 执行下载任务的单线程执行器.
     */
    Executor executor = Executors
            .newSingleThreadExecutor(new DownloadThreadFactory(this));

    /**
     * Stamps ctx with the current time, the network type (1 on Wi-Fi, else 3 on mobile, else -1),
     * the bit rate and the program id, and resets ifSuc to 0, which markError later sets to 1.
     * This time is the start point for cost and aliveTime.
     */
    DownloadContext fillContext(Download download,
            DownloadContext ctx) {
        ctx.time = System.currentTimeMillis();
        // 网络类型
        ctx.netType = NetworkUtils.isWifiConnected(context) ?
                        1 :
                        NetworkUtils.isMobileConnected(context) ?
                                3 :
                                -1
                ;
        // 获取码率
        ctx.rate = download.bitRate;
        // 节目ID
        ctx.programId = download.programId;
        ctx.ifSuc = 0;
        return ctx;
    }

    /**
     * Uses the first resolved address as both ip and cdn host name; if resolution yields nothing,
     * ip stays unchanged and cdn falls back to NetUtils.getHost2 of the url.
     */
    private static void resolveIp(String url, DownloadContext ctx) {
        HostAddress[] ips = NetUtils.resolveAddresses(url);
        if (ips != null && ips.length > 0) {
            ctx.cdn = ips[0].address.getHostName();
            ctx.ip = ips[0];
        } else {
            ctx.cdn = NetUtils.getHost2(url);
        }
    }

    /**
     * 从当前位置续传节目，请求结束后上报网络统计.
     */
    void download(Download download, File file, TaskState state,
            DownloadContext ctx) throws Exception {
        // ctx is resolved against realDownloadUrl and netCtx against fakeDownloadUrl.
        resolveIp(download.realDownloadUrl, ctx);
        // The Range header asks the server to resume after the bytes already saved, e.g.
        // currentSize 1048576 gives "bytes=1048576-"; the same map is handed to the response
        // handler.
        Map map = new HashMap();
        Logger.info("Range = %s - %s", download.currentSize, "##");
        map.put("Range", "bytes=" + download.currentSize + "-");
        DownloadNetworkContext netCtx = new DownloadNetworkContext();
        fillContext(download, netCtx);
        resolveIp(download.fakeDownloadUrl, netCtx);
        // requestTime is taken after netCtx's address resolution, so speed excludes that lookup
        // while aliveTime includes it.
        long requestTime = System.currentTimeMillis();
        try {
            NetUtils.executeHttpGet(NetUtils.buildRequestUrl(download.realDownloadUrl, AppInfoUtils.getDeviceId()),
                    NetUtils.getUserAgent("downloader"), map,
                    new DownloadResponseHandler(this, map, download, file, state, ctx, netCtx));
        } catch (Exception e) {
            // A failure before or during the transfer marks netCtx with errType 3 and records cost
            // up to the failure, then rethrows to the caller.
            markError(e, netCtx);
            netCtx.cost = (int) (System.currentTimeMillis() - netCtx.time);
            throw e;
        } finally {
            // Runs on success and failure alike, so a statistics record is always dispatched.
            // speed is bytes per millisecond since requestTime, e.g. 2,000,000 bytes over 4,000 ms
            // gives 500; zero elapsed time gives 0 instead of a division by zero.
            netCtx.aliveTime = (int) (System.currentTimeMillis() - netCtx.time);
            netCtx.downloadSize = downloadedBytes;
            long endTime = System.currentTimeMillis();
            netCtx.speed = (int) (endTime - requestTime > 0L
                    ? 1.0F * downloadedBytes / (endTime - requestTime) : 0.0F);
            ServiceLocator.getInstance().dispatcher.dispatch(10302, -1, null, netCtx);
        }
    }

    /**
     * 处理下载响应，把数据写入文件，并校验内容是否为音频.
     */
    void handleResponse(HttpResponse response, Download download, File file,
            TaskState state, DownloadContext ctx, DownloadNetworkContext netCtx) throws Exception {
        // cost is the time from fillContext until the status is available; the status is copied
        // into both contexts as errCode even on success.
        int statusCode = response.getStatusLine().getStatusCode();
        netCtx.cost = (int) (System.currentTimeMillis() - netCtx.time);
        Logger.info("code = %s", statusCode);
        ctx.errCode = statusCode;
        netCtx.errCode = statusCode;
        Header[] headers = response.getHeaders("content-type");
        String contentType = null;
        if (headers != null && headers.length > 0) {
            contentType = headers[0].getValue();
        }
        Logger.info("handleDownloadingResponse contentType = %s", contentType);
        // Any status outside 200–299 is errType 4 and aborts before the file is opened.
        if (statusCode < 200 || statusCode >= 300) {
            ctx.errType = 4;
            netCtx.errType = 4;
            throw new IOException("the response code is error. code = " + statusCode);
        }
        StateChecker.check(state.state);
        RandomAccessFile randomFile = null;
        try {
            // The content length covers only the remaining range, so the full size is currentSize
            // + length; e.g. 1,000,000 saved plus 3,000,000 remaining gives 4,000,000. A mismatch
            // with the known size updates download.size and saves it via notifyDownloadResult.
            int length = (int) response.getEntity().getContentLength();
            Logger.debug("currentSize = %s, length = %s, size = %s", Integer.valueOf(download.currentSize),
                    Integer.valueOf(length), Integer.valueOf(size));
            if (size != download.currentSize + length) {
                download.size = length + download.currentSize;
                notifyDownloadResult(download, file);
            }
            InputStream content = response.getEntity().getContent();
            randomFile = new RandomAccessFile(download.downloadPath, "rw");
            randomFile.seek(download.currentSize);
            byte[] buffer = new byte[16384];
            // getDownloadingData uses startTime as the base for its speed.
            startTime = System.currentTimeMillis();
            long startSize = download.currentSize;
            boolean headChecked = false;
            boolean verified = false;
            // ID3 标签大小
            long tagSize = 0L;
            // The loop ends when the file is complete or pause sets paused; a stream that ends
            // early throws instead of leaving a short file.
            while (download.currentSize < download.size && !paused) {
                int read = content.read(buffer);
                if (read < 0) {
                    throw new IOException("unexpected end of stream");
                }
                if (read > 0) {
                    // 尽量填满缓冲区
                    int more;
                    // Keeps reading until the 16384-byte buffer is full or the stream returns
                    // nothing more, so each write and signature check sees as large a chunk as
                    // available; read ends as the total bytes in the buffer.
                    for (; read < 16384; read += more) {
                        more = content.read(buffer, read, 16384 - read);
                        if (more <= 0) {
                            break;
                        }
                    }
                    // The header check runs once, on the first chunk: an audio content type is
                    // accepted outright; otherwise the start of the file is inspected for an ID3
                    // tag.
                    if (!headChecked) {
                        Logger.info("IDownloaderOnAIDL start 10 bytes = %s, contentType = %s",
                                new String(Arrays.copyOfRange(buffer, 0, 10)), contentType);
                        if (contentType == null || !contentType.startsWith("audio")) {
                            if (startSize == 0L) {
                                // Bytes 73, 68, 51 are "I", "D", "3"; bytes 6–9 hold the tag size
                                // as four 7-bit groups, e.g. 0, 0, 2, 1 gives 2·128 + 1 = 257.
                                if (buffer[0] == 73 && buffer[1] == 68 && buffer[2] == 51) {
                                    tagSize = (buffer[6] << 21) + (buffer[7] << 14) + (buffer[8] << 7) + buffer[9];
                                } else {
                                    // Without an ID3 tag the data is accepted with no signature
                                    // check.
                                    verified = true;
                                }
                            } else {
                                // On resume the tag header is already on disk, so it is read from
                                // the file's first 10 bytes; readHead restores the write position.
                                byte[] head = readHead(randomFile);
                                if (head != null && head.length >= 10 && head[0] == 73 && head[1] == 68
                                        && head[2] == 51) {
                                    tagSize = (head[6] << 21) + (head[7] << 14) + (head[8] << 7) + head[9];
                                } else {
                                    verified = true;
                                }
                            }
                        } else {
                            verified = true;
                        }
                        headChecked = true;
                    }
                    // The signature check runs on the chunk that first reaches past the 10-byte
                    // header plus the tag. If that chunk starts inside the tag, only its bytes
                    // after offset 10 + tagSize are checked, e.g. tagSize 257 and currentSize 0
                    // checks buffer[267..read).
                    if (!verified && download.currentSize + read > 10L + tagSize) {
                        if (download.currentSize >= 10L + tagSize) {
                            verified = AudioSignatureMatcher.containsSignature(buffer);
                        } else {
                            verified = AudioSignatureMatcher.containsSignature(
                                    Arrays.copyOfRange(buffer, (int) (10L + tagSize - download.currentSize), read));
                        }
                        if (!verified) {
                            // A failed check truncates the file when this request began within the
                            // tag, so the unmatched data is not kept, and the exception ends the
                            // transfer.
                            if (startSize <= tagSize) {
                                randomFile.setLength(0L);
                            }
                            throw new Exception("err redirect url");
                        }
                    }
                    // Bytes up to tagSize are written before verification, which is what lets a
                    // later resume read the tag back with readHead; progress counts only written
                    // bytes.
                    if (verified || download.currentSize <= tagSize) {
                        randomFile.write(buffer, 0, read);
                        addProgress(read, download);
                    }
                }
            }
            Logger.debug("[alertDownload] paused = " + paused + ", currentSize = " + download.currentSize
                    + ", d.size = " + download.size);
        } finally {
            // Closing in finally releases the file on completion, on pause and on every exception.
            if (randomFile != null) {
                try {
                    randomFile.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * 响应为3xx时按location跳转重新请求.
     */
    void followRedirect(HttpResponse[] responses, Map map) throws Exception {
        // responses acts as a holder: slot 0 holds the response to inspect and the array goes to
        // RedirectResponseHandler. Only a 3xx with a non-null location triggers a new GET, reusing
        // the same headers, including Range.
        HttpResponse response = responses[0];
        int statusCode = response.getStatusLine().getStatusCode();
        if (statusCode >= 300 && statusCode < 400) {
            Header[] headers = response.getHeaders("location");
            if (headers != null && headers.length > 0) {
                String location = headers[0].getValue();
                if (location != null) {
                    NetUtils.executeHttpGet(location, NetUtils.getUserAgent("downloader"), map,
                            new RedirectResponseHandler(this, responses));
                }
            }
        }
    }

    /** 读取文件开头的10个字节，不改变文件指针. */
    private static byte[] readHead(RandomAccessFile file) {
        // Returns a 10-byte array, or null after an IOException; the pointer is restored because
        // handleResponse keeps writing at the current offset.
        byte[] head;
        try {
            long pointer = file.getFilePointer();
            head = new byte[10];
            file.seek(0L);
            file.read(head);
            file.seek(pointer);
        } catch (IOException e) {
            Logger.error(e);
            head = null;
        }
        return head;
    }

    /**
     * Synchronized on the downloader like addDownload and removeDownload, so the queue is touched
     * under one lock; returns null when the queue is empty.
     */
    synchronized PendingTask pollTask() {
        return (PendingTask) pendingQueue.poll();
    }

    /**
     * 保存下载状态并按需广播下载结果.
     * @param download 下载对象
     */
    void notifyDownloadResult(Download download, File file) {
        // The status is set and saved only when a file is given: 8 when currentSize equals size, 4
        // when paused, otherwise the stored status is kept.
        if (file != null) {
            if (download.currentSize == download.size) {
                // 下载完成
                download.downloadStatus = 8;
            } else if (paused) {
                // 已暂停
                download.downloadStatus = 4;
            }
            download.saveToFile(file);
        }

        // 通知下载结果.
        if (notifyEnabled) {
            // Sent only when pause asked for notification; exception is true when file or download
            // is null, and type 1 marks a result notice, where 2 is an I/O error and 3 a network
            // error.
            Intent intent = new Intent(context, NotifyReceiver.class);

            intent.putExtra("notify_option_type", 3);
            intent.putExtra("program_id", download.programId);
            intent.putExtra("exception", file == null || download == null);
            intent.putExtra("type", 1);
            if (download != null) {
                intent.putExtra("download", download);
            }
            context.sendBroadcast(intent);
        }
    }

    /**
     * Broadcasts type 2 without checking notifyEnabled.
     */
    void notifyIOError() {
        Intent intent = new Intent(context, NotifyReceiver.class);
        intent.putExtra("notify_option_type", 3);
        intent.putExtra("type", 2);
        context.sendBroadcast(intent);
    }

    /**
     * Same as notifyIOError but with type 3.
     */
    void notifyNetworkError() {
        Intent intent = new Intent(context, NotifyReceiver.class);
        intent.putExtra("notify_option_type", 3);
        intent.putExtra("type", 3);
        context.sendBroadcast(intent);
    }

    /**
     * 累加下载进度. 每写入一段数据后调用
     * @param appendSize 本次写入的字节数
     * @param download 当前下载的对象
     */
    public synchronized void addProgress(int appendSize, Download download) {
        // Keeps the downloader's copies of currentSize and size in step with the Download object,
        // so getDownloadingData can report from these fields alone; downloadedBytes grows by every
        // chunk written.
        downloadedBytes += appendSize;
        download.currentSize = currentSize = download.currentSize + appendSize;
        size = download.size;
    }

    /**
     * A null ctx is ignored; every exception sets ifSuc 1 and errType 3, with errCode -1 for a
     * connect timeout and 3 for anything else.
     */
    static void markError(Exception e, DownloadContext ctx) {
        if (ctx != null) {
            ctx.ifSuc = 1;
            if (e instanceof ConnectTimeoutException) {
                ctx.errType = 3;
                ctx.errCode = -1;
            } else {
                ctx.errType = 3;
                ctx.errCode = 3;
            }
        }
    }

    /**
     * 获取指定节目的下载进度.
     */
    @Override
    public DownloadingData getDownloadingData(long aProgramId) {
        // Progress is filled in only for the program being downloaded; any other id gets zeros and
        // false, with programId set to the current program, not the requested one. speed is
        // downloadedBytes per millisecond since startTime.
        DownloadingData downloadingData = new DownloadingData();
        if (aProgramId == programId) {
            downloadingData.currentSize = currentSize;
            if (size > 0 && size != downloadingData.size)
                downloadingData.size = size;
            downloadingData.speed = 1.0f
                    * downloadedBytes
                    / (System.currentTimeMillis() - startTime);
            downloadingData.canNext = !paused;
        }
        downloadingData.programId = programId;
        return downloadingData;
    }

    /**
     * 开启网络下载线程.
     */
    @Override
    public void startDownload() {
        Logger.debug("[alertDownload] ...");
        // A recorded thread means the executor already has its worker, so no further DownloadTask
        // is queued.
        if (null != thread) {
            Logger.debug("[alertDownload] return because download thread is alive.");
            return;
        } else    // 开始下载
        {
            executor.execute(new DownloadTask(this));
        }
    }

    /**
     * 暂停当前正在下载的节目.
     */
    @Override
    public void pause(long programId, boolean notify) {
        // Ignored unless the id matches the current program; handleResponse checks paused before
        // each read, so the stop takes effect after the current chunk.
        if (this.programId == programId) {
            paused = true;
            notifyEnabled = notify;
        }
    }


    /** 从下载队列中移除任务 */
    @Override
    public synchronized void removeDownload(Download download) {
        // Builds a PendingTask with a null media path and removes the first queued task equal to
        // it under PendingTask.equals.
        pendingQueue.remove(new PendingTask(download, null));
    }

    /**
     * 增加下载任务.
     * @param download Download数据对象
     * @param mediaPath 媒体文件地址
     */
    @Override
    public synchronized void addDownload(Download download, String mediaPath) {
        PendingTask pendingTask = new PendingTask(download, mediaPath);

        // A duplicate, as judged by PendingTask.equals, is ignored, so each task is queued once.
        if (!pendingQueue.contains(pendingTask)) {
            pendingQueue.add(pendingTask);
        }
    }

    @Override
    public boolean isPaused() {
        return paused;
    }
}
