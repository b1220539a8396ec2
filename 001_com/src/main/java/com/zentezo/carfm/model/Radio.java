/*
 * A flat, mutable holder for a radio's fields, in two groups: a generic set, from title down to
 * count, and the radio's own fields below it.
 */
package com.zentezo.carfm.model;

import java.util.List;

public final class Radio {

    public long id;

    public String title;

    public String url;

    public String description;

    public int level;

    public String quality;

    /**
     * Defaults to an empty string. The other strings and both lists stay null until set.
     */
    public String subtitle = "";

    public String author;

    public int status;

    /**
     * track is a TrackPair, but tags and items are raw Lists, so their element types are not
     * checked.
     */
    public TrackPair track;
    public List tags;
    public List items;

    public int type;
    public String path;
    public int width;
    public int height;
    public int count;

    /**
     * The radio's own fields, as the radios table holds them. jockeys keeps the jockeys' user ids.
     */
    public String name;
    public String intro;
    public String waveband;
    public String musician;
    public String shareUrl;
    public TrackPair images;
    /**
     * Unlike the raw tags and items, jockeys is typed as a list of Long ids.
     */
    public List<Long> jockeys;
    public int listeners;
    public int programs;
    public int albums;
    public int radioStamp;
    public int programStamp;
    public int newRadioStamp;
    public int newProgramStamp;
    public int flag;
    public String nickname;
    public String avatar;

}
