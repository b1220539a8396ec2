/*
 * Holds the play-order mode, read once from the play_order preference when created, and adjusts
 * the manual/auto flag by that mode.
 */
package com.zentezo.carfm.audioengine.playlist;

import com.zentezo.carfm.AppContext;
import com.zentezo.carfm.R;

/**
 * 播放顺序
 */
public final class PlayOrder {
    public static final int[] modeIcons = { R.string.insequence, R.string.inreverse, R.string.single_recycle };
    /** 播放顺序模式 */
    public int mode = AppContext.getPreferences().getInt("play_order", 0);

    /**
     * 按播放顺序修正是否手动切换
     */
    public final boolean resolveMode(boolean user) {
        // Only mode 1 (reverse) flips the flag; modes 0 and 2 pass it through unchanged.
        switch (mode) {
        case 1:
            return !user;
        default:
            return user;
        }
    }
}
