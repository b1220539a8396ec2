/*
 * Runs one TCP connection for the core on a dedicated handler thread, plus a reader thread for
 * each socket. submit gives each request a sequence number and holds it in waiting until
 * onAuthenticated marks the link ready. It is then written as a RequestPacket, with its callback
 * stored in pending under that number. The reader thread parses ResponsePackets and posts each one
 * to the handler, where onFrame routes it by sequence number. drop closes the socket, fails
 * everything in pending and waiting, and may schedule open again.
 */
package com.zentezo.carfm.net.heartbeat;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.RemoteException;

import com.zentezo.carfm.device.DelayedRunner;
import com.zentezo.carfm.device.ErrorReporter;
import com.zentezo.carfm.device.Logger;
import com.zentezo.carfm.net.ipc.heartbeat.AddressPool;
import com.zentezo.carfm.net.ipc.heartbeat.RequestPacket;
import com.zentezo.carfm.net.ipc.heartbeat.ResponsePacket;
import com.zentezo.carfm.network.ipc.AutoAuth;
import com.zentezo.carfm.network.ipc.DataCallback;
import com.zentezo.carfm.network.ipc.RequestCallback;
import com.zentezo.carfm.network.ipc.RequestResponse;
import com.zentezo.carfm.network.ipc.ServiceLocator;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The core's long connection to the app's server. Everything but reading runs on its handler
 * thread. After connecting, the owner authenticates (op 1); requests wait until that is answered.
 * Replies go to the request they answer (by seq), pushes (seq 0) to callback. While up, a
 * heartbeat (cmd 5) goes out every HEARTBEAT_INTERVAL ms; a lost connection fails the requests
 * in flight and is opened again after RECONNECT_DELAY ms while the network is enabled.
 */
public final class SocketClient {

    static final long HEARTBEAT_INTERVAL = 3 * 60 * 1000L;
    static final long RECONNECT_DELAY = 5000L;

    /**
     * Connection work (open, send, onFrame and drop) is posted here, so those steps run one after
     * another.
     */
    public final Handler handler;
    /**
     * Set only while a socket is connected; open returns early when it is non-null.
     */
    public volatile Socket socketEngine;
    /** Gets the server's pushes. */
    public DataCallback callback;

    private final AutoAuth owner;
    private final AddressPool pool;
    private final DelayedRunner heartbeat;
    /**
     * A single Runnable instance, so that removeCallbacks can cancel a scheduled reconnect.
     */
    private final Runnable reconnect = this::open;
    /**
     * Callbacks waiting for a reply, keyed by seq; an entry leaves on its reply or on drop.
     */
    private final Map<Integer, Object> pending = new HashMap<Integer, Object>();
    /**
     * Requests submitted before authentication; the LinkedHashMap keeps submission order for the
     * replay.
     */
    private final Map<Integer, RequestResponse> waiting = new LinkedHashMap<Integer, RequestResponse>();
    private DataOutputStream out;
    /**
     * True from onAuthenticated until drop; while it is false, send queues instead of writing.
     */
    private boolean ready;
    private int seq;

    public SocketClient(AutoAuth owner, AddressPool pool) {
        this.owner = owner;
        this.pool = pool;
        HandlerThread thread = new HandlerThread("core-socket");
        thread.start();
        handler = new Handler(thread.getLooper());
        // The heartbeat runner uses this thread's looper, and true makes it repeat following
        // Task's contract.
        heartbeat = new DelayedRunner(thread.getLooper(), new HeartbeatTask(this), true);
    }

    public final synchronized int nextSeq() {
        // Counts 1, 2, ... up to MAX_VALUE and then wraps to 1, so a request never gets 0, which
        // marks pushes, or a negative number.
        seq = seq == Integer.MAX_VALUE ? 1 : seq + 1;
        return seq;
    }

    /** Sends a request once the connection is up; returns its seq. */
    public final int submit(RequestResponse request) {
        int id = nextSeq();
        // The seq is fixed now on the caller's thread and returned at once; the actual send
        // happens later on the handler thread.
        handler.post(() -> send(request, id));
        return id;
    }

    public final void connect() {
        handler.post(this::open);
    }

    /** Closes the connection without opening it again. */
    public final void close() {
        // With reopen false, requests are still failed but no reconnect is scheduled.
        handler.post(() -> drop(false));
    }

    /** The owner has authenticated the connection: waiting requests go out. */
    public final void onAuthenticated() {
        ready = true;
        // The heartbeat starts only with authentication, and drop stops it.
        heartbeat.start(HEARTBEAT_INTERVAL);
        ServiceLocator.getInstance().networkEventService.setState(4);
        // Copied and cleared before the replay, because a failed write inside send calls drop,
        // which clears waiting.
        List<Map.Entry<Integer, RequestResponse>> queued = new ArrayList<Map.Entry<Integer, RequestResponse>>(waiting.entrySet());
        waiting.clear();
        for (Map.Entry<Integer, RequestResponse> entry : queued) {
            // Each request keeps the seq submit returned, so its caller can match the reply.
            send(entry.getValue(), entry.getKey());
        }
    }

    /** Writes one frame; cb (a RequestResponse or RequestCallback) gets the reply to seq. */
    public final void sendPacket(int cmd, byte[] body, Object cb, int seq) {
        // Without an open stream nothing is written and cb is not registered.
        if (out == null) {
            return;
        }
        if (cb != null) {
            // cb is stored before the write, so a failed write's drop fails it together with the
            // rest. A null cb also clears the reply flag in the frame.
            pending.put(seq, cb);
        }
        try {
            out.write(new RequestPacket(seq, cmd, body, cb != null).toBytes());
            out.flush();
        } catch (IOException e) {
            Logger.exception(e, "send cmd %d failed", cmd);
            // A write error is treated as a lost connection, and a reconnect is scheduled.
            drop(true);
        }
    }

    private void send(RequestResponse request, int id) {
        if (!ready) {
            // Queued under its seq, then open is tried. open returns early while a socket exists,
            // so repeated sends before authentication don't open more connections.
            waiting.put(id, request);
            open();
            return;
        }
        sendPacket(request.getCode(), request.getData(), request, id);
    }

    private void open() {
        // Any delayed reconnect is cancelled, because this call already does that work.
        handler.removeCallbacks(reconnect);
        if (socketEngine != null) {
            return;
        }
        if (!ServiceLocator.getInstance().flagHolder.enabled) {
            // without a network no connection is tried; what waits for one fails
            drop(false);
            return;
        }
        ServiceLocator.getInstance().networkEventService.setState(3);
        // Addresses are tried in pool order, each with pool.connectTimeout; the first one that
        // connects is used.
        for (HostAddress address : pool.getAddresses()) {
            Socket socket = new Socket();
            try {
                socket.connect(new InetSocketAddress(address.address, address.port), pool.connectTimeout);
                // Nagle's algorithm is turned off, so small frames such as heartbeats go out at
                // once.
                socket.setTcpNoDelay(true);
                socketEngine = socket;
                out = new DataOutputStream(socket.getOutputStream());
                // Each socket gets its own reader thread, which is given that socket so a stale
                // reader can tell it is no longer current.
                new Thread(() -> read(socket), "core-socket-reader").start();
                Logger.info("connected to %s", address);
                // Authentication is left to the owner; requests stay queued until it calls
                // onAuthenticated.
                owner.authenticate();
                return;
            } catch (IOException e) {
                Logger.exception(e, "connect %s failed", address);
                try {
                    // The failed socket is closed before the next address is tried.
                    socket.close();
                } catch (IOException ignored) {
                }
            }
        }
        // Reached only when every address failed or there were none; drop then schedules another
        // attempt.
        drop(true);
    }

    private void read(Socket socket) {
        try {
            DataInputStream in = new DataInputStream(socket.getInputStream());
            while (true) {
                // A new packet for every frame, because the posted lambda still holds it after the
                // loop moves on.
                ResponsePacket packet = new ResponsePacket();
                // A length below the header size ends reading the same way a closed stream does.
                if (!packet.read(in)) {
                    break;
                }
                handler.post(() -> onFrame(packet));
            }
        } catch (IOException e) {
            Logger.info("connection closed: %s", e);
        }
        // The check runs on the handler. If close or a newer connection has already replaced this
        // socket, the stale reader does nothing.
        handler.post(() -> {
            if (socketEngine == socket) {
                drop(true);
            }
        });
    }

    private void onFrame(ResponsePacket packet) {
        int cmd = packet.header.cmd;
        // Seq 0 marks a server push, which has no pending entry.
        if (packet.header.seq == 0) {
            if (callback != null) {
                callback.onData(cmd, packet.body);
            }
            return;
        }
        // remove rather than get, so each seq is answered only once; a reply with no entry is
        // ignored.
        Object cb = pending.remove(packet.header.seq);
        try {
            // A reply is passed on as a success, with error type 0 and code 0, along with its cmd
            // and body.
            if (cb instanceof RequestResponse) {
                ((RequestResponse) cb).reply(0, 0, cmd, null, packet.body);
            } else if (cb instanceof RequestCallback) {
                ((RequestCallback) cb).onRequest(0, 0, cmd, null, null, packet.body);
            }
        } catch (RemoteException e) {
            Logger.exception(e);
        }
    }

    /** Ends the connection and fails the requests waiting for it or for their reply. */
    private void drop(boolean reopen) {
        // The heartbeat stops first, so no heartbeat is sent on a connection being torn down.
        heartbeat.stop();
        ready = false;
        if (socketEngine != null) {
            try {
                socketEngine.close();
            } catch (IOException ignored) {
            }
            socketEngine = null;
            out = null;
        }
        // Requests that were sent and requests never sent are both failed with error type 3 and
        // code -1. RequestCallback entries are removed without being called.
        List<Object> failed = new ArrayList<Object>(pending.values());
        failed.addAll(waiting.values());
        pending.clear();
        waiting.clear();
        for (Object cb : failed) {
            if (cb instanceof RequestResponse) {
                try {
                    ((RequestResponse) cb).reply(3, -1, 0, "connection lost", null);
                } catch (RemoteException e) {
                    Logger.exception(e);
                }
            }
        }
        if (!ServiceLocator.getInstance().flagHolder.enabled) {
            // without a network the state stays 0 (no network)
            return;
        }
        // State 5 is set on every drop while the network is enabled, even a deliberate close.
        ServiceLocator.getInstance().networkEventService.setState(5);
        if (reopen) {
            handler.removeCallbacks(reconnect);
            // The earlier reconnect is removed first, so at most one is ever scheduled.
            handler.postDelayed(reconnect, RECONNECT_DELAY);
            // ErrorReporter.callback is static and may be unset, hence the check.
            if (ErrorReporter.callback != null) {
                ErrorReporter.callback.schedule();
            }
        }
    }
}
