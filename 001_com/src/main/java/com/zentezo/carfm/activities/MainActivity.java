/*
 * Drives the main playback screen. It wires the on-screen buttons and the swipe/tap play
 * controller to PlayListManager and the audio player, animates the program info view whenever the
 * playlist reports a change, and keeps the play icon and progress text in step with the player
 * state. onCreate registers this activity with PlayerController, PlayListManager, the SDK objects
 * reached through e_2.a() and the event bus, then restores the shown program either from the
 * player's media key or from the saved play queue. onDestroy removes those registrations again.
 * Player and SDK callbacks do their view work by posting task objects to
 * LizhiFMApplication.mainHandler, and a showPlayerErrMsg notification builds a car dialog,
 * registers it with the SDK dialog manager and shows it.
 */
package com.zentezo.carfm.activities;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.bosch.myspin.serversdk.e_2;
import com.bosch.myspin.serversdk.f_2;
import com.zentezo.carfm.AppContext;
import com.zentezo.carfm.LizhiFMApplication;
import com.zentezo.carfm.LizhiFMCore;
import com.zentezo.carfm.R;
import com.zentezo.carfm.activities.web.WebViewActivity;
import com.zentezo.carfm.audioengine.PlayerController;
import com.zentezo.carfm.audioengine.PlayerListener;
import com.zentezo.carfm.audioengine.playlist.PlayListListener;
import com.zentezo.carfm.audioengine.playlist.PlayListManager;
import com.zentezo.carfm.audioengine.playlist.PlayQueue;
import com.zentezo.carfm.device.DelayedRunner;
import com.zentezo.carfm.device.Logger;
import com.zentezo.carfm.dialog.DialogShower;
import com.zentezo.carfm.dialog.DismissClickListener;
import com.zentezo.carfm.dialog.RunnableClickListener;
import com.zentezo.carfm.model.PlayingProgramData;
import com.zentezo.carfm.model.Program;
import com.zentezo.carfm.notify.NotificationCenter;
import com.zentezo.carfm.notify.NotificationObserver;
import com.zentezo.carfm.util.AppUpdater;
import com.zentezo.carfm.util.StringUtils;
import com.zentezo.carfm.util.database.RadioCache;
import com.zentezo.carfm.views.FMRadioInfoView;
import com.zentezo.carfm.views.PlayControllerLinearLayout;
import com.zentezo.carfm.views.PlayControllerListener;

import java.lang.ref.WeakReference;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * 主界面
 */
public class MainActivity extends BaseActivity
    implements View.OnClickListener, f_2, PlayerListener, PlayListListener, NotificationObserver,
    PlayControllerListener {

    private PlayControllerLinearLayout playController;

    /**
     * Holds a forward and a backward item; both program-change callbacks load the new program into
     * the backward one, animate the two items, then call swapItems.
     */
    private FMRadioInfoView radioInfoView;

    private TextView progressText;

    private ImageView prevButton;

    private ImageView nextButton;

    private ImageView playButton;

    private ImageView seekBackButton;

    private ImageView seekForwardButton;

    /**
     * Started with 500 whenever updatePlayButton is given true, stopped when it is given false,
     * and stopped again in onDestroy.
     */
    private DelayedRunner progressTimer = new DelayedRunner(new MainActivityCallback(this), true);

    /**
     * Shown only when e_2.a().b() is false in onCreate, and its click handler checks the same
     * condition again before acting.
     */
    ImageView launchAppButton;

    /**
     * Shows the pause icon for true and the play icon for false, refreshes the progress text once
     * right away, and starts or stops progressTimer to match; onCreate passes true for player
     * states 0, 2 and 3.
     */
    final void updatePlayButton(boolean isPlay) {
        if (isPlay) {
            playButton.setImageResource(R.drawable.btn_pause_selector);
        } else {
            playButton.setImageResource(R.drawable.btn_play_selector);
        }
        updateProgressText();

        if (isPlay) {
            progressTimer.start(500L);
        } else {
            progressTimer.stop();
        }
    }

    /**
     * Each seek button's enabled state comes from PlayListManager.moveToPreviousInOrder, with
     * false for the back button and true for the forward one; both program-change callbacks call
     * this first.
     */
    private void updateSeekButtons() {
        seekBackButton.setEnabled(PlayListManager.moveToPreviousInOrder(false));
        seekForwardButton.setEnabled(PlayListManager.moveToPreviousInOrder(true));
    }

    /**
     * Position and duration come back as floats; the (long) cast binds before the division, so a
     * position of 65400.0 becomes 65400 and then 65 before StringUtils.formatDuration, and the
     * text reads position/duration.
     */
    final void updateProgressText() {
        float nowTime = LizhiFMCore.instance.audioPlayer.getPosition();
        float duration = LizhiFMCore.instance.audioPlayer.getDuration();
        Logger.debug("mProgressTrigger cur = %s, dur = %s", nowTime, duration);
        String mediaTime = String.format("%s/%s", StringUtils.formatDuration((long) nowTime / 1000),
            StringUtils.formatDuration((long) duration / 1000));
        progressText.setText(mediaTime);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // All views are looked up before anything else because the state restore below calls
        // onProgramChanged and updatePlayButton, which write to radioInfoView, the seek buttons,
        // playButton and progressText.
        setContentView(R.layout.activity_main);
        playController = (PlayControllerLinearLayout) findViewById(R.id.playController);
        radioInfoView = (FMRadioInfoView) findViewById(R.id.radioInfoView);
        progressText = (TextView) findViewById(R.id.progressText);
        prevButton = (ImageView) findViewById(R.id.prevButton);
        nextButton = (ImageView) findViewById(R.id.nextButton);
        playButton = (ImageView) findViewById(R.id.playButton);
        seekBackButton = (ImageView) findViewById(R.id.seekBackButton);
        seekForwardButton = (ImageView) findViewById(R.id.seekForwardButton);
        launchAppButton = (ImageView) findViewById(R.id.launchAppButton);

        playController.setOnPlayControllerListener(this);

        prevButton.setOnClickListener(this);
        nextButton.setOnClickListener(this);
        playButton.setOnClickListener(this);
        seekBackButton.setOnClickListener(this);
        seekForwardButton.setOnClickListener(this);
        launchAppButton.setOnClickListener(this);

        // 根据连接状态显示应用跳转按钮，只在手机上生效
        if (e_2.a().b()) {
            launchAppButton.setVisibility(View.INVISIBLE);
        } else {
            launchAppButton.setVisibility(View.VISIBLE);
        }

        // Registered before the restore so later player and playlist events reach this screen;
        // onDestroy removes both.
        PlayerController.getInstance().addListener(this);
        PlayListManager.addListener(this);

        // The media key is read only in player states 0, 2 and 3; in any other state
        // mediaProgramId stays -1 and the saved play queue is used instead.
        int playerState = LizhiFMCore.instance.audioPlayer.getState();
        long mediaProgramId = -1;
        if (playerState == 2 || playerState == 0 || playerState == 3) {
            try {
                String mediaKey = LizhiFMCore.instance.audioPlayer.getMediaKey();
                if (mediaKey != null && mediaKey.length() > 0) {
                    // The key is split on commas and its second field is taken as the program id,
                    // so a key a,42 gives 42; a key without a comma keeps -1, and a non-numeric
                    // second field is caught below and also falls back to -1.
                    String[] params = mediaKey.split(",");
                    if (params != null && params.length > 1) {
                        mediaProgramId = Long.parseLong(params[1]);
                    }
                }
            } catch (NumberFormatException e) {
                Logger.logException(e);
                mediaProgramId = -1;
            }
        }

        Logger.debug("[initPlayerState] playerState = %s, programId = %s, radioId = %s",
            playerState, mediaProgramId, PlayListManager.getPlayQueue().getRadioId());

        RadioCache radioCache = LizhiFMCore.getAccountStorage().radioCache;
        // 如果programId不为-1，说明正在播放的不是以前播放历史中的状态
        if (mediaProgramId > 0) {
            // A positive id is looked up in the play records under the queue's current radio id;
            // the view is updated only when both that program and its radio exist in storage,
            // otherwise only a log line is written and the saved history is not used either. An id
            // of 0 goes to the history branch.
            Program mediaProgram =
                LizhiFMCore.getAccountStorage().playRecordDao.getProgram(PlayListManager.getPlayQueue().getRadioId(),
                    mediaProgramId);
            if (mediaProgram != null) {
                if (radioCache.getRadio(mediaProgram.radioId) != null) {
                    onProgramChanged(true, PlayListManager.getPlayQueue().getRadioId(), mediaProgram);
                } else {
                    Logger.info("the radioId %d that got from player is not exist in db", mediaProgram.radioId);
                }
            } else {
                Logger.info("the programId %d that got from player is not exist in db", mediaProgramId);
            }

        } else {
            // 恢复上次的历史
            PlayQueue playQueue = PlayListManager.getPlayQueue();
            // History is restored only when the queue exists, its radio id is positive and it has
            // a current program with a positive id; otherwise the info view keeps its layout
            // state.
            if (playQueue != null && playQueue.getRadioId() > 0 && playQueue.getCurrentProgram() != null
                && playQueue.getCurrentProgram().id > 0) {
                Logger.debug("restore last his's radio and program,radioId=%d,programId=%d",
                    playQueue.getRadioId(), playQueue.getCurrentProgram().id);
                // onProgramChanged is reused with isNext true, so the restored program fills the
                // info view with the same slide as a forward change.
                onProgramChanged(true, playQueue.getRadioId(), playQueue.getCurrentProgram());
            } else {
                Logger.info("the play history is null");
            }
        }

        // 初始化播放状态
        int state = LizhiFMCore.instance.audioPlayer.getState();
        // The state is read again here; states 0, 2 and 3 select the pause icon and start the
        // progress timer, every other state the play icon.
        boolean isPlay = state == 2 || state == 0 || state == 3;
        updatePlayButton(isPlay);

        // 注册车机数据和连接状态的监听
        try {
            // Any d_2 thrown in this block jumps to the catch below, which only logs, so a failure
            // at an early check skips every registration after it, including the connection
            // listener and the event-bus observer.
            e_2 sdk = e_2.a();
            if (sdk.a == null || sdk.c == null) {
                throw new com.bosch.myspin.serversdk.d_2(
                    "The application must be registered before dialogs can be registered!");
            }
            if (this == null) {
                throw new com.bosch.myspin.serversdk.d_2("The listener to be registered must not be null!");
            }
            com.bosch.myspin.serversdk.vehicledata.f registration = sdk.c;
            // registration.d holds the result of bindService, so the bind is tried only while it
            // is false; onDestroy clears it after unbinding, which lets a later onCreate bind
            // again.
            if (!registration.d) {
                // 绑定车机数据注册服务
                Log.i("MySpin:VehicleDataMessengerRegistration", "try to bind messenger registration service");
                Intent intent = new Intent("com.bosch.myspin.ACTION_BIND_VEHICLEDATA_REGISTRATION");
                try {
                    Intent serviceIntent = com.bosch.myspin.serversdk.i.f.a(registration.c, intent);
                    // Flag 1 is Context.BIND_AUTO_CREATE; if the bind throws, the assignment never
                    // happens and d stays false, so the next onCreate tries again.
                    registration.d = registration.c.bindService(serviceIntent, registration.e, 1);
                } catch (com.bosch.myspin.serversdk.i.h ex) {
                    Log.e("MySpin:VehicleDataMessengerRegistration",
                        "Cant bind service, make sure that only one launcher app is installed", ex);
                } catch (com.bosch.myspin.serversdk.i.g ex) {
                    Log.w("MySpin:VehicleDataMessengerRegistration",
                        "Cant bind mySPIN service, make sure that a launcher app is installed.");
                }
            }
            com.bosch.myspin.serversdk.vehicledata.e vehicleDataHandler = sdk.b;
            if (this != null) {
                // onDestroy removes this activity from b_3 and then checks b_3 together with a_3
                // to decide whether to unbind.
                vehicleDataHandler.b_3.add(this);
                com.bosch.myspin.serversdk.vehicledata.e.a(2, vehicleDataHandler.a(2));
                com.bosch.myspin.serversdk.vehicledata.e.a(3, vehicleDataHandler.a(3));
                com.bosch.myspin.serversdk.vehicledata.e.a(1, vehicleDataHandler.a(1));
            }

            e_2 sdkInstance = e_2.a();
            if (sdkInstance.a == null) {
                throw new com.bosch.myspin.serversdk.d_2(
                    "The application must be registered before adding ConnectionStateListener!");
            }
            if (this != null) {
                // Added here with a(this) and removed in onDestroy with b(this).
                sdkInstance.a.b.a(this);
            }

            NotificationCenter notificationCenter = LizhiFMCore.instance.eventBus;
            // Creates the HashSet for showPlayerErrMsg on first use and adds this activity only if
            // it is absent; onDestroy removes it by matching getContext().
            if (!notificationCenter.observers.containsKey("showPlayerErrMsg")) {
                notificationCenter.observers.put("showPlayerErrMsg", new HashSet<>());
            }
            if (!((HashSet) notificationCenter.observers.get("showPlayerErrMsg")).contains(this)) {
                ((HashSet) notificationCenter.observers.get("showPlayerErrMsg")).add(this);
            }
        } catch (com.bosch.myspin.serversdk.d_2 e) {
            // 注册失败
            Logger.error("register car listener fail!");
            e.printStackTrace();
        }
        // The launch intent is checked for an update request here, after all registration;
        // onNewIntent does the same for intents delivered to an instance that already exists.
        checkUpdate(getIntent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Only the new intent is checked; getIntent() still returns the original one because
        // setIntent is not called.
        checkUpdate(intent);
    }

    /** EntryPointActivity passes an update notice on with show_update_dialog: the version is checked here. */
    private void checkUpdate(Intent intent) {
        // Nothing happens unless show_update_dialog is true; a missing update_type reaches
        // AppUpdater as 0.
        if (intent.getBooleanExtra("show_update_dialog", false)) {
            new AppUpdater(this, intent.getIntExtra("update_type", 0)).checkVersion();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Listeners are dropped and the timer stopped first, so no player or playlist event or
        // timer tick reaches this activity while the rest is torn down.
        PlayerController.getInstance().listeners.remove(this);
        PlayListManager.removeListener(this);
        progressTimer.stop();

        try {
            e_2 sdk = e_2.a();
            if (sdk.a == null) {
                throw new com.bosch.myspin.serversdk.d_2(
                    "The application must be registered before dialogs can be registered!");
            }
            if (this == null) {
                throw new com.bosch.myspin.serversdk.d_2("The listener to be registered must not be null!");
            }
            // A listener that is not in b_3 only causes a warning, so an onDestroy after a failed
            // registration does not throw here.
            if (!sdk.b.b_3.remove(this)) {
                Log.w("MySpin:VehicleDataHandler", "No such listener!");
            }
            com.bosch.myspin.serversdk.vehicledata.e vehicleDataHandler = sdk.b;
            // Unbinding waits until neither a_3 nor b_3 holds a listener, so any other registered
            // listener keeps the service bound.
            if (vehicleDataHandler.a_3.isEmpty() && vehicleDataHandler.b_3.isEmpty()) {
                // 没有监听者时解绑车机数据注册服务
                com.bosch.myspin.serversdk.vehicledata.f registration = sdk.c;
                if (registration.d) {
                    registration.c.unbindService(registration.e);
                    registration.d = false;
                }
            }

            e_2 sdkInstance = e_2.a();
            if (sdkInstance.a == null) {
                throw new com.bosch.myspin.serversdk.d_2(
                    "The application must be registered before removing ConnectionStateListener!");
            }
            if (this != null) {
                sdkInstance.a.b.b(this);
            }

            NotificationCenter notificationCenter = LizhiFMCore.instance.eventBus;
            if (this != null) {
                // The observer map and each set are copied before iterating, so removing from the
                // live sets inside the loop does not disturb the iteration; every observer whose
                // getContext() is this activity is removed under every key, not only
                // showPlayerErrMsg.
                HashMap map = new HashMap<>(notificationCenter.observers);
                for (String key : (Set<String>) map.keySet()) {
                    for (NotificationObserver observer : new HashSet<NotificationObserver>((Collection) map.get(key))) {
                        if (observer != null && this == observer.getContext()
                            && notificationCenter.observers.get(key) != null) {
                            ((HashSet) notificationCenter.observers.get(key)).remove(observer);
                        }
                    }
                }
            }
        } catch (com.bosch.myspin.serversdk.d_2 e) {
            // 取消车机数据和连接状态监听失败
            Logger.error("unregister car listener fail!");
            e.printStackTrace();
        }
    }

    @Override
    public final void onProgramChanged(PlayingProgramData programData, boolean isFirst) {
    }

    @Override
    public final void onStateChanged(String key, int newState) {
    }

    @Override
    public final void onProgress(String key, int state, long time, boolean showLoading) {
        // Each case only posts a task to LizhiFMApplication.mainHandler, so the view change runs
        // later on that handler's thread instead of inside this callback; states outside 0 to 4
        // are ignored.
        switch (state) {
            case 0:
            case 2:
                Logger.info("mediaPlayer state notify playing");
                LizhiFMApplication.mainHandler.post(new MainShowAnimTask(this));
                break;
            case 1:
            case 4:
                Logger.info("mediaPlayer state notify stop");
                LizhiFMApplication.mainHandler.post(new MainHideTask(this));
                break;
            case 3:
                Logger.info("mediaPlayer state notify playing");
                LizhiFMApplication.mainHandler.post(new MainShowTask(this));
                break;
            default:
                break;
        }
    }

    @Override
    public final void onError(String key, int errorCode) {
    }

    @Override
    public final void onProgramChanged(boolean isNext, long radioId, Program program) {
        // The seek buttons are refreshed first, then the new program goes into the backward item;
        // for isNext the old item slides out to the left and the new one comes in from the right,
        // otherwise the directions are mirrored, and swapItems is called last.
        updateSeekButtons();
        if (isNext) {
            FMRadioInfoView infoView = radioInfoView;
            infoView.setBackwardProgramInfo(program);
            FMRadioInfoView.playAnimation(infoView.forwardItem, infoView.slideOutToLeft);
            infoView.forwardItem.setVisibility(View.INVISIBLE);
            FMRadioInfoView.playAnimation(infoView.backwardItem, infoView.slideInFromRight);
            infoView.backwardItem.setVisibility(View.VISIBLE);
            infoView.swapItems();
        } else {
            FMRadioInfoView infoView = radioInfoView;
            infoView.setBackwardProgramInfo(program);
            FMRadioInfoView.playAnimation(infoView.forwardItem, infoView.slideOutToRight);
            infoView.forwardItem.setVisibility(View.INVISIBLE);
            FMRadioInfoView.playAnimation(infoView.backwardItem, infoView.slideInFromLeft);
            infoView.backwardItem.setVisibility(View.VISIBLE);
            infoView.swapItems();
        }
    }

    @Override
    public final void onProgramSwitched(boolean isNext, Program program) {
        // Same sequence as onProgramChanged(boolean, long, Program) but with vertical slides:
        // isNext moves the old item out to the top and brings the new one in from the bottom,
        // otherwise the reverse.
        updateSeekButtons();
        if (isNext) {
            FMRadioInfoView infoView = radioInfoView;
            infoView.setBackwardProgramInfo(program);
            FMRadioInfoView.playAnimation(infoView.forwardItem, infoView.slideOutToTop);
            infoView.forwardItem.setVisibility(View.INVISIBLE);
            FMRadioInfoView.playAnimation(infoView.backwardItem, infoView.slideInFromBottom);
            infoView.backwardItem.setVisibility(View.VISIBLE);
            infoView.swapItems();
        } else {
            FMRadioInfoView infoView = radioInfoView;
            infoView.setBackwardProgramInfo(program);
            FMRadioInfoView.playAnimation(infoView.forwardItem, infoView.slideOutToBottom);
            infoView.forwardItem.setVisibility(View.INVISIBLE);
            FMRadioInfoView.playAnimation(infoView.backwardItem, infoView.slideInFromTop);
            infoView.backwardItem.setVisibility(View.VISIBLE);
            infoView.swapItems();
        }
    }

    @Override
    public final boolean onSwipe(boolean isRight) {
        // A right swipe goes to the next program and a left swipe to the previous one, matching
        // the next and prev buttons; returning true marks the gesture as handled.
        PlayListManager.playNextProgram(isRight);
        return true;
    }

    @Override
    public final Context getContext() {
        // onDestroy compares this value with each event-bus observer to find and remove this
        // activity.
        return this;
    }

    @Override
    public final boolean onTap() {
        // With a radio id of 0 or no current program, a tap falls back to playNextProgram(true),
        // the same call as the next button; otherwise it calls the player's pause(). The play
        // button in onClick reaches the same logic.
        if (PlayListManager.getPlayQueue().getRadioId() == 0
            || PlayListManager.getPlayQueue().getCurrentProgram() == null) {
            // 自动切换频道
            PlayListManager.playNextProgram(true);
        } else {
            // 切换播放/暂停
            LizhiFMCore.instance.audioPlayer.pause();
        }
        return true;
    }

    @Override
    public void finish() {
        // overridePendingTransition has to come right after super.finish(); enter animation 0
        // means the screen shown underneath gets none, while this one leaves with the platform
        // fade_out.
        super.finish();
        // 返回时直接消失
        overridePendingTransition(0, android.R.anim.fade_out);
    }

    @Override
    public void onBackPressed() {
        // 点击回退回到电台分类选择
        Intent intent = new Intent(MainActivity.this, EntryPointActivity.class);
        // FLAG_ACTIVITY_CLEAR_TOP brings back an EntryPointActivity already in the task and clears
        // the activities above it, with can_finish set to true; super.onBackPressed() then closes
        // this screen.
        intent.putExtra("can_finish", true);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        super.onBackPressed();
    }

    @Override
    public void onClick(View view) {
        // prev and next move by program through playNextProgram, the two seek buttons move through
        // playNext, and the play button reuses onTap.
        switch (view.getId()) {
            case R.id.prevButton:
                PlayListManager.playNextProgram(false);
                break;
            case R.id.nextButton:
                PlayListManager.playNextProgram(true);
                break;
            case R.id.playButton:
                // 播放，暂停
                onTap();
                break;
            case R.id.seekBackButton:
                // 上一电台
                PlayListManager.playNext(false);
                break;
            case R.id.seekForwardButton:
                // 下一电台
                PlayListManager.playNext(true);
                break;
            case R.id.launchAppButton:
                // Acts only when e_2.a().b() is false, the same case in which onCreate made the
                // button visible.
                if (!e_2.a().b()) {
                    boolean isTargetAppInstalled = false;
                    String packageName = "com.yibasan.lizhifm";
                    if (!StringUtils.isNullOrEmpty(packageName)) {
                        // Every installed package is scanned for an exact match on the fixed name,
                        // stopping at the first hit; if one is found its launch intent is started,
                        // otherwise WebViewActivity opens a fixed web page instead.
                        List<PackageInfo> packageInfoList =
                            AppContext.getAppContext().getPackageManager().getInstalledPackages(0);
                        for (PackageInfo packageInfo : packageInfoList) {
                            if (packageName.equals(packageInfo.packageName)) {
                                isTargetAppInstalled = true;
                                break;
                            }
                        }
                    }

                    if (isTargetAppInstalled) {
                        Intent intent =
                            getPackageManager().getLaunchIntentForPackage("com.yibasan.lizhifm");
                        startActivity(intent);
                    } else {
                        // 直接跳转到官网，使用webview加载
                        startActivity(WebViewActivity.createIntent(MainActivity.this,
                            "http://m.audio.example"));
                    }
                }
                break;
            default:
                break;
        }
    }

    // 根据车机连接状态切换播放与界面显示
    @Override
    public final void a() {
        // When e_2.a().b() is true and the player is in state 4, pause() is called; when it is
        // false and the player is in state 0, 2 or 3, pause() is called as well. In both branches
        // the view change is posted to mainHandler, as MainHideViewTask or MainShowViewTask.
        if (e_2.a().b()) {
            // 数据连接上
            int state = LizhiFMCore.instance.audioPlayer.getState();
            boolean isPause = state == 4;
            if (isPause) {
                // 自动恢复播放
                LizhiFMCore.instance.audioPlayer.pause();
            }

            LizhiFMApplication.mainHandler.post(new MainHideViewTask(this));
        } else {
            // 数据连接断开
            int state = LizhiFMCore.instance.audioPlayer.getState();
            boolean isPlay = state == 2 || state == 0 || state == 3;
            if (isPlay) {
                // 停止播放
                LizhiFMCore.instance.audioPlayer.pause();
            }

            LizhiFMApplication.mainHandler.post(new MainShowViewTask(this));
        }
    }

    /**
     * 显示播放错误提示弹框
     *
     */
    @Override
    public final void onNotification(String key, Object value) {
        // Acts only while e_2.a().b() is true; value must be non-null because its toString()
        // becomes the dialog message.
        if ("showPlayerErrMsg".endsWith(key) && e_2.a().b()) {
            String msg = value.toString();
            String title = getString(R.string.tips);
            String cancelText = getString(R.string.try_again_later);
            String okText = getString(R.string.continue_play);

            // The OK button runs this task through RunnableClickListener, which also receives the
            // dialog, while the cancel button goes to DismissClickListener.
            MainPlayerCheckTask task = new MainPlayerCheckTask(this);

            final Dialog dialog = new Dialog(this, R.style.CommonDialog);
            dialog.setContentView(R.layout.car_dialog);

            TextView titleTextView = (TextView) dialog.findViewById(R.id.title);
            titleTextView.setText(title);

            TextView messageTextView = (TextView) dialog.findViewById(R.id.message);
            messageTextView.setText(msg);

            Button okText1Btn = (Button) dialog.findViewById(R.id.btnOkText1);
            okText1Btn.setText(okText);
            okText1Btn.setOnClickListener(new RunnableClickListener(task, dialog));

            Button cancelBtn = (Button) dialog.findViewById(R.id.btnCancel);
            cancelBtn.setText(cancelText);
            cancelBtn.setOnClickListener(new DismissClickListener(dialog));

            try {
                // 注册到Dialog Manager里面
                e_2 sdk = e_2.a();
                // If sdk.a is missing, the d_2 is caught and printed, and the dialog is still
                // shown below without being registered.
                if (sdk.a == null) {
                    throw new com.bosch.myspin.serversdk.d_2(
                        "application must be registered before dialogs can be registered");
                }
                com.bosch.myspin.serversdk.service.client.ClientHost client = sdk.a;
                com.bosch.myspin.serversdk.dialog.DialogManager dialogManager = client.dialogManager;
                // attachDialog runs only when client.b() is true, but the DialogRef is added
                // either way; it holds the dialog through a WeakReference, so the list does not
                // keep a dismissed dialog from being garbage collected.
                if (client.b()) {
                    dialogManager.attachDialog(dialog);
                }
                dialogManager.dialogReferences.add(new com.bosch.myspin.serversdk.dialog.DialogRef(dialogManager, new WeakReference<>(dialog),
                    new WeakReference<>(null), new WeakReference<>(null)));
            } catch (com.bosch.myspin.serversdk.d_2 e) {
                e.printStackTrace();
            }

            // The dialog is shown after registration whether that registration succeeded or not.
            new DialogShower(this, dialog).show();
        }
    }
}
