/*
 * Rebuilds a PlayUrl from a Parcel by reading url, quality and size in that order, so whatever
 * wrote the parcel must use the same order.
 */
package com.zentezo.carfm.model;

import android.os.Parcel;
import android.os.Parcelable;

final class PlayUrlCreator implements Parcelable.Creator {
    public final Object createFromParcel(Parcel source) {
        PlayUrl playUrl = new PlayUrl();
        playUrl.url = source.readString();
        playUrl.quality = source.readInt();
        playUrl.size = source.readInt();
        return playUrl;
    }

    public final Object[] newArray(int size) {
        return new PlayUrl[size];
    }
}
