/*
 * Plain holder for one group's id, title, two stamp values, type and position index, with a
 * toString for debugging.
 */
package com.zentezo.carfm.model;

public final class GroupInfo {

	public long id;
	public String title;
	public int groupStamp;
	public int listStamp;
	public int type;
	public int index;

	public final String toString() {
		return "Group [id=" + this.id + ", title=" + this.title + ", groupStamp=" + this.groupStamp + ", listStamp="
				+ this.listStamp + ", type=" + this.type + ", index=" + this.index + "]";
	}
}
