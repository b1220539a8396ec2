/*
 * Repeating progress tick for the lock screen. It reads position and duration in milliseconds from
 * the shared audio player and writes both as minutes-seconds text. It then moves the progress bar
 * and reschedules itself one second later through the activity's ticker. While the user drags the
 * bar (isSeeking), the position text and bar are left to the seek listener.
 */
package com.zentezo.carfm.activities;

import com.zentezo.carfm.LizhiFMCore;
import com.zentezo.carfm.device.Logger;
import com.zentezo.carfm.device.Task;
import com.zentezo.carfm.util.StringUtils;

final class LockScreenProgressCallback implements Task {
    final LockScreenActivity activity;

    LockScreenProgressCallback(LockScreenActivity lockscreenactivity) {
        activity = lockscreenactivity;
    }

    @Override
    public final boolean execute() {
        float position = LizhiFMCore.instance.audioPlayer.getPosition();
        float duration = LizhiFMCore.instance.audioPlayer.getDuration();
        Logger.debug("mProgressTrigger cur = %s, dur = %s", new Object[]{Float.valueOf(position), Float.valueOf(duration)});
        LockScreenActivity screen = activity;
        float seconds = position / 1000F;
        // Negative times are skipped, so an unset position leaves the previous text in place.
        if (!((seconds < 0.0F) || screen.isSeeking)) {
            screen.progressText.setText(StringUtils.formatMinutesSeconds((int) seconds));
        }
        screen = activity;
        seconds = duration / 1000F;
        if (!(seconds < 0.0F)) {
            screen.durationText.setText(StringUtils.formatMinutesSeconds((int) seconds));
        }
        screen = activity;
        // Example: 30000 ms of 120000 ms gives 0.25, so the bar shows 25. The clamp keeps the bar
        // within 0 to 100.
        position /= duration;
        if (!screen.isSeeking) {
            screen.progressBar.setProgress((int) (100F * Math.min(1.0F, Math.max(0.0F, position))));
        }
        activity.ticker.schedule(1000L);
        return false;
    }
}
