// Stands in for the proprietary mySPIN SDK's AIDL client callback stub.
package com.bosch.myspin.serversdk.service;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;

/**
 * What the launcher calls on the app: the binder side the app hands over when it registers.
 */
public abstract class ClientCallbackStub extends Binder implements IInterface {

    @Override
    public IBinder asBinder() {
        return this;
    }

    /** The head unit changed. */
    public abstract void onHostUpdate();

    public abstract void onError(int code);

    /** Screen and compression parameters of the head unit. */
    public abstract void onParamsChanged(Bundle params);

    /** The head unit shows or hides the app. */
    public abstract void onVisibilityChanged(boolean visible);

    /**
     * Touches on the head unit's screen: for each i below touches, type (0 down, 1 up, 2 move,
     * 3 cancel), position in head unit pixels and pointer id.
     */
    public abstract void onTouchEvents(int[] touchType, int[] x, int[] y, int[] id, int touches);

    /** The head unit dismissed the dialog it showed. */
    public abstract void onDismiss();

    public abstract void onEnabledChanged(boolean enabled);

    /** The head unit asks for a frame. */
    public abstract void onDraw();
}
