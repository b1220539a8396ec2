/*
 * Contract for one playable list of programs. It reports its radio id and type, exposes its
 * programs, plays by index or by program, moves next or previous, and accepts switch listeners for
 * changes of the current program.
 */
package com.zentezo.carfm.audioengine.playlist;

import com.zentezo.carfm.model.Program;

import java.util.List;

/** 节目列表,切换节目 */
public interface ProgramList {
	/**
	 * 播放源id
	 * @return
	 */
	long getRadioId();


	/// 媒体控制
	/**
	 * 播放指定的program
	 */
	void playProgram(Program program, boolean resolved, int source);

	/**指定播放第几个*/
	void playIndex(int index, boolean user, int source);

	void setProgramId(long programId);

	/// 添加切换节目的监听
	void addSwitchListener(ProgramSwitchListener listener);

	// 播放列表变化
	boolean addPrograms(Program[] programs);
	
	List<Program> getPrograms();

	boolean moveNext(boolean resolved);

	/**列表类型*/
	int getListType();

	/**获取当前播放的节目*/
	Program getCurrentProgram();

	/** 移到上一首 */
	boolean moveToPrevious(boolean resolved);

	int getCurrentIndex();

	boolean moveToLastOrFirst(boolean resolved);
}
