/*
 * Receiving base for onAutoAuth: a subclass implements the callback, and onTransact unpacks
 * transaction 1 into a call on it.
 */
package com.zentezo.carfm.network.ipc;

import android.os.Binder;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class AutoAuthStub extends Binder
  implements AutoAuthCallback
{
  public AutoAuthStub()
  {
    attachInterface(this, "com.zentezo.carfm.services.coreservices.IOnAutoAuth");
  }

  @Override
  public IBinder asBinder()
  {
    return this;
  }

  @Override
  public boolean onTransact(int code, Parcel data, Parcel reply, int flags)
    throws RemoteException
  {
    switch (code)
    {
    default:
      return super.onTransact(code, data, reply, flags);
    // This is the standard Binder interface-descriptor query, answered with the descriptor string.
    case 1598968902:
      reply.writeString("com.zentezo.carfm.services.coreservices.IOnAutoAuth");
      return true;
    // This case has no body, so code 1 leaves the switch and is handled by the lines below.
    case 1:
    }
    data.enforceInterface("com.zentezo.carfm.services.coreservices.IOnAutoAuth");
    // Java evaluates arguments left to right, so the reads follow the proxy's write order: binder
    // first, then the first int, then the second int.
    onAutoAuth(RequestResponseStub.asInterface(data.readStrongBinder()), data.readInt(), data.readInt());
    reply.writeNoException();
    return true;
  }
}
