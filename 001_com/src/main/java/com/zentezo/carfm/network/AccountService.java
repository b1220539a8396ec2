/*
 * The app's single way into the core process. Each getter returns one remote service object
 * obtained through the core, and release closes the core's connection.
 */
package com.zentezo.carfm.network;

import com.zentezo.carfm.data.channel.remote.IChannel;
import com.zentezo.carfm.network.download.IDownloader;
import com.zentezo.carfm.network.ipc.AppService;
import com.zentezo.carfm.network.ipc.Dispatcher;
import com.zentezo.carfm.network.ipc.Tracker;
import com.zentezo.carfm.network.upload.IUploader;

/**
 * The bound core service as the application sees it. The getters return null when the core
 * cannot be reached.
 */
public interface AccountService {

    /** The core's session: label = session key, value = uid. */
    AppService getAccountInfo();

    /** The network-state tracker; its listeners hear every state change. */
    Tracker getSessionService();

    /** The core's dispatcher, which sends requests over the long connection. */
    Dispatcher getSessionClient();

    IChannel getCacheService();

    IUploader getUploadService();

    IDownloader getDownloadService();

    /** Closes the core's connection; the next request opens a new one. */
    void release();
}
