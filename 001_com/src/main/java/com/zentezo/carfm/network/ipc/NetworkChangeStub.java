/*
 * Receiving side of the network-change callback. A subclass implements onNetworkChange, onTransact
 * decodes transaction 1 into a call on it, and asInterface gives callers either the local object
 * or a NetworkChangeProxy.
 */
package com.zentezo.carfm.network.ipc;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class NetworkChangeStub extends Binder
  implements NetworkChangeCallback
{
  public NetworkChangeStub()
  {
    attachInterface(this, "com.zentezo.carfm.services.coreservices.IOnNetworkChange");
  }

  public static NetworkChangeCallback asInterface(IBinder paramIBinder)
  {
    // A null binder maps to null, so a null listener passes through unchanged.
    if (paramIBinder == null)
      return null;
    IInterface localIInterface = paramIBinder.queryLocalInterface("com.zentezo.carfm.services.coreservices.IOnNetworkChange");
    // A same-process binder returns the object itself, so calls skip parceling; any other binder
    // is wrapped in a proxy.
    if ((localIInterface != null) && ((localIInterface instanceof NetworkChangeCallback)))
      return (NetworkChangeCallback)localIInterface;
    return new NetworkChangeProxy(paramIBinder);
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
    case 1598968902:
      reply.writeString("com.zentezo.carfm.services.coreservices.IOnNetworkChange");
      return true;
    // This case has no body, so code 1 drops out of the switch into the handling below.
    case 1:
    }
    data.enforceInterface("com.zentezo.carfm.services.coreservices.IOnNetworkChange");
    onNetworkChange(data.readInt());
    reply.writeNoException();
    return true;
  }
}
