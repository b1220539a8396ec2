/*
 * Implements AccountService by forwarding each call to one Dispatcher binder, turning a
 * RemoteException into a logged null, or a logged no-op for release. Every getter makes a fresh
 * binder call and nothing is cached, so a core that has died shows up as null on the next call
 * rather than as a stale object.
 */
package com.zentezo.carfm.network;

import android.os.RemoteException;

import com.zentezo.carfm.data.channel.remote.IChannel;
import com.zentezo.carfm.device.Logger;
import com.zentezo.carfm.network.download.IDownloader;
import com.zentezo.carfm.network.ipc.AppService;
import com.zentezo.carfm.network.ipc.Dispatcher;
import com.zentezo.carfm.network.ipc.Tracker;
import com.zentezo.carfm.network.upload.IUploader;

/**
 * AccountService over the core's Dispatcher binder. A failed binder call is logged and reads as
 * null.
 */
public final class AccountServiceProxy implements AccountService {

    /**
     * The one binder every call goes through; it is final, so rebinding the core means building a
     * new proxy.
     */
    private final Dispatcher dispatcher;

    public AccountServiceProxy(Dispatcher dispatcher) {
        this.dispatcher = dispatcher;
    }

    @Override
    public final AppService getAccountInfo() {
        try {
            return dispatcher.getService();
        } catch (RemoteException e) {
            Logger.exception(e);
            return null;
        }
    }

    @Override
    public final Tracker getSessionService() {
        try {
            return dispatcher.getTracker();
        } catch (RemoteException e) {
            Logger.exception(e);
            return null;
        }
    }

    @Override
    public final Dispatcher getSessionClient() {
        // No binder call here: the dispatcher is returned as it is, even if the core has gone
        // away.
        return dispatcher;
    }

    @Override
    public final IChannel getCacheService() {
        try {
            return dispatcher.getChannel();
        } catch (RemoteException e) {
            Logger.exception(e);
            return null;
        }
    }

    @Override
    public final IUploader getUploadService() {
        try {
            return dispatcher.getUploader();
        } catch (RemoteException e) {
            Logger.exception(e);
            return null;
        }
    }

    @Override
    public final IDownloader getDownloadService() {
        try {
            return dispatcher.getDownloader();
        } catch (RemoteException e) {
            Logger.exception(e);
            return null;
        }
    }

    @Override
    public final void release() {
        try {
            // A failed stop is only logged, so the caller cannot tell that the connection may
            // still be open.
            dispatcher.stop();
        } catch (RemoteException e) {
            Logger.exception(e);
        }
    }
}
