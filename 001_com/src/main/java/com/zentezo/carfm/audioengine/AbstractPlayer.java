/*
 * Base for a playback thread that owns one StateCheckedMediaPlayer and routes that player's error,
 * completion, prepared and buffering callbacks to listener objects holding this player. Subclasses
 * supply the actual prepare, play, pause, seek and position steps. Play-state changes go through
 * setPlayState, which forwards them to the PlayerEventListener as event type 4 with a position. A
 * PlayerContext gathers one session's statistics: the constructor stamps the start time, id and
 * network type, setPlayState adds the start-up cost, and setError adds the failure. reportStat
 * then broadcasts the statistics once and drops them.
 */
package com.zentezo.carfm.audioengine;

import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.PowerManager;

import com.zentezo.carfm.AppContext;
import com.zentezo.carfm.device.Logger;
import com.zentezo.carfm.modelstat.WatchDogPushReceiver;
import com.zentezo.carfm.net.heartbeat.HostAddress;
import com.zentezo.carfm.util.NetUtils;
import com.zentezo.carfm.util.NetworkUtils;
import com.zentezo.carfm.util.StringUtils;

public abstract class AbstractPlayer extends Thread implements
        InvalidStateListener {

    protected StateCheckedMediaPlayer mediaPlayer;

    /**
     * Last state accepted by setPlayState; getCurrentPosition treats 3 and 2 as states whose
     * position is not read.
     */
    int playState;

    public PlayerContext playerContext;

    protected boolean stopped = false;

    private final PlayerEventListener listener;

    protected int stateCode;

    /**
     * setError stores its second argument here and also copies it, narrowed to int, into
     * playerContext.errCode.
     */
    protected long position;

    protected String url;

    /**
     * Holds the constructor's sourceTag argument. This tag is what listeners receive.
     */
    protected String tag;

    protected int playType;

    protected int rate;


    protected Context context;

    private MediaPlayer.OnErrorListener errorListener;

    private MediaPlayer.OnCompletionListener completionListener;

    private MediaPlayer.OnPreparedListener preparedListener;

    private MediaPlayer.OnBufferingUpdateListener bufferingListener;

    /**
     * Fill network address information to invocation context.
     */
    protected static void fillNetworkInfo(String url, PlayerContext context) {
        // The host name of the first resolved address becomes the CDN, and that address is kept
        // for the report. When resolution yields nothing, ip stays null and cdn falls back to the
        // host parsed from the URL.
        HostAddress[] addresses = NetUtils.resolveAddresses(url);
        if (addresses != null && addresses.length > 0) {
            context.cdn = addresses[0].address.getHostName();
            context.ip = addresses[0];
        } else {
            context.cdn = NetUtils.getHost2(url);
        }
    }

    protected abstract long seekTo(int pos);

    public AbstractPlayer(Context context, String sourceTag, String sourceUrl, int rate, int type, PlayerEventListener listener) {
        // This runs before listener and playerContext are assigned, so the initial state 3 is
        // stored without any event being sent.
        this.setPlayState(3);

        this.errorListener = new PlayerErrorListener(this, sourceUrl);
        this.completionListener = new PlayerCompletionListener(this);
        this.preparedListener = new PlayerPreparedListener(this);
        this.bufferingListener = new PlayerBufferingListener(this);

        this.stateCode = 0;
        this.position = 0;
        this.url = sourceUrl;
        this.tag = sourceTag;
        this.playType = type;
        this.rate = rate;


        this.listener = listener;
        this.context = context;
        this.mediaPlayer = new StateCheckedMediaPlayer(this);
        // The partial wake lock keeps the CPU running during playback while the screen is off.
        this.mediaPlayer.setWakeMode(context, PowerManager.PARTIAL_WAKE_LOCK);

        this.mediaPlayer.setOnErrorListener(this.errorListener);
        this.mediaPlayer.setOnCompletionListener(this.completionListener);
        this.mediaPlayer.setOnPreparedListener(this.preparedListener);
        this.mediaPlayer.setOnBufferingUpdateListener(this.bufferingListener);

        playerContext = new PlayerContext();
        try {
            // The id is the second comma-separated field of sourceTag, so "7,12345" gives id
            // 12345. An empty or single-field tag leaves idString empty, Long.parseLong throws,
            // and the id stays 0.
            String idString = "";
            if (!StringUtils.isEmpty(sourceTag)) {
                String[] ids = sourceTag.split(",");
                if (ids != null && ids.length > 1) {
                    idString = ids[1];
                }
            }
            playerContext.id = Long.parseLong(idString);
        } catch (Exception e) {
            // do nothing.
        }
        // Network type codes are 1 for Wi-Fi, 3 for mobile data and -1 for neither. Wi-Fi is
        // checked first, so it wins when both report connected.
        playerContext.netType = NetworkUtils.isWifiConnected(context) ? 1 : (NetworkUtils.isMobileConnected(context) ? 3
                : -1);
        playerContext.rate = type;
        playerContext.time = System.currentTimeMillis();
    }


    @Override
    public final void onInvalidState() {
        // Without a tag nothing is reported.
        if (this.tag != null) {
            this.notifyListener(2, 3, this.tag);
        }
    }

    protected final void setPlayState(int state) {
        // The reported position is kept only while more than one second of media remains and the
        // media player's state is not 7; otherwise 0 is sent. For example, at 59,500 ms of a
        // 60,000 ms clip, 59,500 + 1000 is not below 60,000, so 0 goes out.
        long curPos = this.getPosition();
        long duration = this.getDuration();
        Logger.error("set stat = %s, state = %s curPos = %s, duration = %s, mediaState = %s", state, this.playState, curPos, duration, (this.mediaPlayer != null ? Integer.valueOf(this.mediaPlayer.state) : "UnInit"));

        if (!(curPos + 1000L < duration && this.mediaPlayer.state != 7))
            curPos = 0L;

        boolean shouldNotify = true;
        if (this.playState != state) {
            // A move from 6 to 1 updates the state silently, with no event sent.
            if (this.playState == 6 && state == 1) {
                shouldNotify = false;
            }
            this.playState = state;
            // Cost is the time from construction to the first arrival at state 0, recorded once
            // per context. For example, construction at t and state 0 at t + 850 ms stores a cost
            // of 850.
            if (this.playState == 0 && this.playerContext != null && !this.playerContext.costRecorded) {
                // only set once
                long cost = System.currentTimeMillis() - this.playerContext.time;
                Logger.error("luoying cost = %s", cost);
                this.playerContext.cost = (int) cost;
                this.playerContext.costRecorded = true;
            }
            if (shouldNotify) this.notifyListener(4, state, Long.valueOf(curPos));
        }
    }

    protected void notifyListener(int eventType, int money, Object grapes) {
        if (this.listener != null) this.listener.onPlayerEvent(eventType, money, grapes);
    }

    protected final void setError(int state, long position) {
        // Marks the session as failed (ifSuc 1) and stores the error on this player and in the
        // context. After reportStat has run, only the player's own fields change.
        this.stateCode = state;
        this.position = position;
        if (this.playerContext != null) {
            this.playerContext.ifSuc = 1;
            this.playerContext.errType = this.stateCode;
            this.playerContext.errCode = (int) this.position;
        }
    }

    protected abstract void attachPlayer(MediaPlayer mediaPlayer);

    protected final void setVolume(float volume) {
        if (this.mediaPlayer != null) this.mediaPlayer.setVolume(volume, volume);
    }

    protected abstract boolean isPlayable();

    protected abstract long getPosition();

    protected abstract long getDuration();

    protected abstract boolean prepare();

    protected abstract void pause();

    protected abstract void startPausing();

    protected abstract void startPlayback();

    protected abstract void cancelPausing();

    protected abstract void resumePlayback();

    protected void reportStat() {
        if (this.playerContext != null) {
            // Computes how long the session lived and sends every statistic as extras of a type-4
            // broadcast to WatchDogPushReceiver. It then nulls the context, so later calls send
            // nothing. The address and port are added only when an ip was resolved.
            playerContext.aliveTime = (int) (System.currentTimeMillis() - playerContext.time);
            Logger.error("%s", playerContext);
            Intent intent = new Intent(AppContext.getAppContext(), WatchDogPushReceiver.class);
            Bundle b = new Bundle();
            b.putLong("time", playerContext.time);
            if (playerContext.ip != null) {
                b.putSerializable("ip", playerContext.ip.address);
                b.putInt("port", playerContext.ip.port);
            }
            b.putInt("netType", playerContext.netType);
            b.putInt("ifSuc", playerContext.ifSuc);
            b.putInt("cost", playerContext.cost);
            b.putInt("aliveTime", playerContext.aliveTime);
            b.putInt("errType", playerContext.errType);
            b.putInt("errCode", playerContext.errCode);
            b.putLong("id", playerContext.id);
            b.putInt("playType", playerContext.playType);
            b.putInt("rate", playerContext.rate);
            b.putString("cdn", playerContext.cdn);
            b.putInt("retry", playerContext.retry);
            b.putInt("interruptCount", playerContext.interruptCount);
            intent.putExtras(b);
            intent.putExtra("type", 4);
            AppContext.getAppContext().sendBroadcast(intent);
            this.playerContext = null;
        }

    }

    protected long getCurrentPosition() {
        try {
            // Returns 0 in states 3 and 2, when no media player exists, or when the call throws.
            if (this.mediaPlayer != null && (this.playState != 3 && this.playState != 2)) {
                return (long) this.mediaPlayer.getCurrentPosition();
            }
        } catch (Exception ignored) {
            //ignored.
        }
        return 0;
    }
}
