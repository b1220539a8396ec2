/*
 * Delivers one posted notification: when the handler runs the task, it reads the observer set for
 * its key from the center's shared map and calls onNotification on each observer with the stored
 * value, logging each call first.
 */
package com.zentezo.carfm.notify;

import com.zentezo.carfm.device.Logger;

import java.util.HashSet;

final class NotificationTask implements Runnable {

    final NotificationCenter center;

    private String key;
    private Object value;

    public NotificationTask(NotificationCenter center, String key, Object value) {
        this.center = center;
        this.key = key;
        this.value = value;
    }

    @Override
    public final void run() {
        HashSet<NotificationObserver> observers = center.observers.get(key);
        // A key with no registered set is skipped without effect.
        if (observers != null) {
            // HashSet iteration gives no fixed delivery order among observers.
            for (NotificationObserver notificationObserver : observers) {
                Logger.debug("NotificationCenter key=%s,obj=%s,notificationObserver=%s", key, value, notificationObserver);
                notificationObserver.onNotification(key, value);
            }
        }
    }
}
