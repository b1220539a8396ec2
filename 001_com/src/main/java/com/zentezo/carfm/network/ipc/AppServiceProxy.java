/*
 * Turns each AppService call into one binder transaction. obtain writes the interface token, the
 * method adds its argument, and call transacts and checks the reply for an exception. A getter
 * then reads its value and recycles the reply. Codes 1 to 6 are getLabel, getValue, setLabel,
 * setValue, setToken and clear.
 */
package com.zentezo.carfm.network.ipc;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Client side of IAppService. LabeledValue's getters and setters declare no RemoteException, so a
 * failed call is logged and reads as empty.
 */
final class AppServiceProxy implements AppService
{
  private IBinder remote;

  AppServiceProxy(IBinder binder)
  {
    remote = binder;
  }

  @Override
  public final IBinder asBinder()
  {
    return remote;
  }

  /**
   * Always recycles data. Returns the reply for the caller to read and recycle, or null after a
   * RemoteException, in which case the reply is already recycled.
   */
  private Parcel call(int code, Parcel data)
  {
    Parcel reply = Parcel.obtain();
    try
    {
      remote.transact(code, data, reply, 0);
      reply.readException();
    }
    catch (RemoteException e)
    {
      com.zentezo.carfm.device.Logger.exception(e);
      reply.recycle();
      reply = null;
    }
    finally
    {
      data.recycle();
    }
    return reply;
  }

  private static Parcel obtain()
  {
    Parcel data = Parcel.obtain();
    data.writeInterfaceToken(BinderWrapper.DESCRIPTOR);
    return data;
  }

  @Override
  public final String getLabel()
  {
    Parcel reply = call(1, obtain());
    if (reply == null)
      return null;
    String label = reply.readString();
    reply.recycle();
    return label;
  }

  @Override
  public final long getValue()
  {
    Parcel reply = call(2, obtain());
    // A return of 0 means either a failed call or a stored value of 0.
    if (reply == null)
      return 0L;
    long value = reply.readLong();
    reply.recycle();
    return value;
  }

  @Override
  public final void setLabel(String label)
  {
    Parcel data = obtain();
    data.writeString(label);
    Parcel reply = call(3, data);
    // Setters have nothing to read, so the reply is only recycled.
    if (reply != null)
      reply.recycle();
  }

  @Override
  public final void setValue(long value)
  {
    Parcel data = obtain();
    data.writeLong(value);
    Parcel reply = call(4, data);
    if (reply != null)
      reply.recycle();
  }

  @Override
  public final void setToken(byte[] token)
  {
    Parcel data = obtain();
    data.writeByteArray(token);
    Parcel reply = call(5, data);
    if (reply != null)
      reply.recycle();
  }

  @Override
  public final void clear()
  {
    Parcel reply = call(6, obtain());
    if (reply != null)
      reply.recycle();
  }
}
