/*
 * Snapshot of one program's download progress, returned across the binder by getDownloadingData.
 * writeToParcel writes programId, currentSize, size, speed and canNext in that order, which
 * DownloadingDataCreator reads back, with canNext sent as 1 or 0.
 */
package com.zentezo.carfm.network.download;

import android.os.Parcel;
import android.os.Parcelable;

public class DownloadingData implements Parcelable {

    /** 节目ID . */
    public long programId;

    /** 当前已下载大小. */
    public int currentSize;

    /** 大小. */
    public int size;

    /** 速度. */
    public float speed;

    /** 是否能够下一个. */
    public boolean canNext;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeLong(programId);
        parcel.writeInt(currentSize);
        parcel.writeInt(size);
        parcel.writeFloat(speed);
        parcel.writeInt(canNext ? 1 : 0);
    }

    /**
     * The creator DownloaderProxy uses to rebuild the reply.
     */
    public static final Parcelable.Creator CREATOR = new DownloadingDataCreator();


    @Override
    public String toString() {
        return "downloadingData [programId=" + programId + ", currentSize=" + currentSize
                + ", size=" + size + ", speed=" + speed + ", canNext=" + canNext + "]";
    }

}
