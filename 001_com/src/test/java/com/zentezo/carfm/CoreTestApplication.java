/*
 * Test application that creates the core service in-process and holds helpers shared by the core
 * tests. startServer sets up the servers and system properties, bindCore runs during the app's
 * onCreate, and stopCore ends each test. waitFor and waitConnected drive the main looper until a
 * condition holds or thirty real seconds pass.
 */
package com.zentezo.carfm;

import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;

import com.zentezo.carfm.boot.CoreService;
import com.zentezo.carfm.boot.NotifyReceiver;
import com.zentezo.carfm.network.ipc.ServiceLocator;
import com.zentezo.carfm.stub.AppServer;
import com.zentezo.carfm.stub.HttpHost;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.StringReader;
import java.time.Duration;
import java.util.function.BooleanSupplier;
import java.util.stream.Collectors;

/**
 * The app with its core and player services in one process, as tests run it: the core service is made first
 * so that the app's bind gets its binder, and it talks to a stand-in AppServer on 127.0.0.1
 * (one per test class, started by startServer before the app) whose media base is HttpHost over stubs/files.
 */
public class CoreTestApplication extends PlayerTestApplication {

    /**
     * Static, so tests reach the latest server, core and media host without an instance; core is
     * replaced on each application start.
     */
    public static AppServer server;
    public static CoreService core;
    public static HttpHost media;

    /** Starts the stand-in server (catalogue and lines given), its media host once, and points the app at it. */
    public static AppServer startServer(String... lines) throws IOException {
        // Created once and kept for later classes, so every server shares the first media host.
        if (media == null) {
            media = new HttpHost(0, new File("stubs/files"));
            media.start();
        }
        // Example: with lines "a" and "b" the server reads the default catalogue, a newline, then
        // "a" and "b" joined by a newline; with no lines the text just ends in a newline.
        String catalogue = new BufferedReader(AppServer.defaultCatalogue()).lines().collect(Collectors.joining("\n"));
        server = new AppServer(0, media.urlOf(""), new StringReader(catalogue + "\n" + String.join("\n", lines)));
        server.start();
        System.setProperty("carfm.server.host", "127.0.0.1");
        System.setProperty("carfm.server.port", String.valueOf(server.getPort()));
        return server;
    }

    @Override
    protected void bindCore() {
        // The binder registered is the object core.onBind returns, so no forwarding binder sits in
        // between as it does for the player.
        core = Robolectric.buildService(CoreService.class).create().get();
        shadowOf(this).setComponentNameAndServiceForBindServiceForIntent(new Intent(this, CoreService.class),
                new ComponentName(this, CoreService.class), core.onBind(new Intent(this, CoreService.class)));
    }

    /** Ends a test's core connection and database, which outlive the test's application. */
    public static void stopCore() {
        // core is null until bindCore has run, so this needs an application of this class to have
        // started.
        core.autoAuth.connection.close();
        LizhiFMCore.getAccountStorage().closeDatabase();
    }

    /** Runs NotifyReceiver's service for each notice NotifyReceiver passed on, as the system starts it. */
    public static void deliverNotices() {
        Intent notice;
        // getNextStartedService removes each intent it returns, so the loop drains every started
        // service and drops those meant for other components.
        while ((notice = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null) {
            if (NotifyReceiver.NotifyService.class.getName().equals(notice.getComponent().getClassName())) {
                Robolectric.buildService(NotifyReceiver.NotifyService.class, notice).create().startCommand(0, 1);
            }
        }
    }

    /** Runs the main looper until the core is connected and authenticated (state 4). */
    public static void waitConnected() throws InterruptedException {
        // The check is that networkEventService's queue size equals 4.
        waitFor(() -> ServiceLocator.getInstance().networkEventService.getQueueSize() == 4);
    }

    /** Runs the main looper until condition holds. */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        waitFor(condition, 0);
    }

    /** Runs the main looper, moving the clock on by stepMs each round, until condition holds (30 s at most). */
    public static void waitFor(BooleanSupplier condition, long stepMs) throws InterruptedException {
        // The limit is real time, not looper time, so a step that moves the clock by minutes still
        // gives up after about 30 seconds of waiting.
        long end = System.currentTimeMillis() + 30000;
        while (true) {
            // With stepMs 0 only tasks already due run; the condition is checked after each round,
            // so one that already holds returns after a single idle.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(stepMs));
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            // The real sleep gives threads outside the looper time to progress between rounds.
            Thread.sleep(10);
        }
    }
}
