/*
 * Receiving base for the network-event service, which NetworkEventService extends. onTransact
 * decodes codes 1 to 5 into calls on the Tracker methods and writes any result back, and
 * asInterface hands callers either the local object or a NetworkEventProxy.
 */
package com.zentezo.carfm.network.ipc;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class NetworkEventStub extends Binder
  implements Tracker
{
  public NetworkEventStub()
  {
    attachInterface(this, "com.zentezo.carfm.services.coreservices.INetworkEvent");
  }

  public static Tracker asInterface(IBinder paramIBinder)
  {
    if (paramIBinder == null)
      return null;
    // A same-process service is returned directly, so its methods run without parceling.
    IInterface localIInterface = paramIBinder.queryLocalInterface("com.zentezo.carfm.services.coreservices.INetworkEvent");
    if ((localIInterface != null) && ((localIInterface instanceof Tracker)))
      return (Tracker)localIInterface;
    return new NetworkEventProxy(paramIBinder);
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
      reply.writeString("com.zentezo.carfm.services.coreservices.INetworkEvent");
      return true;
    case 1:
      data.enforceInterface("com.zentezo.carfm.services.coreservices.INetworkEvent");
      int n = getQueueSize();
      reply.writeNoException();
      // The no-exception header must come before the result, because the proxy calls readException
      // before readInt.
      reply.writeInt(n);
      return true;
    case 5:
      data.enforceInterface("com.zentezo.carfm.services.coreservices.INetworkEvent");
      long l = getTimeout();
      reply.writeNoException();
      reply.writeLong(l);
      return true;
    case 2:
      data.enforceInterface("com.zentezo.carfm.services.coreservices.INetworkEvent");
      // The listener binder is rebuilt with NetworkChangeStub.asInterface, which returns null for
      // a null binder.
      addListener(NetworkChangeStub.asInterface(data.readStrongBinder()));
      reply.writeNoException();
      return true;
    case 4:
      data.enforceInterface("com.zentezo.carfm.services.coreservices.INetworkEvent");
      removeListener(NetworkChangeStub.asInterface(data.readStrongBinder()));
      reply.writeNoException();
      return true;
    // This case has no body, so code 3 exits the switch to the clear handling below.
    case 3:
    }
    data.enforceInterface("com.zentezo.carfm.services.coreservices.INetworkEvent");
    clear();
    reply.writeNoException();
    return true;
  }
}
