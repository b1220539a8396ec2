/*
 * Forwards playback commands to a bound MediaPlayerService through remote, and queues them in
 * pendingCalls while no connection exists. The constructor binds and starts the service.
 * PendingCallReplayer, as the ServiceConnection, sets remote on connect and replays the queue, and
 * calls onFinished on disconnect, which clears remote and binds again. Each command method follows
 * one pattern: it calls the dispatcher when remote is set, and otherwise stores its arguments
 * under a fixed key that the replayer must recognize. Queries return fixed defaults while unbound.
 */
package com.zentezo.carfm.audioengine;

import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.RemoteException;

import com.zentezo.carfm.AppContext;
import com.zentezo.carfm.LizhiFMCore;
import com.zentezo.carfm.device.Logger;
import com.zentezo.carfm.model.PlayingProgramData;
import com.zentezo.carfm.util.StringUtils;

import java.util.ArrayList;
import java.util.LinkedHashMap;

public final class MediaPlayerClient
implements FinishListener
{
    /**
     * Keyed by command name, so a repeated call while unbound replaces the earlier arguments but
     * keeps the key's original place. Only the latest arguments of each command are replayed, in
     * the order each key was first queued.
     */
    final LinkedHashMap pendingCalls = new LinkedHashMap();
    public ServiceConnection serviceConnection = new PendingCallReplayer(this);
	/**
	 * Set once the first bind has been issued. onFinished rebinds only when it is true, so if
	 * doBindService throws in the constructor, a later disconnect does not bind again.
	 */
	public boolean bindRequested;
	/**
	 * Null until the service connects, and null again after onFinished. Every command and query
	 * checks it first.
	 */
	RemotePlayerHolder remote;
	
	public MediaPlayerClient() {
		try {
            if (!bindRequested) {
            	doBindService(AppContext.getAppContext());
            	bindRequested = true;
            }
        } catch (Exception e) {
            Logger.error(e, "context doBindService exception", new Object[0]);
        }
	}
	
	private synchronized void doBindService(Context context) {
        Logger.info("doBindService");
		Intent serviceIntent = new Intent(context, MediaPlayerService.class);
        // Flag 1 is Context.BIND_AUTO_CREATE. The extra startService call also makes the service a
        // started service, so it is not tied only to this binding.
        context.bindService(serviceIntent, serviceConnection, 1);
        context.startService(serviceIntent);
    }

	@Override
	public final void onFinished() {
        // Clearing remote first sends every command after this point to pendingCalls until the
        // next connection replays them.
        remote = null;
        if (bindRequested) {
            doBindService(AppContext.getAppContext());
        }
	}

	public final void seekTo(int i) {
        if (remote != null) {
            RemotePlayerHolder remote1 = remote;
            try {
                remote1.dispatcher.seekTo(i);
            } catch (RemoteException s) {
                // On a remote failure the command is not queued, so it is lost rather than
                // retried.
                remote1.disconnect();
            }
        } else {
            ArrayList args = new ArrayList();
            args.add(Integer.valueOf(i));
            pendingCalls.put("seekTo", args);
        }
	}
	
	public final void setRadioCover(long playID, String songURL){		
		if (remote!=null) {
			RemotePlayerHolder remote1 = remote;
			try {
				remote1.dispatcher.seekWithTag(playID, songURL);
			} catch (RemoteException exception) {
				remote1.disconnect();
			}
		} else {
			ArrayList args = new ArrayList();
			args.add(Long.valueOf(playID));
			args.add(songURL);
			pendingCalls.put("setRadioCover", args);
		}
	}

	public final void playTrack(String sourceUrl, String logTag, int startTime, boolean isLocal, PlayingProgramData programData) {
        if (remote != null) {
            RemotePlayerHolder remote1 = remote;
            try {
                remote1.dispatcher.play(sourceUrl, logTag, startTime, isLocal, programData);
            } catch (RemoteException e) {
                remote1.disconnect();
            }
        } else {
            ArrayList args = new ArrayList();
            args.add(sourceUrl);
            args.add(logTag);
            args.add(Integer.valueOf(startTime));
            args.add(Boolean.valueOf(isLocal));
            args.add(programData);
            pendingCalls.put("playTrack", args);
        }
	}

	/**
	 * With savePosition, a positive play position is saved under the second comma-separated field
	 * of the current source. For "a,123,x" the key is "123"; with fewer fields id keeps its
	 * initial value. The flag is then forwarded to setFadeEnabled.
	 */
	public final void stop(boolean savePosition){
        if (remote != null) {
            if (savePosition) {
                // The position is read before the stop is forwarded, and a zero or negative
                // reading skips saving.
                int i = remote.getCurrentPosition();
                if (i > 0) {
                    String source = remote.getCurrentSource();
                    String id = "";
                    if (!StringUtils.isEmpty(source)) {
                        String parts[] = source.split(",");
                        if (parts != null && parts.length > 1) {
                            id = parts[1];
                        }
                    }
                    if (source != null) {
                        LizhiFMCore.getAccountStorage().playRecordDao.updatePosition(id, i);
                    }
                }
            }			
            RemotePlayerHolder remote1 = remote;
            try {
                remote1.dispatcher.setFadeEnabled(savePosition);
            } catch (RemoteException e) {
                remote1.disconnect();
            }
        } else{
            ArrayList args = new ArrayList();
            args.add(Boolean.valueOf(savePosition));
            pendingCalls.put("stop", args);
        }
	}

	public final void pause() {
        if (remote != null) {
            RemotePlayerHolder remote1 = remote;
            try {
            	 remote1.dispatcher.pause();
            } catch (RemoteException e) {
                remote1.disconnect();
            }
        } else {
            // Queued with null arguments; the replayer's "playOrPause" branch never reads them.
            pendingCalls.put("playOrPause", null);
        }
	}

	/**
	 * Transaction 3. Queued under "enable" while unbound.
	 */
	public final void setAutoPlay(boolean enabled) {
        if (remote != null) {
            RemotePlayerHolder remote1 = remote;
            try {
                remote1.dispatcher.setAutoPlay(enabled);
            } catch (RemoteException e) {
                remote1.disconnect();
            }
        } else {
            ArrayList args = new ArrayList();
            args.add(Boolean.valueOf(enabled));
            pendingCalls.put("enable", args);
        }
	}

	public final int getPosition() {
		// -1 marks that there is no connection, unlike getDuration and getState, which return 0
		// while unbound.
		return remote != null ? remote.getCurrentPosition() : -1;
	}

	public final int getDuration() {
		return remote != null ? remote.getDuration() : 0;
	}

	public final int getState() {
		return remote != null ? remote.getState() : 0;
	}

	public final String getMediaKey() {
		return remote != null ? remote.getCurrentSource() : null;
	}
}
