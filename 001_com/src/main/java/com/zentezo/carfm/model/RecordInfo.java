package com.zentezo.carfm.model;

import java.util.List;

/**
 * Record Info.
 * 
 */
public final class RecordInfo {

    public long radioId;

    public String name;

    public int type;
    
    public int total;

    public TrackPair owner;

    /**
     * Items and tags are raw Lists, so element types are not checked.
     */
    public List items;

    public List tags;

    public String desc;
    
}
