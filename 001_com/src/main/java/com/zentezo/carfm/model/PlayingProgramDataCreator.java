/*
 * Rebuilds PlayingProgramData objects from a Parcel for Android's Parcelable machinery, which
 * reaches this class through PlayingProgramData.CREATOR.
 */
package com.zentezo.carfm.model;

import android.os.Parcel;
import android.os.Parcelable;

final class PlayingProgramDataCreator implements Parcelable.Creator {
    /**
     * Starts from a freshly constructed object, so the constructor's defaults are overwritten
     * field by field. readList appends into the empty list the constructor created. The reading
     * order must match PlayingProgramData.writeToParcel.
     */
    public static PlayingProgramData readProgramData(Parcel source) {
        PlayingProgramData programData = new PlayingProgramData();
        programData.programName = source.readString();
        programData.title = source.readString();
        programData.description = source.readString();
        programData.summary = source.readString();
        programData.enabled = 1 == source.readInt();
        programData.position = source.readInt();
        programData.coverUrl = source.readString();
        source.readList(programData.playUrls, PlayUrl.class.getClassLoader());
        programData.canPlay = source.readInt() == 1;
        programData.canDownload = source.readInt() == 1;
        return programData;
    }

    public final Object createFromParcel(Parcel source) {
        return readProgramData(source);
    }

    public final Object[] newArray(int size) {
        return newProgramDataArray(size);
    }

    public static PlayingProgramData[] newProgramDataArray(int size) {
        return new PlayingProgramData[size];
    }
}
