/*
 * Binder interface with a single call that carries a RequestResponse and two ints, and may throw
 * RemoteException.
 */
package com.zentezo.carfm.network.ipc;

import android.os.IInterface;
import android.os.RemoteException;

public interface AutoAuthCallback extends IInterface
{
  public abstract void onAutoAuth(RequestResponse paramRequestResponse, int paramInt1, int paramInt2)
    throws RemoteException;
}
