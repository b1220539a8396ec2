/*
 * Horizontal sliding container that moves its content with the finger and then animates it to
 * rest. Touch events go through onTouchEvent. The gesture detector turns drag deltas into onScroll
 * calls, which feed slide. On release, a Scroller animation is started, and computeScroll feeds
 * each animation step back into slide. Content offset is read as the negated scrollX, so a
 * positive value means the content sits to the right. Progress goes to the listener as that offset
 * divided by screen width.
 */
package com.zentezo.carfm.views;

import android.content.Context;
import android.graphics.Rect;
import android.support.v4.view.GestureDetectorCompat;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.RelativeLayout;
import android.widget.Scroller;

import com.zentezo.carfm.device.Logger;
import com.zentezo.carfm.util.DisplayUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * 可滑动的布局．
 */
public final class SlidingLayout extends RelativeLayout implements GestureDetector.OnGestureListener{
	public SlidingLayout(Context context) {
		this(context, null);
	}
	
	private SlidingLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		gestureDetector = new GestureDetectorCompat(context, this);
		screenWidth = DisplayUtils.getScreenWidth(context);
		scroller = new Scroller(context);
		slidingMode = 0;
	}
	
	private boolean scrolled;
	/**
	 * Clamps the step so the content stays within one view width, e.g. width 1000, offset at 900
	 * and step 200 gives 100. A step that would cross the origin stops there, e.g. offset 50 and
	 * step -80 gives -50. The listener is told the new offset as a fraction of screen width, or
	 * completion at one or more. The step is then applied, negated for scrollBy.
	 */
	private void slide(int offset, boolean followFinger) {
		Logger.e("jdoe sliding slide = %s", offset);
		if (offset == 0) {
			return;
		}
		
		int currentScrollX = -getScrollX();
		int tmp = offset;
		
		if (Math.abs(currentScrollX + offset) > getWidth()) {
			tmp = (getWidth() - Math.abs(currentScrollX)) * (offset / Math.abs(offset));
		}
		if((Math.abs(currentScrollX) < Math.abs(offset)) && (currentScrollX * offset < 0)) {
			// 当前位置与offset不在一个方向
			tmp = -currentScrollX;
		}
		offset = tmp;
		
		// 跟随手指时：模式0不允许从原位向左滑，模式1不允许从原位向右滑
		if (followFinger && ((slidingMode == 0 && offset <= 0 && currentScrollX == 0) || (slidingMode == 1 && offset >= 0 && currentScrollX == 0))) {
			return;
		}
		
		float slidingDistance = 1.0f * Math.abs(currentScrollX + offset) / screenWidth;
		if (slidingDistance < 1.0f) {
			slidingListener.onSlide(slidingDistance);
		} else {
			slidingListener.onSlideComplete();
		}
		
		scrollBy(- offset, 0);
	}
	
	private int screenWidth;
	private Scroller scroller;
	public final void startSlide(int startX, int dx, int time) {
		// Positions are in the same negated-scroll units as slide, and time is in milliseconds.
		scroller.startScroll(startX, 0, dx, 0, time);
		invalidate();
	}
	@Override
	public final void computeScroll() {
		if (scroller.computeScrollOffset()) {
			int currentScollX = -getScrollX();
			// Passes the difference between the scroller position and the current offset, so slide
			// receives a relative step.
			slide(scroller.getCurrX() - currentScollX, false);
			postInvalidate();
		}
		super.computeScroll();
	}

	private GestureDetectorCompat gestureDetector;
	private float touchDownX = -1.0f;
	private float touchDownY = -1.0f;
	private List childRects = new ArrayList();
	private int slidingMode;
	private OnSlidingListener slidingListener;
	@Override
	public final boolean onDown(MotionEvent e) {
		Logger.e("jdoe onDown");
		// The touch origin is only recorded when no animation is running, so a touch during an
		// animation keeps the previous origin.
		if (scroller.isFinished()) {
			touchDownX = e.getX();
			touchDownY = e.getY();
			
			return true;
		}
		return false;
	}

	@Override
	public final boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
			float velocityY) {
		Logger.e("jdoe onFling");
		return true;
	}
	
	@Override
	public final void onLongPress(MotionEvent e) {
		Logger.e("jdoe onLongPress");
	}

	@Override
	public final boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX,
			float distanceY) {
		Logger.e("jdoe onScroll distanceX = %s", distanceX);
		scrolled = true;
		// distanceX is the previous minus the current x, so it is negated to get the rightward
		// movement.
		slide((int) (-distanceX), true);
		return true;
	}

	@Override
	public final void onShowPress(MotionEvent e) {
		Logger.e("jdoe onShowPress");
	}

	@Override
	public final boolean onSingleTapUp(MotionEvent e) {
		Logger.e("jdoe onSingleTapUp");
		return true;
	}
	
	@Override
	public final boolean onTouchEvent(MotionEvent e) {
		if (slidingListener != null) {
			e.getAction();
		}
		
		boolean touchHandled = false;
		boolean inBounds = false;
		// A gesture that started inside any stored child rectangle is left to the normal
		// RelativeLayout handling.
		for (Iterator iter = childRects.iterator(); iter.hasNext();) {
			if (((Rect) iter.next()).contains((int) touchDownX, (int) touchDownY)) {
				inBounds = true;
				break;
			}
		}
		
		if (inBounds) {
			touchHandled = super.onTouchEvent(e);
		} else {
			// With a screen width of 1080, an offset of 600 animates 480 further to 1080, and -600
			// animates to -1080. Any offset within 540 of the origin returns to 0. Duration is the
			// remaining distance divided by display density.
			if (e.getAction() == MotionEvent.ACTION_UP && scrolled) {		// 滑动过才在抬起时自动归位
				scrolled = false;
				int currentScrollX = -getScrollX();
				Logger.e("jdoe autoSliding scrollX = %s", currentScrollX);
				if (currentScrollX >= (screenWidth / 2)){
					touchHandled = true;
					startSlide(currentScrollX, screenWidth - currentScrollX, (int) ((screenWidth - currentScrollX) / DisplayUtils.getScreenDensity(getContext())));
				} else {
					if (Math.abs(currentScrollX) >= (screenWidth / 2)) {
						touchHandled = true;
						startSlide(currentScrollX, -(screenWidth + currentScrollX), (int) ((screenWidth + currentScrollX) / DisplayUtils.getScreenDensity(getContext())));
					} else {
						touchHandled = true;
						startSlide(currentScrollX, - currentScrollX, (int) (Math.abs(currentScrollX) / DisplayUtils.getScreenDensity(getContext())));
					}
				}
			} else {
				touchHandled = gestureDetector.onTouchEvent(e);
			}
		}
		return touchHandled;
	}

	public final void setOnSlidinkgListener(OnSlidingListener slidingListener) {
		this.slidingListener = slidingListener;
	}
	public final void setSlidingMode(int slidingMode) {
		// Unknown modes fall back to 0.
		switch (slidingMode) {
		case 0:
		case 1:
		case 2:
			this.slidingMode = slidingMode;
			break;

		default:
			this.slidingMode = 0;
			break;
		}
	}
}
