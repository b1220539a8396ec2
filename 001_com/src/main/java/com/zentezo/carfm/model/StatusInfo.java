package com.zentezo.carfm.model;

/**
 * Status Info.
 * 
 */
public final class StatusInfo {

    /**
     * All fields start at zero or null until the caller fills them in.
     */
    public int type;
    
    public int count;
    
	public int level;
	
    public String label;
    
    public String tag;

}
