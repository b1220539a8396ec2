/*
 * Service-side holder of a network state code and of the remote listeners to notify when it
 * changes. setState filters transitions, and when one is accepted it schedules stateTimer, whose
 * StateBroadcaster task pushes getQueueSize() to every registered listener. getQueueSize reports
 * the stored state, or 6 when DeviceUtils.secondsSince(timestamp) is negative.
 */
package com.zentezo.carfm.network.ipc;

import android.os.RemoteCallbackList;
import com.zentezo.carfm.device.DelayedRunner;
import com.zentezo.carfm.device.DeviceUtils;

public final class NetworkEventService extends NetworkEventStub
{
  private int count = 0;
  /**
   * Package-visible so that StateBroadcaster can broadcast over it.
   */
  RemoteCallbackList listeners = new RemoteCallbackList();
  private int state = 5;
  private DelayedRunner stateTimer = new DelayedRunner(new StateBroadcaster(this), false);
  private long timestamp;

  @Override
  public final void addListener(NetworkChangeCallback paramIOnNetworkChange)
  {
    this.listeners.register(paramIOnNetworkChange);
  }

  @Override
  public final void clear()
  {
    // kill() unregisters every listener and disables the list, so addListener has no effect
    // afterwards.
    this.listeners.kill();
  }

  @Override
  public final int getQueueSize()
  {
    if (0L > DeviceUtils.secondsSince(this.timestamp))
      return 6;
    return this.state;
  }

  @Override
  public final long getTimeout()
  {
    return this.timestamp;
  }

  @Override
  public final void removeListener(NetworkChangeCallback paramIOnNetworkChange)
  {
    this.listeners.unregister(paramIOnNetworkChange);
  }

  // Applies the state transition and, if it was accepted, schedules a broadcast to the listeners.
  public final void setState(int paramInt)
  {
    boolean bool = true;
    if (paramInt != this.state)
    {
      // Entering 4 is accepted only from 3; for example, 3 to 4 succeeds but 5 to 4 is rejected.
      if (4 == paramInt)
      {
        if (this.state == 3)
          this.state = paramInt;
        else
          bool = false;
      }
      else if (3 != paramInt)
      {
        if (5 != paramInt)
        {
          this.state = paramInt;
        }
        else
        {
          // Entering 5 resets the count of entries into 3.
          this.count = 0;
          this.state = 5;
        }
      }
      else if ((this.state != 0) && (this.state != 2))
      {
        // Entering 3 is refused from 0 or 2; otherwise count grows by one on each entry.
        this.count = (1 + this.count);
        if (this.count > 0)
          this.state = 3;
        else
          bool = false;
      }
      else
      {
        bool = false;
      }
    }
    else
    {
      // Setting the current state again is rejected, so no broadcast is scheduled.
      bool = false;
    }
    if (bool)
      this.stateTimer.schedule(1000L);
  }
}
