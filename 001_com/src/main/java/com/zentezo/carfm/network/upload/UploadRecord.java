/*
 * Holds one upload record: a type code, its data bytes, the Upload it belongs to and a resume
 * flag. The only constructor always leaves extra null.
 */
package com.zentezo.carfm.network.upload;

import com.zentezo.carfm.model.Upload;

public final class UploadRecord {
    byte[] data;
    byte[] extra;
    boolean resume;
    int type;
    Upload upload;

    public UploadRecord(int type, byte[] data, Upload upload, boolean resume) {
        this.type = type;
        this.data = data;
        this.extra = null;
        this.upload = upload;
        this.resume = resume;
    }
}
