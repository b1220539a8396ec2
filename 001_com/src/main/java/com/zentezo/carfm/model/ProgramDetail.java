package com.zentezo.carfm.model;

public final class ProgramDetail {

	public long id;
	public String name;
	public String intro;
	public int albumStamp;
	public TrackPair cover;
	public int programCount;
	public long jockeyId;
    public String shareUrl;

	public Radio radio;

	/**
	 * intro starts as an empty string. The other reference fields stay null until set.
	 */
	public ProgramDetail() {
		this.intro = "";
	}
}
