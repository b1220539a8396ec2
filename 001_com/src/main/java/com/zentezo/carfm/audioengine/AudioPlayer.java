/*
 * Drives one playback engine for the app. Play, pause, seek and stop requests are accepted only
 * while auto-play is enabled, and they are posted as runnables onto this player's Handler, where
 * PlayTask, TogglePlayRunnable, SeekRunnable and StopRunnable act on the fields here. The engine
 * reports progress, errors and stops back through this object, which translates its state codes
 * and forwards them to a local PlayerListener and an optional remote PlayerStateResponse. Audio
 * focus, phone calls and noisy-output broadcasts pause or resume the engine. The wake and Wi-Fi
 * locks are acquired when playback starts or resumes and released when it pauses or stops.
 */
package com.zentezo.carfm.audioengine;

import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.wifi.WifiManager;
import android.os.Handler;
import android.os.PowerManager;
import android.os.RemoteException;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.webkit.URLUtil;

import com.zentezo.carfm.AppContext;
import com.zentezo.carfm.audioengine.http.cache.CacheFiles;
import com.zentezo.carfm.device.Logger;
import com.zentezo.carfm.model.PlayingProgramData;
import com.zentezo.carfm.util.StringUtils;
import com.zentezo.carfm.R;

import java.io.File;

public class AudioPlayer extends DispatcherStub implements AudioManager.OnAudioFocusChangeListener, PlaybackListener {
    public BroadcastReceiver noisyReceiver = new NoisyReceiver(this);
    PlayerListener listener;
    MediaPlayer mediaPlayer;
    PlaybackEngine engine;
    /**
     * Saved playback position; getPosition falls back to it while state is 2.
     */
    int position;
    /**
     * Current item tag, which is split elsewhere as "type,id" with the id after the first comma.
     */
    String tag;
    String url;
    PlayingProgramData programData;
    /**
     * Raw state last reported through setStateWithPosition; it starts at 3, which getPlayerState
     * reports as 1.
     */
    int state = 3;
    PowerManager.WakeLock wakeLock;
    WifiManager.WifiLock wifiLock;
    /**
     * Runs every second while the raw state is 0; see setStateWithPosition.
     */
    private Runnable optionPoller = new OptionPoller(this);
    /**
     * Gate for play, pause and seekTo, changed only through setAutoPlay.
     */
    private boolean enabled = true;
    private PlayerStateResponse remoteListener;
    /**
     * Last event passed to notifyEvent and returned by getBufferPercent; it is -1 until the first
     * event.
     */
    private int lastEvent = -1;
    Handler handler = new Handler();
    /**
     * Set when a transient focus loss or a call paused playback, so a later focus gain or idle
     * call state resumes it; a permanent focus loss clears it.
     */
    boolean pausedByFocus = false;
    PhoneStateListener phoneListener = new CallStateListener(this);

    /**
     * Creates the wake lock, registers the noisy-output receiver and the call-state listener
     * against the application context, hooks into the engine instance and prepares the looping
     * noise clip.
     */
    public AudioPlayer(PlayerListener listener) {
        this.listener = listener;
        boolean isHold = false;
        if (this.wakeLock != null) {
            if (this.wakeLock.isHeld()) {
                this.wakeLock.release();
                isHold = true;
            }
            this.wakeLock = null;
        }
        this.wakeLock = ((PowerManager) AppContext.getAppContext().getSystemService("power")).newWakeLock(PowerManager.ON_AFTER_RELEASE | PowerManager.PARTIAL_WAKE_LOCK, AudioPlayer.class.getName());
        // Without reference counting, one release drops the lock however many times it was
        // acquired; setWakeLockHeld depends on this together with isHeld.
        this.wakeLock.setReferenceCounted(false);
        if (isHold) {
            this.wakeLock.acquire();
        }
        IntentFilter filter = new IntentFilter();
        filter.addAction("android.media.AUDIO_BECOMING_NOISY");
        AppContext.getAppContext().registerReceiver(this.noisyReceiver, filter);
        this.engine = PlaybackEngine.getInstance();
        // Registers this player as the engine's callback object.
        this.engine.callback = this;
        // Looping clip from R.raw.noise: play starts it on a redirect, and requestAndPlay,
        // setFadeEnabled and the error path pause it.
        this.mediaPlayer = MediaPlayer.create(AppContext.getAppContext(), R.raw.noise);
        this.mediaPlayer.setLooping(true);
        ((TelephonyManager) AppContext.getAppContext().getSystemService("phone")).listen(this.phoneListener, PhoneStateListener.LISTEN_CALL_STATE);
    }

    @Override
    public final void play(String url, String tag, int pos, boolean isRedirect, PlayingProgramData pD) {
        if (this.enabled) {
            handler.post(new PlayTask(this, isRedirect, url, tag, pos, pD));
            // Only on a redirect when a url is already set: broadcasts the music service pause
            // command and starts the noise clip before the queued PlayTask runs.
            if (isRedirect && this.url != null) {
                Intent intent = new Intent();
                intent.setAction("com.android.music.musicservicecommand.pause");
                intent.putExtra("command", "pause");
                AppContext.getAppContext().sendBroadcast(intent);
                this.mediaPlayer.start();
            }
        }
    }

    @Override
    public final void pause() {
        if (this.enabled) {
            handler.post(new TogglePlayRunnable(this));
        }
    }

    @Override
    public final void setAutoPlay(boolean auto) {
        // Does nothing when the flag is unchanged; turning it off also queues StopRunnable, while
        // turning it on only reopens the gate.
        if (this.enabled != auto) {
            this.enabled = auto;
            if (!auto) {
                handler.post(new StopRunnable(this));
            }
        }
    }

    @Override
    public final void seekTo(int msec) {
        if (this.enabled) {
            handler.post(new SeekRunnable(this, msec));
        }
    }

    @Override
    public final int getDuration() {
        try {
            if (this.engine != null) {
                return (int) this.engine.player.getDuration();
            }
        } catch (Exception e) {
            Logger.error(e);
        }
        return 0;
    }

    @Override
    public final int getPosition() {
        int result = 0;
        try {
            if (this.engine != null) {
                result = (int) this.engine.player.getPosition();
            }
        } catch (Exception e) {
            Logger.error(e);
        }
        // While the raw state is 2 the engine may report 0 or less, so the saved position is used
        // instead; for example, engine 0, state 2 and position 45000 give 45000.
        if (result <= 0 && this.state == 2) {
            return this.position;
        }
        return result;
    }

    @Override
    public final int getPlayerState() {
        switch (this.state) {
            case 0:
                return 3;
            case 1:
            case 6:
                return 4;
            case 2:
            case 3:
                return 1;
            case 4:
            case 5:
                return 2;
            default:
                return -1;
        }
    }

    @Override
    public final String getTag() {
        return this.tag;
    }

    @Override
    public final int getBufferPercent() {
        return this.lastEvent;
    }

    @Override
    public final void registerStateListener(PlayerStateResponse listener) {
        this.remoteListener = listener;
    }

    @Override
    public final void onStop() {
        notifyEvent(0);
    }

    /**
     * Records the event for getBufferPercent, then informs the local listener and then the remote
     * one; a RemoteException from the remote side is logged and dropped.
     */
    final void notifyEvent(int event) {
        this.lastEvent = event;
        if (this.listener != null) {
            this.listener.onStateChanged(this.tag, event);
        }
        if (this.remoteListener != null) {
            try {
                this.remoteListener.onStateChanged(this.tag, event);
            } catch (RemoteException e) {
                Logger.error(e);
            }
        }
    }

    @Override
    public final void onStateChanged(int error) {
        if (this.mediaPlayer.isPlaying()) {
            this.mediaPlayer.pause();
        }
        if (this.listener != null) {
            this.listener.onError(this.tag, error);
        }
        if (this.remoteListener != null) {
            try {
                this.remoteListener.onError(this.tag, error);
            } catch (RemoteException e) {
                Logger.error(e);
            }
        }
    }

    @Override
    public final void onProgress(int state, long curPos) {
        setStateWithPosition(state, curPos, false);
    }

    @Override
    public final void setFadeEnabled(boolean enabled) {
        Logger.warn("stop currentState = " + this.state);
        if (this.engine != null) {
            long curPos = 0;
            try {
                curPos = getPosition();
                this.engine.player.stop();
                this.mediaPlayer.pause();
            } catch (Exception e) {
                Logger.error(e);
            }
            if (enabled) {
                setStateWithPosition(2, curPos, enabled);
            }
        }
    }

    /**
     * this.state keeps the raw code because it is stored before the local is rewritten for
     * listeners: 0 becomes 3 and restarts the one-second poller, 1 and 6 become 4, and 2 and 3
     * become 1, each of these saving curPos; 4 becomes 0, 5 becomes 2, and other codes pass
     * unchanged. Example: state 2 at 30000 saves 30000 and reports 1.
     */
    private void setStateWithPosition(int state, long curPos, boolean isExit) {
        this.state = state;
        Logger.info("mediaPlayer state is %d", Integer.valueOf(state));
        handler.removeCallbacks(this.optionPoller);
        switch (state) {
            case 0:
                state = 3;
                handler.postDelayed(this.optionPoller, 1000);
                break;
            case 1:
            case 6:
                state = 4;
                this.position = (int) curPos;
                break;
            case 2:
            case 3:
                state = 1;
                this.position = (int) curPos;
                break;
            case 4:
                state = 0;
                break;
            case 5:
                state = 2;
                break;
            default:
                break;
        }
        if (this.listener != null) {
            this.listener.onProgress(this.tag, state, curPos, isExit);
        }
        if (this.remoteListener != null) {
            try {
                this.remoteListener.onProgress(this.tag, state, curPos, isExit);
            } catch (RemoteException e) {
                Logger.error(e);
            }
        }
    }

    @Override
    public final void seekWithTag(long tag, String coverUrl) {
        String tagId = "";
        if (!StringUtils.isNullOrEmpty(this.tag)) {
            String[] tags = this.tag.split(",");
            if (tags != null && tags.length > 1) {
                tagId = tags[1];
            }
        }
        if (String.valueOf(tag).equals(tagId) && this.listener != null && this.programData != null) {
            this.programData.coverUrl = coverUrl;
            this.listener.onProgramChanged(this.programData, true);
        }
    }

    @Override
    public final void setVolume(float volume) {
        if (this.engine != null) {
            this.engine.player.setVolume(volume);
        }
    }

    /**
     * Acquires or releases only when the held state differs, and does nothing before the wake lock
     * exists.
     */
    final void setWakeLockHeld(boolean held) {
        if (this.wakeLock == null) {
            return;
        }
        if (held && !this.wakeLock.isHeld()) {
            this.wakeLock.acquire();
        } else if (!held && this.wakeLock.isHeld()) {
            this.wakeLock.release();
        }
    }

    /**
     * Creates the Wi-Fi lock lazily on first call, non-reference-counted like the wake lock.
     */
    public final void setWifiLockHeld(boolean held) {
        if (this.wifiLock == null) {
            this.wifiLock = ((WifiManager) AppContext.getAppContext().getSystemService("wifi")).createWifiLock(1, AudioPlayer.class.getName());
            this.wifiLock.setReferenceCounted(false);
        }
        if (held && !this.wifiLock.isHeld()) {
            this.wifiLock.acquire();
        } else if (!held && this.wifiLock.isHeld()) {
            this.wifiLock.release();
        }
    }

    /**
     * Pauses the engine if it is playing, then stops its player; any failure is logged, not
     * thrown.
     */
    final void releasePlayer() {
        if (this.engine != null) {
            try {
                if (this.engine.isPlaying()) {
                    this.engine.pause();
                }
                this.engine.player.stop();
            } catch (Exception e) {
                Logger.error(e);
            }
        }
    }

    @Override
    public void onAudioFocusChange(int focusChange) {
        try {
            Logger.debug("onAudioFocusChange state=%s", Integer.valueOf(focusChange));
            switch (focusChange) {
                case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK:
                case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT:
                    if (this.engine != null && this.engine.isPlaying()) {
                        this.engine.pauseWithFade();
                        this.pausedByFocus = true;
                    }
                    break;
                case AudioManager.AUDIOFOCUS_LOSS:
                    if (this.engine != null && this.engine.isPlaying()) {
                        this.engine.pauseWithFade();
                        this.pausedByFocus = false;
                    }
                    break;
                case AudioManager.AUDIOFOCUS_GAIN:
                    if (this.engine != null && !this.engine.isPlaying() && this.pausedByFocus) {
                        this.engine.resume();
                        requestAudioFocus();
                        this.pausedByFocus = false;
                    }
                    break;
                default:
                    break;
            }
        } catch (Exception e) {
            Logger.error(e);
        }
        Logger.info("mediaplayer on onAudioFocusChange,change is %d", Integer.valueOf(focusChange));
    }

    /**
     * Requests music-stream focus with this player as the listener; a refusal is only logged. The
     * media button receiver stays registered unless the current program has enabled set to false.
     */
    final void requestAudioFocus() {
        AudioManager audioManager = (AudioManager) AppContext.getAppContext().getSystemService("audio");
        int result = audioManager.requestAudioFocus(this, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN);
        if (result != AudioManager.AUDIOFOCUS_REQUEST_GRANTED) {
            Logger.warn("AudioManager requestAudioFocus fail,result is %d", Integer.valueOf(result));
        }
        if (this.programData == null || this.programData.enabled) {
            audioManager.registerMediaButtonEventReceiver(new ComponentName(AppContext.getAppContext().getPackageName(), PlayerStateReceiver.MediaButtonEventReceiver.class.getName()));
        } else {
            audioManager.unregisterMediaButtonEventReceiver(new ComponentName(AppContext.getAppContext().getPackageName(), PlayerStateReceiver.MediaButtonEventReceiver.class.getName()));
        }
        Logger.warn("audioFocusRegistrMediaButtonEventReceiver success!");
    }

    // Deletes cached files, keeping those that belong to the current remote stream.
    @Override
    public final void stop() {
        String url = this.url;
        String[] keepFiles;
        if (url != null && !url.startsWith("file://")) {
            keepFiles = new String[]{CacheFiles.getCacheDir() + "temp_files_mgr.prop",
                    CacheFiles.getCacheDir() + URLUtil.guessFileName(url, null, null) + ".cached",
                    CacheFiles.getCacheDir() + URLUtil.guessFileName(url, null, null) + ".tmp",
                    CacheFiles.getCacheDir() + URLUtil.guessFileName(url, null, null) + ".prop"};
        } else {
            keepFiles = null;
        }
        File[] files = new File(CacheFiles.getCacheDir()).listFiles();
        if (files != null && files.length > 0) {
            for (File f : files) {
                if (keepFiles == null || CacheFiles.countMatches(keepFiles, f.getAbsolutePath()) <= 0) {
                    f.delete();
                }
            }
        }
    }

    /**
     * Does nothing until a url has been set.
     */
    public final void startPlayback(int pos) {
        if (this.url != null) {
            requestAndPlay(pos);
        }
    }

    /**
     * Requests focus, clears the saved position and starts the engine at pos with the program's
     * own position and url list (0 and null without a program). It then holds both locks and
     * pauses the noise clip; exceptions are logged.
     */
    final void requestAndPlay(int pos) {
        if (this.url != null) {
            try {
                Logger.warn("start to request audio,url is %s", new Object[]{this.url});
                requestAudioFocus();
                this.position = 0;
                this.engine.play(this.tag, this.url, pos, true, this.programData != null ? this.programData.position : 0, this.programData != null ? this.programData.playUrls : null);
                setWakeLockHeld(true);
                setWifiLockHeld(true);
                this.mediaPlayer.pause();
            } catch (Exception e) {
                Logger.error(e, "mediaplayer init error", new Object[0]);
            }
        }
    }
}
