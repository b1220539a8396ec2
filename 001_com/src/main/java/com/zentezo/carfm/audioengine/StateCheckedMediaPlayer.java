/*
 * Every guarded override checks the state with isAllowed before calling MediaPlayer, and on
 * success writes the state that call leads to. A refused call never reaches MediaPlayer and does
 * not throw; it only logs and notifies the listener. reset and release are never refused and force
 * states 0 and 8.
 */
package com.zentezo.carfm.audioengine;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;

import com.zentezo.carfm.device.Logger;

import java.io.FileDescriptor;
import java.io.IOException;

/**
 * MediaPlayer that keeps its own copy of the player state, so a call the state does not allow is
 * reported to the listener instead of being made. States: 0 idle, 1 initialized, 2 prepared,
 * 3 preparing, 4 started, 5 paused, 6 stopped, 7 completed, 8 released, 9 error. The player's
 * listeners set 2 after an asynchronous prepare, 7 on completion and 9 on an error.
 */
public class StateCheckedMediaPlayer extends MediaPlayer {
    /**
     * Starts at 0 to match a newly constructed MediaPlayer, which begins idle.
     */
    public int state = 0;

    /**
     * Set by prepareAsync and cleared by the prepared callback.
     */
    public boolean asyncPreparing = false;

    private final InvalidStateListener listener;

    public StateCheckedMediaPlayer(InvalidStateListener listener) {
        this.listener = listener;
    }

    public final void setState(int state) {
        this.state = state;
    }

    /**
     * True when the current state is one of the allowed ones; otherwise the listener is told.
     */
    private boolean isAllowed(int... allowed) {
        // A linear scan; no call passes more than five allowed states.
        for (int s : allowed) {
            if (this.state == s) {
                return true;
            }
        }
        Logger.error("StateCheckedMediaPlayer invalid call in state %s", this.state);
        if (this.listener != null) {
            this.listener.onInvalidState();
        }
        return false;
    }

    @Override
    public void reset() {
        super.reset();
        // Set after super.reset, so an exception from reset leaves the old state in place.
        this.state = 0;
        this.asyncPreparing = false;
    }

    @Override
    public void setDataSource(String path) throws IOException {
        if (isAllowed(0)) {
            super.setDataSource(path);
            // Example: setDataSource in state 0 moves to 1. A second call in state 1 is refused,
            // so a source is never replaced without reset().
            this.state = 1;
        }
    }

    @Override
    public void setDataSource(Context context, Uri uri) throws IOException {
        if (isAllowed(0)) {
            super.setDataSource(context, uri);
            this.state = 1;
        }
    }

    @Override
    public void setDataSource(FileDescriptor fd, long offset, long length) throws IOException {
        if (isAllowed(0)) {
            super.setDataSource(fd, offset, length);
            this.state = 1;
        }
    }

    @Override
    public void prepare() throws IOException {
        // 6 is accepted because a stopped MediaPlayer can be prepared again without a new source.
        if (isAllowed(1, 6)) {
            super.prepare();
            this.state = 2;
        }
    }

    @Override
    public void prepareAsync() {
        if (isAllowed(1, 6)) {
            // Marked 3 before the call, so prepare and start are refused until the prepared
            // callback sets state 2.
            this.state = 3;
            this.asyncPreparing = true;
            super.prepareAsync();
        }
    }

    @Override
    public void start() {
        if (isAllowed(2, 4, 5, 7)) {
            super.start();
            this.state = 4;
        }
    }

    @Override
    public void pause() {
        if (isAllowed(4, 5, 7)) {
            super.pause();
            this.state = 5;
        }
    }

    @Override
    public void stop() {
        if (isAllowed(2, 4, 5, 6, 7)) {
            super.stop();
            this.state = 6;
        }
    }

    @Override
    public void seekTo(int msec) {
        // State is left unchanged. The call is refused in every state outside prepared, started,
        // paused and completed.
        if (isAllowed(2, 4, 5, 7)) {
            super.seekTo(msec);
        }
    }

    @Override
    public void release() {
        // Has no guard: release is accepted in any state and ends in 8, after which every guarded
        // call is refused.
        super.release();
        this.state = 8;
    }
}
