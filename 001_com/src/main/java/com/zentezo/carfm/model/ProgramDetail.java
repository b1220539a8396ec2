package com.zentezo.carfm.model;

public final class ProgramDetail {

	public long id;
	public String title;
	public String summary;
	public int status;
	public TrackPair track;
	public int level;
	public long duration;
    public String description;

	public ProgramExtra extra;

	/**
	 * summary starts as an empty string. The other reference fields stay null until set.
	 */
	public ProgramDetail() {
		this.summary = "";
	}
}
