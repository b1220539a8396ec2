/*
 * Drives the app's start the way a launcher would and checks each step. The application has
 * already built the core and its storage. The entry screen installs a shortcut and starts the
 * splash for a result, the splash finishes after its wait, and the entry then opens the main
 * screen. Other test classes reuse the static texts() and launch() helpers, launch() to get a
 * set-up main screen. Two more tests cover the stored language and the crash handler's dialog.
 */
package com.zentezo.carfm.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zentezo.carfm.AppContext;
import com.zentezo.carfm.CoreTestApplication;
import com.zentezo.carfm.LizhiFMCore;
import com.zentezo.carfm.R;
import com.zentezo.carfm.StoragePaths;
import com.zentezo.carfm.util.database.AccountStorage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowProcess;

import java.io.File;
import java.time.Duration;
import java.util.Locale;

/** The program's start as a launcher starts it: application, core, entry, splash, main screen. */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    /** The texts of the views under view, in layout order. */
    public static String texts(View view) {
        // A TextView's text is returned whatever its visibility; only groups that are not VISIBLE
        // are skipped. For example, a layout holding a TextView "A" and a GONE group that contains
        // "B" gives "A\n".
        if (view instanceof TextView) {
            return ((TextView) view).getText() + "\n";
        }
        StringBuilder out = new StringBuilder();
        if (view instanceof ViewGroup && view.getVisibility() == View.VISIBLE) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                out.append(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return out.toString();
    }

    /**
     * Launches the entry screen, lets the splash run out and returns the main screen that opens.
     */
    public static ActivityController<MainActivity> launch(ActivityController<EntryPointActivity> entry) {
        // The steps run in a fixed order. The entry must have started the splash for a result, and
        // the splash must finish within five seconds of looper time. Its result code then goes
        // back to the entry, and only after that is the main screen's intent read.
        ShadowActivity shadow = shadowOf(entry.get());
        ShadowActivity.IntentForResult splashIntent = shadow.getNextStartedActivityForResult();
        assertEquals(SplashActivity.class.getName(), splashIntent.intent.getComponent().getClassName());
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class, splashIntent.intent).setup();
        // back is swallowed while the splash waits
        assertTrue(splash.get().onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        // Moving the looper's clock on runs the splash's delayed work. If the splash needs more
        // than 5000 ms, the isFinishing check below fails.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(5000));
        assertTrue(splash.get().isFinishing());
        // Hands the splash's result code back to the entry as its activity result; no data intent
        // comes with it.
        shadow.receiveResult(splashIntent.intent, shadowOf(splash.get()).getResultCode(), null);
        // The entry is paused and resumed, as when it returns to the front, before the next
        // started intent is read.
        entry.pause().resume();
        Intent main = shadow.getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        return Robolectric.buildActivity(MainActivity.class, main).setup();
    }

    @Test
    public void launchBuildsTheCoreAndOpensSplashThenTheMainScreen() {
        Application app = RuntimeEnvironment.getApplication();
        assertNotNull(LizhiFMCore.instance);
        // The application creates the core at start, so its instance, the database file and the
        // unique id stored under entry 24 of config.cfg all exist before any screen opens.
        assertTrue(new File(StoragePaths.appFilesDir, "LizhiFM.db").exists());
        String id = LizhiFMCore.getUniqueId();
        assertEquals(id, new AccountStorage(StoragePaths.appFilesDir + "config.cfg").get(24));

        // a launcher that takes shortcuts
        ResolveInfo home = new ResolveInfo();
        home.activityInfo = new ActivityInfo();
        // A home activity is registered before the entry is built. The first broadcast the entry
        // records is then the install-shortcut request checked below.
        home.activityInfo.packageName = "org.example.launcher";
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME), home);
        ActivityController<EntryPointActivity> entry = Robolectric.buildActivity(EntryPointActivity.class,
                EntryPointActivity.createLauncherIntent(app)).setup();
        Intent shortcut = shadowOf(app).getBroadcastIntents().get(0);
        assertEquals("com.android.launcher.action.INSTALL_SHORTCUT", shortcut.getAction());
        assertEquals(app.getString(R.string.app_name), shortcut.getStringExtra(Intent.EXTRA_SHORTCUT_NAME));
        assertEquals(EntryPointActivity.class.getName(), ((Intent) shortcut.getParcelableExtra(Intent.EXTRA_SHORTCUT_INTENT))
                .getComponent().getClassName());
        Activity main = launch(entry).get();
        // nothing plays yet
        assertEquals("00:00/00:00", ((TextView) main.findViewById(R.id.progressText)).getText().toString());
        assertNotNull(main.findViewById(R.id.radioInfoView));
        assertNotNull(main.findViewById(R.id.playButton));

        // a program link reaches the main screen with its uri
        Uri link = Uri.parse("carfm://open/program/10101");
        // newIntent on the running entry, then resume, delivers the link. The entry forwards it to
        // a new main screen with the same data uri.
        entry.newIntent(new Intent(Intent.ACTION_VIEW, link)).resume();
        Intent opened = shadowOf(entry.get()).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(link, opened.getData());
    }

    @Test
    public void theStoredLanguageIsAppliedAndAChangedOneEndsTheProcess() {
        Application app = RuntimeEnvironment.getApplication();
        Locale system = Locale.getDefault();
        SecurityManager manager = System.getSecurityManager();
        try {
            // nothing stored: the system's language is taken and stored
            app.getSharedPreferences(AppContext.getPreferencesName(), 0).edit().remove("language_key").commit();
            Locale.setDefault(new Locale("ja"));
            assertEquals(new Locale("ja"), BaseActivity.resolveLocale(app));
            assertEquals("ja", app.getSharedPreferences(AppContext.getPreferencesName(), 0).getString("language_key", null));
            // a stored code wins over the system's and reaches the resources
            app.getSharedPreferences(AppContext.getPreferencesName(), 0).edit().putString("language_key", "zh_TW").commit();
            assertEquals(Locale.TAIWAN, BaseActivity.resolveLocale(app));
            assertEquals(Locale.TAIWAN, app.getResources().getConfiguration().getLocales().get(0));

            // the start cached another language, so a configuration change restarts the process
            System.setSecurityManager(new SecurityManager() {
                @Override
                public void checkExit(int status) {
                    throw new SecurityException("exit " + status);
                }

                @Override
                public void checkPermission(java.security.Permission permission) {
                }
            });
            app.onConfigurationChanged(app.getResources().getConfiguration());
            // fail() throws an AssertionError, which the catch below does not take, so the test
            // fails if no exit happens.
            fail("no restart");
        } catch (SecurityException e) {
            assertEquals("exit -1", e.getMessage());
        } finally {
            System.setSecurityManager(manager);
            Locale.setDefault(system);
        }
    }

    @Test
    public void anUncaughtExceptionShowsTheCrashDialogWhoseButtonEndsTheProcess() throws Exception {
        // The default handler is called directly on the test thread rather than through a thrown
        // exception. The dialog is then polled for, since it may appear after this call returns.
        Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), new IllegalStateException());
        CoreTestApplication.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        final AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // The click is posted through the dialog's view queue, and the kill is waited for rather
        // than checked at once.
        dialog.getWindow().getDecorView().post(() -> dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick());
        CoreTestApplication.waitFor(() -> ShadowProcess.wasKilled(android.os.Process.myPid()));
        assertTrue(ShadowProcess.wasKilled(android.os.Process.myPid()));
    }
}
