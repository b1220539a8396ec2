/*
 * Delivers a LocalProxyScene's completion by calling its onResponse with success values when run.
 */
package com.zentezo.carfm.network.groupdata;

final class StartRunnable implements Runnable {

    StartRunnable(LocalProxyScene proxyscene) {
        scene = proxyscene;
    }

    @Override
    public final void run() {
        scene.onResponse(0, 0, null, null);
    }

    final LocalProxyScene scene;

}
