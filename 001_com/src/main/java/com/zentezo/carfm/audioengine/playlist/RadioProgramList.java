/*
 * Lists one radio's cached programs, with the radio chosen at construction.
 */
package com.zentezo.carfm.audioengine.playlist;

import com.zentezo.carfm.LizhiFMCore;
import com.zentezo.carfm.model.Program;

import java.util.List;

/**
 * The stored programs of one radio; list type 5.
 */
public class RadioProgramList extends BaseProgramList {
    private final long radioId;

    public RadioProgramList(long radioId) {
        this.radioId = radioId;
    }

    /**
     * Fixed, unlike in the base class, so play records under this radio even when the current
     * program is not in the list.
     */
    @Override
    public final long getRadioId() {
        return radioId;
    }

    @Override
    public final List<Program> getPrograms() {
        return toProgramList(LizhiFMCore.getAccountStorage().programCache.getPrograms(radioId));
    }

    @Override
    public int getListType() {
        return 5;
    }
}
