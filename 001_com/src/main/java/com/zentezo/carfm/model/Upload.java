/*
 * Tracks one upload's metadata and progress. It saves the state needed to resume into a Java
 * properties file and passes the whole object through an Android Parcel. saveToFile and
 * loadFromFile share one set of keys: sizes, times, ids, status, path, md5, segment count,
 * timeout, and the platforms and albumIds lists stored as comma-joined text. loadFromFile assigns
 * into the current object and appends to its existing lists. writeToParcel fixes the parcel order
 * that the creator behind CREATOR must read.
 */
package com.zentezo.carfm.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.zentezo.carfm.device.Logger;
import com.zentezo.carfm.util.StringUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

public class Upload implements Parcelable {
    public long id;
    public long programId;
    public int currentSegCount;
    public long radioId;
    public String name;
    public long jockey;
    public int duration;
    public int createTime;
    public String file;
    public String formate;
    public int sampleRate;
    public int bitRate;
    public boolean stereo;
    public int size;
    public int currentSize;
    public long lastModifyTime;
    public int uploadStatus;
    public String uploadPath;
    public String md5;
    /**
     * Raw list of Integer values; loadFromFile adds them through autoboxing and skips values
     * already present.
     */
    public List platforms = new ArrayList();
    /**
     * Raw list of Long values; loadFromFile stores them as Long, so its contains check compares
     * Long with Long.
     */
    public List albumIds = new ArrayList();
    public long timeout;

    /**
     * Returns false if the file is missing, cannot be opened or cannot be parsed. Otherwise it
     * reads each known key and uses 0 or "" when the key is absent. A value that is not a valid
     * number throws NumberFormatException out of this method.
     */
    public final boolean loadFromFile(File file) {
        if (!file.exists()) {
            return false;
        }
        FileInputStream inputStream = null;
        try {
            inputStream = new FileInputStream(file);
        } catch (FileNotFoundException e) {
            Logger.error(e);
            return false;
        }
        Properties properties = new Properties();
        try {
            properties.load(inputStream);
        } catch (IOException e2) {
            Logger.error(e2);
            return false;
        } finally {
            try {
                inputStream.close();
            } catch (IOException e3) {
                Logger.error(e3);
            }
        }
        this.size = properties.containsKey("size") ? Integer.parseInt(properties.getProperty("size")) : 0;
        this.currentSize = properties.containsKey("currentSize") ? Integer.parseInt(properties.getProperty("currentSize")) : 0;
        this.lastModifyTime = properties.containsKey("lastModifyTime") ? Long.parseLong(properties.getProperty("lastModifyTime")) : 0;
        this.programId = properties.containsKey("programId") ? Long.parseLong(properties.getProperty("programId")) : 0;
        this.uploadStatus = properties.containsKey("uploadStatus") ? Integer.parseInt(properties.getProperty("uploadStatus")) : 0;
        this.jockey = properties.containsKey("jockey") ? Long.parseLong(properties.getProperty("jockey")) : 0;
        this.uploadPath = properties.containsKey("uploadPath") ? properties.getProperty("uploadPath") : "";
        this.md5 = properties.containsKey("md5") ? properties.getProperty("md5") : "";
        this.currentSegCount = properties.containsKey("currentSegCount") ? Integer.parseInt(properties.getProperty("currentSegCount")) : 0;
        this.timeout = properties.containsKey("timeout") ? Long.parseLong(properties.getProperty("timeout")) : 0;
        String tmpStr = properties.getProperty("platforms");
        Logger.debug("YK Read  %s", tmpStr);
        // saveToFile writes each list with a trailing comma. "3,7," splits to [3, 7] because split
        // drops trailing empty strings. A stored "" splits to one empty entry, which the
        // StringUtils.isNullOrEmpty check skips.
        if (tmpStr != null) {
            String[] strs = tmpStr.split(",");
            for (int i = 0; i < strs.length; i++) {
                if (!StringUtils.isNullOrEmpty(strs[i]) && !platforms.contains(Integer.parseInt(strs[i]))) {
                    platforms.add(Integer.parseInt(strs[i]));
                }
            }
        }

        String albumTmp = properties.getProperty("albumIds");
        Logger.debug("YK Read  %s", albumTmp);
        if (albumTmp != null) {
            String[] strs = albumTmp.split(",");
            for (int i = 0; i < strs.length; i++) {
                if (!StringUtils.isNullOrEmpty(strs[i])) {
                    long albumId = Long.valueOf(strs[i]);
                    if (!albumIds.contains(albumId)) {
                        albumIds.add(Long.valueOf(albumId));
                    }
                }
            }
        }

        // Returns true only if at least one scalar or string field came out non-default. The lists
        // are not checked, so a file holding only platforms or albumIds yields false, even though
        // the lists were already filled.
        if (this.size != 0 || this.currentSize != 0 || this.timeout != 0 || this.lastModifyTime != 0 || this.programId != 0
                || this.uploadStatus != 0 || this.jockey != 0 || !StringUtils.isNullOrEmpty(uploadPath) || !StringUtils.isNullOrEmpty(md5) || this.currentSegCount != 0) {
            return true;
        }
        return false;

    }

    /**
     * Creates or truncates file and writes the keys that loadFromFile reads. Numeric fields are
     * always written; uploadPath and md5 only when non-empty, and loadFromFile turns a missing key
     * back into "". Returns false if the file cannot be opened or store fails.
     */
    public final boolean saveToFile(File file) {
        FileOutputStream outputStream;
        try {
            outputStream = new FileOutputStream(file);
        } catch (FileNotFoundException e) {
            Logger.error(e);
            return false;
        }
        Properties properties = new Properties();
        properties.put("size", String.valueOf(this.size));
        properties.put("currentSize", String.valueOf(this.currentSize));
        properties.put("lastModifyTime", String.valueOf(this.lastModifyTime));
        properties.put("programId", String.valueOf(this.programId));
        properties.put("uploadStatus", String.valueOf(this.uploadStatus));
        properties.put("jockey", String.valueOf(this.jockey));
        if (!StringUtils.isNullOrEmpty(uploadPath)) {
            properties.put("uploadPath", uploadPath);
        }

        if (!StringUtils.isNullOrEmpty(md5)) {
            properties.put("md5", md5);
        }
        properties.put("currentSegCount", String.valueOf(currentSegCount));
        properties.put("timeout", String.valueOf(timeout));
        // Joins the list with a trailing comma: platforms [2, 5] become "2,5,", and an empty list
        // becomes "".
        String tmpStr = "";
        for (int i = 0; i < platforms.size(); i++) {
            tmpStr += (platforms.get(i) + ",");
        }

        properties.put("platforms", String.valueOf(tmpStr));
        Logger.debug("YK Write  %s", tmpStr);

        // Same comma-joined format as platforms, built with a StringBuilder: [10, 11] becomes
        // "10,11,".
        StringBuilder albumStr = new StringBuilder();
        int l = albumIds.size();
        for (int i = 0; i < l; i++) {
            albumStr.append(albumIds.get(i));
            albumStr.append(",");
        }
        properties.put("albumIds", albumStr.toString());
        Logger.debug("YK Write  %s", albumStr.toString());

        // The finally block closes the stream on both paths; a failing close is only logged and
        // does not change the returned value.
        try {
            properties.store(outputStream, null);
        } catch (IOException e) {
            Logger.error(e);
            return false;
        } finally {
            try {
                outputStream.close();
            } catch (IOException e) {
                Logger.error(e);
            }
        }
        return true;
    }

    public int describeContents() {
        return 0;
    }

    public String toString() {
        return "Upload [id=" + id + ", programId=" + programId + ", currentSegCount = " + currentSegCount + ", radioId=" + radioId + ", md5 =" + md5 + ", name=" + name + ", jockey="
                + jockey + ", duration=" + duration + ", createTime=" + createTime + ", file=" + file + ", formate=" + formate + ", sampleRate=" + sampleRate
                + ", bitRate=" + bitRate + ", stereo=" + stereo + ", size=" + size + ", currentSize=" + currentSize + ", lastModifyTime=" + lastModifyTime + ", uploadStatus="
                + uploadStatus + ", uploadPath=" + uploadPath + ",timeout=" + timeout + "]";
    }

    public static final Parcelable.Creator CREATOR = new UploadCreator();

    /**
     * This sequence, ending with the two lists, is the parcel format, and the reader behind
     * CREATOR must follow it exactly. name, file, formate and the audio fields travel here but are
     * not saved to disk.
     */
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
        dest.writeLong(this.lastModifyTime);
        dest.writeInt(this.uploadStatus);
        dest.writeString(this.uploadPath);
        dest.writeString(this.md5);
        dest.writeInt(this.currentSegCount);
        dest.writeLong(this.timeout);
        dest.writeList(this.platforms);
        dest.writeList(this.albumIds);
    }
}
