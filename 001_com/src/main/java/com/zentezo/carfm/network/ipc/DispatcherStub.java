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
    case 1598968902:
      reply.writeString("com.zentezo.carfm.services.coreservices.IDispatcher");
      return true;
    case 1:
      data.enforceInterface("com.zentezo.carfm.services.coreservices.IDispatcher");
      IBinder request = data.readStrongBinder();
      RequestResponse _arg0 = RequestResponseStub.asInterface(request);
      int returnValue = submitTask(_arg0);
      reply.writeNoException();
      reply.writeInt(returnValue);
      return true;
    case 2:
      data.enforceInterface("com.zentezo.carfm.services.coreservices.IDispatcher");
      AppService _result = getService();
      reply.writeNoException();
      reply.writeStrongBinder(_result != null ? _result.asBinder() : null);
      return true;
    case 3:
    	data.enforceInterface("com.zentezo.carfm.services.coreservices.IDispatcher");
    	int _arg0Mode;
    	_arg0Mode = data.readInt();
    	setMode(_arg0Mode);
			reply.writeNoException();
			return true;        
    case 4:
      data.enforceInterface("com.zentezo.carfm.services.coreservices.IDispatcher");
      IBinder request1 = data.readStrongBinder();
      ConnPoolMoniter _arg0_1 = null;
      if (request1 != null) {
        IInterface iin = request1.queryLocalInterface("com.zentezo.carfm.services.coreservices.IConnPoolMoniter");

        if ((iin != null) && ((iin instanceof ConnPoolMoniter)))
          _arg0_1 = (ConnPoolMoniter)iin;
        else {
          _arg0_1 = new ConnPoolMoniterProxy(request1);
        }
      }
      setMoniter(_arg0_1);
      reply.writeNoException();
      return true;
    case 5:
      data.enforceInterface("com.zentezo.carfm.services.coreservices.IDispatcher");
      String _arg_0 = data.readString();
      String _arg1 = data.readString();
      String _arg2 = data.readString();
      String _arg3 = data.readString();
      setAppInfo(_arg_0, _arg1, _arg2, _arg3);
      reply.writeNoException();
      return true;
	case 6:
		data.enforceInterface("com.zentezo.carfm.services.coreservices.IDispatcher");
		boolean _arg0_5;
		_arg0_5 = data.readInt() != 0;

		setEnabled(_arg0_5);

		reply.writeNoException();
		return true;
	case 7: 
      data.enforceInterface("com.zentezo.carfm.services.coreservices.IDispatcher");
      start();
      reply.writeNoException();
      return true;
    case 8:
      data.enforceInterface("com.zentezo.carfm.services.coreservices.IDispatcher");
      String _result1 = getSession();
      reply.writeNoException();
      reply.writeString(_result1);
      return true;
    case 9:
      data.enforceInterface("com.zentezo.carfm.services.coreservices.IDispatcher");
      stop();
      reply.writeNoException();
      return true;
    case 10:
      data.enforceInterface("com.zentezo.carfm.services.coreservices.IDispatcher");
      IChannel _result2 = getChannel();
      reply.writeNoException();
      reply.writeStrongBinder(_result2 != null ? _result2.asBinder() : null);


      return true;
    case 11:
      data.enforceInterface("com.zentezo.carfm.services.coreservices.IDispatcher");
      Tracker _result3 = getTracker();
      reply.writeNoException();
      reply.writeStrongBinder(_result3 != null ? _result3.asBinder() : null);

      return true;
    case 12:
      data.enforceInterface("com.zentezo.carfm.services.coreservices.IDispatcher");
      IDownloader _result4 = getDownloader();
      reply.writeNoException();
      reply.writeStrongBinder(_result4 != null ? _result4.asBinder() : null);

      return true;
    case 13:
      data.enforceInterface("com.zentezo.carfm.services.coreservices.IDispatcher");
      IUploader _result5 = getNetworkInfo();
      reply.writeNoException();
      reply.writeStrongBinder(_result5 != null ? _result5.asBinder() : null);

      return true;
    }
    return super.onTransact(code, data, reply, flags);
  }
}
