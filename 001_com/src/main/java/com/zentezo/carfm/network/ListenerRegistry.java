/*
 * Tracks every scene in one of two places. pending is a FIFO of scenes waiting for the service to
 * be bound or for paused to clear. running holds scenes that were started and have not yet ended.
 * send moves a scene into running and calls its send. The scene's end comes back through
 * onResponse, which removes it from running and posts a SceneEndNotifier so notifyListeners runs
 * on the main thread. After each notification, checkExit calls onProcessExit once exiting is set
 * and both collections are empty.
 */
package com.zentezo.carfm.network;

import android.os.RemoteException;
import android.util.SparseArray;

import com.zentezo.carfm.LizhiFMApplication;
import com.zentezo.carfm.device.Logger;
import com.zentezo.carfm.device.ThreadIdRegistry;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;

/**
 * The application's network manager: runs scenes and tells the listeners registered for a
 * scene's command when it ends (on the main thread). Scenes that need the core service wait in
 * order until it is bound (service set, then start()).
 */
public final class ListenerRegistry implements ResponseListener {

    public static ListenerRegistry instance;

    public ThreadIdRegistry threadIdRegistry;

    public AccountService service;

    public boolean foreground;

    public boolean paused;

    /** Listeners by scene command. */
    public final SparseArray<List<ResponseListener>> sceneListeners = new SparseArray<List<ResponseListener>>();

    private final NetworkConfig settings;
    private final LinkedList<BaseScene> pending = new LinkedList<BaseScene>();
    private final HashSet<BaseScene> running = new HashSet<BaseScene>();
    /**
     * True from a bind request until start(), so repeated sends do not ask for a bind again
     * without force.
     */
    private boolean binding;
    /**
     * Set by shutdown or setExiting(true); resume clears it again.
     */
    private boolean exiting;

    public ListenerRegistry(NetworkConfig settings) {
        this.settings = settings;
    }

    /** Asks for the core service to be bound; without force only when no bind is under way. */
    public final void bindRemoteService(boolean force) {
        if (force || !binding) {
            binding = true;
            settings.onCoreDisconnected();
        }
    }

    public final synchronized void addListener(int command, ResponseListener listener) {
        List<ResponseListener> listeners = sceneListeners.get(command);
        if (listeners == null) {
            listeners = new ArrayList<ResponseListener>();
            sceneListeners.put(command, listeners);
        }
        // A listener added twice for the same command is kept once, so it hears each scene end
        // once.
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public final int send(BaseScene scene) {
        synchronized (this) {
            // Only async scenes wait; a scene whose isAsync is false is started even with no
            // service bound.
            if (scene.isAsync() && (service == null || paused)) {
                pending.add(scene);
                if (service == null) {
                    bindRemoteService(false);
                }
                // Here 0 means queued, not sent; resume sends the scene later, in the order it was
                // added.
                return 0;
            }
            // The registry becomes the scene's listener, so every end passes through onResponse
            // before the registered listeners hear of it.
            scene.listener = this;
            running.add(scene);
        }
        int ret = scene.send();
        if (ret < 0) {
            Logger.error("scene %d could not be sent: %d", scene.getCommand(), ret);
            // A failed start is reported as errType 3, with the negative return as errCode. For
            // example, -1 from BaseScene.send gives errType 3 and errCode -1. The scene is still
            // in running, so onResponse passes the failure on like any other end.
            onResponse(3, ret, "send failed", scene);
        }
        return ret;
    }

    /** The core service is bound: it connects, and the waiting scenes are sent in order. */
    public final void start() {
        binding = false;
        try {
            service.getSessionClient().start();
        } catch (RemoteException e) {
            Logger.exception(e);
        }
        resume();
    }

    public final void resume() {
        exiting = false;
        if (service == null) {
            bindRemoteService(false);
            return;
        }
        // Stops when paused is set again or the queue is empty. Each polled scene goes back
        // through send, which starts it at once now that service is set.
        while (!paused) {
            BaseScene scene;
            synchronized (this) {
                scene = pending.poll();
            }
            if (scene == null) {
                break;
            }
            send(scene);
        }
    }

    /** Forgets the waiting and running scenes; replies still arriving for them are dropped. */
    public final synchronized void reset() {
        pending.clear();
        running.clear();
    }

    public final void shutdown() {
        reset();
        exiting = true;
    }

    public final void setExiting(boolean exiting) {
        this.exiting = exiting;
        checkExit();
    }

    @Override
    public final void onResponse(int errType, int errCode, String errMsg, BaseScene scene) {
        synchronized (this) {
            // Only the first end of a scene is passed on; a repeat, or an end for a scene dropped
            // by reset, stops here.
            if (!running.remove(scene)) {
                return;
            }
        }
        Logger.debug("scene %d end: errType=%d errCode=%d errMsg=%s", scene.getCommand(), errType, errCode, errMsg);
        LizhiFMApplication.mainHandler.post(new SceneEndNotifier(this, errType, errCode, errMsg, scene));
    }

    final void notifyListeners(int errType, int errCode, String errMsg, BaseScene scene) {
        List<ResponseListener> listeners;
        synchronized (this) {
            List<ResponseListener> registered = sceneListeners.get(scene.getCommand());
            // The listeners are copied under the lock and told outside it. A listener can
            // therefore call addListener while being told without disturbing the loop.
            listeners = registered == null ? new ArrayList<ResponseListener>() : new ArrayList<ResponseListener>(registered);
        }
        for (ResponseListener listener : listeners) {
            listener.onResponse(errType, errCode, errMsg, scene);
        }
        checkExit();
    }

    private void checkExit() {
        boolean idle;
        synchronized (this) {
            idle = running.isEmpty() && pending.isEmpty();
        }
        if (exiting && idle) {
            settings.onProcessExit(this, true);
        }
    }
}
