/*
 * Shows one program card as three text lines (title, subtitle and content), each a
 * MarqueeControlTextView taken from the inflated layout. Callers set each line's text on its own
 * and turn scrolling on or off for all three at once.
 */
package com.zentezo.carfm.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import com.zentezo.carfm.R;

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
    // Inflating attaches the layout under this view; it must come before the findViewById calls
    // below or they would return null.
    inflate(paramContext, R.layout.view_fm_radioinfo_item, this);
    this.divider = findViewById(R.id.fm_radioinfo_item_layout);
    this.title = ((MarqueeControlTextView)findViewById(R.id.fm_radioinfo_item_title));
    this.subTitle = ((MarqueeControlTextView)findViewById(R.id.fm_radio_item_subtitle));
    this.content = ((MarqueeControlTextView)findViewById(R.id.fm_radioinfo_item_content));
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
   * The same flag goes to all three lines so they stay consistent; true lets long text scroll
   * without focus.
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
