/*
 * Builds the common screen header: a title, a left and a right button that each show either a text
 * label or an icon, and an optional search field with clear and search buttons. The constructor
 * inflates the layout, wires helper listener classes that read back its package-visible fields,
 * and then applies custom XML attributes. Touches on the header feed a GestureDetector whose
 * callbacks consume them. Search actions go to one SearchOptionsListener, and button styles are
 * picked through ButtonStyleSwitchMap.
 */
package com.zentezo.carfm.views;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zentezo.carfm.util.ResourceUtils;
import com.zentezo.carfm.util.StringUtils;
import com.zentezo.carfm.R;

public class Header extends RelativeLayout
  implements GestureDetector.OnGestureListener
{
  /**
   * clearButton, searchInput and searchOptionsListener are package-private so the helper listener
   * classes can reach them.
   */
  Button clearButton;
  private GestureDetector gestureDetector;
  private View leftButtonContainer;
  private TextView leftButtonLabel;
  private ImageView leftButtonIcon;
  private LayoutClickListener layoutClickListener;
  private View rightButtonContainer;
  private TextView rightButtonLabel;
  private ImageView rightButtonIcon;
  EditText searchInput;
  SearchOptionsListener searchOptionsListener;
  private Button searchButton;
  private LinearLayout titleContainer;
  private MarqueeControlTextView titleView;
  
  public Header(Context paramContext)
  {
    this(paramContext, null);
  }
  
  public Header(Context paramContext, AttributeSet paramAttributeSet)
  {
    super(paramContext, paramAttributeSet);
    inflate(getContext(), R.layout.common_header, this);
    // A background set in XML is kept; the default header colour applies only when none was set.
    if (getBackground() == null) {
      setBackgroundColor(getResources().getColor(R.color.header_bg_color));
    }
    this.gestureDetector = new GestureDetector(this);
    // The double-tap listener returns false from every callback, so it consumes none of those
    // taps.
    this.gestureDetector.setOnDoubleTapListener(new HeaderDoubleTapListener(this));
    this.leftButtonContainer = findViewById(R.id.header_left_button);
    this.leftButtonLabel = ((TextView)findViewById(R.id.header_left_button_text));
    this.leftButtonIcon = ((ImageView)findViewById(R.id.header_left_button_img));
    this.rightButtonContainer = findViewById(R.id.header_right_button);
    this.rightButtonLabel = ((TextView)findViewById(R.id.header_right_button_text));
    this.rightButtonIcon = ((ImageView)findViewById(R.id.header_right_button_img));
    this.titleContainer = ((LinearLayout)findViewById(R.id.header_mid_layout));
    this.titleView = ((MarqueeControlTextView)findViewById(R.id.header_title));
    this.titleView.setCanMarquee(true);
    this.searchInput = ((EditText)findViewById(R.id.header_search));
    this.clearButton = ((Button)findViewById(R.id.header_search_content_btn_del));
    this.searchButton = ((Button)findViewById(R.id.header_search_btn));
    // Each helper holds this header and acts on its fields when fired, so the order of wiring
    // doesn't matter.
    this.searchInput.addTextChangedListener(new HeaderTextWatcher(this));
    this.searchInput.setOnEditorActionListener(new HeaderEditorActionListener(this));
    this.clearButton.setOnClickListener(new HeaderClearClickListener(this));
    this.searchButton.setOnClickListener(new HeaderSearchClickListener(this));
    // The attributes are read with a null namespace, so they are plain unprefixed names in the
    // layout XML. Without an AttributeSet, no title is set and the buttons keep the visibility the
    // layout gives them.
    if (paramAttributeSet != null)
    {
      String title = paramAttributeSet.getAttributeValue(null, "title");
      if (!StringUtils.isEmpty(title)) {
        setTitle(ResourceUtils.getResourceString(getContext(), title, title));
      }
      String rightLabel = paramAttributeSet.getAttributeValue(null, "right_button_label");
      // A label takes precedence: the drawable attribute is read only when no label is given.
      // Resource ids must be positive, and the -1 default means none.
      if (!StringUtils.isEmpty(rightLabel))
      {
        setRightButtonLabel(ResourceUtils.getResourceString(getContext(), rightLabel, rightLabel));
      }
      else
      {
        int rightDrawable = paramAttributeSet.getAttributeResourceValue(null, "right_button_drawable", -1);
        if (rightDrawable > 0) {
          setRightButtonIcon(rightDrawable);
        }
      }
      String leftLabel = paramAttributeSet.getAttributeValue(null, "left_button_label");
      if (!StringUtils.isEmpty(leftLabel))
      {
        setLeftButtonLabel(ResourceUtils.getResourceString(getContext(), leftLabel, leftLabel));
      }
      else
      {
        int leftDrawable = paramAttributeSet.getAttributeResourceValue(null, "left_button_drawable", -1);
        if (leftDrawable > 0) {
          setLeftButtonIcon(leftDrawable);
        }
      }
      // left_back_button gives the left button the BACK style.
      if (paramAttributeSet.getAttributeBooleanValue(null, "left_back_button", false)) {
        setLeftButtonBackground(ButtonStyle.BACK);
      }
      // The visibility attributes run after the label and icon setters, which force their button
      // visible, so show_left_btn or show_right_btn set to false still hides that button.
      setLeftBtnShown(paramAttributeSet.getAttributeBooleanValue(null, "show_left_btn", true));
      setRightBtnShown(paramAttributeSet.getAttributeBooleanValue(null, "show_right_btn", true));
      // show_player_controller_btn makes the right button visible even when show_right_btn is
      // false.
      if (paramAttributeSet.getAttributeBooleanValue(null, "show_player_controller_btn", false)) {
        setRightBtnShown(true);
      }
      if (!paramAttributeSet.getAttributeBooleanValue(null, "show_title", true)) {
        this.titleView.setVisibility(View.GONE);
      }
      if (paramAttributeSet.getAttributeBooleanValue(null, "show_search_input", false))
      {
        this.searchInput.setVisibility(View.VISIBLE);
        // The keyboard is requested 500 ms later through SoftInputRunnable, not during
        // construction.
        postDelayed(new SoftInputRunnable(this, paramContext), 500L);
      }
      if (paramAttributeSet.getAttributeBooleanValue(null, "show_search_btn", false)) {
        this.searchButton.setVisibility(View.VISIBLE);
      }
    }
  }
  
  /**
   * Looks up the style in ButtonStyleSwitchMap.INDEX at position style minus one, so styles start
   * at 1 and must fall within the array. An entry of 0 hits the default case, which leaves the
   * background and shadow unchanged. Each case sets a background drawable and a text shadow of
   * radius 1 shifted 0.67 px upward, in a colour chosen for that style.
   */
  private static void applyButtonStyle(View paramView, TextView paramTextView, int paramStyle)
  {
    switch (ButtonStyleSwitchMap.INDEX[paramStyle - 1])
    {
    case 1:
      paramView.setBackgroundResource(R.drawable.header_button_gray_bg);
      paramTextView.setShadowLayer(1.0F, 0.0F, -0.67F, Color.rgb(23, 30, 41));
      break;
    case 2:
      paramView.setBackgroundResource(R.drawable.header_button_blue_bg);
      paramTextView.setShadowLayer(1.0F, 0.0F, -0.67F, Color.rgb(47, 87, 170));
      break;
    case 3:
      paramView.setBackgroundResource(R.drawable.header_button_green_bg);
      paramTextView.setShadowLayer(1.0F, 0.0F, -0.67F, Color.rgb(49, 168, 2));
      break;
    case 4:
      paramView.setBackgroundResource(R.drawable.header_button_back_bg);
      paramTextView.setShadowLayer(1.0F, 0.0F, -0.67F, Color.rgb(23, 30, 41));
      break;
    default:
      break;
    }
  }
  
  /**
   * Sets both button containers together. The 8 and 0 here are View.GONE and View.VISIBLE, so a
   * hidden button takes no space. For example, (true, false) shows left and removes right, and
   * (false, false) removes both.
   */
  private final void setButtonsShown(boolean paramBoolean1, boolean paramBoolean2)
  {
    int hidden = 8;
    if (paramBoolean1)
    {
      this.leftButtonContainer.setVisibility(View.VISIBLE);
      this.rightButtonContainer.setVisibility(paramBoolean2 ? 0 : hidden);
      return;
    }
    if (paramBoolean2)
    {
      this.leftButtonContainer.setVisibility(View.GONE);
      this.rightButtonContainer.setVisibility(View.VISIBLE);
      return;
    }
    this.leftButtonContainer.setVisibility(View.GONE);
    this.rightButtonContainer.setVisibility(View.GONE);
  }
  
  /**
   * Keeps the right button's current state, but only VISIBLE counts as shown, so an INVISIBLE
   * right button becomes GONE.
   */
  private final void setLeftBtnShown(boolean paramBoolean)
  {
    setButtonsShown(paramBoolean, this.rightButtonContainer.getVisibility() == 0);
  }
  
  private final void setRightBtnShown(boolean paramBoolean)
  {
    setButtonsShown(this.leftButtonContainer.getVisibility() == 0, paramBoolean);
  }
  
  public String getSearchContent()
  {
    return this.searchInput.getText().toString();
  }
  
  public final String getTitle()
  {
    return this.titleView.getText().toString();
  }
  
  public final TextView getTitleView()
  {
    return this.titleView;
  }
  
  /**
   * Returning true from onDown lets the detector, and so onTouchEvent, claim the gesture from its
   * first event, so touches on the header surface stop here and don't reach views behind it.
   */
  @Override
  public boolean onDown(MotionEvent paramMotionEvent)
  {
    return true;
  }
  
  /**
   * The other gesture callbacks return true or do nothing, so the header consumes gestures without
   * acting on them.
   */
  @Override
  public boolean onFling(MotionEvent paramMotionEvent1, MotionEvent paramMotionEvent2, float paramFloat1, float paramFloat2)
  {
    return true;
  }
  
  @Override
  public void onLongPress(MotionEvent paramMotionEvent) {}
  
  @Override
  public boolean onScroll(MotionEvent paramMotionEvent1, MotionEvent paramMotionEvent2, float paramFloat1, float paramFloat2)
  {
    return true;
  }
  
  @Override
  public void onShowPress(MotionEvent paramMotionEvent) {}
  
  @Override
  public boolean onSingleTapUp(MotionEvent paramMotionEvent)
  {
    return true;
  }
  
  /**
   * Events that reach the header itself rather than a child all go into the gesture detector.
   */
  @Override
  public boolean onTouchEvent(MotionEvent paramMotionEvent)
  {
    return this.gestureDetector.onTouchEvent(paramMotionEvent);
  }
  
  /**
   * Sets the alpha of the first child's background, in the Drawable range 0 to 255; that child
   * must have a background.
   */
  public void setBackGroundAlpha(int paramInt)
  {
    getChildAt(0).getBackground().setAlpha(paramInt);
  }
  
  public void setLayoutClickListener(LayoutClickListener paramLayoutClickListener)
  {
    this.layoutClickListener = paramLayoutClickListener;
  }
  
  /**
   * The style must be one of the ButtonStyle constants, as applyButtonStyle requires.
   */
  public final void setLeftButtonBackground(int paramStyle)
  {
    applyButtonStyle(this.leftButtonContainer, this.leftButtonLabel, paramStyle);
  }
  
  /**
   * Icon and label exclude each other: showing the icon hides the label, and the container is made
   * visible.
   */
  public final void setLeftButtonIcon(int paramInt)
  {
    this.leftButtonLabel.setVisibility(View.GONE);
    this.leftButtonIcon.setImageResource(paramInt);
    this.leftButtonIcon.setVisibility(View.VISIBLE);
    setLeftBtnShown(true);
  }
  
  public final void setLeftButtonLabel(int paramInt)
  {
    setLeftButtonLabel(getContext().getString(paramInt));
  }
  
  public final void setLeftButtonLabel(String paramString)
  {
    this.leftButtonLabel.setText(paramString);
    this.leftButtonLabel.setVisibility(View.VISIBLE);
    this.leftButtonIcon.setVisibility(View.GONE);
    setLeftBtnShown(true);
  }
  
  /**
   * The listener goes to the icon and the label only, not to the container around them.
   */
  public final void setLeftButtonOnClickListener(View.OnClickListener paramOnClickListener)
  {
    this.leftButtonIcon.setOnClickListener(paramOnClickListener);
    this.leftButtonLabel.setOnClickListener(paramOnClickListener);
  }
  
  public void setOnSearchOptionsListener(SearchOptionsListener paramSearchOptionsListener)
  {
    this.searchOptionsListener = paramSearchOptionsListener;
  }
  
  public final void setRightButtonBackground(int paramStyle)
  {
    applyButtonStyle(this.rightButtonContainer, this.rightButtonLabel, paramStyle);
  }
  
  /**
   * Only the container's enabled state changes.
   */
  public final void setRightButtonEnabled(boolean paramBoolean)
  {
    this.rightButtonContainer.setEnabled(paramBoolean);
  }
  
  public final void setRightButtonIcon(int paramInt)
  {
    this.rightButtonLabel.setVisibility(View.GONE);
    this.rightButtonIcon.setImageResource(paramInt);
    this.rightButtonIcon.setVisibility(View.VISIBLE);
    setRightBtnShown(true);
  }
  
  public final void setRightButtonLabel(int paramInt)
  {
    setRightButtonLabel(getContext().getString(paramInt));
  }
  
  public final void setRightButtonLabel(String paramString)
  {
    this.rightButtonLabel.setText(paramString);
    this.rightButtonLabel.setVisibility(View.VISIBLE);
    this.rightButtonIcon.setVisibility(View.GONE);
    setRightBtnShown(true);
  }
  
  public final void setRightButtonOnClickListener(View.OnClickListener paramOnClickListener)
  {
    this.rightButtonIcon.setOnClickListener(paramOnClickListener);
    this.rightButtonLabel.setOnClickListener(paramOnClickListener);
  }
  
  public void setSearchContent(String paramString)
  {
    this.searchInput.setText(paramString);
  }
  
  public void setSearchHint(String paramString)
  {
    this.searchInput.setHint(paramString);
  }
  
  public final void setTitle(int paramInt)
  {
    setTitle(getContext().getString(paramInt));
  }
  
  public final void setTitle(String paramString)
  {
    this.titleView.setText(paramString);
  }
}
