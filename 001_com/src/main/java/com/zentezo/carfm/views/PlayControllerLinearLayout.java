/*
 * Layout that turns taps and horizontal flings on its own area into PlayControllerListener calls.
 * Children get each touch first; only events that none of them take go to the GestureDetector, and
 * its onDown claims the gesture so the later events keep arriving.
 */
package com.zentezo.carfm.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.LinearLayout;

import com.zentezo.carfm.util.DisplayUtils;

public class PlayControllerLinearLayout extends LinearLayout
  implements GestureDetector.OnGestureListener
{
  private GestureDetector gestureDetector;
  private PlayControllerListener playControllerListener;
  
  public PlayControllerLinearLayout(Context paramContext)
  {
    this(paramContext, null);
  }
  
  public PlayControllerLinearLayout(Context paramContext, AttributeSet paramAttributeSet)
  {
    super(paramContext, paramAttributeSet);
    this.gestureDetector = new GestureDetector(paramContext, this);
  }
  
  /**
   * If no child handles the down event, the detector's onDown returns true, so this view becomes
   * the touch target and receives the rest of the gesture; events a child consumes never reach the
   * detector.
   */
  @Override
  public boolean dispatchTouchEvent(MotionEvent paramMotionEvent)
  {
    boolean dispatched = super.dispatchTouchEvent(paramMotionEvent);
    boolean handled = dispatched;
    if (!dispatched) {
      handled = this.gestureDetector.onTouchEvent(paramMotionEvent);
    }
    return handled;
  }
  
  @Override
  public boolean onDown(MotionEvent paramMotionEvent)
  {
    return true;
  }
  
  /**
   * Only horizontal distance counts, and it must exceed the action bar height in pixels. For
   * example, with a 112 px bar, moving from x 400 to x 250 gives -150, a left swipe, while an 80
   * px move is ignored. With no listener it returns false.
   */
  @Override
  public boolean onFling(MotionEvent paramMotionEvent1, MotionEvent paramMotionEvent2, float paramFloat1, float paramFloat2)
  {
    boolean handled = false;
    float deltaX = paramMotionEvent2.getX() - paramMotionEvent1.getX();
    if (Math.abs(deltaX) > DisplayUtils.getActionBarHeight(getContext()))
    {
      boolean towardsLeft = deltaX < 0.0F;
      if (this.playControllerListener != null) {
        handled = this.playControllerListener.onSwipe(towardsLeft);
      }
    }
    return handled;
  }
  
  @Override
  public void onLongPress(MotionEvent paramMotionEvent) {}
  
  /**
   * Scrolls are not consumed.
   */
  @Override
  public boolean onScroll(MotionEvent paramMotionEvent1, MotionEvent paramMotionEvent2, float paramFloat1, float paramFloat2)
  {
    return false;
  }
  
  @Override
  public void onShowPress(MotionEvent paramMotionEvent) {}
  
  /**
   * A single tap goes to onTap; with no listener the tap stays unhandled.
   */
  @Override
  public boolean onSingleTapUp(MotionEvent paramMotionEvent)
  {
    boolean handled = false;
    if (this.playControllerListener != null) {
      handled = this.playControllerListener.onTap();
    }
    return handled;
  }
  
  public void setOnPlayControllerListener(PlayControllerListener paramPlayControllerListener)
  {
    this.playControllerListener = paramPlayControllerListener;
  }
}
