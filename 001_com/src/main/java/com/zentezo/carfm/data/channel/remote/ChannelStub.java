/*
 * Turns a binder into an IChannel: the same-process object when the binder holds one under
 * DESCRIPTOR, otherwise a thin wrapper.
 */
package com.zentezo.carfm.data.channel.remote;

import android.os.IBinder;
import android.os.IInterface;

public final class ChannelStub
{
  static final String DESCRIPTOR = "com.zentezo.carfm.data.channel.remote.IChannel";

  /**
   * A local channel is returned as is; a remote one is carried by its binder alone, since the
   * interface has no methods to forward.
   */
  public static IChannel asInterface(final IBinder obj)
  {
    // A null binder gives null instead of a wrapper.
    if (obj == null)
      return null;
    // queryLocalInterface returns an object only for a binder living in this process and
    // registered under this descriptor; a remote proxy gives null.
    IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
    if ((iin != null) && ((iin instanceof IChannel)))
      return (IChannel)iin;
    return new IChannel()
    {
      @Override
      public IBinder asBinder()
      {
        return obj;
      }
    };
  }
}
