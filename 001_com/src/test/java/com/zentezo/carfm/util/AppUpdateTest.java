package com.zentezo.carfm.util;

import static com.zentezo.carfm.CoreTestApplication.waitFor;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.TextView;

import com.zentezo.carfm.CoreTestApplication;
import com.zentezo.carfm.LizhiFMCore;
import com.zentezo.carfm.R;
import com.zentezo.carfm.activities.BaseActivity;
import com.zentezo.carfm.activities.EntryPointActivity;
import com.zentezo.carfm.activities.MainActivity;
import com.zentezo.carfm.network.groupdata.ReceiveRequest;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;

/**
 * App updates: a sync reply asks for one (16 optional, 17 forced), the update screen checks the
 * version (op 10) against the stand-in server, whose catalogue names version 2.0, and the package
 * comes from the stand-in HTTP host.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = CoreTestApplication.class)
public class AppUpdateTest {

    /**
     * The expected package bytes; every downloaded file is compared against these.
     */
    private static byte[] apk;

    @BeforeClass
    public static void start() throws Exception {
        // This is the same file the catalogue's package path points to on the HTTP host, so a
        // byte-for-byte match shows the app saved the package the host served.
        apk = Files.readAllBytes(new File("stubs/files/apk/carfm-update.apk").toPath());
        // Fields are separated by '|': entry kind, version, description text, package path. These
        // are the values acceptVersion and the download steps expect.
        CoreTestApplication.startServer("version|2.0|Starts faster|apk/carfm-update.apk");
    }

    @AfterClass
    public static void stop() throws Exception {
        CoreTestApplication.server.stop();
    }

    /** The next screen the app started of this class. */
    static Intent nextStarted(Class<?> activity) throws InterruptedException {
        Application app = RuntimeEnvironment.getApplication();
        // A one-element array, because the lambda can't assign a local variable.
        Intent[] found = new Intent[1];
        waitFor(() -> {
            Intent intent;
            // Each call drains the started-activity queue, and intents that don't match are
            // dropped. A screen started before the one being waited for is therefore lost to later
            // calls.
            while ((intent = shadowOf(app).getNextStartedActivity()) != null) {
                // && binds tighter than ||, so an intent matches either by its component's class
                // name, or, when Intent.class is passed, by having ACTION_VIEW; that is how the
                // install intent is found.
                if (intent.getComponent() != null && activity.getName().equals(intent.getComponent().getClassName())
                        || activity == Intent.class && Intent.ACTION_VIEW.equals(intent.getAction())) {
                    found[0] = intent;
                    return true;
                }
            }
            return false;
        });
        return found[0];
    }

    /** Sends a sync whose reply carries rcode. */
    private static void syncWith(int rcode) throws InterruptedException {
        CoreTestApplication.waitConnected();
        // The rcode is set before the request is sent, so the reply to this ReceiveRequest carries
        // it.
        CoreTestApplication.server.setSyncRcode(rcode);
        LizhiFMCore.instance.networkManager.send(new ReceiveRequest(1));
    }

    /**
     * EntryPointActivity passes the update on to the main screen (show_update_dialog), which
     * checks the version with an AppUpdater of its own (MainActivity.checkUpdate).
     */
    static void openUpdateScreen(Intent update) throws InterruptedException {
        Robolectric.buildActivity(EntryPointActivity.class, update).setup();
        Intent main = nextStarted(MainActivity.class);
        // The flag shows that EntryPointActivity asked the main screen to show the update rather
        // than handling it itself.
        assertTrue(main.getBooleanExtra("show_update_dialog", false));
        Robolectric.buildActivity(MainActivity.class, main).setup();
    }

    /** Accepts the version dialog the update screen shows. */
    private static void acceptVersion() throws InterruptedException {
        // The dialog's views may not be attached when it first appears, so the wait also requires
        // the message view.
        waitFor(() -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.dialog_message_content) != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("Version 2.0 is available:", ((TextView) dialog.findViewById(R.id.dialog_message_title)).getText().toString());
        assertEquals("Starts faster", ((TextView) dialog.findViewById(R.id.dialog_message_content)).getText().toString());
        // Clicking OK is what starts the package download in both tests.
        dialog.findViewById(R.id.dialog_ok).performClick();
    }

    @Test
    public void aForcedUpdateOpensOnResumeAndInstallsTheDownloadedPackage() throws Exception {
        syncWith(17);
        // The forced type is stored under key 26; the wait ensures BaseActivity's resume can find
        // it.
        waitFor(() -> Integer.valueOf(17).equals(LizhiFMCore.instance.configStore.get(26)));

        // any screen's resume opens the update
        Robolectric.buildActivity(BaseActivity.class).setup();
        // The intent comes from the resume of a plain BaseActivity, not from the sync itself.
        Intent update = nextStarted(EntryPointActivity.class);
        assertEquals(17, update.getIntExtra("update_type", 0));
        openUpdateScreen(update);
        acceptVersion();

        // The install intent is a view intent for the package MIME type; its data points to the
        // downloaded file.
        Intent install = nextStarted(Intent.class);
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertArrayEquals(apk, Files.readAllBytes(new File(install.getData().getPath()).toPath()));
    }

    @Test
    public void anOptionalUpdateDownloadsInTheNotificationThatInstallsIt() throws Exception {
        syncWith(16);
        // No screen is resumed first: for code 16 the sync reply alone starts the update screen.
        Intent update = nextStarted(EntryPointActivity.class);
        assertEquals(16, update.getIntExtra("update_type", 0));
        openUpdateScreen(update);
        acceptVersion();

        Application app = RuntimeEnvironment.getApplication();
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        String done = app.getString(R.string.aa_updatedialog_done);
        // The download runs in the background, so the test waits until the notification's text
        // reads as done. 12292 is the notification id the downloader posts under.
        waitFor(() -> {
            Notification notification = shadowOf(manager).getNotification(12292);
            return notification != null && done.equals(shadowOf(notification).getContentText().toString());
        });
        // The install intent is taken from the notification's PendingIntent rather than from the
        // started-activity queue.
        Intent install = shadowOf(shadowOf(manager).getNotification(12292).contentIntent).getSavedIntent();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        Uri apkFile = install.getData();
        assertArrayEquals(apk, Files.readAllBytes(new File(apkFile.getPath()).toPath()));
    }
}
