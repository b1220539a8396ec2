/*
 * Relays each network state change from the IPC stub to the main thread, where StateNotifyTask
 * hands it to the host core's observers.
 */
package com.zentezo.carfm;

import com.zentezo.carfm.network.ipc.NetworkChangeStub;

final class StateBroadcaster extends NetworkChangeStub {
  final LizhiFMCore host;

  StateBroadcaster(LizhiFMCore core) {
    this.host = core;
  }

  @Override
  public final void onNetworkChange(int state) {
    // Observers are notified on the main thread
    LizhiFMApplication.mainHandler.post(new StateNotifyTask(this, state));
  }
}
