/*
 * Client-side proxy for the network-event service, mapping each method to a Binder transaction
 * code that NetworkEventStub dispatches: 1 getQueueSize, 2 addListener, 3 clear, 4 removeListener,
 * 5 getTimeout. Every method writes the interface token first, then any argument, and transacts
 * synchronously. It then lets readException rethrow a remote failure, reads any result, and
 * recycles both parcels in finally so they go back to the pool even on error.
 */
package com.zentezo.carfm.network.ipc;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

final class NetworkEventProxy
  implements Tracker
{
  private IBinder remote;

  NetworkEventProxy(IBinder paramIBinder)
  {
    this.remote = paramIBinder;
  }

  @Override
  public final void addListener(NetworkChangeCallback paramIOnNetworkChange)
    throws RemoteException
  {
    Parcel localParcel1 = Parcel.obtain();
    Parcel localParcel2 = Parcel.obtain();
    try
    {
      localParcel1.writeInterfaceToken("com.zentezo.carfm.services.coreservices.INetworkEvent");
      // The listener crosses as its binder, and the service rebuilds it with
      // NetworkChangeStub.asInterface, where a null binder becomes null.
      localParcel1.writeStrongBinder(paramIOnNetworkChange != null ? paramIOnNetworkChange.asBinder() : null);
      this.remote.transact(2, localParcel1, localParcel2, 0);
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

  @Override
  public final void clear()
    throws RemoteException
  {
    Parcel localParcel1 = Parcel.obtain();
    Parcel localParcel2 = Parcel.obtain();
    try
    {
      localParcel1.writeInterfaceToken("com.zentezo.carfm.services.coreservices.INetworkEvent");
      // When NetworkEventService is on the far side, this kills its listener list, so later
      // registrations fail.
      this.remote.transact(3, localParcel1, localParcel2, 0);
      localParcel2.readException();
    }
    finally
    {
      localParcel2.recycle();
      localParcel1.recycle();
    }
  }

  @Override
  public final int getQueueSize()
    throws RemoteException
  {
    Parcel localParcel1 = Parcel.obtain();
    Parcel localParcel2 = Parcel.obtain();
    try
    {
      localParcel1.writeInterfaceToken("com.zentezo.carfm.services.coreservices.INetworkEvent");
      this.remote.transact(1, localParcel1, localParcel2, 0);
      localParcel2.readException();
      // The reply must be read in the order the stub wrote it: the exception header first, then
      // the int.
      int i = localParcel2.readInt();
      return i;
    }
    finally
    {
      localParcel2.recycle();
      localParcel1.recycle();
    }
  }

  @Override
  public final long getTimeout()
    throws RemoteException
  {
    Parcel localParcel1 = Parcel.obtain();
    Parcel localParcel2 = Parcel.obtain();
    try
    {
      localParcel1.writeInterfaceToken("com.zentezo.carfm.services.coreservices.INetworkEvent");
      this.remote.transact(5, localParcel1, localParcel2, 0);
      localParcel2.readException();
      // With NetworkEventService on the far side, this is its timestamp field returned unchanged.
      long l = localParcel2.readLong();
      return l;
    }
    finally
    {
      localParcel2.recycle();
      localParcel1.recycle();
    }
  }

  @Override
  public final void removeListener(NetworkChangeCallback paramIOnNetworkChange)
    throws RemoteException
  {
    Parcel localParcel1 = Parcel.obtain();
    Parcel localParcel2 = Parcel.obtain();
    try
    {
      localParcel1.writeInterfaceToken("com.zentezo.carfm.services.coreservices.INetworkEvent");
      // RemoteCallbackList matches removals by binder, so passing the same listener that was given
      // to addListener finds its registration.
      localParcel1.writeStrongBinder(paramIOnNetworkChange != null ? paramIOnNetworkChange.asBinder() : null);
      this.remote.transact(4, localParcel1, localParcel2, 0);
      localParcel2.readException();
    }
    finally
    {
      localParcel2.recycle();
      localParcel1.recycle();
    }
  }
}
