/*
 * Receives player callbacks keyed by tag: errors, progress with state and position, program
 * changes and state events.
 */
package com.zentezo.carfm.audioengine;

import com.zentezo.carfm.model.PlayingProgramData;

public interface PlayerListener {
    void onError(String str, int i);

    void onProgress(String str, int i, long j, boolean z);

    void onProgramChanged(PlayingProgramData playingProgramData, boolean z);

    void onStateChanged(String str, int i);
}
