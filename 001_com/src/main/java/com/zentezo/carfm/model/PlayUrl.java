/*
 * Carries one stream address of a program, with its quality and size, as a Parcelable.
 */
package com.zentezo.carfm.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One playable address of a program. writeToParcel must keep PlayUrlCreator's order.
 */
public final class PlayUrl implements Parcelable {

    public String url;

    public int quality;

    public int size;

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel dest, int flags) {
        // Fields go url, quality, size; the reading side must take them in this same order, or the
        // values shift.
        dest.writeString(this.url);
        dest.writeInt(this.quality);
        dest.writeInt(this.size);
    }

    public static final Parcelable.Creator CREATOR = new PlayUrlCreator();
}
