/*
 * Contract shared by the local Downloader, through DownloaderStub, and the remote DownloaderProxy:
 * queue or remove downloads, start the download thread, pause a program, and query pause state or
 * progress. Each method may throw RemoteException when called across processes.
 */
package com.zentezo.carfm.network.download;

import android.os.IInterface;
import android.os.RemoteException;

import com.zentezo.carfm.model.Download;

public interface IDownloader extends IInterface {

    public boolean isPaused() throws RemoteException;

    public void pause(long programId, boolean notifyEnabled)
            throws RemoteException;

    public DownloadingData getDownloadingData(long programId)
            throws RemoteException;

    /** 开启下载线程. */
    public void startDownload() throws RemoteException;

    /** 增加一个下载任务. */
    public void addDownload(Download download, String url)
            throws RemoteException;

    /** 从下载队列中移除任务. */
    public void removeDownload(Download download) throws RemoteException;
}
