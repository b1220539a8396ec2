/*
 * Carries one scene's end values from ListenerRegistry.onResponse to the main thread, where run
 * forwards them unchanged to notifyListeners. All fields are final, so the posted runnable
 * delivers exactly the values it was built with.
 */
package com.zentezo.carfm.network;

/**
 * Tells a scene's listeners on the main thread that it has ended.
 */
final class SceneEndNotifier implements Runnable {

    private final ListenerRegistry registry;
    private final int errType;
    private final int errCode;
    private final String errMsg;
    private final BaseScene scene;

    SceneEndNotifier(ListenerRegistry registry, int errType, int errCode, String errMsg, BaseScene scene) {
        this.registry = registry;
        this.errType = errType;
        this.errCode = errCode;
        this.errMsg = errMsg;
        this.scene = scene;
    }

    @Override
    public final void run() {
        registry.notifyListeners(errType, errCode, errMsg, scene);
    }
}
