/*
 * Delivers a player event to every non-null PlayerController listener. Event 0 also stores -1 as
 * the finished item's position, disables auto-play, and then either continues the play list in
 * order or resets the timer.
 */
package com.zentezo.carfm.audioengine;

import com.zentezo.carfm.LizhiFMCore;
import com.zentezo.carfm.audioengine.playlist.PlayListManager;
import com.zentezo.carfm.device.Logger;
import com.zentezo.carfm.util.StringUtils;
import com.zentezo.carfm.util.database.TimerPrefs;

import java.util.List;

final class CompleteNotifier implements Runnable {
    final PlayerController controller;
    final String tag;
    final int event;

    CompleteNotifier(PlayerController controller, int event, String tag) {
        this.controller = controller;
        this.tag = tag;
        this.event = event;
    }

    @Override
    public final void run() {
        // The id is the part after the first comma: "a,42" gives "42", and a tag without a comma
        // gives an empty id.
        String tagId = "";
        if (!StringUtils.isEmpty(this.tag)) {
            String[] tags = this.tag.split(",");
            if (tags != null && tags.length > 1) {
                tagId = tags[1];
            }
        }
        switch (this.event) {
            case 0:
                Logger.warn("[PlayerController] fireEventChage: player_event_complete");
                LizhiFMCore.getAccountStorage().playRecordDao.updatePosition(tagId, -1);
                LizhiFMCore.instance.audioPlayer.setAutoPlay(false);
                // A timer last position of 4 resets the timer instead of continuing playback.
                if (TimerPrefs.getTimerLastPosition() != 4) {
                    PlayListManager.playWithOrder(true, true);
                    break;
                }
                TimerPrefs.resetTimer();
                break;
            default:
                break;
        }
        if (this.controller.listeners != null && this.controller.listeners.size() > 0) {
            for (PlayerListener l : (List<PlayerListener>) this.controller.listeners) {
                if (l != null) {
                    l.onStateChanged(this.tag, this.event);
                }
            }
        }
    }
}
