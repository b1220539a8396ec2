/*
 * Checks the alert screen opened for a player error: with the player paused, it finds the shown
 * dialog by its message text, checks a button label, and clicks the positive button to see
 * playback resume and the activity finish. The core test application's server is started once for
 * the class. Playback starts through PlayListManager so the player has a program to resume.
 */
package com.zentezo.carfm.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.zentezo.carfm.CoreTestApplication;
import com.zentezo.carfm.LizhiFMCore;
import com.zentezo.carfm.audioengine.playlist.PlayListManager;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
@Config(application = CoreTestApplication.class)
public class ShowAlertDialogActivityTest {

    @BeforeClass
    public static void startServer() throws Exception {
        CoreTestApplication.startServer();
    }

    @Test
    public void okOnThePlayerErrorDialogPlaysAgainAndClosesTheScreen() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // as the main screen's play button: the server's first top radio plays
        PlayListManager.playNextProgram(true);
        // State 3 is what the player reports once playback has started. Pausing must then give
        // state 4, so the later return to 3 can only come from the dialog's button.
        CoreTestApplication.waitFor(() -> LizhiFMCore.instance.audioPlayer.getState() == 3);
        LizhiFMCore.instance.audioPlayer.pause();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(4, LizhiFMCore.instance.audioPlayer.getState());

        // After the context come the title, the message, the positive label and the negative
        // label; the test reads "Later" back from the negative button.
        ShowAlertDialogActivity activity = Robolectric.buildActivity(ShowAlertDialogActivity.class,
                ShowAlertDialogActivity.createIntent(app, "Tips", "The program could not be loaded.", "Continue", "Later"))
                .setup().get();
        AlertDialog dialog = null;
        // More than one dialog may have been shown, so the one carrying the given message is
        // picked; if several match, the last one wins.
        for (Dialog shown : ShadowDialog.getShownDialogs()) {
            View message = shown.findViewById(android.R.id.message);
            if (message != null && "The program could not be loaded.".equals(((TextView) message).getText().toString())) {
                dialog = (AlertDialog) shown;
            }
        }
        assertNotNull(dialog);
        assertEquals("Later", dialog.getButton(AlertDialog.BUTTON_NEGATIVE).getText().toString());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(3, LizhiFMCore.instance.audioPlayer.getState());
        assertTrue(activity.isFinishing());
    }
}
