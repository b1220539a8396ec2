package com.zentezo.carfm.network;

/**
 * The application's side of the core service's lifecycle, given to the ListenerRegistry.
 */
public interface NetworkConfig {

    /** The core service is not bound (any more) and must be bound again. */
    void onCoreDisconnected();

    /** The app is exiting and the registry has nothing left to do. */
    void onProcessExit(ListenerRegistry networkManager, boolean clearTrack);
}
