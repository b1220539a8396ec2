/*
 * Runs the whole app once so its screens can be looked at; nothing is checked. The Host
 * application starts the local servers and sets the upload address before the app's own start. The
 * single test then launches the entry screen, follows it through the splash to the main screen and
 * presses play. Its output is the printed screen texts and the saved image.
 */
package com.zentezo.carfm;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.zentezo.carfm.activities.AppStartTest;
import com.zentezo.carfm.activities.EntryPointActivity;
import com.zentezo.carfm.activities.MainActivity;
import com.zentezo.carfm.stub.UploadServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.nio.file.Files;
import java.time.Duration;

/**
 * The start command (README): starts the stand-in servers on 127.0.0.1 (the HTTP host of
 * stubs/files, the app's server with the catalogue, the upload server), points the app's settings
 * at them and launches the app under Robolectric from its launcher entry, through the splash to
 * the main screen; then plays the first program from the play button. Prints each screen's texts
 * and saves the main screen to target/main-screen.png. Run by
 * {@code mvn -B test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false}.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = StartApp.Host.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    /** Starts the servers before the app, whose core connects at its start. */
    public static class Host extends CoreTestApplication {
        @Override
        public void onCreate() {
            try {
                startServer();
                // Uploads go to a fresh temporary directory on each run. The port actually used is
                // read back with getPort() for the properties and the printout below.
                UploadServer uploads = new UploadServer(0, Files.createTempDirectory("carfm-uploads").toFile());
                uploads.start();
                // These are set before super.onCreate(), because the core connects while the
                // application starts and must already find the upload host and port.
                System.setProperty("carfm.upload.host", "127.0.0.1");
                System.setProperty("carfm.upload.port", String.valueOf(uploads.getPort()));
                System.out.println("servers: app 127.0.0.1:" + server.getPort() + ", media " + media.urlOf("")
                        + ", upload 127.0.0.1:" + uploads.getPort());
                super.onCreate();
            } catch (Exception e) {
                // onCreate cannot declare checked exceptions, so a failure to start a server or to
                // make the upload directory stops the application's creation, and with it the run.
                throw new IllegalStateException(e);
            }
        }
    }

    private static void show(String name, View view) {
        System.out.println("---- " + name + "\n" + AppStartTest.texts(view).trim());
    }

    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        MainActivity main = AppStartTest.launch(Robolectric.buildActivity(EntryPointActivity.class,
                EntryPointActivity.createLauncherIntent(app)).setup()).get();
        CoreTestApplication.waitConnected();
        show("main screen, connected", main.getWindow().getDecorView());
        main.findViewById(R.id.playButton).performClick();
        // the clock moves on until the player has played a second
        TextView progress = (TextView) main.findViewById(R.id.progressText);
        // The run gets a wall-clock limit of 30 seconds. If the limit passes before the text
        // reaches 00:01, the loop just ends and the screen is printed as it stands.
        long end = System.currentTimeMillis() + 30000;
        while (!progress.getText().toString().startsWith("00:01") && System.currentTimeMillis() < end) {
            // idleFor moves the paused main looper's clock on by 100 ms and runs what falls due.
            // The short real sleep gives work outside the main looper time to progress.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
        show("main screen, playing", main.getWindow().getDecorView());

        View decor = main.getWindow().getDecorView();
        // setup() has already laid out the decor, so its size is not zero. createBitmap rejects a
        // zero width or height.
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        // The path is relative to the working directory, so a target directory must already exist
        // there or the stream fails to open.
        try (FileOutputStream out = new FileOutputStream("target/main-screen.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("saved target/main-screen.png");
    }
}
