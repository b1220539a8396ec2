// Stands in for the proprietary mySPIN SDK's vehicle data handler (obfuscated name kept).
package com.bosch.myspin.serversdk.vehicledata;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;
import android.util.Log;
import android.util.SparseArray;

import com.bosch.myspin.serversdk.e_2;

import java.util.HashSet;
import java.util.Set;

/**
 * Keeps the vehicle data the head unit sends for the keys the listeners follow. The head unit is
 * reached through the messenger that {@link f} registers.
 */
public final class e implements Handler.Callback {

    /** To the head unit: {@code replyTo} receives the vehicle data. */
    public static final int MSG_REGISTER = 1;

    /** To the head unit: send the value of key {@code arg1}, now and when it changes. */
    public static final int MSG_REQUEST = 2;

    /** From the head unit: key {@code arg1}, the value under "value" in the data. */
    public static final int MSG_VALUE = 3;

    /** Listeners of the vehicle data; the registration is unbound when both sets are empty. */
    public final Set<Object> a_3 = new HashSet<>();

    public final Set<Object> b_3 = new HashSet<>();

    /** Last value of each key. */
    private final SparseArray<Object> values = new SparseArray<>();

    /** Keys the listeners follow. */
    private final Set<Integer> keys = new HashSet<>();

    /** Receives the head unit's messages. */
    final Messenger messenger = new Messenger(new Handler(Looper.getMainLooper(), this));

    /** The head unit's messenger while the registration is bound. */
    Messenger headUnit;

    /**
     * @return the last value the head unit sent for key, null before the first
     */
    public Object a(int key) {
        return values.get(key);
    }

    /**
     * Hands the value of key to the listeners: the key is followed from now on, so the head unit is
     * asked for it.
     */
    public static void a(int key, Object value) {
        e handler = e_2.a().b;
        if (handler.keys.add(key)) {
            handler.request(key);
        }
        Log.i("MySpin:VehicleDataHandler", "vehicle data " + key + " = " + value);
    }

    /** Registers with the head unit and asks for every followed key. */
    void register(Messenger messenger) {
        headUnit = messenger;
        Message message = Message.obtain(null, MSG_REGISTER);
        message.replyTo = this.messenger;
        send(message);
        for (int key : keys) {
            request(key);
        }
    }

    private void request(int key) {
        if (headUnit != null) {
            send(Message.obtain(null, MSG_REQUEST, key, 0));
        }
    }

    private void send(Message message) {
        try {
            headUnit.send(message);
        } catch (RemoteException ex) {
            Log.w("MySpin:VehicleDataHandler", "head unit not reachable", ex);
        }
    }

    @Override
    public boolean handleMessage(Message msg) {
        if (msg.what != MSG_VALUE) {
            return false;
        }
        Bundle data = msg.getData();
        Object value = data.get("value");
        values.put(msg.arg1, value);
        a(msg.arg1, value);
        return true;
    }
}
