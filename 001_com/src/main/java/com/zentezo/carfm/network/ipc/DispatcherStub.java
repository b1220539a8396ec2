/*
 * Server-side base for Dispatcher: a service subclasses it and implements the methods, and
 * onTransact unpacks each incoming transaction, calls the matching method and writes the reply.
 * The constructor registers this object under the IDispatcher descriptor, so asInterface given a
 * binder from the same process returns the object itself instead of wrapping it in a
 * DispatcherProxy. Every case checks the descriptor first and writes the no-exception header
 * before any result, the order DispatcherProxy reads back.
 */
package com.zentezo.carfm.network.ipc;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.zentezo.carfm.data.channel.remote.IChannel;
import com.zentezo.carfm.network.download.IDownloader;
import com.zentezo.carfm.network.upload.IUploader;

public abstract class DispatcherStub extends Binder
  implements Dispatcher
{
  public DispatcherStub()
  {
    attachInterface(this, "com.zentezo.carfm.services.coreservices.IDispatcher");
  }

  /**
   * Null in, null out; a binder whose local interface is a Dispatcher is returned directly, and
   * any other binder, such as one from another process, is wrapped in DispatcherProxy.
   */
  public static Dispatcher asInterface(IBinder obj) {
    if (obj == null) {
      return null;
    }
    IInterface iin = obj.queryLocalInterface("com.zentezo.carfm.services.coreservices.IDispatcher");
    if ((iin != null) && ((iin instanceof Dispatcher))) {
      return (Dispatcher)iin;
    }
    return new DispatcherProxy(obj);
  }

  @Override
  public IBinder asBinder() {
    return this;
  }

  @Override
  public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException
  {
    switch (code)
    {
    // Answers a descriptor query with the interface name only, without an exception header.
    case 1598968902:
      reply.writeString("com.zentezo.carfm.services.coreservices.IDispatcher");
      return true;
    case 1:
      // enforceInterface rejects a parcel whose token is not the IDispatcher descriptor before any
      // argument is read.
      data.enforceInterface("com.zentezo.carfm.services.coreservices.IDispatcher");
      IBinder request = data.readStrongBinder();
      // The task binder is converted through RequestResponseStub, and the int from submitTask is
      // sent back after the header.
      RequestResponse task = RequestResponseStub.asInterface(request);
      int returnValue = submitTask(task);
      reply.writeNoException();
      reply.writeInt(returnValue);
      return true;
    case 2:
      data.enforceInterface("com.zentezo.carfm.services.coreservices.IDispatcher");
      AppService service = getService();
      reply.writeNoException();
      // A null result is written as a null binder instead of dereferencing it.
      reply.writeStrongBinder(service != null ? service.asBinder() : null);
      return true;
    case 3:
    	data.enforceInterface("com.zentezo.carfm.services.coreservices.IDispatcher");
    	int mode;
    	mode = data.readInt();
    	setMode(mode);
			reply.writeNoException();
			return true;        
    case 4:
      data.enforceInterface("com.zentezo.carfm.services.coreservices.IDispatcher");
      IBinder request1 = data.readStrongBinder();
      // Same resolution as asInterface: a local ConnPoolMoniter is used directly, a remote binder
      // is wrapped in ConnPoolMoniterProxy, and a null binder gives a null monitor.
      ConnPoolMoniter moniter = null;
      if (request1 != null) {
        IInterface iin = request1.queryLocalInterface("com.zentezo.carfm.services.coreservices.IConnPoolMoniter");

        if ((iin != null) && ((iin instanceof ConnPoolMoniter)))
          moniter = (ConnPoolMoniter)iin;
        else {
          moniter = new ConnPoolMoniterProxy(request1);
        }
      }
      setMoniter(moniter);
      reply.writeNoException();
      return true;
    case 5:
      data.enforceInterface("com.zentezo.carfm.services.coreservices.IDispatcher");
      String _arg0 = data.readString();
      String _arg1 = data.readString();
      String _arg2 = data.readString();
      String _arg3 = data.readString();
      setAppInfo(_arg0, _arg1, _arg2, _arg3);
      reply.writeNoException();
      return true;
	case 6:
		data.enforceInterface("com.zentezo.carfm.services.coreservices.IDispatcher");
		boolean enabled;
		// Any nonzero int means true.
		enabled = data.readInt() != 0;

		setEnabled(enabled);

		reply.writeNoException();
		return true;
	case 7: 
      data.enforceInterface("com.zentezo.carfm.services.coreservices.IDispatcher");
      start();
      reply.writeNoException();
      return true;
    case 8:
      data.enforceInterface("com.zentezo.carfm.services.coreservices.IDispatcher");
      String session = getSession();
      reply.writeNoException();
      reply.writeString(session);
      return true;
    case 9:
      data.enforceInterface("com.zentezo.carfm.services.coreservices.IDispatcher");
      stop();
      reply.writeNoException();
      return true;
    case 10:
      data.enforceInterface("com.zentezo.carfm.services.coreservices.IDispatcher");
      IChannel channel = getChannel();
      reply.writeNoException();
      reply.writeStrongBinder(channel != null ? channel.asBinder() : null);


      return true;
    case 11:
      data.enforceInterface("com.zentezo.carfm.services.coreservices.IDispatcher");
      Tracker tracker = getTracker();
      reply.writeNoException();
      reply.writeStrongBinder(tracker != null ? tracker.asBinder() : null);

      return true;
    case 12:
      data.enforceInterface("com.zentezo.carfm.services.coreservices.IDispatcher");
      IDownloader downloader = getDownloader();
      reply.writeNoException();
      reply.writeStrongBinder(downloader != null ? downloader.asBinder() : null);

      return true;
    case 13:
      data.enforceInterface("com.zentezo.carfm.services.coreservices.IDispatcher");
      IUploader uploader = getUploader();
      reply.writeNoException();
      reply.writeStrongBinder(uploader != null ? uploader.asBinder() : null);

      return true;
    }
    // Unknown codes fall through to Binder's own handling.
    return super.onTransact(code, data, reply, flags);
  }
}
