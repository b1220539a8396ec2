/*
 * Receiver of NotificationCenter deliveries; onNotification gets the posted key and object.
 */
package com.zentezo.carfm.notify;

import android.content.Context;

public interface NotificationObserver {

    public void onNotification(String key, Object obj);

    public Context getContext();
}
