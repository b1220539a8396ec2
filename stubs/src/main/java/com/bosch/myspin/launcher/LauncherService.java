// Stands in for the mySPIN launcher app's service and the car head unit behind it (a device and
// its host program): apps bind it, it connects them to the head unit's screen, touches and data.
package com.bosch.myspin.launcher;

import android.app.Service;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;
import android.util.Log;
import android.util.SparseArray;

import com.bosch.myspin.serversdk.service.ClientCallbackStub;
import com.bosch.myspin.serversdk.service.ServiceBinder;
import com.bosch.myspin.serversdk.vehicledata.e;

import java.nio.ByteBuffer;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

/**
 * Bound with the SDK's launcher action it hands out the launcher binder: the app registers, gets
 * the head unit's parameters and the frame memory, and is shown on the head unit. Bound with
 * com.bosch.myspin.ACTION_BIND_VEHICLEDATA_REGISTRATION it hands out a messenger that sends the
 * vehicle data keys the app asks for, until the app unbinds. The head unit's side is driven through
 * the public methods.
 */
public class LauncherService extends Service {

    private static final String TAG = "MySpin:LauncherStandIn";

    /** Head unit screen size. */
    public int width = 800;

    public int height = 480;

    /** Compression the head unit asks for (1 JPEG) and its quality. */
    public int compressionMode = 1;

    public int compressionQuality = 80;

    /** The registered app. */
    ClientCallbackStub client;

    /** Frame memory shared with the app. */
    private ByteBuffer memory;

    private final LinkedBlockingQueue<byte[]> frames = new LinkedBlockingQueue<>();

    private final SparseArray<String> vehicleData = new SparseArray<>();

    private final Set<Integer> requestedKeys = new HashSet<>();

    private Messenger vehicleDataClient;

    private final ServiceBinder launcher = new ServiceBinder() {
        @Override
        public void register(ClientCallbackStub callback) {
            client = callback;
            Bundle params = new Bundle();
            params.putInt("width", width);
            params.putInt("height", height);
            params.putInt("compressionMode", compressionMode);
            params.putInt("compressionQuality", compressionQuality);
            callback.onParamsChanged(params);
            callback.onVisibilityChanged(true);
        }

        @Override
        public ByteBuffer getSharedMemory() {
            synchronized (frames) {
                if (memory == null) {
                    memory = ByteBuffer.allocateDirect(width * height * 4);
                }
                return memory;
            }
        }

        @Override
        public void onFrameReady(int size) {
            byte[] frame = new byte[size];
            synchronized (frames) {
                ByteBuffer view = memory.duplicate();
                view.position(0);
                view.get(frame);
            }
            frames.offer(frame);
        }
    };

    private final Messenger vehicleDataRegistration = new Messenger(new Handler(Looper.getMainLooper(),
            new Handler.Callback() {
                @Override
                public boolean handleMessage(Message msg) {
                    if (msg.what == e.MSG_REGISTER) {
                        vehicleDataClient = msg.replyTo;
                    } else if (msg.what == e.MSG_REQUEST) {
                        requestedKeys.add(msg.arg1);
                        sendVehicleData(msg.arg1);
                    }
                    return true;
                }
            }));

    @Override
    public IBinder onBind(Intent intent) {
        if ("com.bosch.myspin.ACTION_BIND_VEHICLEDATA_REGISTRATION".equals(intent.getAction())) {
            return vehicleDataRegistration.getBinder();
        }
        return launcher;
    }

    /** The app unbound: the vehicle data registration ends, so no more values go to the app. */
    @Override
    public boolean onUnbind(Intent intent) {
        if ("com.bosch.myspin.ACTION_BIND_VEHICLEDATA_REGISTRATION".equals(intent.getAction())) {
            vehicleDataClient = null;
            requestedKeys.clear();
        }
        return false;
    }

    /** The head unit asks the app for a frame. */
    public void requestFrame() {
        client.onDraw();
    }

    /**
     * @return the bytes of the next frame the app reports ready, null if none comes in time
     */
    public byte[] awaitFrame(long timeoutMillis) throws InterruptedException {
        return frames.poll(timeoutMillis, TimeUnit.MILLISECONDS);
    }

    /** Touches on the head unit's screen, in head unit pixels (types 0 down, 1 up, 2 move, 3 cancel). */
    public void touch(int[] types, int[] xs, int[] ys, int[] ids) {
        client.onTouchEvents(types, xs, ys, ids, types.length);
    }

    /** The head unit's user dismissed the dialog it showed. */
    public void dismissDialog() {
        client.onDismiss();
    }

    /** A vehicle data value changes; an app following the key gets it. */
    public void putVehicleData(int key, String value) {
        vehicleData.put(key, value);
        if (requestedKeys.contains(key)) {
            sendVehicleData(key);
        }
    }

    private void sendVehicleData(int key) {
        if (vehicleDataClient == null || vehicleData.indexOfKey(key) < 0) {
            return;
        }
        Message message = Message.obtain(null, e.MSG_VALUE, key, 0);
        message.getData().putString("value", vehicleData.get(key));
        try {
            vehicleDataClient.send(message);
        } catch (RemoteException ex) {
            Log.w(TAG, "app not reachable", ex);
        }
    }
}
