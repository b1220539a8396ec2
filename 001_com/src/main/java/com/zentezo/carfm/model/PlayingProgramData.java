/*
 * Carries the display data of the program now playing (titles, cover, play URLs and flags) between
 * Android components through a Parcel; PlayingProgramDataCreator reads back what writeToParcel
 * writes. The constructor takes its default texts from string resources through AppContext. That
 * context must therefore exist before any instance is made, including one rebuilt from a parcel.
 */
package com.zentezo.carfm.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.zentezo.carfm.AppContext;
import com.zentezo.carfm.R;

import java.util.ArrayList;
import java.util.List;

public class PlayingProgramData implements Parcelable {

    public String title;
    public String summary;
    public boolean enabled;
    public int position;
    public String programName;
    public String description;

    /**
     * Raw list; the reader fills it using PlayUrl's class loader.
     */
    public List playUrls;
    public String coverUrl;

    public boolean canDownload;
    public boolean canPlay;

    public PlayingProgramData() {
        title = AppContext.getAppContext().getString(R.string.one_fm_title);
        summary = AppContext.getAppContext().getString(R.string.program_detail);
        enabled = true;
        programName = "";
        description = "";
        coverUrl = "";
        canDownload = true;
        canPlay = true;
        enabled = true;
        playUrls = new ArrayList();
    }

    public int describeContents() {
        return 0;
    }

    /**
     * The write order differs from the declaration order;
     * PlayingProgramDataCreator.readProgramData must follow this exact sequence of ten values.
     */
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.programName);
        dest.writeString(this.title);
        dest.writeString(this.description);
        dest.writeString(this.summary);
        dest.writeInt(this.enabled ? 1 : 0);
        dest.writeInt(this.position);
        dest.writeString(this.coverUrl);
        dest.writeList(this.playUrls);
        dest.writeInt(this.canPlay ? 1:0);
        dest.writeInt(this.canDownload ? 1:0);
    }

    public static final Parcelable.Creator CREATOR = new PlayingProgramDataCreator();
}
