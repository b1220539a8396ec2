/*
 * Client-side proxy for a RequestResponse held in another process. Each method becomes a
 * synchronous Binder transaction whose code must match RequestResponseStub's switch: 1 getData, 2
 * sendRequest, 3 reply, 4 getLabel, 5 getCode, 6 getStatus, 7 setAutoAuthCallback, 8
 * getErrorMessage, 9 getTimestamp, 10 setKey. Every call writes the interface token, then its
 * arguments in the order the stub reads them, runs readException to surface a remote failure,
 * reads any result, and recycles both parcels in finally. getCode, getData and getLabel catch
 * every Throwable and pass it to sneakyThrow.
 */
package com.zentezo.carfm.network.ipc;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

final class RequestResponseProxy
  implements RequestResponse
{
  private IBinder remote;

  RequestResponseProxy(IBinder paramIBinder)
  {
    this.remote = paramIBinder;
  }

  @Override
  public final IBinder asBinder()
  {
    return this.remote;
  }

  @Override
  public final int getCode()
  {
    // The outer try covers Parcel.obtain and transact, so a RemoteException from either leaves
    // through sneakyThrow unchanged rather than wrapped.
    try
    {
      Parcel localParcel1 = Parcel.obtain();
      Parcel localParcel2 = Parcel.obtain();
      try
      {
        localParcel1.writeInterfaceToken("com.zentezo.carfm.services.coreservices.IReqResp");
        this.remote.transact(5, localParcel1, localParcel2, 0);
        localParcel2.readException();
        int i = localParcel2.readInt();
        return i;
      }
      finally
      {
        // Recycling runs before the outer catch sees the exception, so the parcels return to the
        // pool on success and on failure alike.
        localParcel2.recycle();
        localParcel1.recycle();
      }
    }
    catch (Throwable localThrowable)
    {
      // sneakyThrow never returns normally; the leading throw only tells the compiler that the
      // method ends here.
      throw sneakyThrow(localThrowable);
    }
  }

  @Override
  public final byte[] getData()
  {
    try
    {
      Parcel localParcel1 = Parcel.obtain();
      Parcel localParcel2 = Parcel.obtain();
      try
      {
        localParcel1.writeInterfaceToken("com.zentezo.carfm.services.coreservices.IReqResp");
        this.remote.transact(1, localParcel1, localParcel2, 0);
        localParcel2.readException();
        // createByteArray reads the length-prefixed array that the stub wrote with writeByteArray,
        // and a null array on the far side comes back as null.
        byte[] arrayOfByte = localParcel2.createByteArray();
        return arrayOfByte;
      }
      finally
      {
        localParcel2.recycle();
        localParcel1.recycle();
      }
    }
    catch (Throwable localThrowable)
    {
      throw sneakyThrow(localThrowable);
    }
  }

  @Override
  public final String getErrorMessage()
    throws RemoteException
  {
    Parcel localParcel1 = Parcel.obtain();
    Parcel localParcel2 = Parcel.obtain();
    try
    {
      localParcel1.writeInterfaceToken("com.zentezo.carfm.services.coreservices.IReqResp");
      // Unlike getCode, this method declares RemoteException, so failures propagate as they are
      // without sneakyThrow.
      this.remote.transact(8, localParcel1, localParcel2, 0);
      localParcel2.readException();
      String str = localParcel2.readString();
      return str;
    }
    finally
    {
      localParcel2.recycle();
      localParcel1.recycle();
    }
  }

  @Override
  public final String getLabel()
  {
    try
    {
      Parcel localParcel1 = Parcel.obtain();
      Parcel localParcel2 = Parcel.obtain();
      try
      {
        localParcel1.writeInterfaceToken("com.zentezo.carfm.services.coreservices.IReqResp");
        this.remote.transact(4, localParcel1, localParcel2, 0);
        localParcel2.readException();
        // readString returns null when the remote label was null.
        String str = localParcel2.readString();
        return str;
      }
      finally
      {
        localParcel2.recycle();
        localParcel1.recycle();
      }
    }
    catch (Throwable localThrowable)
    {
      throw sneakyThrow(localThrowable);
    }
  }

  @Override
  public final int getStatus()
    throws RemoteException
  {
    Parcel localParcel1 = Parcel.obtain();
    Parcel localParcel2 = Parcel.obtain();
    try
    {
      localParcel1.writeInterfaceToken("com.zentezo.carfm.services.coreservices.IReqResp");
      this.remote.transact(6, localParcel1, localParcel2, 0);
      localParcel2.readException();
      int i = localParcel2.readInt();
      return i;
    }
    finally
    {
      localParcel2.recycle();
      localParcel1.recycle();
    }
  }

  @Override
  public final long getTimestamp()
    throws RemoteException
  {
    Parcel localParcel1 = Parcel.obtain();
    Parcel localParcel2 = Parcel.obtain();
    try
    {
      localParcel1.writeInterfaceToken("com.zentezo.carfm.services.coreservices.IReqResp");
      // Code 9 returns a long, so it is read with readLong to match the stub's writeLong.
      this.remote.transact(9, localParcel1, localParcel2, 0);
      localParcel2.readException();
      long l = localParcel2.readLong();
      return l;
    }
    finally
    {
      localParcel2.recycle();
      localParcel1.recycle();
    }
  }

  @Override
  public final void reply(int paramInt1, int paramInt2, int paramInt3, String paramString, byte[] paramArrayOfByte)
    throws RemoteException
  {
    Parcel localParcel1 = Parcel.obtain();
    Parcel localParcel2 = Parcel.obtain();
    try
    {
      localParcel1.writeInterfaceToken("com.zentezo.carfm.services.coreservices.IReqResp");
      // The order is three ints, then the String, then the bytes; the stub reads them in exactly
      // this sequence, and any reordering would shift every later field.
      localParcel1.writeInt(paramInt1);
      localParcel1.writeInt(paramInt2);
      localParcel1.writeInt(paramInt3);
      localParcel1.writeString(paramString);
      localParcel1.writeByteArray(paramArrayOfByte);
      this.remote.transact(3, localParcel1, localParcel2, 0);
      localParcel2.readException();
    }
    finally
    {
      localParcel2.recycle();
      localParcel1.recycle();
    }
  }

  @Override
  public final int sendRequest(byte[] paramArrayOfByte)
    throws RemoteException
  {
    Parcel localParcel1 = Parcel.obtain();
    Parcel localParcel2 = Parcel.obtain();
    try
    {
      localParcel1.writeInterfaceToken("com.zentezo.carfm.services.coreservices.IReqResp");
      // The request bytes go as one array, and the int read back is whatever the remote
      // sendRequest returned.
      localParcel1.writeByteArray(paramArrayOfByte);
      this.remote.transact(2, localParcel1, localParcel2, 0);
      localParcel2.readException();
      int i = localParcel2.readInt();
      return i;
    }
    finally
    {
      localParcel2.recycle();
      localParcel1.recycle();
    }
  }

  @Override
  public final void setAutoAuthCallback(AppService paramBinderWrapper, AutoAuthCallback paramIOnAutoAuth, int paramInt1, int paramInt2)
    throws RemoteException
  {
    IBinder localIBinder1 = null;
    Parcel localParcel1 = Parcel.obtain();
    Parcel localParcel2 = Parcel.obtain();
    try
    {
      localParcel1.writeInterfaceToken("com.zentezo.carfm.services.coreservices.IReqResp");
      // Two binders are written back to back, the service first and the callback second, and
      // either may be null; the stub reads them in that order before the two ints.
      localParcel1.writeStrongBinder(paramBinderWrapper != null ? paramBinderWrapper.asBinder() : null);
      if (paramIOnAutoAuth != null)
        localIBinder1 = paramIOnAutoAuth.asBinder();
      localParcel1.writeStrongBinder(localIBinder1);
      localParcel1.writeInt(paramInt1);
      localParcel1.writeInt(paramInt2);
      // Code 7 matches the inline decoding in RequestResponseStub, which rebuilds the callback as
      // an AutoAuthProxy when it is remote.
      this.remote.transact(7, localParcel1, localParcel2, 0);
      localParcel2.readException();
    }
    finally
    {
      localParcel2.recycle();
      localParcel1.recycle();
    }
  }

  @Override
  public final void setKey(String paramString)
    throws RemoteException
  {
    Parcel localParcel1 = Parcel.obtain();
    Parcel localParcel2 = Parcel.obtain();
    try
    {
      localParcel1.writeInterfaceToken("com.zentezo.carfm.services.coreservices.IReqResp");
      // Nothing is read back beyond the exception header, but the call still waits for the reply.
      localParcel1.writeString(paramString);
      this.remote.transact(10, localParcel1, localParcel2, 0);
      localParcel2.readException();
    }
    finally
    {
      localParcel2.recycle();
      localParcel1.recycle();
    }
  }

  // Rethrows the failure unchecked, since the interface method declares no exception.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable paramThrowable)
    throws T
  {
    // Java infers T as RuntimeException at each call site, so callers need no throws clause; the
    // cast is unchecked, so the original exception object reaches the caller with its own type.
    throw (T)paramThrowable;
  }
}
