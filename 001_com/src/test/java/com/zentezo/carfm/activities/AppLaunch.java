package com.zentezo.carfm.activities;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import java.time.Duration;

/**
 * Walks a user's launch: the launcher intent opens EntryPointActivity, which starts the splash for
 * a result; the splash's timer returns it, and the entry screen opens the main screen.
 */
public final class AppLaunch {
    public ActivityController<EntryPointActivity> entry;
    public ActivityController<SplashActivity> splash;
    public ActivityController<MainActivity> main;

    public static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    public AppLaunch start(Intent launcherIntent) {
        entry = Robolectric.buildActivity(EntryPointActivity.class, launcherIntent).setup();
        ShadowActivity.IntentForResult forResult = shadowOf(entry.get()).getNextStartedActivityForResult();
        if (forResult != null) {
            entry.pause();
            splash = Robolectric.buildActivity(SplashActivity.class, forResult.intent).setup();
            idle(5000);
            shadowOf(entry.get()).receiveResult(forResult.intent, shadowOf(splash.get()).getResultCode(),
                    shadowOf(splash.get()).getResultIntent());
            entry.resume();
        }
        Intent next = shadowOf(entry.get()).getNextStartedActivity();
        if (next != null && MainActivity.class.getName().equals(next.getComponent().getClassName())) {
            main = Robolectric.buildActivity(MainActivity.class, next).setup();
            idle(1000);
        }
        return this;
    }

    public AppLaunch start() {
        return start(EntryPointActivity.createLauncherIntent(RuntimeEnvironment.getApplication()));
    }
}
