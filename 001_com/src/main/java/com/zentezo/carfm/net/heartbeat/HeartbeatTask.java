/*
 * Sends a keep-alive packet through the owning SocketClient and makes sure the send runs on the
 * thread of owner.handler's looper.
 */
package com.zentezo.carfm.net.heartbeat;

import com.zentezo.carfm.device.Logger;
import com.zentezo.carfm.device.Task;

final class HeartbeatTask implements Task {

    final SocketClient owner;

    HeartbeatTask(final SocketClient owner) {
        this.owner = owner;
    }

    @Override
    public final boolean execute() {
        boolean bUIThread = false;
        if(Thread.currentThread().getId() == owner.handler.getLooper().getThread().getId()){
            bUIThread = true;
        }
        if(bUIThread){
            sendHeartbeat();
        }else{
            owner.handler.post(new HeartbeatRunnable(this));
        }
        return true;
    }

    /**
     * Only logs and sends nothing when there is no engine or it is not connected. Otherwise it
     * sends packet code 5 with an empty body.
     */
    final void sendHeartbeat(){
        Logger.info("nooping");
        if (owner.socketEngine == null || !owner.socketEngine.isConnected()) {
            Logger.info("nooping failed, socket engine not connected");
        } else {
            owner.sendPacket(5, new byte[0], null, -1);
        }
    }

}
