// Stands in for the proprietary mySPIN SDK's AIDL interface of the launcher service.
package com.bosch.myspin.serversdk.service;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

import java.nio.ByteBuffer;

/**
 * What the app calls on the launcher. The launcher's binder implements it; the app and the launcher
 * share one process here, so {@link #fromBinder(IBinder)} hands back the launcher's own object.
 */
public abstract class ServiceBinder extends Binder implements IInterface {

    private static final String DESCRIPTOR = "com.bosch.myspin.serversdk.service.ServiceBinder";

    protected ServiceBinder() {
        attachInterface(this, DESCRIPTOR);
    }

    /**
     * @return the launcher interface of binder, null for a null binder or one of another kind
     */
    public static ServiceBinder fromBinder(IBinder binder) {
        if (binder == null) {
            return null;
        }
        IInterface local = binder.queryLocalInterface(DESCRIPTOR);
        return local instanceof ServiceBinder ? (ServiceBinder) local : null;
    }

    @Override
    public IBinder asBinder() {
        return this;
    }

    /** The app registers the callback the launcher reports to. */
    public abstract void register(ClientCallbackStub callback);

    /** The memory the app writes compressed frames into (the app and the launcher share it). */
    public abstract ByteBuffer getSharedMemory();

    /** A frame of size bytes is ready at the start of the shared memory. */
    public abstract void onFrameReady(int size);
}
