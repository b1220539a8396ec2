/*
 * Reuses LocalProgramList's programs unchanged; only the list type differs.
 */
package com.zentezo.carfm.audioengine.playlist;

/**
 * The downloaded programs; list type 2.
 */
public final class DownloadProgramList extends LocalProgramList {

    @Override
    public final int getListType() {
        return 2;
    }
}
