/*
 * Rebuilds an Upload from a Parcel by reading its fields one at a time. The read order and types
 * must match exactly the order in which the writing side wrote them. If one field is added,
 * dropped or moved on only one side, every value after it is misread.
 */
package com.zentezo.carfm.model;

import android.os.Parcel;
import android.os.Parcelable;

final class UploadCreator implements Parcelable.Creator {

    @Override
    public Object createFromParcel(Parcel source) {
        // Each value is assigned straight onto a default-constructed Upload, and no field is
        // validated.
        Upload upload = new Upload();
        upload.id = source.readLong();
        upload.programId = source.readLong();
        upload.radioId = source.readLong();
        upload.name = source.readString();
        upload.jockey = source.readLong();
        upload.duration = source.readInt();
        upload.createTime = source.readInt();
        upload.file = source.readString();
        upload.formate = source.readString();
        upload.sampleRate = source.readInt();
        upload.bitRate = source.readInt();
        // Stereo travels as an int; only 1 gives true, and any other value gives false.
        upload.stereo = source.readInt() == 1;
        upload.size = source.readInt();
        upload.currentSize = source.readInt();
        upload.lastModifyTime = source.readLong();
        upload.uploadStatus = source.readInt();

        upload.uploadPath = source.readString();
        upload.md5 = source.readString();
        upload.currentSegCount = source.readInt();
        upload.timeout = source.readLong();
        // readList appends into the existing lists, so Upload must create platforms and albumIds
        // beforehand.
        source.readList(upload.platforms, ClassLoader.getSystemClassLoader());
        source.readList(upload.albumIds, ClassLoader.getSystemClassLoader());
        return upload;
    }

    @Override
    public Object[] newArray(int size) {
        // Only allocates the typed array; every slot starts null.
        return new Upload[size];
    }

}
