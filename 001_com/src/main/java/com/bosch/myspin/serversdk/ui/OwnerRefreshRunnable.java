/*
 * Runnable that calls the owner's refresh and then its invalidate, always in that order.
 */
package com.bosch.myspin.serversdk.ui;

final class OwnerRefreshRunnable implements Runnable {
    final OwnerView owner;

    OwnerRefreshRunnable(OwnerView view) {
        owner = view;
    }

    public final void run() {
        owner.refresh();
        owner.invalidate();
    }
}
