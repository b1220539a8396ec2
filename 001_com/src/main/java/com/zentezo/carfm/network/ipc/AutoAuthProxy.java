/*
 * Client-side proxy that turns onAutoAuth into Binder transaction 1 on the wrapped remote object.
 * It writes the interface token, the response's binder and both ints in the same order
 * AutoAuthStub reads them back.
 */
package com.zentezo.carfm.network.ipc;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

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
    Parcel data = Parcel.obtain();
    Parcel reply = Parcel.obtain();
    try
    {
      data.writeInterfaceToken("com.zentezo.carfm.services.coreservices.IOnAutoAuth");
      // A null response is sent as a null binder, and the receiving side's
      // RequestResponseStub.asInterface turns that back into null.
      data.writeStrongBinder(paramRequestResponse != null ? paramRequestResponse.asBinder() : null);
      data.writeInt(paramInt1);
      data.writeInt(paramInt2);
      this.remote.transact(1, data, reply, 0);
      // Rethrows any exception the remote side wrote into the reply.
      reply.readException();
    }
    finally
    {
      reply.recycle();
      data.recycle();
    }
  }
}
