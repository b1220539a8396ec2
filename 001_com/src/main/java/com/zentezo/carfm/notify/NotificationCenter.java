/*
 * Delivers a key and an object to the observers listed under that key in the public observers map,
 * by posting a NotificationTask to LizhiFMApplication.mainHandler rather than calling them
 * directly.
 */
package com.zentezo.carfm.notify;

import com.zentezo.carfm.LizhiFMApplication;

import java.util.HashMap;
import java.util.HashSet;

public final class NotificationCenter {

    public HashMap<String, HashSet<NotificationObserver>> observers = new HashMap<String, HashSet<NotificationObserver>>();

    public final void postNotification(final String key, final Object obj) {
        LizhiFMApplication.mainHandler.post(new NotificationTask(this, key, obj));
    }
}
