/*
 * Playlist for a single radio id: programs are read from the program cache for that radio, and the
 * count from the stored detail info, which gives 0 when no record exists.
 */
package com.zentezo.carfm.audioengine.playlist;

import com.zentezo.carfm.LizhiFMCore;
import com.zentezo.carfm.model.DetailInfo;

import java.util.List;

public final class RadioPlaylist extends BaseProgramList {
    private long radioId;

    public RadioPlaylist(long id) {
        this.radioId = id;
    }

    @Override
    public final long getRadioId() {
        return radioId;
    }

    @Override
    public final List getPrograms() {
        return toProgramList(LizhiFMCore.getAccountStorage().programCache.getPrograms(radioId));
    }

    @Override
    protected final int getCount() {
        DetailInfo detailInfo = LizhiFMCore.getAccountStorage().specialDao
                .getSpecial(this.radioId);
        return detailInfo != null ? detailInfo.size : 0;
    }

    @Override
    public final int getListType() {
        return 3;
    }

    /**
     * Index is synced before checking. Forward (move true) fails at the last program or a negative
     * index; backward fails at index 0 or below. Example: with four programs, index 3 cannot move
     * forward.
     */
    @Override
    public final boolean canMove(boolean move) {
        boolean result = true;
        syncIndex();
        if (move) {
            if (index == getPrograms().size() - 1 || index < 0) result = false;
        } else {
            if (index <= 0) result = false;
        }
        return result;
    }

}
