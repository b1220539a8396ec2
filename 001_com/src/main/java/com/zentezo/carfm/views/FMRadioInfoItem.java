package com.zentezo.carfm.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

/**
 * One row of program text with a title, subtitle and content, each shown in a marquee-capable text
 * view.
 */
public class FMRadioInfoItem extends LinearLayout
{
  private View divider;
  private MarqueeControlTextView content;
  private MarqueeControlTextView subTitle;
  private MarqueeControlTextView title;
  
  public FMRadioInfoItem(Context paramContext)
  {
    this(paramContext, null);
  }
  
  public FMRadioInfoItem(Context paramContext, AttributeSet paramAttributeSet)
  {
    super(paramContext, paramAttributeSet);
    // The row layout must be inflated before the findViewById calls below, or they return nothing.
    inflate(paramContext, 2130903067, this);
    this.divider = findViewById(2131361948);
    this.title = ((MarqueeControlTextView)findViewById(2131361949));
    this.subTitle = ((MarqueeControlTextView)findViewById(2131361950));
    this.content = ((MarqueeControlTextView)findViewById(2131361951));
  }
  
  public void setContent(String paramString)
  {
    this.content.setText(paramString);
  }
  
  public void setSubTitle(String paramString)
  {
    this.subTitle.setText(paramString);
  }
  
  /**
   * Applies the same marquee setting to all three text views.
   */
  public void setTextViewsCanMarquee(boolean paramBoolean)
  {
    this.title.setCanMarquee(paramBoolean);
    this.subTitle.setCanMarquee(paramBoolean);
    this.content.setCanMarquee(paramBoolean);
  }
  
  public void setTitle(String paramString)
  {
    this.title.setText(paramString);
  }
}
