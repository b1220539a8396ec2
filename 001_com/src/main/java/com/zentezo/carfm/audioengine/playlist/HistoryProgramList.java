/*
 * Play queue that resumes playback and moves between radios using the stored play records. It
 * wraps one inner ProgramList, built through PlayListManager.createProgramList from a list type,
 * and forwards most playback calls to it. When there is no inner list, the getters return 0, -1,
 * null, false or an empty list. The constructor restores the last active radio and program.
 * playNextList walks the play records to the adjacent radio, deleting records that have neither a
 * list nor a program, and hands off to PlayListManager.playNextProgram when none remain.
 * saveLastPlayed writes one program per given list inside a single database transaction.
 */
package com.zentezo.carfm.audioengine.playlist;

import com.zentezo.carfm.LizhiFMCore;
import com.zentezo.carfm.device.Logger;
import com.zentezo.carfm.model.Program;
import com.zentezo.carfm.util.database.AccountStorage;
import com.zentezo.carfm.util.database.SqlDatabase;

import java.util.ArrayList;
import java.util.List;

/**
 * 历史列表
 */
public final class HistoryProgramList extends BaseProgramList implements PlayQueue {
    /** 当前播放列表 */
    private ProgramList programList;

    public HistoryProgramList() {
        // The active radio in the play records decides which list is rebuilt, and its last
        // recorded program decides where playback resumes.
        long radioId = LizhiFMCore.getAccountStorage().playRecordDao.getActiveRadioId();
        long programId = getLastProgramId(radioId);
        Logger.debug("HistoryPlayList radioId = %s, programId = %s", radioId, programId);
        // 获取program
        Program program = LizhiFMCore.getAccountStorage().playRecordDao.getProgram(radioId, programId);
        Logger.debug("HistoryPlayList programId = %s", program);
        int listType;
        // A radio equal to the logged-in user's favorite radio id is restored as the favorites
        // list (type 1). Any other radio uses the type saved with its record.
        if (PlayListManager.isCurrentUserRadio(radioId)) {
            // 默认我喜欢的
            listType = 1;
        } else {
            listType = LizhiFMCore.getAccountStorage().playRecordDao.getRadioType(radioId);
        }
        programList = PlayListManager.createProgramList(listType, radioId);
        // Restoring happens only when a list was built and it has programs; otherwise nothing
        // plays at start.
        if (programList != null && hasPrograms()) {
            int index = indexOfProgram(programId);
            // The method falls back to playProgram when the id is not found (-1), the index is out
            // of range, or the entry at that index has a different id from the stored program.
            // Both paths pass false as the user flag and -1 as the source.
            if (index < 0 || index >= getPrograms().size() ||
                    (program != null && getPrograms().get(index).id != program.id)) {
                // 索引无效或节目不一致时直接播放该节目
                programList.playProgram(program, false, -1);
            } else {
                programList.playIndex(index, false, -1);
            }
        }
    }

    /**
     * 有数据
     *
     * @return boolean
     */
    private boolean hasPrograms() {
        // True only for a non-null, non-empty list; callers must check programList for null first.
        List<Program> programs = programList.getPrograms();
        return programs != null && programs.size() > 0;
    }

    @Override
    public final long getRadioId() {
        // 0 means there is no inner list.
        return programList != null ? programList.getRadioId() : 0;
    }

    /**
     * 替换播放列表
     *
     * @param listType  int
     * @param radioId   long
     * @param programId long
     */
    @Override
    public final void switchList(int listType, long radioId, long programId) {
        // Replaces the inner list outright. A negative type yields null and leaves the queue
        // empty; resetPlayingRadio relies on this by passing -1.
        programList = PlayListManager.createProgramList(listType, radioId);
        if (programList != null) {
            hasPrograms();
            programList.setProgramId(programId);
        }
    }

    /**
     * 根据索引播放
     *
     * @param index  int
     * @param user   boolean
     * @param source int
     */
    @Override
    public final void playIndex(int index, boolean user, int source) {
        // Out-of-range indexes are ignored instead of being passed to the inner list.
        if (programList != null && index >= 0 && index < getPrograms().size()) {
            programList.playIndex(index, user, source);
        }
    }

    /**
     * 播放下一个列表，
     *
     * @param resolved 是否自动切换
     * @return true
     */
    @Override
    public final boolean playNextList(boolean resolved, long setRadioId) {
        // ret stays true on every return except the one taken when no adjacent radio is left after
        // a deletion.
        boolean ret = true;
        // 如果指定一个radioid就是移动到哪个在线电台
        long nextRadioId = setRadioId > 0 ? setRadioId : LizhiFMCore.getAccountStorage().playRecordDao.getAdjacentRadioId(resolved);

        // This is the program to resume on the chosen radio. A value of 0 or less means none is
        // recorded, which decides the branch inside the loop.
        long nextProgramId = getLastProgramId(nextRadioId);

        int listType;
        if (PlayListManager.isCurrentUserRadio(nextRadioId)) {
            // 默认我喜欢的
            listType = 1;
        } else {
            listType = LizhiFMCore.getAccountStorage().playRecordDao.getRadioType(nextRadioId);
        }

        // 如果没存储相应的播放列表，就移动到下一个电台
        while (true) {
            // Note the precedence: the loop stops when a list with programs was built, or when the
            // radio id is 0 or less, whether or not a list exists.
            programList = PlayListManager.createProgramList(listType, nextRadioId);
            if (programList != null && hasPrograms() || nextRadioId <= 0) {
                break;
            }
            // There is no stored list, but a program is recorded. Instead of moving on, play that
            // program inside a plain radio list for the program's own radio.
            if (nextProgramId > 0) {
                // 以电台列表形式播放
                Program nextProgram = LizhiFMCore.getAccountStorage().playRecordDao.getProgram(nextRadioId, nextProgramId);
                // Type 0 hits the default branch of createProgramList, which builds a RadioItem.
                ProgramList radioList = PlayListManager.createProgramList(0, nextProgram.radioId);
                if (radioList != null) {
                    programList = radioList;
                    List<Program> programs = programList.getPrograms();
                    if (programs != null && programs.size() > 0) {
                        int index = -1;
                        // Linear search by id; the first match wins.
                        for (int i = 0; i < programs.size(); i++) {
                            if (programs.get(i).id == nextProgramId) {
                                index = i;
                                break;
                            }
                        }

                        // If the program is found, it plays as a user action, listeners are
                        // notified with true, and the method returns.
                        if (index >= 0) {
                            programList.playIndex(index, true, -1);
                            notifyPlayChanged(true);
                            return ret;
                        }
                    }

                    // If the program is not in the list, the cached program object is used. When
                    // the cache has none, nothing plays, but true is still returned.
                    Program program = LizhiFMCore.getAccountStorage().programCache.getProgram(nextProgramId);
                    if (program != null) {
                        programList.playProgram(program, true, -1);
                        notifyPlayChanged(true);
                    }
                }
                return ret;
            } else {
                // 删除当前的
                LizhiFMCore.getAccountStorage().playRecordDao.deleteRadio(nextRadioId);
                // 下一个电台
                nextRadioId = LizhiFMCore.getAccountStorage().playRecordDao.getAdjacentRadioId(resolved);
                // The record with neither list nor program has just been deleted. When no adjacent
                // radio is left, the call is treated as next-program and false is returned.
                // Otherwise the loop repeats with the new radio and its type.
                if (nextRadioId <= 0) {
                    // 没有下一个电台时按播放下一首处理
                    PlayListManager.playNextProgram(resolved);
                    return false;
                }
                if (PlayListManager.isCurrentUserRadio(nextRadioId)) {
                    // 默认我喜欢的
                    listType = 1;
                } else {
                    listType = LizhiFMCore.getAccountStorage().playRecordDao.getRadioType(nextRadioId);
                }
            }
        }

        Logger.info("playlist [playNextProgramList] mProgramList = %s", programList);
        // programList can be null here only when the loop stopped on a radio id of 0 or less.
        if (programList != null) {
            // Position the list on the recorded program. If it is absent but an id was recorded,
            // the stored program object plays directly. With neither, nothing plays and no
            // notification goes out.
            int index = indexOfProgram(nextProgramId);
            Logger.info("playlist [playNextProgramList] index = %s", index);
            if (index >= 0) {
                programList.playIndex(index, true, -1);
                notifyPlayChanged(resolved);
            } else if (nextProgramId > 0) {
                // 指定节目
                Program program = LizhiFMCore.getAccountStorage().playRecordDao.getProgram(nextRadioId, nextProgramId);

                programList.playProgram(program, true, -1);
                // 播放源修改监听
                notifyPlayChanged(resolved);
            }
        }
        return ret;
    }

    /**
     * 保存播放状态
     *
     * @return boolean
     */
    @Override
    public final boolean saveLastPlayed(ProgramList[] lists) {
        // A null or empty array returns false without opening a transaction.
        if (lists != null && lists.length > 0) {
            SqlDatabase db = LizhiFMCore.getAccountStorage().db;
            // The finally block marks the transaction successful and ends it whatever happens in
            // the loop, so all inserts for all lists go into one transaction.
            int txn = db.beginTransaction();
            try {
                for (ProgramList list : lists) {
                    // 未登录状态不保存
                    AccountStorage accountStorage = LizhiFMCore.getAccountStorage().accountStorage;
                    // Lists are skipped while logged out, because the stamps below are looked up
                    // by the user's uid.
                    if (!accountStorage.isLoggedIn()) {
                        continue;
                    }

                    // 获取播放位置
                    List<Integer> stamps = LizhiFMCore.getAccountStorage().favoriteDao
                            .getFavoriteStamps(accountStorage.uid, list.getRadioId());
                    // Element 0 of the favorite stamps is read as a position counted from the end
                    // of the list; 0 or less skips this list.
                    int lastPlayedPosition = stamps.get(0);
                    if (lastPlayedPosition <= 0) {
                        continue;
                    }

                    List<Program> programs = list.getPrograms();
                    if (programs.size() > 0) {
                        // With 10 programs and position 3, index 7 is saved. A position larger
                        // than the list size, such as 15, clamps to index 0.
                        int index = programs.size() - lastPlayedPosition;
                        if (index < 0) {
                            index = 0;
                        }
                        // The program is first inserted for the list's radio and then marked as
                        // that radio's active program.
                        Program program = programs.get(index);
                        if (program != null) {
                            // 保存节目
                            LizhiFMCore.getAccountStorage().playRecordDao.insertProgram(list.getRadioId(), program, 0);

                            // 保存最后播放状态
                            LizhiFMCore.getAccountStorage().playRecordDao.setActiveProgram(list.getRadioId(), program.id);
                        }
                    }
                }
            } finally {
                db.setTransactionSuccessful(txn);
                db.endTransaction(txn);
            }
            return true;
        }
        return false;
    }

    /**
     * 添加节目
     *
     * @param programs Program[]
     */
    @Override
    public final boolean addPrograms(Program[] programs) {
        // false when there is no inner list.
        return programList != null ? programList.addPrograms(programs) : false;
    }

    @Override
    public final List<Program> getPrograms() {
        // A new empty list is returned when there is no inner list, so callers can call size()
        // without a null check.
        return programList != null ? programList.getPrograms() : new ArrayList<>();
    }

    @Override
    public final boolean moveNext(boolean user) {
        boolean ret = false;
        if (programList != null) {
            // Movement listeners are told only when the inner list actually moved.
            ret = programList.moveNext(user);
            if (ret) {
                notifyMoved(user);
            }
        }
        return ret;
    }

    @Override
    public final int getListType() {
        return programList != null ? programList.getListType() : -1;
    }

    /**
     * 是否是最后一个节目
     *
     * @param user boolean
     * @return true/false
     */
    @Override
    public final boolean isLastProgram(boolean user) {
        // The end is judged by the play records, not by the inner list: it is reached when no
        // adjacent radio exists.
        long radioId = LizhiFMCore.getAccountStorage().playRecordDao.getAdjacentRadioId(user);
        return radioId <= 0;
    }

    @Override
    public final Program getCurrentProgram() {
        return programList == null ? null : programList.getCurrentProgram();
    }

    @Override
    public final boolean moveToPrevious(boolean user) {
        return programList != null ? programList.moveToPrevious(user) : false;
    }

    @Override
    public final int getCurrentIndex() {
        // -1 means no inner list.
        return programList != null ? programList.getCurrentIndex() : -1;
    }

    @Override
    public final boolean moveToLastOrFirst(boolean resolved) {
        return programList != null ? programList.moveToLastOrFirst(resolved) : false;
    }
}
