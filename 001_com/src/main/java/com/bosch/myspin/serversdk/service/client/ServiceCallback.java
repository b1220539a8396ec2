/*
 * Receives the bound service's calls and hands them to the ClientHost. Error, touch, dismiss and
 * draw calls are posted to host.handler as tasks, so they run on that handler's thread in arrival
 * order. Host update, parameter, visibility and enabled changes act on the host directly on the
 * calling thread.
 */
package com.bosch.myspin.serversdk.service.client;

import android.os.Bundle;

import com.bosch.myspin.serversdk.OverlayListener;
import com.bosch.myspin.serversdk.service.ClientCallbackStub;

/**
 * Callback for the bound service.
 */
final class ServiceCallback extends ClientCallbackStub {

    /** Parent host. */
    final ClientHost host;

    /** Standard constructor. */
    ServiceCallback(ClientHost clientHost) {
        host = clientHost;
    }

    @Override
    public void onHostUpdate() {
        host.changeHostOrientation();
    }

    @Override
    public void onError(int code) {
        host.handler.post(new ErrorReportTask(this, code));
    }

    @Override
    public void onParamsChanged(Bundle newParams) {
        // The bundle is created on the first call even when newParams is null.
        if (host.params == null) {
            host.params = new Bundle();
        }
        if (newParams != null) {
            // putAll keeps keys absent from newParams, but updateScreenMode sees only the new
            // bundle.
            host.params.putAll(newParams);
            host.updateScreenMode(newParams);
        }
    }

    @Override
    public void onVisibilityChanged(boolean visible) {
        if (visible) {
            host.startOverlay();
        } else {
            host.stopOverlay();
        }
    }

    @Override
    public void onTouchEvents(final int[] touchType, final int[] x, final int[] y, final int[] id, final int touches) {
        // The arrays go over unchecked; TouchDispatchTask checks nulls and lengths later on the
        // handler thread.
        host.handler.post(new TouchDispatchTask(this, touchType, x, y, id, touches));
    }

    @Override
    public void onDismiss() {
        host.handler.post(new HostUpdateTask(this));
    }

    @Override
    public void onEnabledChanged(boolean enabled) {
        if (host.overlayListener != null) {
            OverlayListener listener = host.overlayListener;
            listener.onEnabledChanged(enabled);
        }
    }

    @Override
    public void onDraw() {
        host.handler.post(new HostRefreshTask(this));
    }
}
