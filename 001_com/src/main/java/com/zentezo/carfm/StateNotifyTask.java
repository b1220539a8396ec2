/*
 * Runs on the main thread and hands one network state value to every observer registered on the
 * broadcaster's host core, in the order the observers collection iterates. It walks the iterator
 * once and then returns.
 */
package com.zentezo.carfm;

import com.zentezo.carfm.network.ipc.NetworkChangeCallback;

import java.util.Iterator;

final class StateNotifyTask implements Runnable {
  final StateBroadcaster broadcaster;
  final int state;

  StateNotifyTask(StateBroadcaster broadcaster, int state) {
    this.broadcaster = broadcaster;
    this.state = state;
  }

  @Override
  public final void run() {
    Iterator iterator = this.broadcaster.host.observers.iterator();

    while(true) {
      while(iterator.hasNext()) {
        NetworkChangeCallback callback = (NetworkChangeCallback)iterator.next();

        try {
          callback.onNetworkChange(this.state);
        } catch (Exception e) {
          // a failing observer must not keep the others from being notified
        }
      }

      return;
    }
  }
}
