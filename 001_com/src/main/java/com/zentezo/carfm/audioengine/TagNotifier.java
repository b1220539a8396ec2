/*
 * Delivers a progress update to PlayerController's listeners. For states 2 and 4 it first saves
 * the position against the tag's id, provided both tag parts are present and saveProgress is set.
 */
package com.zentezo.carfm.audioengine;

import com.zentezo.carfm.LizhiFMCore;
import com.zentezo.carfm.device.Logger;
import com.zentezo.carfm.util.StringUtils;

import java.util.List;

final class TagNotifier implements Runnable {
    final PlayerController controller;
    final String tag;
    final int state;
    final long position;
    final boolean isExit;
    final boolean saveProgress;

    TagNotifier(PlayerController controller, String tag, int state, long pos, boolean isExit, boolean saveProgress) {
        this.controller = controller;
        this.tag = tag;
        this.state = state;
        this.position = pos;
        this.isExit = isExit;
        this.saveProgress = saveProgress;
    }

    @Override
    public final void run() {
        Logger.warn("[PlayerController] after tag = %s, state = %s, curPos = %s, isExit = %s", this.tag, Integer.valueOf(this.state), Long.valueOf(this.position), Boolean.valueOf(this.isExit));
        String tagType = "";
        String tagId = "";
        // Type is the part before the first comma and id the part after it; with no comma both
        // stay empty and nothing is saved.
        if (!StringUtils.isEmpty(this.tag)) {
            String[] tags = this.tag.split(",");
            if (tags != null && tags.length > 1) {
                tagType = tags[0];
                tagId = tags[1];
            }
        }
        // Example: tag "a,42", state 2, position 30000 and saveProgress true store 30000 for id
        // "42"; the long position is cast to int.
        switch (this.state) {
            case 2:
                if (!StringUtils.isEmpty(tagType) && !StringUtils.isEmpty(tagId) && this.saveProgress) {
                    LizhiFMCore.getAccountStorage().playRecordDao.updatePosition(tagId, (int) this.position);
                }
                break;
            case 4:
                if (!StringUtils.isEmpty(tagType) && !StringUtils.isEmpty(tagId) && this.saveProgress) {
                    LizhiFMCore.getAccountStorage().playRecordDao.updatePosition(tagId, (int) this.position);
                }
                break;
            default:
                break;
        }
        // Listeners are notified for every state, whether or not anything was saved.
        if (this.controller.listeners != null && this.controller.listeners.size() > 0) {
            for (PlayerListener l : (List<PlayerListener>) this.controller.listeners) {
                if (l != null) {
                    l.onProgress(this.tag, this.state, this.position, this.isExit);
                }
            }
        }
    }
}
