/*
 * Plain mutable holder for a status entry's id, class id, rank, name and icon.
 */
package com.zentezo.carfm.model;

/**
 * Status Info.
 * 
 */
public final class StatusInfo {

    public int id;
    
    public int classId;
    
	public int rank;
	
    public String name;
    
    public String icon;

}
