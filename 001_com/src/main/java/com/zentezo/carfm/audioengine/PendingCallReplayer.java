/*
 * Acts as the ServiceConnection for MediaPlayerClient. On connect it wraps the binder as an
 * IDispatcher and registers PlayerController as the state listener. It then installs the result as
 * the client's remote and replays the calls queued in pendingCalls, mostly by calling the client's
 * own methods again now that remote is set. On disconnect, or if registration fails, it calls
 * onFinished, which clears remote and binds again.
 */
package com.zentezo.carfm.audioengine;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.RemoteException;

import com.zentezo.carfm.device.Logger;
import com.zentezo.carfm.model.PlayingProgramData;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

final class PendingCallReplayer implements ServiceConnection {
    final MediaPlayerClient owner;

    PendingCallReplayer(MediaPlayerClient client) {
        this.owner = client;
    }

    @Override
    public final void onServiceConnected(ComponentName className, IBinder service) {
        Logger.info("Connected to mediaplayer service");
        IDispatcher remote = DispatcherStub.asInterface(service);
        try {
            // A registration failure is treated like a disconnect: remote is not set, pendingCalls
            // is left untouched, and onFinished binds again so the queue is replayed on the next
            // connection.
            remote.registerStateListener(PlayerController.getInstance());
        } catch (RemoteException e) {
            Logger.error(e);
            this.owner.onFinished();
            return;
        }
        // Setting remote before the replay makes the client methods called below go to the
        // dispatcher instead of queueing again.
        this.owner.remote = new RemotePlayerHolder(remote, this.owner);

        // replay the calls that were queued while the service was not bound. They are taken out of
        // the queue first, so the calls queued again after a remote failure during the replay stay
        // for the next connection; the failed call itself is not retried.
        Map calls = new LinkedHashMap(this.owner.pendingCalls);
        this.owner.pendingCalls.clear();
        // Iteration follows the queue's insertion order, so commands replay in the order their
        // keys were first queued.
        for(Map.Entry entry : (Set<Map.Entry>)calls.entrySet()){
            String method = (String)entry.getKey();
            ArrayList args = (ArrayList)entry.getValue();

            // Keys and argument positions must match what MediaPlayerClient put into pendingCalls.
            // Keys not handled here are skipped, and so dropped.
            if(method.equals("playTrack")){
                // Argument types must match what was queued, for example startTime as an Integer;
                // a mismatch throws ClassCastException out of onServiceConnected.
                this.owner.playTrack((String)args.get(0), (String)args.get(1), ((Integer)args.get(2)).intValue(), 
                        ((Boolean)args.get(3)).booleanValue(), 
                        (PlayingProgramData)args.get(4));
                continue;
            }
            if(((String)entry.getKey()).equals("playOrPause")){
                this.owner.pause();
                continue;
            }
            if(((String)entry.getKey()).equals("enable")){
                // "enable", "setVolume" and "clearPlayerCache" are handled inline rather than
                // through a client method, but they follow the same rule: call the dispatcher if
                // remote is still set, otherwise queue again.
                MediaPlayerClient client = this.owner;
                boolean enabled = ((Boolean)args.get(0)).booleanValue();
                if (client.remote != null) {
                    RemotePlayerHolder holder = client.remote;
                    try {
                        holder.dispatcher.setAutoPlay(enabled);
                    } catch (RemoteException e) {
                        holder.disconnect();
                    }
                    continue;
                }
                ArrayList list = new ArrayList();
                list.add(Boolean.valueOf(enabled));
                client.pendingCalls.put("enable", list);
                continue;
            }
            if(((String)entry.getKey()).equals("seekTo")){
			    this.owner.seekTo(((Integer)args.get(0)).intValue());
                continue;
            }
            if(((String)entry.getKey()).equals("setVolume")){
                MediaPlayerClient client = this.owner;
                float volume = ((Float)args.get(0)).floatValue();
                if (client.remote != null) {
                    RemotePlayerHolder holder = client.remote;
                    try {
                        holder.dispatcher.setVolume(volume);
                    } catch (RemoteException e) {
                        holder.disconnect();
                    }
                    continue;
                }
                ArrayList list = new ArrayList();
                list.add(Float.valueOf(volume));
                client.pendingCalls.put("setVolume", list);
                continue;
            }
            if(((String)entry.getKey()).equals("stop")){
                this.owner.stop(((Boolean)args.get(0)).booleanValue());
                continue;
            }
            if(((String)entry.getKey()).equals("clearPlayerCache")){
                MediaPlayerClient client = this.owner;
                if (client.remote != null) {
                    RemotePlayerHolder holder = client.remote;
                    try {
                        // This key maps to the dispatcher's stop(), not to the client's stop,
                        // which forwards to setFadeEnabled.
                        holder.dispatcher.stop();
                    } catch (RemoteException e) {
                        holder.disconnect();
                    }
                    continue;
                }
                ArrayList list = new ArrayList();
                client.pendingCalls.put("clearPlayerCache", list);
                continue;
            }
	            if(((String)entry.getKey()).equals("setRadioCover")){
	            	this.owner.setRadioCover(((Long)args.get(0)).longValue(), (String)args.get(1));
	                continue;
	            }
            
        };
    }

    @Override
    public final void onServiceDisconnected(ComponentName className) {
        Logger.info("Disconnected to mediaplayer service");
        // A dropped connection clears remote and binds again, so the replay above runs again once
        // the service is back.
        this.owner.onFinished();
    }
}
