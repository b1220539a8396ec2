/*
 * Downloads a byte range of a URL over HTTP in a retry loop, passing the bytes to subclass methods
 * for storage and reporting each stage to a TaskListener. run holds a partial wake lock and first
 * swaps the URL's host for the configured CDN origin. Each attempt sends a Range header from
 * startPos to endPos, parses Content-Range and reads 16 KiB buffers. For ID3-tagged data not
 * served as audio, it checks the bytes after the tag for an audio signature before storing them.
 * startTime counts consecutive failed attempts, stored data resets it to zero, and after four
 * failures the host is rewritten again if possible. The outcome goes to onComplete or
 * onUnfinished, and the task then leaves TaskQueue.
 */
package com.zentezo.carfm.audioengine.http;

import android.content.Context;
import android.os.Bundle;
import android.os.PowerManager;

import com.zentezo.carfm.AppContext;
import com.zentezo.carfm.audioengine.PlayerNetworkContext;
import com.zentezo.carfm.audioengine.http.cache.ByteRange;
import com.zentezo.carfm.audioengine.http.cache.CacheFiles;
import com.zentezo.carfm.device.Logger;
import com.zentezo.carfm.util.AudioSignatureMatcher;
import com.zentezo.carfm.util.CdnConfig;
import com.zentezo.carfm.util.CdnProfileUtils;
import com.zentezo.carfm.util.NetworkUtils;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.util.Arrays;
import java.util.concurrent.TimeoutException;

public abstract class SplitTask
extends ConnectTask {
    /**
     * Total size taken from the Content-Range total, or -1 when that header has no slash. It keeps
     * its earlier value when the header is missing.
     */
    protected long contentLength;
    /**
     * Copy of the request's extras plus "index" and, on completion or failure, "retry"; it is
     * passed to every listener callback that takes a Bundle.
     */
    protected Bundle extras;
    protected TaskListener listener;
    /**
     * Next byte offset to fetch. It advances by each stored chunk, so a retry resumes where the
     * last attempt stopped.
     */
    protected long startPos;
    /**
     * End offset of the range. A negative value requests an open range ("bytes=N-"), and a
     * Content-Range response replaces it.
     */
    protected long endPos;
    protected DownloadRequest request;
    private final Context context;
    /**
     * Copy of startTime taken at the start of each attempt and reported to the listener as the
     * retry number.
     */
    private int retryCount;
    /**
     * Error code of the last failed attempt, sent with onUnfinished.
     */
    private int errorCode;

    protected SplitTask(Context context, DownloadRequest downloadRequest, TaskListener taskListener) {
        Logger.debug("request.url = %s", downloadRequest.url);
        this.request = downloadRequest;
        this.listener = taskListener;
        this.extras = new Bundle();
        if (downloadRequest.extras != null) {
            this.extras.putAll(downloadRequest.extras);
        }
        // The request's index, set by DefaultTaskController.add, goes into the Bundle so listener
        // callbacks receive the task id.
        this.extras.putInt("index", downloadRequest.index);
        this.context = context;
        this.retryCount = 0;
        this.url = downloadRequest.url;
    }

    private void notifyUnfinished(int state, int errorCode) {
        if (this.listener != null) {
            Logger.info("OnlinePlayer download unfinish:%d, retry:%d", errorCode, this.retryCount);
            this.extras.putInt("retry", this.retryCount);
            this.listener.onUnfinished(this, state, errorCode, this.extras);
        }
    }

    // Content-Range: "bytes start-end/total"
    private static long parseRangeEnd(String contentRange) {
        long end;
        // Takes the text between the first '-' (45) and the last '/' (47). Example: "bytes
        // 100-999/1000" gives 999. If that text is not a number, the total after the slash is used
        // instead; without a dash or a slash the result is -1.
        int slash = contentRange.lastIndexOf(47);
        int dash = contentRange.indexOf(45);
        if (dash != -1 && slash != -1) {
            String endText = contentRange.substring(dash + 1, slash);
            Logger.debug("subString = %s", endText);
            try {
                end = Long.parseLong(endText);
            }
            catch (Exception exception) {
                Logger.error(exception);
                end = Long.parseLong(contentRange.substring(slash + 1));
            }
        } else {
            end = -1L;
        }
        return end;
    }

    @Override
    public final void onProgress(int state) {
        if (this.listener != null) {
            this.listener.onStateChanged(state);
        }
    }

    /**
     * Called once before any attempt. A false result skips the download entirely and reports state
     * -8 with error -100.
     */
    protected abstract boolean wakeWaiters();

    /**
     * Stores length bytes from data at the current startPos. It is called only for chunks that
     * passed the signature check or that start within the ID3 tag.
     */
    protected abstract boolean writeChunk(byte[] data, int length) throws IOException;

    /**
     * Consulted after the retry loop to choose between onComplete and onUnfinished.
     */
    protected abstract boolean isComplete();

    /**
     * Supplies the file's first bytes when an attempt starts past offset 0, so the ID3 header can
     * still be checked. A null result or fewer than 10 bytes counts as not ID3.
     */
    protected abstract byte[] readFirstChunk();

    @Override
    public void run() {
        android.os.Process.setThreadPriority(10);
        // A partial wake lock keeps the CPU running for the whole download; both exit paths below
        // release it if it is held.
        PowerManager.WakeLock wakeLock = ((PowerManager) this.context.getSystemService("power")).newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "SplitTask");
        if (wakeLock != null) {
            wakeLock.acquire();
        }
        if (this.request != null && this.wakeWaiters()) {
            this.startTime = 0L;
            CdnConfig cdnConfig = CdnProfileUtils.getCdnConfig();
            // Only the first occurrence of "cdn" in the URL is replaced with the configured
            // origin.
            this.request.url = this.request.url.replaceFirst("cdn", cdnConfig.origin);
            // An attempt runs while the task is running, fewer than four consecutive failures have
            // occurred and the range is not yet exhausted. The exhaustion test applies only once
            // both offsets are positive.
            while (this.running && this.startTime < 4L
                    && !(this.startPos > 0L && this.endPos > 0L && this.startPos >= this.endPos)) {
                Logger.debug("startTime = %s, url = %s", this.startTime, this.request.url);
                PlayerNetworkContext stat = new PlayerNetworkContext();
                this.retryCount = (int) this.startTime;
                if (this.listener != null) {
                    this.listener.onStart(this, this.retryCount);
                }
                // attempt is the failure count this try records if it fails.
                long attempt = this.startTime + 1L;
                HttpURLConnection connection = null;
                InputStream stream = null;
                long initialPos = this.startPos;
                try {
                    StringBuilder builder = new StringBuilder("bytes=");
                    builder.append(this.startPos).append("-")
                            .append(this.endPos < 0L ? "" : String.valueOf(this.endPos));
                    // Example: startPos 4096 with endPos -1 sends "bytes=4096-", and with endPos
                    // 8191 it sends "bytes=4096-8191".
                    this.request.putHeader("Range", builder.toString());
                    this.request.putHeader("Net-Type",
                            NetworkUtils.isWifiConnected(AppContext.getAppContext()) ? "wifi" : "2g");
                    if (attempt == 1L) {
                        Logger.debug("before SplitTask:Download Url: %s", this.request.url);
                    }
                    try {
                        connection = this.connect(this.request, stat);
                    } catch (Exception exception) {
                        // The failure is counted before the rethrow so the loop test after the
                        // catch blocks sees it.
                        this.startTime = attempt;
                        throw exception;
                    }
                    Logger.debug("conn = %s", connection);
                    // A null connection counts as a failed attempt without passing through the
                    // catch blocks.
                    if (connection == null) {
                        this.startTime = attempt;
                        // An error status goes to the listener with its HTTP response code.
                        this.errorCode = this.responseCode;
                    } else {
                        // The CDN name is saved only once a connection is obtained.
                        CdnProfileUtils.saveCdnName(cdnConfig.name);
                        Logger.debug("conn.responseCode = %s", connection.getResponseCode());
                        // The attempt counts as failed until it stores data; stored data
                        // restores the full retry budget.
                        this.startTime = attempt;
                        this.onProgress(2);
                        this.setStatus(0);
                        String contentRange = connection.getHeaderField("Content-Range");
                        Logger.debug("endPos, Content-Range = %s", contentRange);
                        if (contentRange != null) {
                            this.endPos = parseRangeEnd(contentRange);
                            int slash = contentRange.lastIndexOf(47);
                            long total;
                            if (slash != -1) {
                                total = Long.parseLong(contentRange.substring(slash + 1));
                            } else {
                                total = -1L;
                            }
                            this.contentLength = total;
                        }
                        if (this.listener != null) {
                            this.listener.onContentLength(this.contentLength);
                        }
                        ByteRange range = CacheFiles.getRange(this.url, 0L);
                        Logger.debug("range = %s", range);
                        // A cached range ending at Long.MAX_VALUE minus one gets its length
                        // replaced by the server's total.
                        if (range != null && range.end == 9223372036854775806L) {
                            CacheFiles.updateLength(this.url, this.contentLength);
                        }
                        Logger.debug("endPos = %s, conn.getContentLength = %s",
                                this.endPos, connection.getContentLength());
                        stream = connection.getInputStream();
                        this.onProgress(3);
                        byte[] buffer = new byte[16384];
                        boolean headerChecked = false;
                        boolean verified = false;
                        long headerSize = 0L;
                        boolean isMp3 = false;
                        // Reads until startPos reaches endPos or the task stops running. An end of
                        // stream before that raises an IOException, so the attempt fails and is
                        // retried.
                        while (this.running && this.startPos < this.endPos) {
                            int read = stream.read(buffer);
                            if (read < 0) {
                                throw new IOException("unexpected end of stream");
                            }
                            if (read > 0) {
                                // A paused task blocks here with the bytes it has read still in
                                // the buffer, and continues with them after resume.
                                if (this.isWaiting()) {
                                    Logger.debug("block here startPos = %s, endPos = %s", this.startPos, this.endPos);
                                    this.waitForWake();
                                }
                                // fill the buffer completely when possible
                                int more;
                                for (; this.running && read < 16384; read += more) {
                                    more = stream.read(buffer, read, 16384 - read);
                                    if (more <= 0) {
                                        break;
                                    }
                                }
                                // The format check runs once per attempt, on its first buffer.
                                if (!headerChecked) {
                                    Logger.debug("SplitTask start 10 bytes = %s, contentType = %s",
                                            new String(Arrays.copyOfRange(buffer, 0, 10)),
                                            connection.getContentType());
                                    // A Content-Type starting with "audio" is accepted without
                                    // inspecting the bytes.
                                    if (connection.getContentType() == null
                                            || !connection.getContentType().startsWith("audio")) {
                                        // From offset 0 the buffer itself begins with the file
                                        // header. On a resumed download the stored head is read
                                        // through readFirstChunk instead.
                                        if (initialPos == 0L) {
                                            // "ID3" tag; its size is stored in four 7-bit bytes
                                            if (buffer[0] == 73 && buffer[1] == 68 && buffer[2] == 51) {
                                                isMp3 = true;
                                                headerSize = (buffer[6] << 21) + (buffer[7] << 14)
                                                        + (buffer[8] << 7) + buffer[9];
                                            } else {
                                                verified = true;
                                            }
                                        } else {
                                            byte[] head = this.readFirstChunk();
                                            if (head != null && head.length >= 10
                                                    && head[0] == 73 && head[1] == 68
                                                    && head[2] == 51) {
                                                isMp3 = true;
                                                headerSize = (head[6] << 21) + (head[7] << 14)
                                                        + (head[8] << 7) + head[9];
                                            } else {
                                                verified = true;
                                            }
                                        }
                                    } else {
                                        verified = true;
                                    }
                                    headerChecked = true;
                                }
                                Logger.debug("SplitTask startPos = %s, isMp3 = %s, headerSize = %s",
                                        this.startPos, isMp3, headerSize);
                                // Verification happens on the first buffer that reaches past the
                                // tag, that is, past 10 header bytes plus headerSize. Example:
                                // with headerSize 100, startPos 0 and read 16384, startPos is
                                // below 110, so buffer bytes 110 to 16383 are checked.
                                if (!verified && isMp3 && this.startPos + read > 10L + headerSize) {
                                    if (this.startPos >= 10L + headerSize) {
                                        verified = AudioSignatureMatcher.containsSignature(buffer);
                                    } else {
                                        verified = AudioSignatureMatcher.containsSignature(Arrays.copyOfRange(buffer,
                                                (int) (10L + headerSize - this.startPos), read));
                                    }
                                    if (!verified) {
                                        this.startTime = attempt;
                                        Logger.debug("SplitTask checke redirect err url: %s",
                                                connection.getURL());
                                        // The cache entry is removed only when this attempt began
                                        // at or before offset headerSize.
                                        if (initialPos <= headerSize) {
                                            CacheFiles.removeCache(this.url);
                                        }
                                        // The generic catch matches this message to report status
                                        // -2 instead of -7.
                                        throw new Exception("err redirect url");
                                    }
                                }
                                // Unverified data is stored only while startPos is still within
                                // headerSize.
                                if (verified || this.startPos <= headerSize) {
                                    this.writeChunk(buffer, read);
                                    this.startPos += (long) read;
                                    // Any stored data resets the failure counter, so only
                                    // consecutive failed attempts count toward the limit of four.
                                    this.startTime = 0L;
                                    if (this.listener != null && this.running) {
                                        // Progress reports the last stored offset, startPos - 1,
                                        // against endPos.
                                        this.listener.onProgress(this, this.startPos - 1L, this.endPos);
                                    }
                                }
                            }
                        }
                    }
                } catch (SocketTimeoutException exception) {
                    // SocketTimeoutException is a subclass of IOException, so it is caught here
                    // before the broader handlers. Like TimeoutException, it reports status -1
                    // with error 2.
                    Logger.error(exception, "SplitTask", new Object[0]);
                    Logger.info("Timeout stamp Splittask of %s ended time is %d, retryCount = %s",
                            this.url, Long.valueOf(System.currentTimeMillis()), Long.valueOf(this.startTime));
                    this.setStatus(-1);
                    this.errorCode = 2;
                } catch (SocketException exception) {
                    Logger.error(exception, "SplitTask", new Object[0]);
                    this.setStatus(-2);
                    this.errorCode = 3;
                } catch (IOException exception) {
                    Logger.error(exception, "SplitTask", new Object[0]);
                    String message = exception.getMessage();
                    // A full disk is reported as status -6 with error 0. Other I/O errors,
                    // including a premature end of stream, give -2 and 4.
                    if (message != null && message.contains("No space left on device")) {
                        this.setStatus(-6);
                        this.errorCode = 0;
                    } else {
                        this.setStatus(-2);
                        this.errorCode = 4;
                    }
                } catch (TimeoutException exception) {
                    Logger.error(exception, "SplitTask", new Object[0]);
                    Logger.info("Timeout stamp Splittask of %s ended time is %d, retryCount = %s",
                            this.url, Long.valueOf(System.currentTimeMillis()), Long.valueOf(this.startTime));
                    this.setStatus(-1);
                    this.errorCode = 2;
                } catch (Exception exception) {
                    Logger.error(exception, "SplitTask", new Object[0]);
                    String message = exception.getMessage();
                    if (message != null && message.equals("err redirect url")) {
                        this.setStatus(-2);
                    } else {
                        // Any other exception, such as a NumberFormatException from parsing
                        // Content-Range, gives status -7.
                        this.setStatus(-7);
                    }
                    this.errorCode = 4;
                } finally {
                    if (stream != null) {
                        try {
                            stream.close();
                        }
                        catch (IOException iOException) {}
                    }
                    if (connection != null) {
                        try {
                            connection.disconnect();
                        }
                        catch (Exception exception) {}
                    }
                    // The finally block runs after every attempt, so each attempt is reported once
                    // with its duration and the bytes it stored.
                    stat.aliveTime = (int) (System.currentTimeMillis() - stat.startTime);
                    // Example: an attempt that starts at 4096 and ends with startPos 20480 reports
                    // downloadSize 16384.
                    stat.downloadSize = (int) (this.startPos - initialPos);
                    this.reportStat(stat);
                }
                // after the last retry, switch to another host if one is available
                if (this.startTime == 4L && this.request.url != null) {
                    // A null result from rewriteHost leaves startTime at 4, which ends the loop.
                    // Otherwise the counter resets and another four attempts run against the new
                    // host.
                    String rewrittenUrl = cdnConfig.rewriteHost(this.request.url);
                    if (rewrittenUrl != null) {
                        this.request.url = rewrittenUrl;
                        this.startTime = 0L;
                    }
                }
            }
            // If the download is not complete and running is false, the task was stopped, and it
            // is reported as state -5.
            if (this.isComplete()) {
                if (this.listener != null) {
                    this.extras.putInt("retry", this.retryCount);
                    this.listener.onComplete(this.extras);
                }
            } else if (this.running) {
                this.notifyUnfinished(this.getStatus(), this.errorCode);
            } else {
                this.notifyUnfinished(-5, this.errorCode);
            }
            if (wakeLock != null && wakeLock.isHeld()) {
                try {
                    wakeLock.release();
                }
                catch (Exception exception) {
                    Logger.error(exception, "SplitTask", new Object[0]);
                }
            }
            // Removes the task from TaskQueue's id table, so contains now returns false for its
            // id.
            TaskQueue.getInstance().removeTask(this);
        } else {
            if (wakeLock != null && wakeLock.isHeld()) {
                try {
                    wakeLock.release();
                }
                catch (Exception exception) {
                    Logger.error(exception, "SplitTask", new Object[0]);
                }
            }
            // The wake lock is released before state -8 and error -100 are reported.
            this.setStatus(-8);
            this.notifyUnfinished(-8, -100);
        }
    }
}
