package com.zentezo.carfm.network.ipc;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Client side of IOnAutoAuth. The write order below must match the reads in AutoAuthStub.
 */
final class AutoAuthProxy
  implements AutoAuthCallback
{
  private IBinder remote;

  AutoAuthProxy(IBinder paramIBinder)
  {
    this.remote = paramIBinder;
  }

  @Override
  public final IBinder asBinder()
  {
    return this.remote;
  }

  @Override
  public final void onAutoAuth(RequestResponse paramRequestResponse, int paramInt1, int paramInt2)
    throws RemoteException
  {
    Parcel localParcel1 = Parcel.obtain();
    Parcel localParcel2 = Parcel.obtain();
    try
    {
      localParcel1.writeInterfaceToken("com.zentezo.carfm.services.coreservices.IOnAutoAuth");
      // A null response object is sent as a null binder.
      localParcel1.writeStrongBinder(paramRequestResponse != null ? paramRequestResponse.asBinder() : null);
      localParcel1.writeInt(paramInt1);
      localParcel1.writeInt(paramInt2);
      this.remote.transact(1, localParcel1, localParcel2, 0);
      localParcel2.readException();
    }
    finally
    {
      localParcel2.recycle();
      localParcel1.recycle();
    }
  }
}
