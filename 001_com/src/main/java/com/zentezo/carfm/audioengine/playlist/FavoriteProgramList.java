/*
 * Builds the favorites play list from two parts: every finished download first, then the logged-in
 * user's favorite-radio programs from the program cache, filtered through the base class. The
 * radio id and the count both take the download part into account.
 */
package com.zentezo.carfm.audioengine.playlist;

import com.zentezo.carfm.LizhiFMCore;
import com.zentezo.carfm.model.Program;
import com.zentezo.carfm.util.database.AccountStorage;

import java.util.List;

/**
 * 我喜欢
 */
public final class FavoriteProgramList extends BaseProgramList {
    @Override
    public final long getRadioId() {
        // The stored radio id is used only when index is below the program count minus the
        // finished-download count. For example, index 5 with 12 programs and 4 downloads
        // qualifies, but index 9 does not. In every other case, including logged out or no stored
        // id, the result is 1.
        if (index < getPrograms().size() - LizhiFMCore.getAccountStorage().downloadDao.getFinishedDownloads().size()) {
            AccountStorage accountStorage = LizhiFMCore.getAccountStorage().accountStorage;
            if (accountStorage.isLoggedIn()) {
                // 10: 我喜欢电台id
                long radioId = (Long) accountStorage.getOrDefault(10, 0L);
                if (radioId > 0) {
                    return radioId;
                }
            }
        }
        return 1;
    }

    @Override
    public final List<Program> getPrograms() {
        // Downloads go first; favorites from the program cache are appended after them, and a null
        // cache result adds nothing.
        List<Program> merged = LizhiFMCore.getAccountStorage().downloadDao.getFinishedDownloads();
        AccountStorage accountStorage = LizhiFMCore.getAccountStorage().accountStorage;
        if (accountStorage.isLoggedIn()) {
            long radioId = (Long) accountStorage.getOrDefault(10, 0L);
            if (radioId > 0) {
                List<Program> programs = LizhiFMCore.getAccountStorage().programCache.getPrograms(radioId);
                if (programs != null) {
                    merged.addAll(programs);
                }
            }
        }
        return filterPrograms(merged);
    }

    @Override
    protected final int getCount() {
        // Adds the finished-download count to the base count so the total covers the download part
        // of the merged list.
        return super.getCount() + LizhiFMCore.getAccountStorage().downloadDao.getFinishedDownloads().size();
    }

    @Override
    public final int getListType() {
        return 1;
    }
}
