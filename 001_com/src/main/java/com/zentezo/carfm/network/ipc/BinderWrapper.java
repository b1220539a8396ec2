/*
 * The server half of the IAppService binder interface. A subclass implements the AppService
 * methods. This class unpacks each transaction, checks the interface token, calls the method and
 * writes the result. asInterface gives callers in the same process the local object and all others
 * an AppServiceProxy.
 */
package com.zentezo.carfm.network.ipc;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Binder-side dispatcher for IAppService. Codes 1 to 6 must match AppServiceProxy.
 */
public abstract class BinderWrapper extends Binder
  implements AppService
{
  static final String DESCRIPTOR = "com.zentezo.carfm.services.coreservices.IAppService";

  public BinderWrapper()
  {
    // attachInterface lets queryLocalInterface return this object, which is how asInterface skips
    // the proxy in the same process.
    attachInterface(this, DESCRIPTOR);
  }

  public static AppService asInterface(IBinder obj)
  {
    if (obj == null)
      return null;
    IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
    if ((iin != null) && ((iin instanceof AppService)))
      return (AppService)iin;
    return new AppServiceProxy(obj);
  }

  @Override
  public IBinder asBinder()
  {
    return this;
  }

  @Override
  public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException
  {
    switch (code)
    {
    case INTERFACE_TRANSACTION:
      reply.writeString(DESCRIPTOR);
      return true;
    case 1:
      // enforceInterface rejects a parcel whose token is not DESCRIPTOR, the token
      // AppServiceProxy.obtain writes first.
      data.enforceInterface(DESCRIPTOR);
      String label = getLabel();
      // writeNoException comes before the value because the proxy calls readException before
      // reading it.
      reply.writeNoException();
      reply.writeString(label);
      return true;
    case 2:
      data.enforceInterface(DESCRIPTOR);
      long value = getValue();
      reply.writeNoException();
      reply.writeLong(value);
      return true;
    case 3:
      data.enforceInterface(DESCRIPTOR);
      setLabel(data.readString());
      reply.writeNoException();
      return true;
    case 4:
      data.enforceInterface(DESCRIPTOR);
      setValue(data.readLong());
      reply.writeNoException();
      return true;
    case 5:
      data.enforceInterface(DESCRIPTOR);
      setToken(data.createByteArray());
      reply.writeNoException();
      return true;
    case 6:
      data.enforceInterface(DESCRIPTOR);
      clear();
      reply.writeNoException();
      return true;
    }
    // Any other code falls through to Binder's default handling.
    return super.onTransact(code, data, reply, flags);
  }
}
