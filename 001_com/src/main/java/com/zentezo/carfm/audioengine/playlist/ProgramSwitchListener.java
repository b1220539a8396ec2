package com.zentezo.carfm.audioengine.playlist;

import com.zentezo.carfm.model.Program;

/**
 * 用于切换节目后UI的显示
 */
public interface ProgramSwitchListener {
	/**
	 * 切换节目
	 *
	 * @param resolved 是否自动切换
	 * @param program  需要切换的节目
	 */
	void onProgramSwitched(boolean resolved, Program program);
}
