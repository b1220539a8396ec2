/*
 * Holds two program cards in one frame so one can slide away while the other slides in.
 * setForwardProgramInfo and setBackwardProgramInfo fill a card from a Program, resolving the radio
 * name and jockey name through the account storage caches; swapItems then exchanges which card
 * counts as forward. Eight 200 ms slide animations are rebuilt from the view's pixel size on every
 * size change and are started through playAnimation.
 */
package com.zentezo.carfm.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;

import com.zentezo.carfm.LizhiFMCore;
import com.zentezo.carfm.audioengine.playlist.PlayListManager;
import com.zentezo.carfm.device.Logger;
import com.zentezo.carfm.model.Program;
import com.zentezo.carfm.model.Radio;
import com.zentezo.carfm.model.User;
import com.zentezo.carfm.util.StringUtils;
import com.zentezo.carfm.util.database.AccountStorage;
import com.zentezo.carfm.R;

public class FMRadioInfoView extends FrameLayout
{
  /**
   * forwardItem starts visible and backwardItem starts invisible; after swapItems each name refers
   * to the other view.
   */
  public FMRadioInfoItem backwardItem;
  public FMRadioInfoItem forwardItem;
  /**
   * width and height are the last sizes from onSizeChanged, in pixels, and serve as the slide
   * distances.
   */
  private int height;
  /**
   * The animation fields stay null until the first onSizeChanged; playAnimation skips null ones.
   */
  public TranslateAnimation slideInFromBottom;
  public TranslateAnimation slideInFromLeft;
  public TranslateAnimation slideInFromRight;
  public TranslateAnimation slideInFromTop;
  public TranslateAnimation slideOutToBottom;
  public TranslateAnimation slideOutToLeft;
  public TranslateAnimation slideOutToRight;
  public TranslateAnimation slideOutToTop;
  private int width;
  
  public FMRadioInfoView(Context paramContext)
  {
    this(paramContext, null);
  }
  
  public FMRadioInfoView(Context paramContext, AttributeSet paramAttributeSet)
  {
    super(paramContext, paramAttributeSet);
    inflate(paramContext, R.layout.view_fm_radioinfo, this);
    this.forwardItem = ((FMRadioInfoItem)findViewById(R.id.fm_radioinfo_item1));
    this.backwardItem = ((FMRadioInfoItem)findViewById(R.id.fm_radioinfo_item2));
    // Only the forward card shows at first; the backward one keeps its place in the frame but is
    // hidden.
    this.backwardItem.setVisibility(View.INVISIBLE);
    this.forwardItem.setTextViewsCanMarquee(true);
    this.backwardItem.setTextViewsCanMarquee(true);
  }
  
  /**
   * A null view or animation is ignored, which covers animations that are not built yet before the
   * first size change.
   */
  public static void playAnimation(View paramView, TranslateAnimation paramTranslateAnimation)
  {
    if ((paramView != null) && (paramTranslateAnimation != null)) {
      paramView.startAnimation(paramTranslateAnimation);
    }
  }
  
  /**
   * Fills one card: the title is the radio's name, the subtitle is a jockey's name and the content
   * is the program name.
   */
  private void setRadioInfoItem(FMRadioInfoItem paramFMRadioInfoItem, Program paramProgram)
  {
    Logger.error("jdoe [setRadioInfoItem] programId = %s, radioId = %s", new Object[] { Long.valueOf(paramProgram != null ? paramProgram.id : 0L), PlayListManager.getInstance().getPlayingKey() });
    if (paramFMRadioInfoItem == null) {
      return;
    }
    // A null program, or an id of 0 or less, blanks all three lines so no stale text is left.
    if ((paramProgram == null) || (paramProgram.id <= 0L))
    {
      paramFMRadioInfoItem.setTitle("");
      paramFMRadioInfoItem.setSubTitle("");
      paramFMRadioInfoItem.setContent("");
      return;
    }
    long extraId = paramProgram.radioId;
    String radioName;
    String title;
    // Positive radioId: the radio comes from the radio cache, and a cache miss leaves both title
    // and subtitle empty.
    if (extraId > 0L)
    {
      Radio extra = LizhiFMCore.getAccountStorage().radioCache.getRadio(extraId);
      if (extra != null)
      {
        title = StringUtils.nullToEmpty(extra.name);
        // Only the first entry of jockeys is used; an empty list, a non-positive id or an unknown
        // user gives an empty subtitle.
        if ((extra.jockeys != null) && (extra.jockeys.size() > 0))
        {
          long radioId = extra.jockeys.get(0).longValue();
          if (radioId > 0L)
          {
            User record = LizhiFMCore.getAccountStorage().userDao.getUser(radioId);
            if (record != null) {
              radioName = StringUtils.nullToEmpty(record.name);
            } else {
              radioName = "";
            }
          }
          else
          {
            radioName = "";
          }
        }
        else
        {
          radioName = "";
        }
      }
      else
      {
        title = "";
        radioName = "";
      }
    }
    else
    {
      // No radio: the title is the no-radio string and the subtitle names the program's jockey.
      title = getContext().getString(R.string.fmradio_no_radio);
      AccountStorage accountStorage = LizhiFMCore.getAccountStorage().accountStorage;
      // When the logged-in account is the jockey, the subtitle comes from account storage entry 2,
      // with the no-jockey string as its default, and no user lookup happens. For example, uid 42
      // with jockey 42 takes this branch, while jockey 7 goes to the user DAO.
      if ((accountStorage.isLoggedIn()) && (accountStorage.uid == paramProgram.jockey))
      {
        radioName = (String)accountStorage.getOrDefault(2, getContext().getString(R.string.fmradio_no_jockey));
      }
      else
      {
        User record = LizhiFMCore.getAccountStorage().userDao.getUser(paramProgram.jockey);
        // A user that is found may still have a null name; nullToEmpty below turns that into an
        // empty subtitle.
        radioName = record != null ? record.name : getContext().getString(R.string.fmradio_no_jockey);
      }
    }
    // A null program name becomes empty content.
    String content = paramProgram.name;
    String subTitle = StringUtils.nullToEmpty(radioName);
    String contentText = StringUtils.nullToEmpty(content);
    paramFMRadioInfoItem.setTitle(title);
    paramFMRadioInfoItem.setSubTitle(subTitle);
    paramFMRadioInfoItem.setContent(contentText);
  }
  
  /**
   * Only the two references are exchanged; no visibility changes and no animation starts. Calling
   * it twice restores the original pairing.
   */
  public final void swapItems()
  {
    FMRadioInfoItem forward = this.forwardItem;
    this.forwardItem = this.backwardItem;
    this.backwardItem = forward;
  }
  
  /**
   * Horizontal slides use the width and vertical slides use the height as absolute pixel offsets.
   * For example, at a width of 480, slideInFromRight moves from x 480 to 0 and slideOutToLeft
   * moves from 0 to -480.
   */
  @Override
  protected void onSizeChanged(int paramInt1, int paramInt2, int paramInt3, int paramInt4)
  {
    super.onSizeChanged(paramInt1, paramInt2, paramInt3, paramInt4);
    this.width = paramInt1;
    this.height = paramInt2;
    this.slideInFromRight = new TranslateAnimation(this.width, 0.0F, 0.0F, 0.0F);
    this.slideInFromRight.setDuration(200L);
    this.slideOutToLeft = new TranslateAnimation(0.0F, -this.width, 0.0F, 0.0F);
    this.slideOutToLeft.setDuration(200L);
    this.slideInFromLeft = new TranslateAnimation(-this.width, 0.0F, 0.0F, 0.0F);
    this.slideInFromLeft.setDuration(200L);
    this.slideOutToRight = new TranslateAnimation(0.0F, this.width, 0.0F, 0.0F);
    this.slideOutToRight.setDuration(200L);
    this.slideInFromBottom = new TranslateAnimation(0.0F, 0.0F, this.height, 0.0F);
    this.slideInFromBottom.setDuration(200L);
    this.slideOutToTop = new TranslateAnimation(0.0F, 0.0F, 0.0F, -this.height);
    this.slideOutToTop.setDuration(200L);
    this.slideInFromTop = new TranslateAnimation(0.0F, 0.0F, -this.height, 0.0F);
    this.slideInFromTop.setDuration(200L);
    this.slideOutToBottom = new TranslateAnimation(0.0F, 0.0F, 0.0F, this.height);
    this.slideOutToBottom.setDuration(200L);
  }
  
  public void setBackwardProgramInfo(Program paramProgram)
  {
    setRadioInfoItem(this.backwardItem, paramProgram);
  }
  
  /**
   * Unlike the backward setter, an invalid program leaves the forward card's current text in place
   * instead of blanking it.
   */
  public void setForwardProgramInfo(Program paramProgram)
  {
    if ((paramProgram != null) && (paramProgram.id > 0L)) {
      setRadioInfoItem(this.forwardItem, paramProgram);
    }
  }
}
