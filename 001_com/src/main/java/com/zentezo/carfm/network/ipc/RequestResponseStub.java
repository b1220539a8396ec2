/*
 * Receiving base for RequestResponse: a subclass supplies the ten operations. onTransact decodes
 * codes 1 to 10 into calls on them and writes each result after the no-exception header, and
 * asInterface gives callers either the local object or a RequestResponseProxy. Code 7 rebuilds an
 * AutoAuthCallback inline, using the same local-or-proxy lookup.
 */
package com.zentezo.carfm.network.ipc;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class RequestResponseStub extends Binder
  implements RequestResponse
{
  public RequestResponseStub()
  {
    attachInterface(this, "com.zentezo.carfm.services.coreservices.IReqResp");
  }

  public static RequestResponse asInterface(IBinder paramIBinder)
  {
    // A null binder yields null, which is how AutoAuthStub passes on a null response.
    if (paramIBinder == null)
      return null;
    IInterface localIInterface = paramIBinder.queryLocalInterface("com.zentezo.carfm.services.coreservices.IReqResp");
    // A same-process binder returns the object itself; any other binder is wrapped in a proxy that
    // parcels each call.
    if ((localIInterface != null) && ((localIInterface instanceof RequestResponse)))
      return (RequestResponse)localIInterface;
    return new RequestResponseProxy(paramIBinder);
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
      reply.writeString("com.zentezo.carfm.services.coreservices.IReqResp");
      return true;
    case 1:
      data.enforceInterface("com.zentezo.carfm.services.coreservices.IReqResp");
      byte[] arrayOfByte4 = getData();
      reply.writeNoException();
      reply.writeByteArray(arrayOfByte4);
      return true;
    case 2:
      data.enforceInterface("com.zentezo.carfm.services.coreservices.IReqResp");
      // createByteArray returns null when the caller sent a null array, so sendRequest may receive
      // null.
      int n = sendRequest(data.createByteArray());
      reply.writeNoException();
      reply.writeInt(n);
      return true;
    case 4:
      data.enforceInterface("com.zentezo.carfm.services.coreservices.IReqResp");
      String str = getLabel();
      reply.writeNoException();
      reply.writeString(str);
      return true;
    case 5:
      data.enforceInterface("com.zentezo.carfm.services.coreservices.IReqResp");
      int m = getCode();
      reply.writeNoException();
      reply.writeInt(m);
      return true;
    case 6:
      data.enforceInterface("com.zentezo.carfm.services.coreservices.IReqResp");
      int k = getStatus();
      reply.writeNoException();
      reply.writeInt(k);
      return true;
    case 8:
      data.enforceInterface("com.zentezo.carfm.services.coreservices.IReqResp");
      String str2 = getErrorMessage();
      reply.writeNoException();
      reply.writeString(str2);
      return true;
    case 9:
      data.enforceInterface("com.zentezo.carfm.services.coreservices.IReqResp");
      long l = getTimestamp();
      reply.writeNoException();
      reply.writeLong(l);
      return true;
    case 10:
      data.enforceInterface("com.zentezo.carfm.services.coreservices.IReqResp");
      setKey(data.readString());
      reply.writeNoException();
      return true;
    case 3:
      data.enforceInterface("com.zentezo.carfm.services.coreservices.IReqResp");
      // Each value is read in its own statement, so the three ints, the string and the bytes are
      // taken in the proxy's write order.
      int i = data.readInt();
      int j = data.readInt();
      int i1 = data.readInt();
      String str1 = data.readString();
      byte[] arrayOfByte3 = data.createByteArray();
      reply(i, j, i1, str1, arrayOfByte3);
      reply.writeNoException();
      return true;
    // This case has no body, so code 7 falls out of the switch into the handling below.
    case 7:
    }
    data.enforceInterface("com.zentezo.carfm.services.coreservices.IReqResp");
    // The first binder is the service, converted with BinderWrapper.asInterface, and it must be
    // read before the callback binder.
    AppService localAppService = BinderWrapper.asInterface(data.readStrongBinder());
    IBinder localIBinder = data.readStrongBinder();
    AutoAuthCallback localAutoAuthCallback;
    if (localIBinder == null)
    {
      localAutoAuthCallback = null;
    }
    else
    {
      // This is the same local-or-proxy choice used by asInterface elsewhere, written inline for
      // the auto-auth descriptor.
      IInterface localIInterface = localIBinder.queryLocalInterface("com.zentezo.carfm.services.coreservices.IOnAutoAuth");
      if ((localIInterface != null) && ((localIInterface instanceof AutoAuthCallback)))
        localAutoAuthCallback = (AutoAuthCallback)localIInterface;
      else
        localAutoAuthCallback = new AutoAuthProxy(localIBinder);
    }
    // The two ints are read left to right as arguments, which matches the proxy's write order.
    setAutoAuthCallback(localAppService, localAutoAuthCallback, data.readInt(), data.readInt());
    reply.writeNoException();
    return true;
  }
}
