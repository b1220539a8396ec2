/*
 * Robolectric tests of the core's connection to a local AppServer, run under CoreTestApplication.
 * The server starts once per class. Each test waits for the core to connect through the main
 * looper, then drops the connection, switches the network or advances the clock, and checks the
 * server's counters or the network states reported to registered observers. stopCore runs after
 * every test, so the next one starts without an open connection.
 */
package com.zentezo.carfm;

import static com.zentezo.carfm.CoreTestApplication.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;

import com.zentezo.carfm.network.ipc.NetworkChangeStub;
import com.zentezo.carfm.stub.AppServer;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.time.Duration;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

@RunWith(RobolectricTestRunner.class)
@Config(application = CoreTestApplication.class)
public class CoreConnectionTest {

    private static AppServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = CoreTestApplication.startServer();
    }

    @After
    public void stopCore() {
        CoreTestApplication.stopCore();
    }

    private static List<Integer> observeNetwork() {
        // A copy-on-write list can be read safely by the waiting test while callbacks append to
        // it.
        List<Integer> states = new CopyOnWriteArrayList<Integer>();
        LizhiFMCore.instance.observers.add(new NetworkChangeStub() {
            @Override
            public void onNetworkChange(int state) {
                states.add(state);
            }
        });
        return states;
    }

    private static void idleFor(Duration duration) {
        // Moves the looper clock on by the whole duration at once and runs every task that falls
        // due on the way, so timers fire without real waiting.
        shadowOf(Looper.getMainLooper()).idleFor(duration);
    }

    @Test
    public void theCoreConnectsAuthenticatesAndTellsTheApp() throws Exception {
        // Registered before waiting, so the states reported while connecting are recorded; after
        // one more second of clock the list must contain 4.
        List<Integer> states = observeNetwork();
        CoreTestApplication.waitConnected();
        assertTrue(server.count(1) > 0);
        // The label must start with "session-" and be the same session the account service's
        // client holds.
        String session = CoreTestApplication.core.autoAuth.authInfo.getLabel();
        assertTrue(session.startsWith("session-"));
        assertEquals(session, LizhiFMCore.instance.accountService.getSessionClient().getSession());
        idleFor(Duration.ofSeconds(1));
        waitFor(() -> states.contains(4));
    }

    @Test
    public void aHeartbeatKeepsTheConnection() throws Exception {
        CoreTestApplication.waitConnected();
        // Baseline of the server's count for 5; three minutes of clock must raise it.
        int heartbeats = server.count(5);
        idleFor(Duration.ofMinutes(3));
        waitFor(() -> server.count(5) > heartbeats);
    }

    @Test
    public void aDroppedConnectionIsOpenedAgain() throws Exception {
        CoreTestApplication.waitConnected();
        // The count for 1 is taken before the drop; once the socket engine is gone, five seconds
        // of clock must lead to a higher count.
        int auths = server.count(1);
        server.dropConnections();
        waitFor(() -> CoreTestApplication.core.autoAuth.connection.socketEngine == null);
        idleFor(Duration.ofSeconds(5));
        waitFor(() -> server.count(1) > auths);
    }

    @Test
    public void aLostNetworkClosesTheConnectionAndItsReturnReopensIt() throws Exception {
        CoreTestApplication.waitConnected();
        List<Integer> states = observeNetwork();
        Context app = RuntimeEnvironment.getApplication();
        ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo active = connectivity.getActiveNetworkInfo();
        // Replacing the active network with a disconnected Wi-Fi entry and broadcasting the
        // connectivity action makes the app see the network as lost.
        shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.DISCONNECTED));
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        idleFor(Duration.ofSeconds(1));
        waitFor(() -> states.contains(0) && CoreTestApplication.core.autoAuth.connection.socketEngine == null);

        // Baseline taken after the loss, so the later rise comes from reconnecting.
        int auths = server.count(1);
        shadowOf(connectivity).setActiveNetworkInfo(active);
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        idleFor(Duration.ofSeconds(7));
        waitFor(() -> server.count(1) > auths);
        // indexOf finds the first 0, and the state recorded right after it must be 1.
        assertEquals(1, states.get(states.indexOf(0) + 1).intValue());
    }
}
