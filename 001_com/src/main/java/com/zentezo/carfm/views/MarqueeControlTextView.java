/*
 * TextView whose marquee scrolling can be switched on without focus, and which recovers from
 * drawing failures by falling back to end ellipsis.
 */
package com.zentezo.carfm.views;

import android.content.Context;
import android.graphics.Canvas;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.ViewDebug;
import android.widget.TextView;

import com.zentezo.carfm.device.Logger;

public class MarqueeControlTextView extends TextView
{
  private boolean canMarquee;
  
  public MarqueeControlTextView(Context paramContext)
  {
    super(paramContext);
  }
  
  public MarqueeControlTextView(Context paramContext, AttributeSet paramAttributeSet)
  {
    super(paramContext, paramAttributeSet);
  }
  
  /**
   * If drawing throws, the error is logged, ellipsis switches to END and a redraw is queued, so
   * the next frame tries plain truncation.
   */
  @Override
  public void draw(Canvas paramCanvas)
  {
    try
    {
      super.draw(paramCanvas);
    }
    catch (Exception exception)
    {
      Logger.error(exception);
      setEllipsize(TextUtils.TruncateAt.END);
      postInvalidate();
    }
  }
  
  /**
   * TextView runs its marquee only while it is focused or selected; reporting focus whenever
   * canMarquee is set keeps the scrolling going.
   */
  @Override
  @ViewDebug.ExportedProperty(category="focus")
  public boolean isFocused()
  {
    return (this.canMarquee) || (super.isFocused());
  }
  
  /**
   * Acts only on a change. canMarquee starts false, so an early call with false keeps whatever
   * ellipsize the XML set.
   */
  public void setCanMarquee(boolean paramBoolean)
  {
    if (this.canMarquee != paramBoolean)
    {
      this.canMarquee = paramBoolean;
      if (this.canMarquee)
      {
        setEllipsize(TextUtils.TruncateAt.MARQUEE);
        return;
      }
      setEllipsize(TextUtils.TruncateAt.END);
    }
  }
}
