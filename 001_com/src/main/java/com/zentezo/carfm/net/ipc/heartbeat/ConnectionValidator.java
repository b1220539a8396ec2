/*
 * A single-method hook that takes a connected Socket and returns a boolean verdict on it.
 */
package com.zentezo.carfm.net.ipc.heartbeat;

import java.net.Socket;

/**
 * Checks a freshly connected socket before it is used.
 */
public interface ConnectionValidator {
    boolean validate(Socket socket);
}
