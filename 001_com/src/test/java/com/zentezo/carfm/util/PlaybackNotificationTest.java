/*
 * Checks the player's foreground notification against live playback. The test starts the server's
 * first top radio, then inflates the notification's RemoteViews into a real view tree and clicks
 * its buttons. After each click it runs the main looper and reads the player state and the latest
 * notification again. The state values 3 and 4 are used just as the code compares them: 3 after
 * playback starts, and 4 after the play button toggles it.
 */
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

import com.zentezo.carfm.CoreTestApplication;
import com.zentezo.carfm.LizhiFMCore;
import com.zentezo.carfm.R;
import com.zentezo.carfm.activities.EntryPointActivity;
import com.zentezo.carfm.audioengine.playlist.PlayListManager;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * Uses the core test application, so LizhiFMCore.instance and CoreTestApplication.service exist
 * for the notification checks.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = CoreTestApplication.class)
public class PlaybackNotificationTest {

    @BeforeClass
    public static void startServer() throws Exception {
        // The server is not stopped afterwards.
        CoreTestApplication.startServer();
    }

    @Test
    public void playerNotificationFollowsThePlayerAndItsButtonsAct() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // as the main screen's play button: the server's first top radio plays
        PlayListManager.playNextProgram(true);
        // 3 is the state the player reaches once the first program plays.
        CoreTestApplication.waitFor(() -> LizhiFMCore.instance.audioPlayer.getState() == 3);

        Notification notification = shadowOf(CoreTestApplication.service).getLastForegroundNotification();
        assertNotNull(notification);
        assertEquals("player", notification.getChannelId());
        // Applying the RemoteViews into a parent gives real views, so text can be read and clicks
        // performed.
        View view = notification.contentView.apply(app, new FrameLayout(app));
        assertEquals("FMMorning Drive", ((TextView) view.findViewById(R.id.notification_program_name)).getText().toString());
        assertEquals(app.getString(R.string.global_description, "Monday headlines"),
                ((TextView) view.findViewById(R.id.notification_text2)).getText().toString());

        // The play button reaches PlayerStateReceiver.NotificationReceiver, which toggles the player.
        view.findViewById(R.id.noti_btn_play).performClick();
        // The click sends a broadcast; idling the main looper delivers it before the state is
        // checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(4, LizhiFMCore.instance.audioPlayer.getState());
        // The notification is read again after the toggle rather than clicking the earlier view a
        // second time.
        notification = shadowOf(CoreTestApplication.service).getLastForegroundNotification();
        view = notification.contentView.apply(app, new FrameLayout(app));
        view.findViewById(R.id.noti_btn_play).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(3, LizhiFMCore.instance.audioPlayer.getState());

        // The close button pauses the player and sends the app to its exit.
        notification = shadowOf(CoreTestApplication.service).getLastForegroundNotification();
        notification.contentView.apply(app, new FrameLayout(app)).findViewById(R.id.noti_btn_close).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Closing leaves the player in the same state 4 as the paused toggle.
        assertEquals(4, LizhiFMCore.instance.audioPlayer.getState());
        Intent exit = shadowOf(app).getNextStartedActivity();
        assertEquals(EntryPointActivity.class.getName(), exit.getComponent().getClassName());
        // The exit is a started EntryPointActivity carrying absolutely_exit set to true.
        assertTrue(exit.getBooleanExtra("absolutely_exit", false));
    }
}
