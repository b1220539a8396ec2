/*
 * Holds the metadata and progress of one downloaded program, and moves it between Android
 * components through a Parcel or writes it to disk as a Java properties file. writeToParcel and
 * DownloadCreator.readDownload form a pair that must handle the same fields in the same order.
 * saveToFile only writes; nothing in this class reads the file back. All fields are public and
 * mutable, so callers fill them directly after the no-argument constructor.
 */
package com.zentezo.carfm.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.Properties;

public class Download implements Parcelable {

    public long id;
    public long programId;
    public long radioId;
    public String name;
    public long jockey;
    public int duration;
    public int createTime;
    public String file;
    public String formate;
    public int sampleRate;
    public int bitRate;
    /**
     * Stored as 1 for true and 0 for false, both in the properties file and in the parcel.
     */
    public boolean stereo;
    public int size;
    public String fakeDownloadUrl;
    public String realDownloadUrl;
    public int currentSize;
    public long lastModifyTime;
    public int downloadStatus;
    public String downloadPath;
    /**
     * Carried through the parcel but never written by saveToFile.
     */
    public boolean finished;
    public String shareUrl;
    public String imageUrl;

    public Download() {

    }

    /**
     * Writes a subset of the fields as string properties to file, replacing its contents. It
     * returns true only if the file opened and store finished without an IOException. Null strings
     * are left out rather than written, so a reader sees a missing key. id and finished are never
     * written.
     */
    public final boolean saveToFile(File file) {
        int value = 0;
        OutputStream out = null;
        try {
            // FileOutputStream creates or truncates the file; if it cannot be opened, the method
            // returns false before building any properties.
            out = new FileOutputStream(file);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            return false;
        }
        // Every value is passed through String.valueOf first because Properties.store expects
        // string keys and values.
        Properties properties = new Properties();

        properties.put("programId", String.valueOf(this.programId));
        properties.put("radioId", String.valueOf(this.radioId));
        if (this.name != null)
            properties.put("name", this.name);
        properties.put("jockey", String.valueOf(this.jockey));
        properties.put("duration", String.valueOf(this.duration));
        properties.put("createTime", String.valueOf(this.createTime));
        if (this.file != null)
            properties.put("file", this.file);
        if (this.formate != null)
            properties.put("formate", this.formate);
        properties.put("sampleRate", String.valueOf(sampleRate));
        properties.put("bitRate", String.valueOf(bitRate));

        if (properties.containsKey("stereo")) {
            stereo = 1 == Integer.parseInt(properties.getProperty("stereo"));
        }
        value = stereo ? 1 : 0;
        properties.put("stereo", String.valueOf(value));

        properties.put("size", String.valueOf(size));
        properties.put("currentSize", String.valueOf(currentSize));
        properties.put("bitRate", String.valueOf(bitRate));
        if (fakeDownloadUrl != null) {
            properties.put("fakeDownloadUrl", this.fakeDownloadUrl);
        }
        if (realDownloadUrl != null) {
            // A URL without the literal cdn. but with a numbered segment such as cdn3. is saved
            // with that segment changed to cdn., so the stored URL carries no node number. A URL
            // that already contains cdn., or has no numbered segment, is stored unchanged.
            if(!realDownloadUrl.contains("cdn.")) {
                String reg = "cdn\\d+\\.";
                String realDownloadUrl_withOutCDNNumber = realDownloadUrl.replaceFirst(reg,"cdn.");
                properties.put("realDownloadUrl", realDownloadUrl_withOutCDNNumber);
            } else {
                properties.put("realDownloadUrl", realDownloadUrl);
            }
        }
        properties.put("lastModifyTime", String.valueOf(lastModifyTime));
        properties.put("downloadStatus", String.valueOf(this.downloadStatus));
        if (this.shareUrl != null)
            properties.put("shareUrl", this.shareUrl);
        if (imageUrl != null) {
            properties.put("imageUrl", imageUrl);
        }
        if (this.downloadPath != null)
            properties.put("downloadPath", this.downloadPath);
        // store writes a header line, then the key=value lines. The finally block closes the
        // stream on both success and IOException; a failing close is only printed and does not
        // change the result.
        try {
            properties.store(out, null);
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        } finally {
            try {
                out.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return true;
    }

    @Override
    public int describeContents() {
        // 0 means the parcel carries no file descriptors.
        return 0;
    }

    @Override
    public String toString() {
        // Debug text only; it leaves out finished, shareUrl and imageUrl.
        return "Download [id=" + this.id + ", programId=" + programId + ", radioId=" + radioId + ", name=" + name
                + ", jockey=" + jockey + ", duration=" + duration + ", createTime=" + createTime + ", file=" + file
                + ", formate=" + this.formate + ", sampleRate=" + sampleRate + ", bitRate=" + bitRate + ", stereo="
                + stereo + ", size=" + size + ", fakeDownloadUrl=" + fakeDownloadUrl
                + ", realDownloadUrl=" + realDownloadUrl + ", currentSize=" + currentSize + ", lastModifyTime="
                + lastModifyTime + ", downloadStatus=" + downloadStatus + ", downloadPath=" + downloadPath + "]";
    }

    /**
     * Android looks up this static field by name to rebuild Download objects; the raw Creator type
     * returns Object, so callers cast.
     */
    public static final Parcelable.Creator CREATOR = new DownloadCreator();

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.id);
        dest.writeLong(this.programId);
        dest.writeLong(this.radioId);
        dest.writeString(this.name);
        dest.writeLong(this.jockey);
        dest.writeInt(this.duration);
        dest.writeInt(this.createTime);
        dest.writeString(this.file);
        dest.writeString(this.formate);
        dest.writeInt(this.sampleRate);
        dest.writeInt(this.bitRate);
        dest.writeInt(this.stereo ? 1 : 0);
        dest.writeInt(this.size);
        dest.writeInt(this.currentSize);
        dest.writeString(this.fakeDownloadUrl);
        dest.writeString(this.realDownloadUrl);
        dest.writeLong(this.lastModifyTime);
        dest.writeInt(this.downloadStatus);
        dest.writeString(this.downloadPath);
        dest.writeInt(this.finished ? 1 : 0);
        dest.writeString(this.shareUrl);
        dest.writeString(this.imageUrl);
    }
}
