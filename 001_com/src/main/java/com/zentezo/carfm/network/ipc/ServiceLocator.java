/*
 * A process-wide holder created when the class loads. getInstance always returns that one object,
 * and its public fields stay null until someone assigns them.
 */
package com.zentezo.carfm.network.ipc;

import android.os.Handler;

import com.zentezo.carfm.modelstat.ModelStat;

/**
 * The core process's shared pieces, set up by CoreService.onCreate: the network state, the
 * receiver of the server's pushes, the network switch, the statistics sink and the main handler.
 */
public final class ServiceLocator {

    private static final ServiceLocator instance = new ServiceLocator();

    /**
     * AutoAuth.getTracker returns this field.
     */
    public NetworkEventService networkEventService;
    public DataCallback dataListener;
    public FlagHolder flagHolder;
    /** Statistics events go here (stat id, code, detail, the measured context). */
    public ModelStat dispatcher;
    public Handler handler;

    public static ServiceLocator getInstance() {
        return instance;
    }
}
