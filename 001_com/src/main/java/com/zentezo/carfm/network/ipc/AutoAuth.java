/*
 * Holds one SocketClient to the chosen host and port, plus a Downloader, an Uploader and the
 * session in authInfo. start opens the connection. Once it is open, authenticate sends op 1 with
 * the stored session label and package name. onRequest parses the login reply, stores the new
 * session, uid and token when rcode is 0, and in every case tells the connection authentication is
 * done. Other requests go straight to connection.submit. setEnabled forwards network changes and
 * closes the connection when the network is lost.
 */
package com.zentezo.carfm.network.ipc;

import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.os.RemoteException;

import com.zentezo.carfm.AppContext;
import com.zentezo.carfm.LizhiFMApplication;
import com.zentezo.carfm.data.channel.remote.IChannel;
import com.zentezo.carfm.device.ConnectivityReceiver;
import com.zentezo.carfm.device.Logger;
import com.zentezo.carfm.net.heartbeat.HostAddress;
import com.zentezo.carfm.net.heartbeat.SocketClient;
import com.zentezo.carfm.net.ipc.heartbeat.AddressPool;
import com.zentezo.carfm.net.ipc.heartbeat.AddressSource;
import com.zentezo.carfm.network.download.Downloader;
import com.zentezo.carfm.network.download.IDownloader;
import com.zentezo.carfm.network.packet.AuthPacket;
import com.zentezo.carfm.network.request.AuthRequest;
import com.zentezo.carfm.network.response.LoginParser;
import com.zentezo.carfm.network.upload.IUploader;
import com.zentezo.carfm.network.upload.Uploader;
import com.zentezo.carfm.proto.ResponseLogin;

/**
 * The core service's Dispatcher. It owns the long connection to the app's server, opens it when
 * started (or when a request comes) and authenticates it with op 1, sending the session the app
 * set in authInfo and keeping the session, uid and token the server answers. Connectivity
 * changes reach enableCallback (CoreService).
 *
 * The server is LizhiFMApplication.buildType's host and port unless the system properties
 * carfm.server.host and carfm.server.port name another one (runs and tests use 127.0.0.1).
 */
public final class AutoAuth extends DispatcherStub implements EnableCallback, RequestCallback, AddressSource {

    /**
     * Must be set before the first network change, since setEnabled calls it without a null check.
     */
    public EnableCallback enableCallback;
    public final SocketClient connection;
    public SessionHolder authInfo = new SessionHolder();

    private final String host;
    private final int port;
    private AuthRequest authRequest;
    private final Downloader downloader;
    private final Uploader uploader;

    public AutoAuth(Looper looper) {
        // Integer.getInteger returns null when the property is missing or not a number. Each
        // property therefore falls back to the build type's value on its own.
        String configuredHost = System.getProperty("carfm.server.host");
        Integer configuredPort = Integer.getInteger("carfm.server.port");
        host = configuredHost != null ? configuredHost : LizhiFMApplication.buildType.host;
        port = configuredPort != null ? configuredPort : LizhiFMApplication.buildType.port;
        // The pool gets this object as its AddressSource, so its addresses come from getAddresses.
        connection = new SocketClient(this, new AddressPool(host, port, this));
        downloader = new Downloader(looper);
        downloader.context = AppContext.getAppContext();
        uploader = new Uploader(looper);
        AppContext.getAppContext().registerReceiver(new ConnectivityReceiver(this),
                new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    @Override
    public final HostAddress[] getAddresses() {
        // Resolved from host and port on every call; nothing is cached here.
        return HostAddress.resolve(host, port);
    }

    /** Sends op 1 on the freshly opened connection (its handler thread). */
    public final void authenticate() {
        // A new AuthRequest for each attempt. It is kept in the field because onRequest parses the
        // reply with this request's codec.
        authRequest = new AuthRequest();
        AuthPacket packet = (AuthPacket) authRequest.getPacket();
        packet.sessionId = authInfo.getLabel();
        packet.appName = AppContext.getAppContext().getPackageName();
        // The body is encoded after sessionId and appName are set; the sequence number comes from
        // the connection.
        connection.sendPacket(authRequest.getType(), packet.encodeBody(), this, connection.nextSeq());
    }

    /** The reply to op 1. */
    @Override
    public final void onRequest(int errType, int errCode, int cmd, String errMsg, RequestResponse request, byte[] body) {
        LoginParser codec = (LoginParser) authRequest.getCodec();
        // A nonzero rcode keeps the previous session, uid and token, but the connection is still
        // marked authenticated below.
        int rcode = codec.parse(body);
        Logger.info("auth end rcode=%d", rcode);
        if (rcode == 0) {
            ResponseLogin login = codec.message;
            authInfo.setLabel(login.getSession());
            authInfo.setValue(login.uid);
            // toByteArray copies the token out of the protobuf ByteString.
            authInfo.setToken(login.token.toByteArray());
        }
        connection.onAuthenticated();
    }

    @Override
    public final int submitTask(RequestResponse request) {
        // The connection's return value is what BaseScene.send passes back to
        // ListenerRegistry.send.
        return connection.submit(request);
    }

    @Override
    public final AppService getService() {
        return authInfo;
    }

    @Override
    public final void setMode(int mode) {
    }

    @Override
    public final void setMoniter(ConnPoolMoniter moniter) {
    }

    @Override
    public final void setAppInfo(String a, String b, String c, String d) {
    }

    /** The network came or went: CoreService is told; a lost network closes the connection. */
    @Override
    public final void setEnabled(boolean enabled) {
        enableCallback.setEnabled(enabled);
        if (!enabled) {
            connection.close();
        }
    }

    @Override
    public final void start() {
        connection.connect();
    }

    @Override
    public final String getSession() {
        return authInfo.getLabel();
    }

    @Override
    public final void stop() {
        connection.close();
    }

    /** Drops the connection and the session. */
    public final void reset() throws RemoteException {
        connection.close();
        // AppService declares clear as throwing RemoteException, hence the throws clause here.
        authInfo.clear();
    }

    @Override
    public final IChannel getChannel() {
        return null;
    }

    @Override
    public final Tracker getTracker() {
        return ServiceLocator.getInstance().networkEventService;
    }

    @Override
    public final IDownloader getDownloader() {
        return downloader;
    }

    @Override
    public final IUploader getUploader() {
        return uploader;
    }
}
