package com.zentezo.carfm.model;

import java.util.List;

public final class ProgramExtra {

    public long id;

    public String title;

    public String url;

    public String description;

    public int level;

    public int quality;

    /**
     * Defaults to an empty string. The other strings and both lists stay null until set.
     */
    public String subtitle = "";

    public String author;

    public int status;

    public TrackPair track;
    public List tags;
    public List items;

    public int type;
    public String path;
    public int width;
    public int height;
    public int count;

}
