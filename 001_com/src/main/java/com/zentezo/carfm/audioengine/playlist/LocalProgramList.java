/*
 * Supplies the finished downloads as the program list, through the shared filtering that drops
 * repeats and appends added pages.
 */
package com.zentezo.carfm.audioengine.playlist;

import com.zentezo.carfm.LizhiFMCore;
import com.zentezo.carfm.model.Program;

import java.util.List;

/**
 * The programs stored on the device (finished downloads), newest first; list type 4.
 */
public class LocalProgramList extends BaseProgramList {

    @Override
    public final List<Program> getPrograms() {
        // Queried anew on each call, so syncIndex keeps following the current program by id as
        // downloads finish.
        return toProgramList(LizhiFMCore.getAccountStorage().downloadDao.getFinishedDownloads());
    }

    @Override
    public int getListType() {
        return 4;
    }
}
