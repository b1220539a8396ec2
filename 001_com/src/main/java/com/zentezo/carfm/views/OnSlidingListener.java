/*
 * Callback for slide progress as a fraction, and for a completed slide.
 */
package com.zentezo.carfm.views;

public abstract interface OnSlidingListener {
	public abstract void onSlide(float distance);
	public abstract void onSlideComplete();
}
