/*
 * Served in-process by BinderWrapper subclasses and across processes by AppServiceProxy, both
 * using the same descriptor.
 */
package com.zentezo.carfm.network.ipc;

import android.os.IInterface;
import android.os.RemoteException;

/**
 * The core's account session over binder (IAppService): the session label and uid of
 * LabeledValue plus the session token.
 */
public interface AppService extends LabeledValue, IInterface
{
  public abstract void setToken(byte[] token) throws RemoteException;

  public abstract void clear() throws RemoteException;
}
