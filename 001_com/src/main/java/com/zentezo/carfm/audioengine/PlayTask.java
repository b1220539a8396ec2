/*
 * Applies a play request on the player's Handler. It records the new url, tag, position and
 * program on the AudioPlayer, tells its listener the program changed, and starts playback only on
 * a forced reload.
 */
package com.zentezo.carfm.audioengine;

import com.zentezo.carfm.device.Logger;
import com.zentezo.carfm.model.PlayingProgramData;

final class PlayTask implements Runnable {
    final AudioPlayer owner;
    final boolean forceReload;
    final String url;
    final String tag;
    final int index;
    final PlayingProgramData programData;

    PlayTask(AudioPlayer owner, boolean forceRestart, String url, String tag, int index, PlayingProgramData programData) {
        this.owner = owner;
        this.forceReload = forceRestart;
        this.url = url;
        this.tag = tag;
        this.index = index;
        this.programData = programData;
    }

    @Override
    public final void run() {
        boolean changeUrl = true;
        try {
            // changeUrl stays true only for a non-forced request whose non-null url equals the
            // current one; that case keeps the engine untouched, and every other case releases the
            // player first.
            if (this.forceReload || this.url == null || !this.url.equals(this.owner.url)) {
                changeUrl = false;
            }
            if (changeUrl) {
                this.owner.url = this.url;
            } else {
                this.owner.releasePlayer();
                this.owner.url = this.url;
            }
            this.owner.tag = this.tag;
            this.owner.position = this.index;
            this.owner.programData = this.programData;
            // The listener must be set, because a null here is thrown and only logged, which skips
            // starting playback.
            this.owner.listener.onProgramChanged(this.programData, this.forceReload);
            if (this.forceReload) {
                this.owner.startPlayback(this.owner.position);
            }
        } catch (Exception e) {
            Logger.error(e);
        }
    }
}
