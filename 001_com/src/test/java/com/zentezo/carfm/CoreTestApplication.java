package com.zentezo.carfm;

import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;

import com.zentezo.carfm.boot.CoreService;
import com.zentezo.carfm.network.ipc.ServiceLocator;
import com.zentezo.carfm.stub.AppServer;

import org.robolectric.Robolectric;

import java.io.IOException;
import java.util.function.BooleanSupplier;

/**
 * The app with its core and player services in one process, as tests run it: the core service is made first
 * so that the app's bind gets its binder, and it talks to a stand-in AppServer on 127.0.0.1
 * (one per test class, started by startServer before the app).
 */
public class CoreTestApplication extends PlayerTestApplication {

    public static AppServer server;
    public static CoreService core;

    /** Starts the stand-in server and points the app at it. */
    public static AppServer startServer() throws IOException {
        server = new AppServer(0, "http://127.0.0.1:1/", AppServer.defaultCatalogue());
        server.start();
        System.setProperty("carfm.server.host", "127.0.0.1");
        System.setProperty("carfm.server.port", String.valueOf(server.getPort()));
        return server;
    }

    @Override
    protected void bindCore() {
        AppContext.init(this);
        core = Robolectric.buildService(CoreService.class).create().get();
        shadowOf(this).setComponentNameAndServiceForBindServiceForIntent(new Intent(this, CoreService.class),
                new ComponentName(this, CoreService.class), core.onBind(new Intent(this, CoreService.class)));
    }

    /** Ends a test's core connection and database, which outlive the test's application. */
    public static void stopCore() {
        core.autoAuth.connection.close();
        LizhiFMCore.getAccountStorage().closeDatabase();
    }

    /** Runs the main looper until the core is connected and authenticated (state 4). */
    public static void waitConnected() throws InterruptedException {
        waitFor(() -> ServiceLocator.getInstance().networkEventService.getQueueSize() == 4);
    }

    /** Runs the main looper until condition holds (10 s at most). */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            Thread.sleep(10);
        }
    }
}
