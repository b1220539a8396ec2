/*
 * Links the lock screen's 0 to 100 seek bar to the shared audio player. While the bar moves, the
 * listener previews the target time in the progress text; on release it seeks there. isSeeking,
 * set when a touch starts and cleared after the seek, tells the progress tick to leave the bar and
 * text alone.
 */
package com.zentezo.carfm.activities;

import android.widget.SeekBar;
import android.widget.TextView;

import com.zentezo.carfm.LizhiFMCore;
import com.zentezo.carfm.util.StringUtils;

final class SeekBarListener implements SeekBar.OnSeekBarChangeListener {
    final LockScreenActivity activity;

    SeekBarListener(LockScreenActivity lockscreenactivity) {
        activity = lockscreenactivity;
    }

    @Override
    public final void onProgressChanged(SeekBar seekbar, int i, boolean flag) {
        TextView textview = activity.progressText;
        int duration = LizhiFMCore.instance.audioPlayer.getDuration();
        // Example: a 200000 ms duration at progress 25 gives 200 * 25 / 100 = 50 seconds of
        // preview text.
        textview.setText(StringUtils.formatMinutesSeconds(duration / 1000 * i / 100));
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekbar) {
        activity.isSeeking = true;
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekbar) {
        float f = (float) seekbar.getProgress() / 100F;
        // Example: progress 50 on a 180000 ms track seeks to 90000 ms.
        LizhiFMCore.instance.audioPlayer.seekTo((int) ((float) LizhiFMCore.instance.audioPlayer.getDuration() * f));
        activity.isSeeking = false;
    }
}
