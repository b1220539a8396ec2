/*
 * Binder interface for a request/response object that exposes data, label, code, status, error
 * text and timestamp. It also has calls to send a request, post a reply, set a key and attach an
 * auto-auth callback.
 */
package com.zentezo.carfm.network.ipc;

import android.os.IInterface;
import android.os.RemoteException;

public interface RequestResponse extends IInterface
{
  /**
   * Like getData and getLabel, this is declared without RemoteException, so the proxy rethrows
   * Binder failures unchecked.
   */
  public abstract int getCode();

  public abstract byte[] getData();

  public abstract String getErrorMessage()
    throws RemoteException;

  public abstract String getLabel();

  public abstract int getStatus()
    throws RemoteException;

  public abstract long getTimestamp()
    throws RemoteException;

  public abstract void reply(int paramInt1, int paramInt2, int paramInt3, String paramString, byte[] paramArrayOfByte)
    throws RemoteException;

  public abstract int sendRequest(byte[] paramArrayOfByte)
    throws RemoteException;

  public abstract void setAutoAuthCallback(AppService paramAppService, AutoAuthCallback paramAutoAuthCallback, int paramInt1, int paramInt2)
    throws RemoteException;

  public abstract void setKey(String paramString)
    throws RemoteException;
}
