package com.zentezo.carfm.network.ipc;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Client side of IOnNetworkChange. onNetworkChange blocks until the listener's process replies, so
 * a slow listener delays the caller.
 */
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
    Parcel localParcel1 = Parcel.obtain();
    Parcel localParcel2 = Parcel.obtain();
    try
    {
      localParcel1.writeInterfaceToken("com.zentezo.carfm.services.coreservices.IOnNetworkChange");
      localParcel1.writeInt(paramInt);
      this.remote.transact(1, localParcel1, localParcel2, 0);
      localParcel2.readException();
    }
    finally
    {
      localParcel2.recycle();
      localParcel1.recycle();
    }
  }

  @Override
  public final IBinder asBinder()
  {
    return this.remote;
  }
}
