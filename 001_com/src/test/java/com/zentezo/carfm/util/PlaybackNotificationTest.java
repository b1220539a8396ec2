package com.zentezo.carfm.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.zentezo.carfm.LizhiFMCore;
import com.zentezo.carfm.PlayerTestApplication;
import com.zentezo.carfm.R;
import com.zentezo.carfm.activities.EntryPointActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = PlayerTestApplication.class)
public class PlaybackNotificationTest {

    @Test
    public void playerNotificationFollowsThePlayerAndItsButtonsAct() {
        Application app = RuntimeEnvironment.getApplication();
        PlayerTestApplication.playProgram();
        assertEquals(3, LizhiFMCore.instance.audioPlayer.getState());

        Notification notification = shadowOf(PlayerTestApplication.service).getLastForegroundNotification();
        assertNotNull(notification);
        assertEquals("player", notification.getChannelId());
        View view = notification.contentView.apply(app, new FrameLayout(app));
        assertEquals("FM101.1", ((TextView) view.findViewById(R.id.notification_program_name)).getText().toString());
        assertEquals("Morning news", ((TextView) view.findViewById(R.id.notification_title)).getText().toString());

        // The play button reaches PlayerStateReceiver.NotificationReceiver, which toggles the player.
        view.findViewById(R.id.noti_btn_play).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(4, LizhiFMCore.instance.audioPlayer.getState());
        notification = shadowOf(PlayerTestApplication.service).getLastForegroundNotification();
        view = notification.contentView.apply(app, new FrameLayout(app));
        view.findViewById(R.id.noti_btn_play).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(3, LizhiFMCore.instance.audioPlayer.getState());

        // The close button pauses the player and sends the app to its exit.
        notification = shadowOf(PlayerTestApplication.service).getLastForegroundNotification();
        notification.contentView.apply(app, new FrameLayout(app)).findViewById(R.id.noti_btn_close).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(4, LizhiFMCore.instance.audioPlayer.getState());
        Intent exit = shadowOf(app).getNextStartedActivity();
        assertEquals(EntryPointActivity.class.getName(), exit.getComponent().getClassName());
        assertTrue(exit.getBooleanExtra("absolutely_exit", false));
    }
}
