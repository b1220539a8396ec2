/*
 * Same programs and fixed radio as RadioProgramList; only getListType differs.
 */
package com.zentezo.carfm.audioengine.playlist;

/**
 * A radio of the play records played as a list of its stored programs; list type 0.
 */
public final class RadioItem extends RadioProgramList {

    public RadioItem(long radioId) {
        super(radioId);
    }

    @Override
    public final int getListType() {
        return 0;
    }
}
