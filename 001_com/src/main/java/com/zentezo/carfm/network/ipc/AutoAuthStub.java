package com.zentezo.carfm.network.ipc;

import android.os.Binder;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Binder-side receiver for IOnAutoAuth. There is no asInterface here; RequestResponseStub resolves
 * these binders itself.
 */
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
  public boolean onTransact(int paramInt1, Parcel paramParcel1, Parcel paramParcel2, int paramInt2)
    throws RemoteException
  {
    switch (paramInt1)
    {
    default:
      return super.onTransact(paramInt1, paramParcel1, paramParcel2, paramInt2);
    case 1598968902:
      paramParcel2.writeString("com.zentezo.carfm.services.coreservices.IOnAutoAuth");
      return true;
    // Code 1 drops out of the switch into the dispatch below.
    case 1:
    }
    paramParcel1.enforceInterface("com.zentezo.carfm.services.coreservices.IOnAutoAuth");
    // Java evaluates arguments left to right, so the reads follow the proxy's write order: binder,
    // then two ints.
    onAutoAuth(RequestResponseStub.asInterface(paramParcel1.readStrongBinder()), paramParcel1.readInt(), paramParcel1.readInt());
    paramParcel2.writeNoException();
    return true;
  }
}
