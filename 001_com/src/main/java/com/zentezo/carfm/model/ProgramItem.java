package com.zentezo.carfm.model;

import java.util.ArrayList;
import java.util.List;

public final class ProgramItem {

	public long id;
	  public String title;
	public String url;

    public String description;
    public long duration;
    public int type;
    public int status;
    public int index;

    public TrackPair track;
    public List children;

    /**
     * children is never null after construction. track and the strings start as null.
     */
    public ProgramItem(){
      this.children = new ArrayList();
    }
}
