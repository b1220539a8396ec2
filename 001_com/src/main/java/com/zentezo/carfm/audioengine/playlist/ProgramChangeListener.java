/*
 * Callback for a change of play source, given the radio id and the program.
 */
package com.zentezo.carfm.audioengine.playlist;

import com.zentezo.carfm.model.Program;

/**播放源/节目发生变化*/
public interface ProgramChangeListener {
	void onProgramChanged(boolean resolved, long radioId, Program program);
}
