/*
 * Receives the swipe direction (true for leftward) and taps from PlayControllerLinearLayout.
 */
package com.zentezo.carfm.views;

public abstract interface PlayControllerListener
{
  public abstract boolean onSwipe(boolean paramBoolean);
  
  public abstract boolean onTap();
}
