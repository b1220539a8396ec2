/*
 * Callback interface with start, stop and per-view acceptance notifications.
 */
package com.bosch.myspin.serversdk.ui.listener;

public interface ExtensionCallback {
    void onStart();

    void accept(final ExtensionView view);

    void onStop();
}
