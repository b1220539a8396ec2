/*
 * Task that pushes the owner's current getQueueSize() value to each registered listener, using
 * RemoteCallbackList's broadcast protocol.
 */
package com.zentezo.carfm.network.ipc;

import android.os.RemoteException;
import com.zentezo.carfm.device.Logger;
import com.zentezo.carfm.device.Task;

final class StateBroadcaster
  implements Task
{
  final NetworkEventService owner;

  StateBroadcaster(NetworkEventService paramNetworkEventService)
  {
    this.owner = paramNetworkEventService;
  }

  @Override
  public final boolean execute()
  {
    int j = this.owner.listeners.beginBroadcast();
    while (j > 0)
    {
      j--;
      NetworkChangeCallback localIOnNetworkChange = (NetworkChangeCallback)this.owner.listeners.getBroadcastItem(j);
      try
      {
        localIOnNetworkChange.onNetworkChange(this.owner.getQueueSize());
      }
      catch (RemoteException localRemoteException)
      {
        // A failing listener is logged and skipped, so the remaining listeners still hear the
        // change.
        Logger.log(localRemoteException);
      }
    }
    // Ends the broadcast started above; RemoteCallbackList allows a new beginBroadcast only after
    // this call.
    this.owner.listeners.finishBroadcast();
    return false;
  }
}
