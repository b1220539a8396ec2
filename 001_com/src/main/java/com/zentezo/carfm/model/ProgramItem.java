package com.zentezo.carfm.model;

import java.util.ArrayList;
import java.util.List;

public final class ProgramItem {

	public long id;
	  public String title;
	public String performanceId;

    public String intro;
    public long radioId;
    public int members;
    public int feeds;
    public int timestamp;

    public TrackPair cover;
    public List items;

    /**
     * items is never null after construction. cover and the strings start as null.
     */
    public ProgramItem(){
      this.items = new ArrayList();
    }
}
