/*
 * Checks that a forced-update flag left in the config store is cleared when the update screen
 * finds that the server offers nothing newer. The test sets key 26 to 17, lets a screen resume,
 * and follows the app into EntryPointActivity and then MainActivity. It then waits for the key to
 * return to 0 and for the up-to-date toast. It reuses the helpers of AppUpdateTest, so the flow of
 * screens must match that test.
 */
package com.zentezo.carfm.util;

import static com.zentezo.carfm.CoreTestApplication.waitFor;
import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.zentezo.carfm.CoreTestApplication;
import com.zentezo.carfm.LizhiFMCore;
import com.zentezo.carfm.R;
import com.zentezo.carfm.activities.BaseActivity;
import com.zentezo.carfm.activities.EntryPointActivity;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** The version check against a stand-in server whose catalogue names no newer version. */
@RunWith(RobolectricTestRunner.class)
@Config(application = CoreTestApplication.class)
public class AppUpToDateTest {

    @BeforeClass
    public static void start() throws Exception {
        // Without catalogue entries, the version check (op 10) gets a reply that names no newer
        // version.
        CoreTestApplication.startServer();
    }

    @AfterClass
    public static void stop() throws Exception {
        CoreTestApplication.server.stop();
    }

    @Test
    public void aForcedUpdateTheServerNoLongerOffersEndsAsUpToDate() throws Exception {
        CoreTestApplication.waitConnected();
        // 17 is the value a forced-update sync reply leaves under key 26 in AppUpdateTest; here it
        // is written directly, with no sync.
        LizhiFMCore.instance.configStore.put(26, 17);

        Robolectric.buildActivity(BaseActivity.class).setup();
        Intent update = AppUpdateTest.nextStarted(EntryPointActivity.class);
        AppUpdateTest.openUpdateScreen(update);

        // The forced flag is reset to 0 only after the version reply arrives; only then is the
        // toast checked, because it is shown along with that reply.
        waitFor(() -> Integer.valueOf(0).equals(LizhiFMCore.instance.configStore.get(26)));
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.about_dialog_true_msg),
                ShadowToast.getTextOfLatestToast());
    }
}
