/*
 * Remote interface for the network dispatcher service, carried over Binder by DispatcherProxy and
 * DispatcherStub. Each method maps to a fixed transaction code, from submitTask as 1 through
 * getUploader as 13, with setMode 3, setMoniter 4 and setAppInfo 5 although the declarations run
 * in a different order. The getters return further Binder interfaces, so a caller reaches the
 * channel, tracker, downloader and uploader through one connection.
 */
package com.zentezo.carfm.network.ipc;

import android.os.IInterface;
import android.os.RemoteException;

import com.zentezo.carfm.data.channel.remote.IChannel;
import com.zentezo.carfm.network.download.IDownloader;
import com.zentezo.carfm.network.upload.IUploader;

public interface Dispatcher extends IInterface
{

	public abstract int submitTask(RequestResponse paramRequestResponse)
			throws RemoteException;

	public abstract AppService getService()
			throws RemoteException;
	
	public abstract void setMode(int paramInt)
			throws RemoteException;

	public abstract void setMoniter(ConnPoolMoniter paramConnPoolMoniter)
			throws RemoteException;

	public abstract void setAppInfo(String paramString1, String paramString2,
			String paramString3, String paramString4)
			throws RemoteException;	
	
	public abstract void setEnabled(boolean paramBoolean)
			throws RemoteException;

	public abstract void start()
			throws RemoteException;

	public abstract String getSession()
			throws RemoteException;

	public abstract void stop()
			throws RemoteException;

	public abstract IChannel getChannel()
			throws RemoteException;

	public abstract Tracker getTracker()
			throws RemoteException;

	public abstract IDownloader getDownloader()
			throws RemoteException;

	public abstract IUploader getUploader()
			throws RemoteException;
}
