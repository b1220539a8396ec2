/*
 * Runnable that forwards each run to the owner's update method and does nothing else.
 */
package com.bosch.myspin.serversdk.ui;

final class OwnerUpdateRunnable implements Runnable {
    final OwnerView owner;

    OwnerUpdateRunnable(OwnerView view) {
        owner = view;
    }

    public final void run() {
        owner.update();
    }
}
