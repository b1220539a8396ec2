/*
 * Plain holder for a URL with its width and height.
 */
package com.zentezo.carfm.model;

public final class TrackInfo {
	public String url;
	public int width;
	public int height;

}
