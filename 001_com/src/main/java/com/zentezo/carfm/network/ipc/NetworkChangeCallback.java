/*
 * Binder callback that receives one int per notification and may throw RemoteException.
 */
package com.zentezo.carfm.network.ipc;

import android.os.IInterface;
import android.os.RemoteException;

public interface NetworkChangeCallback extends IInterface
{
  public abstract void onNetworkChange(int paramInt)
    throws RemoteException;
}
