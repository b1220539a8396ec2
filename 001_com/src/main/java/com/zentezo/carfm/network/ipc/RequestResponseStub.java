package com.zentezo.carfm.network.ipc;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Binder-side dispatcher for IReqResp. Codes 1 to 10 map to the methods below and must match
 * RequestResponseProxy.
 */
public abstract class RequestResponseStub extends Binder
  implements RequestResponse
{
  public RequestResponseStub()
  {
    attachInterface(this, "com.zentezo.carfm.services.coreservices.IReqResp");
  }

  /**
   * Returns null for a null binder. A local object is returned directly; any other binder gets a
   * new proxy.
   */
  public static RequestResponse asInterface(IBinder paramIBinder)
  {
    if (paramIBinder == null)
      return null;
    IInterface localIInterface = paramIBinder.queryLocalInterface("com.zentezo.carfm.services.coreservices.IReqResp");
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
  public boolean onTransact(int paramInt1, Parcel paramParcel1, Parcel paramParcel2, int paramInt2)
    throws RemoteException
  {
    switch (paramInt1)
    {
    default:
      return super.onTransact(paramInt1, paramParcel1, paramParcel2, paramInt2);
    case 1598968902:
      paramParcel2.writeString("com.zentezo.carfm.services.coreservices.IReqResp");
      return true;
    case 1:
      paramParcel1.enforceInterface("com.zentezo.carfm.services.coreservices.IReqResp");
      byte[] arrayOfByte4 = getData();
      paramParcel2.writeNoException();
      paramParcel2.writeByteArray(arrayOfByte4);
      return true;
    case 2:
      paramParcel1.enforceInterface("com.zentezo.carfm.services.coreservices.IReqResp");
      // createByteArray yields null when the proxy wrote a null array.
      int n = sendRequest(paramParcel1.createByteArray());
      paramParcel2.writeNoException();
      paramParcel2.writeInt(n);
      return true;
    case 4:
      paramParcel1.enforceInterface("com.zentezo.carfm.services.coreservices.IReqResp");
      String str = getLabel();
      paramParcel2.writeNoException();
      paramParcel2.writeString(str);
      return true;
    case 5:
      paramParcel1.enforceInterface("com.zentezo.carfm.services.coreservices.IReqResp");
      int m = getCode();
      paramParcel2.writeNoException();
      paramParcel2.writeInt(m);
      return true;
    case 6:
      paramParcel1.enforceInterface("com.zentezo.carfm.services.coreservices.IReqResp");
      int k = getStatus();
      paramParcel2.writeNoException();
      paramParcel2.writeInt(k);
      return true;
    case 8:
      paramParcel1.enforceInterface("com.zentezo.carfm.services.coreservices.IReqResp");
      String str2 = getErrorMessage();
      paramParcel2.writeNoException();
      paramParcel2.writeString(str2);
      return true;
    case 9:
      paramParcel1.enforceInterface("com.zentezo.carfm.services.coreservices.IReqResp");
      long l = getTimestamp();
      paramParcel2.writeNoException();
      paramParcel2.writeLong(l);
      return true;
    case 10:
      paramParcel1.enforceInterface("com.zentezo.carfm.services.coreservices.IReqResp");
      setKey(paramParcel1.readString());
      paramParcel2.writeNoException();
      return true;
    case 3:
      paramParcel1.enforceInterface("com.zentezo.carfm.services.coreservices.IReqResp");
      // The reads follow the proxy's write order: three ints, a string, then the byte array.
      // Reordering either side breaks the call without any error.
      int i = paramParcel1.readInt();
      int j = paramParcel1.readInt();
      int i1 = paramParcel1.readInt();
      String str1 = paramParcel1.readString();
      byte[] arrayOfByte3 = paramParcel1.createByteArray();
      reply(i, j, i1, str1, arrayOfByte3);
      paramParcel2.writeNoException();
      return true;
    // Code 7 falls out of the switch into the code below. Any case placed after it needs its own
    // return.
    case 7:
    }
    paramParcel1.enforceInterface("com.zentezo.carfm.services.coreservices.IReqResp");
    AppService localAppService = BinderWrapper.asInterface(paramParcel1.readStrongBinder());
    // The callback binder is resolved inline here, the same way asInterface does it in the other
    // stubs, because AutoAuthStub has no asInterface.
    IBinder localIBinder = paramParcel1.readStrongBinder();
    AutoAuthCallback localAutoAuthCallback;
    if (localIBinder == null)
    {
      localAutoAuthCallback = null;
    }
    else
    {
      IInterface localIInterface = localIBinder.queryLocalInterface("com.zentezo.carfm.services.coreservices.IOnAutoAuth");
      if ((localIInterface != null) && ((localIInterface instanceof AutoAuthCallback)))
        localAutoAuthCallback = (AutoAuthCallback)localIInterface;
      else
        localAutoAuthCallback = new AutoAuthProxy(localIBinder);
    }
    // The two ints are read after both binders and in argument order, matching setAutoAuthCallback
    // in the proxy.
    setAutoAuthCallback(localAppService, localAutoAuthCallback, paramParcel1.readInt(), paramParcel1.readInt());
    paramParcel2.writeNoException();
    return true;
  }
}
