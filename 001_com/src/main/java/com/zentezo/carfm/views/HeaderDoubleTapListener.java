/*
 * Double-tap listener on Header's gesture detector. Every callback returns false, so double taps
 * and confirmed single taps are not handled and trigger nothing.
 */
package com.zentezo.carfm.views;

import android.view.GestureDetector;
import android.view.MotionEvent;

final class HeaderDoubleTapListener
  implements GestureDetector.OnDoubleTapListener
{
  final Header header;
  
  HeaderDoubleTapListener(Header paramHeader)
  {
    this.header = paramHeader;
  }
  
  @Override
  public final boolean onDoubleTap(MotionEvent paramMotionEvent)
  {
    return false;
  }
  
  @Override
  public final boolean onDoubleTapEvent(MotionEvent paramMotionEvent)
  {
    return false;
  }
  
  @Override
  public final boolean onSingleTapConfirmed(MotionEvent paramMotionEvent)
  {
    return false;
  }
}
