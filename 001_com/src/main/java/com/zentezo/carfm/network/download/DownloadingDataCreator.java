/*
 * Rebuilds a DownloadingData from a parcel, reading fields in the order writeToParcel writes them;
 * canNext is true only for the int 1.
 */
package com.zentezo.carfm.network.download;

import android.os.Parcel;
import android.os.Parcelable;

final class DownloadingDataCreator implements Parcelable.Creator {

    @Override
    public Object createFromParcel(Parcel in) {
        DownloadingData data = new DownloadingData();
        data.programId = in.readLong();
        data.currentSize = in.readInt();
        data.size = in.readInt();
        data.speed = in.readFloat();
        data.canNext = in.readInt() == 1 ? true : false;
        return data;
    }

    @Override
    public Object[] newArray(int size) {
        return new DownloadingData[size];
    }

}
