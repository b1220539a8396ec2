package com.zentezo.carfm.audioengine.playlist;

/**
 * A program list that can also step across the radios in the play records, replace its own list
 * and persist the last played program.
 */
public interface PlayQueue extends ProgramList {
	/**
	 * 播放下一个列表
	 * 
	 * @param radioId
	 *            设定的电台（如果电台列表播放哪个电台指定的）
	 * @param resolved
	 *            是否自动播放
	 */
	boolean playNextList(boolean resolved, long radioId);

	/**
	 * 切换播放列表
	 * 
	 * @param listType
	 *            列表类型
	 * @param radioId
	 *            电台id
	 * @param programId
	 *            节目id
	 */
	void switchList(int listType, long radioId, long programId);

	/**
	 * 保存播放进度
	 */
	boolean saveLastPlayed(ProgramList[] playingLists);

	void setChangeListener(ProgramChangeListener listener);

	/**
	 * When this returns true, PlayListManager requests the top radio list instead of calling
	 * playNextList.
	 */
	boolean isLastProgram(boolean resolveMode);
}
