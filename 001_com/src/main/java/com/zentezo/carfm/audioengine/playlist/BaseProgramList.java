/*
 * Keeps the position in a program list as a program id, and re-derives index from that id with
 * syncIndex on every read, because getPrograms may return a rebuilt list on each call. playProgram
 * and playIndex set both fields. play then writes the play records through playRecordDao and hands
 * the track to the audio player. Pages added with addPrograms are merged after the stored programs
 * by filterPrograms, and subclasses call notifyMoved and notifyPlayChanged to reach the listeners.
 */
package com.zentezo.carfm.audioengine.playlist;

import android.database.Cursor;

import com.zentezo.carfm.LizhiFMCore;
import com.zentezo.carfm.device.Logger;
import com.zentezo.carfm.model.Program;
import com.zentezo.carfm.util.database.PlayListDao;

import java.util.ArrayList;
import java.util.List;

/**
 * Common part of the program lists: the current program, playing an item through the player
 * client, moving either way and telling the listeners. Subclasses give the programs and the list
 * type. A played program is recorded in the play records as the active program of the active
 * radio, which HistoryProgramList restores on the next start.
 */
public abstract class BaseProgramList implements ProgramList {
    /**
     * Index of the current program in getPrograms(), -1 when there is none.
     */
    protected int index = -1;

    /**
     * Id of the current program. syncIndex finds its index again after the list changed.
     */
    protected long programId;

    /**
     * Programs of fetched pages, kept after the stored ones by filterPrograms.
     */
    private final List<Program> addedPrograms = new ArrayList<Program>();

    /**
     * Kept in the order they were added; notifyMoved calls them in that order.
     */
    private final List<ProgramSwitchListener> switchListeners = new ArrayList<ProgramSwitchListener>();

    /**
     * A single listener: setting another replaces it, and null turns these notifications off.
     */
    private ProgramChangeListener changeListener;

    /**
     * The radio of the current program, 0 without one.
     */
    @Override
    public long getRadioId() {
        // Goes through getCurrentProgram, so it runs syncIndex and rebuilds the list; a current
        // program missing from the list gives 0.
        Program program = getCurrentProgram();
        return program != null ? program.radioId : 0;
    }

    @Override
    public void playProgram(Program program, boolean resolved, int source) {
        if (program == null) {
            return;
        }
        // programId is set first because play reads the radio through getRadioId, which finds the
        // program by this id. A program not in the list leaves index at -1 but still plays, and
        // syncIndex finds it if a later page adds it. resolved goes to play as its user flag.
        this.programId = program.id;
        this.index = indexOfProgram(program.id);
        play(program, resolved);
    }

    /**
     * Indexes outside the list are ignored. user starts the sound; otherwise the player only
     * learns the program.
     */
    @Override
    public void playIndex(int index, boolean user, int source) {
        List<Program> programs = getPrograms();
        // A refused index leaves index, programId and the player untouched.
        if (programs == null || index < 0 || index >= programs.size()) {
            return;
        }
        Program program = programs.get(index);
        this.index = index;
        this.programId = program.id;
        play(program, user);
    }

    /**
     * Records the program as played and hands it to the player, tagged "radioId,programId" and
     * starting at its saved position.
     */
    private void play(Program program, boolean user) {
        // In the base class this is the radio of the program just set; RadioProgramList returns
        // its own fixed radio instead.
        long radioId = getRadioId();
        PlayListDao playRecordDao = LizhiFMCore.getAccountStorage().playRecordDao;
        int position = 0;
        boolean recorded = false;
        Cursor cursor = playRecordDao.queryPrograms(program.id);
        if (cursor != null) {
            try {
                // position ends up as the largest saved position of this program over all radios,
                // and recorded is true if any row belongs to this radio. Example: rows (radio 7,
                // 30) and (radio 9, 120) with radioId 7 give position 120 and recorded true.
                while (cursor.moveToNext()) {
                    position = Math.max(position, cursor.getInt(cursor.getColumnIndex("position")));
                    recorded |= cursor.getLong(cursor.getColumnIndex("radio_id")) == radioId;
                }
            } catch (Exception e) {
                Logger.error(e);
            } finally {
                // If a read fails, the values gathered so far are kept and the cursor is still
                // closed.
                cursor.close();
            }
        }
        if (!recorded) {
            // Only a program with no row for this radio gets a new one, starting at position 0.
            playRecordDao.insertProgram(radioId, program, 0);
        }
        playRecordDao.setActiveProgram(radioId, program.id);
        if (playRecordDao.hasRadio(radioId)) {
            // The comparison yields 1 for this radio's rows and 0 for all others, so only this
            // radio stays active.
            playRecordDao.database.execSql("UPDATE playradiolist SET active = (radio_id = ?)",
                    new Object[]{Long.valueOf(radioId)});
        }
        Logger.debug("playlist [play] radioId = %s, programId = %s, position = %s, user = %s", radioId, program.id,
                position, user);
        // A program the user asks for plays even after the player was disabled (media stop or the
        // end of the last program). It takes the place of the one playing until then, whose
        // position is kept and play time reported while the player still holds its key; without
        // user (the restored program, or the current one getPlayingKey hands over again) no
        // program is left.
        if (user) {
            PlayListManager.reportPlayDuration();
            LizhiFMCore.instance.audioPlayer.setAutoPlay(true);
        }
        // The tag joins the two ids, so radio 7 and program 42 give "7,42"; position comes from
        // the play records read above.
        LizhiFMCore.instance.audioPlayer.playTrack(PlayListManager.getPlayUrl(program), radioId + "," + program.id,
                position, user, PlayListManager.buildPlayingData(program, true, true));
    }

    @Override
    public void setProgramId(long programId) {
        // A programId of 0 or less leaves index as it was.
        this.programId = programId;
        syncIndex();
    }

    @Override
    public void addSwitchListener(ProgramSwitchListener listener) {
        // null and a listener already present are ignored, so each listener is called once per
        // notification.
        if (listener != null && !switchListeners.contains(listener)) {
            switchListeners.add(listener);
        }
    }

    public void setChangeListener(ProgramChangeListener listener) {
        this.changeListener = listener;
    }

    /**
     * Keeps the programs of a fetched page after the stored ones. Returns false for an empty page.
     */
    @Override
    public boolean addPrograms(Program[] programs) {
        // null entries in a page are skipped. Programs that are already listed are still kept
        // here, and filterPrograms drops the repeats later.
        if (programs == null || programs.length == 0) {
            return false;
        }
        for (Program program : programs) {
            if (program != null) {
                addedPrograms.add(program);
            }
        }
        // The list just grew, so the current program may now be found.
        syncIndex();
        return true;
    }

    /**
     * Moves one program forward (true) or back and plays it.
     */
    @Override
    public boolean moveNext(boolean resolved) {
        // canMove syncs the index first. moveNext(false) steps back one program, played as a user
        // request with source -1.
        if (!canMove(resolved)) {
            return false;
        }
        playIndex(index + (resolved ? 1 : -1), true, -1);
        return true;
    }

    @Override
    public Program getCurrentProgram() {
        // null when there is no current program or it is not in the list.
        syncIndex();
        List<Program> programs = getPrograms();
        return programs != null && index >= 0 && index < programs.size() ? programs.get(index) : null;
    }

    /**
     * Only asks whether a move that way is possible; nothing moves.
     */
    @Override
    public boolean moveToPrevious(boolean resolved) {
        return canMove(resolved);
    }

    @Override
    public int getCurrentIndex() {
        syncIndex();
        return index;
    }

    /**
     * True at the last program going forward: more programs are asked for, and an empty page
     * moves playback on to the next radio.
     */
    @Override
    public boolean moveToLastOrFirst(boolean resolved) {
        // Also true when the list is empty or there is no current program, since canMove(true)
        // then fails. Example: five programs at index 4 give true, and index 3 gives false. Going
        // back always gives false.
        return resolved && !canMove(true);
    }

    /**
     * Whether there is a program to move to, forward (true) or back.
     */
    public boolean canMove(boolean move) {
        syncIndex();
        List<Program> programs = getPrograms();
        // Forward needs a current program and one after it; back needs only index > 0. Example:
        // three programs at index 2 can go back but not forward; at index -1 neither way works.
        if (move) {
            return index >= 0 && programs != null && index < programs.size() - 1;
        }
        return index > 0;
    }

    /**
     * 0 for a null list.
     */
    protected int getCount() {
        List<Program> programs = getPrograms();
        return programs != null ? programs.size() : 0;
    }

    /**
     * Finds the current program's index again; without a program id the index stays.
     */
    protected final void syncIndex() {
        // Ids of 0 or less are never looked up; a program no longer in the list sets index to -1.
        if (programId > 0) {
            index = indexOfProgram(programId);
        }
    }

    protected final int indexOfProgram(long id) {
        return indexOf(getPrograms(), id);
    }

    /**
     * Linear scan by id that returns the first match, or -1 for a null list or no match.
     */
    private static int indexOf(List<Program> programs, long id) {
        if (programs != null) {
            for (int i = 0; i < programs.size(); i++) {
                if (programs.get(i).id == id) {
                    return i;
                }
            }
        }
        return -1;
    }

    /**
     * The active program of the radio in the play records. A radio never played starts at its
     * first stored program; 0 when it has none.
     */
    protected final long getLastProgramId(long radioId) {
        long id = 0;
        Cursor cursor = LizhiFMCore.getAccountStorage().playRecordDao.database.rawQuery(
                "SELECT program_id FROM playlist WHERE radio_id = ? AND active = 1",
                new String[]{String.valueOf(radioId)});
        if (cursor != null) {
            try {
                // If several rows of the radio are active, the first row returned wins.
                if (cursor.moveToFirst()) {
                    id = cursor.getLong(0);
                }
            } catch (Exception e) {
                Logger.error(e);
            } finally {
                cursor.close();
            }
        }
        // A result of 0 is what syncIndex and setProgramId treat as no program.
        if (id <= 0) {
            List<Program> programs = LizhiFMCore.getAccountStorage().programCache.getPrograms(radioId);
            if (programs != null && programs.size() > 0) {
                id = programs.get(0).id;
            }
        }
        return id;
    }

    /**
     * Drops empty entries and repeated programs, then appends the programs of fetched pages not
     * yet in the list.
     */
    protected final List<Program> filterPrograms(List<Program> programs) {
        // Stored programs come first, and the first occurrence of each id is kept. Example: stored
        // [A1, B2] and added [B2, C3] give [A1, B2, C3]. The result is always a new list, so the
        // list passed in is not changed.
        List<Program> result = new ArrayList<Program>();
        List<Program> all = new ArrayList<Program>();
        if (programs != null) {
            all.addAll(programs);
        }
        all.addAll(addedPrograms);
        for (Program program : all) {
            if (program != null && indexOf(result, program.id) < 0) {
                result.add(program);
            }
        }
        return result;
    }

    /**
     * A list of its own for the stored programs, which the store may share.
     */
    protected final List<Program> toProgramList(List<Program> programs) {
        // Same result as filterPrograms; the subclasses pass the store's list through it on every
        // getPrograms call.
        return filterPrograms(programs);
    }

    protected final void notifyPlayChanged(boolean resolved) {
        if (changeListener != null) {
            // Passes the radio and program as they are at this moment; the program may be null.
            changeListener.onProgramChanged(resolved, getRadioId(), getCurrentProgram());
        }
    }

    protected final void notifyMoved(boolean resolved) {
        // Read once before the loop, so every listener gets the same program, possibly null.
        Program program = getCurrentProgram();
        for (ProgramSwitchListener listener : switchListeners) {
            listener.onProgramSwitched(resolved, program);
        }
    }
}
