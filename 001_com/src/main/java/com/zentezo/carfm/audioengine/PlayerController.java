/*
 * Process-wide singleton that receives player callbacks and re-posts them as Runnables on the
 * main-thread handler, so UI code runs on that thread. Errors, progress and completion each get
 * their own notifier object. Progress also posts an "updateProgramItemPlayState" event with the
 * resolved tag and state. Stop and program-change callbacks are ignored.
 */
package com.zentezo.carfm.audioengine;

import com.zentezo.carfm.LizhiFMApplication;
import com.zentezo.carfm.LizhiFMCore;
import com.zentezo.carfm.audioengine.playlist.PlayListManager;
import com.zentezo.carfm.device.Logger;
import com.zentezo.carfm.model.PlayingProgramData;
import com.zentezo.carfm.notify.ParsedRecord;

import java.util.ArrayList;
import java.util.List;

/**
 * 播放事件控制中心
 *
 */
public class PlayerController extends PlayerStateResponseStub implements PlayerListener {
    private static volatile PlayerController instance = null;

    public List listeners = new ArrayList<Object>();

    public static PlayerController getInstance() {
        // Double-checked locking: because the field is volatile, a thread that sees a non-null
        // reference also sees a fully constructed instance.
        if (PlayerController.instance == null) {
            synchronized (PlayerController.class) {
                if (PlayerController.instance == null) {
                    PlayerController.instance = new PlayerController();
                }
            }
        }

        return PlayerController.instance;
    }

    private PlayerController() {
    }

    @Override
    public final void onError(String sourceId, int state) {
        LizhiFMApplication.mainHandler.post(new ErrorNotifier(PlayerController.this, sourceId, state));
    }

    /**
     * A "-1000" tag stands for the currently playing program of the play list.
     */
    @Override
    public final void onProgress(String tag1, int state, long curPos, boolean isLocalVideo) {
        Logger.error("[PlayerController] before tag1 = %s, state = %s, curPos = %s, isExit = %s",
                tag1,
                state, curPos, isLocalVideo);

        String singleProgramTag = tag1;

        boolean needPause;

        // The "-1000" tag is swapped for the play list's playing key, and the update is dropped
        // when there is none. needPause is false only in this case.
        if ("-1000".equals(tag1)) {
            singleProgramTag = PlayListManager.getPlayingKey();
            if (singleProgramTag == null || singleProgramTag.length() <= 0) {
                return;
            }
            needPause = false;
        } else {
            needPause = true;
        }

        // 异步去通知界面
        LizhiFMApplication.mainHandler.post(new TagNotifier(PlayerController.this, singleProgramTag, state,
                curPos, isLocalVideo, needPause));
        LizhiFMCore.instance.eventBus.postNotification("updateProgramItemPlayState", new ParsedRecord(
                singleProgramTag, state));
    }

    @Override
    public final void onStateChanged(String tag1, int state) {

        final String singleProgramTag = tag1;

        // 异步去通知界面
        LizhiFMApplication.mainHandler.post(new CompleteNotifier(PlayerController.this, state, singleProgramTag));
    }

    @Override
    public final void onStopped(String sourceId, int state) {

    }

    @Override
    public final void onProgramChanged(PlayingProgramData current, boolean isCacheComplete) {

    }

    public final void addListener(PlayerListener listener) {
        // A listener already present, judged by equals, is not added twice.
        if (!listeners.contains(listener)) listeners.add(listener);
    }
}
