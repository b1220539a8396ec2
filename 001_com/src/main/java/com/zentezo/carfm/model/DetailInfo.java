/*
 * Plain mutable holder for one media record's details; author and summary start as empty strings,
 * and the other references start null.
 */
package com.zentezo.carfm.model;

/**
 * Media Detail Info.
 * 
 */
public final class DetailInfo {

    public long recordId;
    
    public String name;
    
    public String author = "";
    
    public String summary = "";
    
    public String coverUrl;
    
    public TrackPair detail;
    
    public int size;
    
    public int duration;

	public int width;
	
	public int height;

}
