/*
 * Each getter makes one blocking dispatcher call. On failure it calls disconnect() and returns a
 * fixed fallback, so callers must read those values as "no player" rather than as real readings.
 */
package com.zentezo.carfm.audioengine;

import android.os.RemoteException;

/**
 * The client's hold on a connected player service. A RemoteException on a read disconnects it, so
 * the owner binds again, and the read returns the value of an unbound client.
 */
final class RemotePlayerHolder {
    final IDispatcher dispatcher;
    private final MediaPlayerClient owner;

    RemotePlayerHolder(IDispatcher dispatcher, MediaPlayerClient owner) {
        this.dispatcher = dispatcher;
        this.owner = owner;
    }

    final void disconnect() {
        this.owner.onFinished();
    }

    /**
     * Transaction 4, the player state.
     */
    final int getState() {
        try {
            return this.dispatcher.getPlayerState();
        } catch (RemoteException e) {
            disconnect();
            return 0;
        }
    }

    /**
     * Transaction 9, the tag of the current source ("radioId,programId").
     */
    final String getCurrentSource() {
        try {
            return this.dispatcher.getTag();
        } catch (RemoteException e) {
            disconnect();
            return null;
        }
    }

    /**
     * Transaction 7, the play position in milliseconds.
     */
    final int getCurrentPosition() {
        try {
            return this.dispatcher.getPosition();
        } catch (RemoteException e) {
            disconnect();
            // -1 marks an unavailable position, unlike the 0 the other numeric getters return.
            return -1;
        }
    }

    /**
     * Transaction 8, the program length. Returns 0 when the call fails.
     */
    final int getDuration() {
        try {
            return this.dispatcher.getDuration();
        } catch (RemoteException e) {
            disconnect();
            return 0;
        }
    }
}
