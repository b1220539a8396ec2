/*
 * Rebuilds Download objects from a Parcel for Android's Parcelable machinery, which reaches this
 * class through Download.CREATOR. Both instance methods delegate to the static helpers.
 */
package com.zentezo.carfm.model;

import android.os.Parcel;
import android.os.Parcelable;

final class DownloadCreator implements Parcelable.Creator {
    /**
     * Reads the fields in exactly the order Download.writeToParcel writes them; a mismatch would
     * shift every later value into the wrong field. A boolean comes back true only for the int 1.
     */
    public static Download readDownload(Parcel source) {
		Download download = new Download();
		download.id = source.readLong();
		download.programId = source.readLong();
		download.radioId = source.readLong();
		download.name = source.readString();
		download.jockey = source.readLong();
		download.duration = source.readInt();
		download.createTime = source.readInt();
		download.file = source.readString();
		download.formate = source.readString();
		download.sampleRate = source.readInt();
		download.bitRate = source.readInt();
		download.stereo = 1 == source.readInt();
		download.size = source.readInt();
		download.currentSize = source.readInt();
		download.fakeDownloadUrl = source.readString();
		download.realDownloadUrl = source.readString();
		download.lastModifyTime = source.readLong();
		download.downloadStatus = source.readInt();
		download.downloadPath = source.readString();
		download.finished = 1 == source.readInt();
		download.shareUrl = source.readString();
		download.imageUrl = source.readString();
		return download;
	}

    public static Download[] newDownloadArray(int size) {
		return new Download[size];
	}

    public final Object createFromParcel(Parcel source) {
		return readDownload(source);
	}

    public final Object[] newArray(int size) {
        return newDownloadArray(size);
    }
}
