/*
 * Tests how the main screen, the splash and the player react when a car launcher service is bound
 * or lost. installLauncher() registers a LauncherService in the package manager and maps the app's
 * binds to its binder, so a screen set up afterwards connects to it. The tests then drive the
 * launcher from its side: vehicle data, closing dialogs, frame requests and touches. A connection
 * is lost by calling onServiceDisconnected on the app's bound callbacks.
 */
package com.zentezo.carfm.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.TextView;

import com.bosch.myspin.launcher.LauncherService;
import com.bosch.myspin.serversdk.e_2;
import com.bosch.myspin.serversdk.service.client.ClientHost;
import com.zentezo.carfm.CoreTestApplication;
import com.zentezo.carfm.LizhiFMCore;
import com.zentezo.carfm.R;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;

/** The main screen and the splash with the car head unit (the stand-in launcher) coming and going. */
@RunWith(RobolectricTestRunner.class)
@Config(application = CoreTestApplication.class)
public class CarConnectionTest {

    /**
     * This is the second bind action the launcher answers. It is also the intent given to onUnbind
     * when the registration ends.
     */
    private static final String VEHICLE_DATA = "com.bosch.myspin.ACTION_BIND_VEHICLEDATA_REGISTRATION";

    /** Installs the launcher app with its service for the SDK's two bind actions. */
    public static LauncherService installLauncher() {
        Application app = RuntimeEnvironment.getApplication();
        LauncherService launcher = Robolectric.setupService(LauncherService.class);
        ComponentName name = new ComponentName("com.bosch.myspin.launcher", LauncherService.class.getName());
        shadowOf(app.getPackageManager()).addServiceIfNotPresent(name);
        for (String action : new String[] {ClientHost.ACTION_BIND_LAUNCHER, VEHICLE_DATA}) {
            Intent intent = new Intent(action);
            shadowOf(app.getPackageManager()).addIntentFilterForService(name, new IntentFilter(action));
            // An explicit intent naming the launcher component and the action is mapped to the
            // binder that onBind returns for that action. The app's bind with such an intent
            // therefore connects to this one service instance.
            shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(new Intent(intent).setComponent(name), name,
                    launcher.onBind(intent));
        }
        return launcher;
    }

    @BeforeClass
    public static void startServer() throws Exception {
        CoreTestApplication.startServer();
    }

    private static void idle() {
        // Runs the tasks already due on the paused main looper without moving its clock.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void theConnectionHidesTheLaunchButtonResumesAndPausesThePlayer() throws Exception {
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        View launchButton = main.get().findViewById(R.id.launchAppButton);
        assertFalse(e_2.a().b());
        assertEquals(View.VISIBLE, launchButton.getVisibility());
        main.get().findViewById(R.id.playButton).performClick();
        CoreTestApplication.waitFor(() -> LizhiFMCore.instance.audioPlayer.getState() == 3);
        // The player is paused here so that the later connection can be seen to resume it: state 3
        // after play, 4 after pause().
        LizhiFMCore.instance.audioPlayer.pause();
        idle();
        assertEquals(4, LizhiFMCore.instance.audioPlayer.getState());

        installLauncher();
        // The launcher is installed after the main screen is up, so a pause and resume is what
        // brings the bind. Afterwards the button hides and the player is back in state 3.
        main.pause().resume();
        idle();
        assertTrue(e_2.a().b());
        assertEquals(View.INVISIBLE, launchButton.getVisibility());
        assertEquals(3, LizhiFMCore.instance.audioPlayer.getState());
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup();
        // A splash built while connected takes its ad area background from this fixed resource id.
        assertEquals(2130837696, shadowOf(splash.get().findViewById(R.id.adArea).getBackground()).getCreatedFromResId());

        // the launcher goes away
        for (ServiceConnection connection : new ArrayList<>(shadowOf(RuntimeEnvironment.getApplication()).getBoundServiceConnections())) {
            if (connection.getClass().getName().endsWith("ServiceConnectionCallback")) {
                connection.onServiceDisconnected(null);
            }
        }
        idle();
        assertEquals(View.VISIBLE, launchButton.getVisibility());
        assertEquals(4, LizhiFMCore.instance.audioPlayer.getState());
    }

    @Test
    public void vehicleDataReachesTheAppUntilTheMainScreenCloses() {
        LauncherService launcher = installLauncher();
        launcher.putVehicleData(2, "1");
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        idle();
        // Vehicle data put before the main screen exists reaches the app once it binds. A later
        // change arrives after the looper runs.
        assertEquals("1", e_2.a().b.a(2));
        launcher.putVehicleData(2, "0");
        idle();
        assertEquals("0", e_2.a().b.a(2));

        main.destroy();
        // the system tells the launcher when the app has unbound the registration
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getUnboundServiceConnections().contains(e_2.a().c.e));
        launcher.onUnbind(new Intent(VEHICLE_DATA));
        launcher.putVehicleData(2, "1");
        idle();
        // After onUnbind, the launcher's new value "1" no longer reaches the app, which keeps its
        // last value "0".
        assertEquals("0", e_2.a().b.a(2));
    }

    /** The main screen, connected to the head unit, gets a player error; returns the dialog it shows. */
    private static Dialog playerErrorOnTheCar() {
        // Callers install the launcher first, so the main screen connects while it is set up. The
        // dialog returned is simply the latest one shown.
        Robolectric.buildActivity(MainActivity.class).setup();
        idle();
        LizhiFMCore.instance.eventBus.postNotification("showPlayerErrMsg", "The program could not be loaded");
        idle();
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void aPlayerErrorWhileConnectedGoesToTheCarAsItsDialog() {
        LauncherService launcher = installLauncher();
        Dialog dialog = playerErrorOnTheCar();
        assertTrue(dialog.isShowing());
        assertEquals("The program could not be loaded", ((TextView) dialog.findViewById(R.id.message)).getText().toString());
        // While connected, the dialog is held as the first reference in the dialog manager and its
        // decor carries the "myspin:dialog" tag.
        assertEquals(dialog, e_2.a().a.dialogManager.dialogReferences.get(0).reference.get());
        assertEquals("myspin:dialog", dialog.getWindow().getDecorView().getTag());
        // the driver closes it on the head unit
        launcher.dismissDialog();
        idle();
        assertFalse(dialog.isShowing());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aCarTapOnTheDialogsCancelButtonRunsIt() throws Exception {
        LauncherService launcher = installLauncher();
        Dialog dialog = playerErrorOnTheCar();
        // This is a one-element array because the listener's lambda can only capture effectively
        // final locals. It records whether the dialog was cancelled rather than closed by its
        // button.
        boolean[] closedAsTouchOutside = {false};
        dialog.setOnCancelListener(closed -> closedAsTouchOutside[0] = true);

        // the driver taps the middle of the Cancel button where the car's frame shows the dialog's panel
        View panel = (View) dialog.findViewById(R.id.title).getParent();
        View cancel = dialog.findViewById(R.id.btnCancel);
        launcher.requestFrame();
        idle();
        byte[] jpeg = launcher.awaitFrame(10000);
        Point corner = find(BitmapFactory.decodeByteArray(jpeg, 0, jpeg.length), ((ColorDrawable) panel.getBackground()).getColor());
        int[] panelAt = new int[2];
        int[] cancelAt = new int[2];
        panel.getLocationInWindow(panelAt);
        cancel.getLocationInWindow(cancelAt);
        DisplayMetrics metrics = RuntimeEnvironment.getApplication().getResources().getDisplayMetrics();
        // The phone screen is mapped onto the car frame by the larger of the two ratios. For a
        // 1080x1920 screen on an 800x480 frame the scale is max(1.35, 4.0) = 4.0, so a 200 pixel
        // offset becomes 50 frame pixels.
        float scale = Math.max((float) metrics.widthPixels / launcher.width, (float) metrics.heightPixels / launcher.height);
        // The Cancel button's centre, measured from the panel's top left in window pixels, is
        // scaled into frame pixels and added to the panel corner found in the frame.
        int x = corner.x + Math.round((cancelAt[0] - panelAt[0] + cancel.getWidth() / 2) / scale);
        int y = corner.y + Math.round((cancelAt[1] - panelAt[1] + cancel.getHeight() / 2) / scale);
        launcher.touch(new int[] {0}, new int[] {x}, new int[] {y}, new int[] {1});
        launcher.touch(new int[] {1}, new int[] {x}, new int[] {y}, new int[] {1});
        idle();
        assertFalse(dialog.isShowing());
        assertFalse(closedAsTouchOutside[0]);
    }

    /** The frame's first pixel, row by row, near the colour (JPEG shifts colours a little). */
    private static Point find(Bitmap frame, int colour) {
        // Scans row by row and returns the first close pixel, which is the left end of the topmost
        // row showing the colour. A pixel matches when its summed channel differences stay under
        // 12; for example, (200,100,50) against (205,98,52) gives 5+2+2 = 9.
        for (int y = 0; y < frame.getHeight(); y++) {
            for (int x = 0; x < frame.getWidth(); x++) {
                int pixel = frame.getPixel(x, y);
                if (Math.abs(Color.red(pixel) - Color.red(colour)) + Math.abs(Color.green(pixel) - Color.green(colour))
                        + Math.abs(Color.blue(pixel) - Color.blue(colour)) < 12) {
                    return new Point(x, y);
                }
            }
        }
        throw new AssertionError("the car does not show the colour");
    }
}
