/*
 * Client-side proxy that sends onNetworkChange as Binder transaction 1, carrying the interface
 * token and the int, then waits for the reply.
 */
package com.zentezo.carfm.network.ipc;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

final class NetworkChangeProxy
  implements NetworkChangeCallback
{
  private IBinder remote;

  NetworkChangeProxy(IBinder paramIBinder)
  {
    this.remote = paramIBinder;
  }

  @Override
  public final void onNetworkChange(int paramInt)
    throws RemoteException
  {
    Parcel data = Parcel.obtain();
    Parcel reply = Parcel.obtain();
    try
    {
      data.writeInterfaceToken("com.zentezo.carfm.services.coreservices.IOnNetworkChange");
      data.writeInt(paramInt);
      this.remote.transact(1, data, reply, 0);
      // Flag 0 makes the call wait for the reply, so a remote exception is thrown here.
      reply.readException();
    }
    finally
    {
      reply.recycle();
      data.recycle();
    }
  }

  @Override
  public final IBinder asBinder()
  {
    return this.remote;
  }
}
