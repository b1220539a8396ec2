/*
 * An HTTP request task run as a thread: connect builds the URL, opens a connection, sends the
 * request through sendRequest, follows 3xx responses and returns the connection only for 200 or
 * 206. Each attempt fills a PlayerNetworkContext with network type, host, timing and error type
 * and code, and reportStat broadcasts that context once to WatchDogPushReceiver. status starts at
 * -2 and is set from the response code by toStatusCode; once cancel sets it to -5 it no longer
 * changes. pause and resumeTask toggle the waiting flag under the task's own monitor, while
 * waitForWake blocks on a separate lock that resumeTask and cancel notify. execute posts the task
 * to the TaskQueue handler, or removes it once it has stopped running.
 */
package com.zentezo.carfm.audioengine.http;

import android.content.Intent;
import android.os.Bundle;

import com.zentezo.carfm.AppContext;
import com.zentezo.carfm.audioengine.PlayerNetworkContext;
import com.zentezo.carfm.device.Logger;
import com.zentezo.carfm.modelstat.WatchDogPushReceiver;
import com.zentezo.carfm.net.heartbeat.HostAddress;
import com.zentezo.carfm.util.AppInfoUtils;
import com.zentezo.carfm.util.NetUtils;
import com.zentezo.carfm.util.NetworkUtils;
import com.zentezo.carfm.util.StringUtils;

import java.io.DataOutputStream;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.ProtocolException;
import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeoutException;

public class ConnectTask extends Thread {
   /**
    * Identity used by equals: two tasks with the same index are equal whatever their URL.
    */
   public int index;
   int sequence;
   public int responseCode;
   /**
    * Monitor for waitForWake and wakeWaiters, separate from the task's own monitor that guards
    * waiting.
    */
   protected Object lock = new Object();
   /**
    * Holds the error type from toStatusCode, or -5 after cancel; it stays -2 until a response is
    * read.
    */
   protected int status = -2;
   /**
    * Set by execute and used by cancel to log the total run time.
    */
   protected long startTime = 0L;
   boolean isPost = false;
   String cid = null;
   long requestTime = 0L;
   protected String url = null;
   protected boolean waiting = false;
   protected boolean running = true;

   protected ConnectTask() {
   }

   /**
    * Follows 3xx responses by resolving the location header against the current URL and resending
    * the same request on a new connection until a non-3xx code arrives. Returns the last
    * connection, or the original one when there was no redirect.
    */
   private HttpURLConnection followRedirects(HttpURLConnection conn, DownloadRequest requestMsg, PlayerNetworkContext netctx) throws IOException {
      HttpURLConnection testConn = conn;
      // A 4xx or 5xx first response is disconnected here but still returned, so connect reads its
      // code and rejects it.
      if (conn.getResponseCode() >= 400) {
         conn.disconnect();
      }

      while(conn.getResponseCode() >= 300 && conn.getResponseCode() < 400) {
         URL url = new URL(conn.getURL(), conn.getHeaderField("location"));
         Logger.debug("handleRedirectImpl: redirectUrl = %s", new Object[]{url});
         conn.disconnect();
         testConn = (HttpURLConnection)url.openConnection();
         this.sendRequest(testConn, requestMsg, netctx);
         conn = testConn;
      }

      return testConn;
   }

   public void onProgress(int progress) {
   }

   private void wakeWaiters() {
      synchronized(this.lock) {
         this.lock.notifyAll();
      }
   }

   /**
    * Sends the context's fields as extras of a broadcast with type 5, only when reporting is
    * enabled and nothing was sent yet; setting reported afterwards limits each context to one
    * report. The address extras are left out when no host was resolved.
    */
   protected static void reportStat(PlayerNetworkContext netctx) {
      if (netctx != null && netctx.reportEnabled && !netctx.reported) {
         Intent intent = new Intent(AppContext.getAppContext(), WatchDogPushReceiver.class);
         Bundle dataBundle = new Bundle();
         dataBundle.putLong("time", netctx.startTime);
         if (netctx.address != null) {
            dataBundle.putSerializable("ip", netctx.address.address);
            dataBundle.putInt("port", netctx.address.port);
         }

         dataBundle.putInt("netType", netctx.netType);
         dataBundle.putInt("ifSuc", netctx.resultFlag);
         dataBundle.putInt("cost", netctx.cost);
         dataBundle.putInt("aliveTime", netctx.aliveTime);
         dataBundle.putInt("errType", netctx.errType);
         dataBundle.putInt("errCode", netctx.errCode);
         dataBundle.putLong("id", netctx.id);
         dataBundle.putInt("rate", netctx.rate);
         dataBundle.putString("cdn", netctx.cdn);
         dataBundle.putInt("downloadSize", netctx.downloadSize);
         intent.putExtras(dataBundle);
         intent.putExtra("type", 5);
         AppContext.getAppContext().sendBroadcast(intent);
         netctx.reported = true;
      }

   }

   private void setWaiting(boolean flag) {
      synchronized(this) {
         this.waiting = flag;
      }
   }

   /**
    * Configures timeouts, method and headers, then writes a POST body or connects for GET, and
    * records the response code, error type and cost in the context. On failure it classifies the
    * exception into errType and errCode, reports, and rethrows.
    */
   private void sendRequest(HttpURLConnection httpConnection, DownloadRequest request, PlayerNetworkContext netContext) throws IOException {
      boolean connectedWifi = NetworkUtils.isWifiConnected(AppContext.getAppContext());
      if (connectedWifi) {
         // Wi-Fi gets 8 s connect and read timeouts, other networks 22 s.
         httpConnection.setConnectTimeout(8000);
         httpConnection.setReadTimeout(8000);
      } else {
         httpConnection.setConnectTimeout(22000);
         httpConnection.setReadTimeout(22000);
      }

      String requestMethod = request.method;
      String xmlMsg = request.tag;
      // With neither a body nor tag text the method is forced to GET, also on the request object,
      // so later redirects resend it as GET.
      if (request.body == null && (xmlMsg == null || xmlMsg.length() == 0)) {
         requestMethod = "GET";
         request.method = "GET";
      }

      try {
         httpConnection.setRequestMethod(requestMethod);
      } catch (ProtocolException e) {
         Logger.error(e);
      }

      httpConnection.setRequestProperty("User-agent", NetUtils.getUserAgent("player"));
      httpConnection.setRequestProperty("Accept", "*/*");
      // Custom headers are applied after these defaults, so they can override any of them.
      httpConnection.setRequestProperty("Accept-Encoding", "");
      HashMap requestHeaders = request.headers;
      if (requestHeaders != null) {
         for (Map.Entry entry : (Set<Map.Entry>)requestHeaders.entrySet()) {
            httpConnection.setRequestProperty((String)entry.getKey(), (String)entry.getValue());
         }
      }

      try {
         if (request.method.equalsIgnoreCase("POST")) {
            this.isPost = true;
            String strcid = null;
            if (request.tag != null) {
               // The text between <cid> and </cid> in the tag becomes cid; e.g. "<cid>42</cid>"
               // gives "42", while a missing or misordered pair leaves cid null.
               int start = request.tag.indexOf("<cid>");
               int end = request.tag.indexOf("</cid>");
               if (end > start && start >= 0) {
                  strcid = request.tag.substring(start + 5, end);
               }
            }

            this.cid = strcid;
            httpConnection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            httpConnection.setDoInput(true);
            httpConnection.setDoOutput(true);
            this.requestTime = System.currentTimeMillis();
            xmlMsg = request.tag;
            byte[] body;
            DataOutputStream dos;
            // Tag text takes precedence over body bytes; a POST with neither writes no output.
            if (xmlMsg != null && xmlMsg.length() > 0) {
               Logger.info("ConnectTask:send xml:::%s", new Object[]{xmlMsg});
               body = xmlMsg.getBytes();
               dos = new DataOutputStream(httpConnection.getOutputStream());
               dos.write(body);
               dos.flush();
               dos.close();
            } else {
               body = request.body;
               if (body != null) {
                  dos = new DataOutputStream(httpConnection.getOutputStream());
                  dos.write(body);
                  dos.flush();
                  dos.close();
               }
            }
         } else {
            Logger.info("ConnectTask INDEX=%d,GET:%s", new Object[]{this.index, this.url});
            this.isPost = false;
            httpConnection.setDoOutput(false);
            httpConnection.setRequestProperty("Connection", "Keep-Alive");
            this.requestTime = System.currentTimeMillis();
            Logger.info("Timeout stamp Splittask of %s started time is %d", new Object[]{this.url, this.requestTime});
            httpConnection.connect();
         }

         // Reading the response code completes the exchange; errType follows toStatusCode and cost
         // counts from the context's startTime set in connect.
         netContext.errCode = httpConnection.getResponseCode();
         netContext.errType = toStatusCode(netContext.errCode);
         netContext.cost = (int)(System.currentTimeMillis() - netContext.startTime);
      } catch (Exception e) {
         // Any failure marks the attempt as failed and maps the exception to an errType/errCode
         // pair: timeouts -1/2, socket errors -2/3, full storage -6/0, other I/O -2/4. The context
         // is then reported and the exception rethrown to connect.
         netContext.resultFlag = 1;
         netContext.cost = (int)(System.currentTimeMillis() - netContext.startTime);
         if (e instanceof SocketTimeoutException) {
            Logger.error(e, "ConnectTask connect", new Object[0]);
            netContext.errType = -1;
            netContext.errCode = 2;
         } else if (e instanceof SocketException) {
            Logger.error(e, "ConnectTask connect", new Object[0]);
            netContext.errType = -2;
            netContext.errCode = 3;
         } else if (e instanceof IOException) {
            Logger.error(e, "ConnectTask connect", new Object[0]);
            String msg = e.getMessage();
            if (msg != null && msg.contains("No space left on device")) {
               netContext.errType = -6;
               netContext.errCode = 0;
            } else {
               netContext.errType = -2;
               netContext.errCode = 4;
            }
         } else if (e instanceof TimeoutException) {
            Logger.error(e, "ConnectTask connect", new Object[0]);
            netContext.errType = -1;
            netContext.errCode = 2;
         }

         reportStat(netContext);
         throw e;
      }
   }

   /**
    * 2xx gives 0, 4xx gives -4, 5xx and above gives -3, and anything else, 1xx and 3xx included,
    * gives -2; e.g. 206 gives 0 and 503 gives -3.
    */
   private static int toStatusCode(int retval) {
      int status;
      if (retval >= 200 && retval < 300) {
         status = 0;
      } else if (retval >= 400 && retval < 500) {
         status = -4;
      } else if (retval >= 500) {
         status = -3;
      } else {
         status = -2;
      }

      return status;
   }

   public final void setStatus(int status) {
      // A cancelled task keeps -5, so later results cannot overwrite it.
      if (this.status != -5) {
         this.status = status;
      }

   }

   /**
    * Stops the task and wakes a thread in waitForWake only if the task was paused. The log splits
    * the time since execute into seconds and milliseconds; e.g. 12345 ms shows as 12s/345ms.
    */
   public final void cancel() {
      this.status = -5;
      this.running = false;
      if (this.isWaiting()) {
         this.setWaiting(false);
         this.wakeWaiters();
      }

      long duration = System.currentTimeMillis() - this.startTime;
      Logger.info("ConnectTask INDEX=%d,TOTAL TIME=%ds/%dms", new Object[]{this.index, duration / 1000L, duration % 1000L});
   }

   public final boolean isRunning() {
      return this.running;
   }

   @Override
   public boolean equals(Object obj) {
      return obj != null && obj instanceof ConnectTask && this.index == ((ConnectTask)obj).index;
   }

   public final boolean isWaiting() {
      synchronized(this) {
         return this.waiting;
      }
   }

   /**
    * Returns an open connection for 200 or 206 and null otherwise; any exception, a failed
    * sendRequest included, is logged and turned into null.
    */
   protected final HttpURLConnection connect(DownloadRequest requestMsg, PlayerNetworkContext netctx) {
      Logger.debug("endPos requestMsg.head.Range = %s", new Object[]{requestMsg.headers.get("Range")});
      onProgress(1);
      this.url = requestMsg.url;
      // A fresh context gathers this attempt's data; the caller's netctx only receives the failure
      // fields written for a rejected response code.
      PlayerNetworkContext netContext = new PlayerNetworkContext();
      HttpURLConnection httpConnection = null;

      try {
         String urlstr = this.url;
         if (urlstr.indexOf("://") == -1) {
            urlstr = "http://" + urlstr;
         }

         String actualUrl = NetUtils.buildRequestUrl(urlstr, AppInfoUtils.getDeviceId());
         httpConnection = (HttpURLConnection)(new URL(actualUrl)).openConnection();
         netContext.startTime = System.currentTimeMillis();

         try {
            String[] idParts = null;
            String strIds = "";
            // The id is the second comma-separated part of fileName; e.g. "a,123" gives 123.
            // Without a second part, or with a non-number, parsing throws, the exception is
            // ignored, and id stays unset.
            if (!StringUtils.isEmpty(requestMsg.fileName)) {
               idParts = requestMsg.fileName.split(",");
               if (idParts != null && idParts.length > 1) {
                  strIds = idParts[1];
               }
            }

            netContext.id = Long.parseLong(strIds);
         } catch (Exception e) {
         }

         netContext.rate = requestMsg.index;
         // Network type is 1 for Wi-Fi, 3 for mobile and -1 for neither.
         boolean isWifi = NetworkUtils.isWifiConnected(AppContext.getAppContext());
         int netType;
         if (isWifi) {
            netType = 1;
         } else if (NetworkUtils.isMobileConnected(AppContext.getAppContext())) {
            netType = 3;
         } else {
            netType = -1;
         }

         netContext.netType = netType;
         // The first resolved address supplies the host name and address for the report; with
         // none, the host is taken from the URL string.
         HostAddress[] addressList = NetUtils.resolveAddresses(urlstr);
         if (addressList != null && addressList.length > 0) {
            netContext.cdn = addressList[0].address.getHostName();
            netContext.address = addressList[0];
         } else {
            netContext.cdn = NetUtils.getHost2(urlstr);
         }

         netContext.reportEnabled = true;
         this.sendRequest(httpConnection, requestMsg, netContext);
         httpConnection = this.followRedirects(httpConnection, requestMsg, netContext);
         this.responseCode = httpConnection.getResponseCode();
         this.setStatus(toStatusCode(this.responseCode));
         // Only 200 and 206 pass. Other codes mark the caller's context as failed with the time
         // since its startTime, disconnect, report it and return null.
         if (this.responseCode != 200 && this.responseCode != 206) {
            Logger.debug("ConnectTask index:%d,error response code:%d,url=%s", this.index, this.responseCode, requestMsg.url);
            netctx.resultFlag = 1;
            netctx.aliveTime = (int)(System.currentTimeMillis() - netctx.startTime);
            httpConnection.disconnect();
            reportStat(netctx);
            httpConnection = null;
            return httpConnection;
         }
      } catch (Exception e) {
         Logger.error(e);
         httpConnection = null;
      }

      return httpConnection;
   }

   /**
    * Blocks until resumeTask or cancel notifies the lock; an interrupt also ends the wait
    * silently. A notify that happens before this wait begins is not remembered.
    */
   protected final void waitForWake() {
      Object obj = lock;
      synchronized(obj) {
         try {
            lock.wait();
         } catch (InterruptedException e) {
         }

      }
   }

   /**
    * While running, stamps the start time and posts the task to the TaskQueue handler; after
    * cancel it is removed from the queue instead.
    */
   public final void execute() {
      Logger.debug("doTask isRunning = %s", new Object[]{this.running});
      if (this.running) {
         this.startTime = System.currentTimeMillis();
         TaskQueue.getInstance().handler.post(this);
      } else {
         TaskQueue.getInstance().removeTask(this);
      }

   }

   /**
    * Only sets the flag; nothing here blocks.
    */
   public final void pause() {
      this.setWaiting(true);
   }

   public final void resumeTask() {
      this.setWaiting(false);
      this.wakeWaiters();
   }

   public final int getStatus() {
      return this.status;
   }
}
