/*
 * Lock-screen player shown over the keyguard, with a clock, the current program and radio,
 * previous, play/pause and next controls, and a progress bar. It registers with PlayListManager
 * and PlayerController in onCreate and removes itself in onDestroy. Player state callbacks are
 * posted to the main handler as tasks. onStart refreshes the clock, the program and the play state
 * and starts the TIME_TICK receiver and the progress ticker; onStop undoes both. onResume starts
 * the disc animation and onPause stops it.
 */
package com.zentezo.carfm.activities;

import android.content.BroadcastReceiver;
import android.content.IntentFilter;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.text.format.DateFormat;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.zentezo.carfm.LizhiFMApplication;
import com.zentezo.carfm.LizhiFMCore;
import com.zentezo.carfm.audioengine.PlayerController;
import com.zentezo.carfm.audioengine.PlayerListener;
import com.zentezo.carfm.audioengine.playlist.PlayListListener;
import com.zentezo.carfm.audioengine.playlist.PlayListManager;
import com.zentezo.carfm.device.DelayedRunner;
import com.zentezo.carfm.device.Logger;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.zentezo.carfm.model.PlayingProgramData;
import com.zentezo.carfm.model.Program;
import com.zentezo.carfm.model.Radio;
import com.zentezo.carfm.util.DisplayUtils;
import com.zentezo.carfm.R;
import com.wbtech.ums.UmsAgent;

import java.util.Calendar;

public class LockScreenActivity extends SlidingActivity implements View.OnClickListener, PlayerListener, PlayListListener {
  /**
   * Drives LockScreenProgressCallback. It is started by setProgressEnabled(true) and stopped by
   * setProgressEnabled(false), onStop and onDestroy.
   */
  DelayedRunner ticker;
  private TextView timeText;
  private TextView dateText;
  private TextView weekdayText;
  TextView progressText;
  SeekBar progressBar;
  TextView durationText;
  private TextView titleText;
  private TextView channelText;
  private ImageView prevButton;
  private ImageView playPauseButton;
  private ImageView nextButton;
  private ImageView albumArtView;
  private ImageView discImageView;
  private Animation discRotation;
  boolean isSeeking;
  /**
   * Registered for TIME_TICK, which arrives once a minute, in onStart and unregistered in onStop.
   */
  private BroadcastReceiver timeTickReceiver;

  public LockScreenActivity() {
    this.ticker = new DelayedRunner(new LockScreenProgressCallback(this), false);
    this.timeTickReceiver = new ScreenReceiver(this);
  }

  /**
   * true shows the pause image because playback is running; false shows the play image.
   */
  final void setPlayIcon(boolean playing) {
    this.playPauseButton.setImageResource(playing?R.drawable.lockscreen_btn_pause_selector:R.drawable.lockscreen_btn_play_selector);
  }

  /**
   * Fields 11 and 12 are Calendar.HOUR_OF_DAY and MINUTE, each zero-padded to two digits: 9:05
   * shows as "09:05" and 14:30 as "14:30". The date is shown as yyyy-MM-dd, and the weekday as its
   * full name in the device locale.
   */
  final void updateClock() {
    Calendar calendar = Calendar.getInstance();
    int hour = calendar.get(11);
    int minute = calendar.get(12);
    TextView clockView = this.timeText;
    StringBuilder clock = (new StringBuilder()).append(hour > 9?String.valueOf(hour):"0" + hour).append(":");
    String minuteText;
    if(minute > 9) {
      minuteText = String.valueOf(minute);
    } else {
      minuteText = "0" + minute;
    }

    clockView.setText(clock.append(minuteText).toString());
    this.dateText.setText(DateFormat.format("yyyy-MM-dd", calendar));
    this.weekdayText.setText(DateFormat.format("EEEE", calendar));
  }

  @Override
  public final void onError(String url, int code) {
  }

  @Override
  public final void onProgramChanged(PlayingProgramData data, boolean changed) {
  }

  @Override
  public final void onProgramChanged(boolean playing, long radioId, Program program) {
    // The radio is looked up by the given id first, then by the program's own radioId, so program
    // must not be null when the first lookup misses. If neither lookup finds a radio, the channel
    // label and cover stay unchanged.
    Radio radio = LizhiFMCore.getAccountStorage().radioCache.getRadio(radioId);
    if(radio == null) {
      radio = LizhiFMCore.getAccountStorage().radioCache.getRadio(program.radioId);
    }

    if(radio != null) {
      TextView channelView = this.channelText;
      // The label is "FM", then the waveband, a space and the radio name; the cover comes from the
      // radio's first image.
      StringBuilder label = (new StringBuilder()).append("FM").append(radio.waveband).append(" ");
      channelView.setText(label.append(radio.name).toString());
      ImageLoader loader = ImageLoader.getInstance();
      String logoUrl = radio.images.first.url;
      ImageView coverView = this.albumArtView;
      loader.displayImage(logoUrl, coverView, null, null);
    }

    this.onProgramSwitched(playing, program);
  }

  @Override
  public final void onProgramSwitched(boolean playing, Program program) {
    // Next is enabled when moveToPreviousInOrder(true) returns true, and previous when
    // moveToPreviousInOrder(false) does; a null program clears the title.
    this.nextButton.setEnabled(PlayListManager.moveToPreviousInOrder(true));
    this.prevButton.setEnabled(PlayListManager.moveToPreviousInOrder(false));
    TextView titleView = this.titleText;
    String title;
    if(program != null) {
      title = program.name;
    } else {
      title = "";
    }

    titleView.setText(title);
  }

  @Override
  public final void onProgress(String url, int state, long position, boolean fromUser) {
    // States 0 and 2 post LockScreenEnterTask, 1 and 4 post LockScreenExitTask, and 3 posts
    // LockScreenEnterAnimTask; any other state is ignored. The url, position and fromUser values
    // are not used.
    switch(state) {
      case 0:
      case 2:
        Logger.info("mediaPlayer state notify playing");
        LizhiFMApplication.mainHandler.post(new LockScreenEnterTask(this));
        break;
      case 1:
      case 4:
        Logger.info("mediaPlayer state notify stop");
        LizhiFMApplication.mainHandler.post(new LockScreenExitTask(this));
        break;
      case 3:
        Logger.info("mediaPlayer state notify playing");
        LizhiFMApplication.mainHandler.post(new LockScreenEnterAnimTask(this));
        break;
      default:
        break;
    }
  }

  @Override
  public final void onStateChanged(String url, int state) {
  }

  /**
   * Progress follows playback: enabling the bar starts the ticker after 10 ms, and disabling it
   * stops the ticker.
   */
  public final void setProgressEnabled(boolean enabled) {
    this.progressBar.setEnabled(enabled);
    if(enabled) {
      this.ticker.start(10L);
    } else {
      this.ticker.stop();
    }
  }

  @Override
  public void onClick(View view) {
    switch(view.getId()) {
      case R.id.lockscreen_btn_rwd:
        UmsAgent.onEvent(this, "EVENT_PLAY_PRE");
        PlayListManager.playNext(false);
        break;
      case R.id.lockscreen_btn_play_or_pause:
        // The play/pause button always calls pause() on the audio player; this handler does not
        // change the icon.
        LizhiFMCore.instance.audioPlayer.pause();
        break;
      case R.id.lockscreen_btn_fwd:
        UmsAgent.onEvent(this, "EVENT_PLAY_NEXT");
        PlayListManager.playNext(true);
        break;
      default:
        break;
    }
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Show over the keyguard and keep the screen on
    Window window = this.getWindow();
    window.addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED | WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD
        | WindowManager.LayoutParams.FLAG_SHOW_WALLPAPER | WindowManager.LayoutParams.FLAG_ALLOW_LOCK_WHILE_SCREEN_ON);
    if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
      WindowManager.LayoutParams attributes = window.getAttributes();
      // On API 11 and later, low-profile mode is requested for the system bars.
      attributes.systemUiVisibility = View.SYSTEM_UI_FLAG_LOW_PROFILE;
    }

    this.setContentView(R.layout.activity_lock_screen);
    this.timeText = (TextView)this.findViewById(R.id.lockscreen_time);
    this.dateText = (TextView)this.findViewById(R.id.lockscreen_date);
    this.weekdayText = (TextView)this.findViewById(R.id.lockscreen_week);
    this.progressText = (TextView)this.findViewById(R.id.lockscreen_cur_time);
    this.progressBar = (SeekBar)this.findViewById(R.id.lockscreen_progressbar);
    this.durationText = (TextView)this.findViewById(R.id.lockscreen_total_time);
    this.titleText = (TextView)this.findViewById(R.id.lockscreen_program_name);
    this.channelText = (TextView)this.findViewById(R.id.lockscreen_radio_info);
    this.prevButton = (ImageView)this.findViewById(R.id.lockscreen_btn_rwd);
    this.playPauseButton = (ImageView)this.findViewById(R.id.lockscreen_btn_play_or_pause);
    this.nextButton = (ImageView)this.findViewById(R.id.lockscreen_btn_fwd);
    this.albumArtView = (ImageView)this.findViewById(R.id.lockscreen_radio_cover);
    this.discImageView = (ImageView)this.findViewById(R.id.lockscreen_slide);
    // The cover is square, with a side equal to the screen width minus twice a margin dimension;
    // for example, a 720 px wide screen and a 40 px margin give 640 by 640.
    int coverSize = DisplayUtils.getScreenWidth(this) - this.getResources().getDimensionPixelSize(2131296918) * 2;
    ViewGroup.LayoutParams layoutParams = this.albumArtView.getLayoutParams();
    layoutParams.width = coverSize;
    layoutParams.height = coverSize;
    this.albumArtView.setLayoutParams(layoutParams);

    // If building the scaled thumb fails, the error is logged and the bar keeps its default thumb.
    try {
      Drawable thumbSource = this.getResources().getDrawable(R.drawable.lockscreen_progress_handle);
      int thumbWidth = this.getResources().getDimensionPixelSize(2131296552);
      int thumbHeight = this.getResources().getDimensionPixelSize(2131296553);
      Drawable thumb = DisplayUtils.scaleDrawable(this, thumbSource, thumbWidth, thumbHeight);
      if(thumb != null) {
        this.progressBar.setThumb(thumb);
        // The offset is 10/85 of a dimension, using integer division; for example, 170 px gives 20
        // px.
        this.progressBar.setThumbOffset(this.getResources().getDimensionPixelSize(2131296412) * 10 / 85);
      }
    } catch (Exception e) {
      Logger.logException(e);
    }

    int moveEnd = this.getResources().getDimensionPixelSize(2131296919);
    int moveStart = this.getResources().getDimensionPixelSize(2131296921);
    // discRotation moves the view sideways from -moveStart to moveEnd pixels over 2 seconds and
    // repeats forever (a repeat count of -1 is INFINITE).
    this.discRotation = new TranslateAnimation(-moveStart, moveEnd, 0.0F, 0.0F);
    this.discRotation.setDuration(2000L);
    this.discRotation.setRepeatCount(-1);
    this.prevButton.setOnClickListener(this);
    this.playPauseButton.setOnClickListener(this);
    this.nextButton.setOnClickListener(this);
    // Progress uses a 0 to 100 scale; changes to the bar go to SeekBarListener.
    this.progressBar.setMax(100);
    this.progressBar.setOnSeekBarChangeListener(new SeekBarListener(this));
    // Sliding mode is set only when the base class has created a sliding layout.
    if(this.slidingLayout != null) {
      this.slidingLayout.setSlidingMode(0);
    }

    // These registrations are paired with the removals in onDestroy.
    PlayListManager.addListener(this);
    PlayerController.getInstance().addListener(this);
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    PlayListManager.removeListener(this);
    PlayerController.getInstance().listeners.remove(this);
    this.ticker.stop();
  }

  @Override
  public boolean onKeyDown(int keyCode, KeyEvent event) {
    // The back key is swallowed on the lock screen
    return keyCode == 4?true:super.onKeyDown(keyCode, event);
  }

  @Override
  protected void onPause() {
    super.onPause();
    this.discImageView.clearAnimation();
  }

  @Override
  protected void onResume() {
    super.onResume();
    // The disc animation runs only while in the foreground: it starts here and is cleared in
    // onPause. Program info is refreshed again because the queue may have changed while paused.
    this.discImageView.startAnimation(this.discRotation);
    long radioId = PlayListManager.getPlayQueue().getRadioId();
    Program program = PlayListManager.getPlayQueue().getCurrentProgram();
    if (radioId > 0L && program != null) {
      this.onProgramChanged(true, radioId, program);
    }
  }

  @Override
  protected void onStart() {
    // Playing means player state 0, 2 or 3; any other state shows the play icon and stops the
    // progress ticker.
    boolean playing = true;
    super.onStart();
    this.updateClock();
    if (PlayListManager.getPlayQueue().getRadioId() > 0L && PlayListManager.getPlayQueue().getCurrentProgram() != null) {
      this.onProgramChanged(true, PlayListManager.getPlayQueue().getRadioId(), PlayListManager.getPlayQueue().getCurrentProgram());
    }

    int state = LizhiFMCore.instance.audioPlayer.getState();
    if(state != 3 && state != 2 && state != 0) {
      playing = false;
    }

    this.setPlayIcon(playing);
    this.setProgressEnabled(playing);
    // TIME_TICK arrives only while the receiver is registered, which is why updateClock runs
    // directly at the start of onStart.
    this.registerReceiver(this.timeTickReceiver, new IntentFilter("android.intent.action.TIME_TICK"));
  }

  @Override
  protected void onStop() {
    super.onStop();
    this.ticker.stop();
    this.unregisterReceiver(this.timeTickReceiver);
  }
}
