/*
 * Keeps programs in two in-memory maps backed by the programs table, so lookups try memory first
 * and fall back to SQL. saveProgram turns a server ProgramMessage into a cached Program, mirrors
 * its laud flag into the account's laud store and writes the row with replace. readProgram
 * rebuilds a Program from a row for getProgram and getPrograms. getPrograms joins programs with
 * group_list to build a cached list that saveProgram later appends to, and deleteByRadio clears
 * one radio's rows, list and cached programs together.
 */
package com.zentezo.carfm.util.database;

import android.content.ContentValues;
import android.database.Cursor;

import com.zentezo.carfm.LizhiFMCore;
import com.zentezo.carfm.device.Logger;
import com.zentezo.carfm.event.EventBus;
import com.zentezo.carfm.model.ImageSet;
import com.zentezo.carfm.model.Program;
import com.zentezo.carfm.proto.ProgramMessage;

import java.util.Iterator;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * 内存中的Program缓存
 */
public final class ProgramCache extends EventBus {

    /**
     * Programs by id. saveProgram and getProgram fill it, getPrograms reuses its entries before
     * building a Program from a row, and deleteByRadio prunes it.
     */
    public ConcurrentHashMap<Long, Program> programsById = new ConcurrentHashMap<Long, Program>();

    /**
     * Cached program lists. getPrograms keys them by group id, while saveProgram and deleteByRadio
     * use a radio id, so both id spaces share this map. Lists created here are
     * CopyOnWriteArrayList, so iterating one while saveProgram appends does not throw.
     */
    public ConcurrentHashMap<Long, List<Program>> programListsByRadio = new ConcurrentHashMap<Long, List<Program>>();

    public SqlDatabase db;

    public ProgramCache(SqlDatabase db) {
        this.db = db;
    }

    /**
     * Fills program from the current row by position. Indexes 1–5 are the scalar fields, 6–12 the
     * cover image, 13–19 the thumb, and 20–25 the jockey, share url and counters. The columns
     * saveProgram writes must keep that order in the table. The last two fields are found by
     * column name instead, and index 0 is not read.
     */
    private static void readProgram(Program program , Cursor cursor) {
        program.id = cursor.getLong(1);
        program.radioId = cursor.getLong(2);
        program.name = cursor.getString(3);
        program.duration = cursor.getInt(4);
        program.createTime =  cursor.getInt(5);

        // A fresh ImageSet replaces any previous images, so cover and thumb come only from this
        // row.
        program.images = new ImageSet();
        program.images.cover.url = cursor.getString(6);
        program.images.cover.path = cursor.getString(7);
        program.images.cover.width = cursor.getInt(8);
        program.images.cover.height = cursor.getInt(9);
        // Booleans are stored as integers, and any non-zero value reads as true, which matches the
        // 1/0 written by saveProgram.
        program.images.cover.progressive = cursor.getInt(10) != 0;
        program.images.cover.quality = cursor.getInt(11);
        program.images.cover.format = cursor.getString(12);

        program.images.thumb.url = cursor.getString(13);
        program.images.thumb.path = cursor.getString(14);
        program.images.thumb.width = cursor.getInt(15);
        program.images.thumb.height = cursor.getInt(16);
        program.images.thumb.progressive = cursor.getInt(17) != 0;
        program.images.thumb.quality = cursor.getInt(18);
        program.images.thumb.format = cursor.getString(19);

        program.jockey = cursor.getLong(20);
        program.shareUrl = cursor.getString(21);
        program.downloadCount = cursor.getInt(22);
        program.sharedCount = cursor.getInt(23);
        program.laudedCount = cursor.getInt(24);
        program.replayCount = cursor.getInt(25);

        program.isImageText = cursor.getInt(cursor.getColumnIndex("isImageText")) > 0;
        program.imageUrl = cursor.getString(cursor.getColumnIndex("image_url"));
    }

    /**
     * 根据group id查找所有Program
     *
     * @param groupId
     * group_list中的group id
     *
     */
    public List<Program> getPrograms(long groupId) {
        // Returns the cached list when present. Otherwise it registers an empty list first and
        // then fills it from the join, so later calls and saveProgram get the same list object.
        List<Program> programs = programListsByRadio.get(groupId);
        if (programs != null) {
            return programs;
        }
        programs = new CopyOnWriteArrayList<Program>();
        programListsByRadio.put(groupId, programs);

        Cursor cur = null;
        try {
            // Selects every program whose id appears as list_id in a group_list row with this
            // group_id. groupId is a long, so the concatenation yields a plain number.
            cur = db.rawQuery("SELECT programs.* FROM programs, group_list WHERE "
                        + "group_id = " + groupId + " AND list_id = id", null);
            for (int i = 0; i < cur.getCount(); i++) {
                if (cur.moveToPosition(i)) {
                    Program program = null;
                    long id = cur.getLong(1);
                    // A program already in memory is reused, so the list shares its instance with
                    // programsById. Otherwise a new Program is read from the row.
                    program = programsById.get(id);
                    if (null == program) {
                        program = new Program();
                        readProgram(program, cur);
                    }
                    // Skips ids already listed, so a join that returns the same program twice adds
                    // it once.
                    if (!containsProgram(programs, program)) {
                        programs.add(program);
                    }
                }
            }
        } finally {
            if ( cur != null ) {
                cur.close();
            }
        }

        return programs;
    }

    private static boolean
            containsProgram(List<Program> programs, Program program) {
        // Linear scan comparing ids, not identity, so a different instance with the same id counts
        // as present.
        for (Program p : programs) {
            if (p.id == program.id) {
                return true;
            }
        }
        return false;
    }

    /**
     * 保存radio的program列表
     *
     * @param radioId
     * @param messages 列表消息体
     */
    public void saveProgramList(long radioId, List<ProgramMessage> messages) {
        // Saves each message in order, and each one does its own replace on the table.
        for (ProgramMessage thisMessage : messages) {
            saveProgram(radioId, thisMessage);
        }
    }

    /**
     * 保存
     * @param radioId
     * @param message
     * @return rowId
     */
    public long saveProgram(long radioId, ProgramMessage message) {
        // Reuses the cached instance so every list holding it sees the updated fields. A new one
        // is cached before its fields are set.
        Program program = programsById.get(message.id);
        if (program == null) {
            program = new Program();
            programsById.put(message.id, program);
        }

        List<Program> programList = programListsByRadio.get(radioId);
        // Only a list already loaded under this radio id gets the program; if none is cached, no
        // list is created here.
        if (programList != null) {
            if (!containsProgram(programList, program)) {
                programList.add(program);
            }
        }

        program.id = message.id;

        // the message keeps strings either decoded or as raw bytes
        Object rawName = message.name;
        String name;
        if (rawName instanceof String) {
            name = (String) rawName;
        } else {
            com.google.protobuf.ByteString nameBytes = (com.google.protobuf.ByteString) rawName;
            name = nameBytes.toStringUtf8();
            // The decoded string is written back into the message only when the bytes are valid
            // UTF-8, so later reads skip decoding. Invalid bytes stay raw and are decoded again
            // each time.
            if (nameBytes.isValidUtf8()) {
                message.name = name;
            }
        }
        program.name = name;
        program.duration = message.duration;
        program.createTime = message.createTime;
        // bit 0x10 marks the image set as present
        if ((message.bitField & 0x10) == 0x10) {
            // Without that bit the program keeps its current images, and those are still written
            // below.
            program.images = new ImageSet(message.imageSet);
        }
        program.jockey = message.jockey;
        Object rawShareUrl = message.shareUrl;
        String shareUrl;
        if (rawShareUrl instanceof String) {
            shareUrl = (String) rawShareUrl;
        } else {
            com.google.protobuf.ByteString shareUrlBytes = (com.google.protobuf.ByteString) rawShareUrl;
            shareUrl = shareUrlBytes.toStringUtf8();
            if (shareUrlBytes.isValidUtf8()) {
                message.shareUrl = shareUrl;
            }
        }
        program.shareUrl = shareUrl;
        program.downloadCount = message.downloadCount;
        program.flags = message.flags;
        // Bit 4 of flags sets isImageText. For example, flags 5 gives isImageText true and also,
        // below, a laud for the user, since bit 1 is set too.
        program.isImageText = (program.flags & 4) > 0;
        if (message.hasRadio()) {
            program.radioId = message.radio.id;
        }

        AccountStorage account = LizhiFMCore.getAccountStorage().accountStorage;
        // The laud store is only touched for a logged-in user. Bit 1 of flags adds a laud for that
        // user and program, and its absence removes it.
        if (account.isLoggedIn()) {
            long userId = account.uid;
            if (0 < (program.flags & 1)) {
                LizhiFMCore.getAccountStorage()
                    .laudDao
                    .addLaud(userId, program.id);
            } else {
                LizhiFMCore.getAccountStorage()
                    .laudDao
                    .removeLaud(userId, program.id);
            }
        }
        program.sharedCount = message.sharedCount;
        program.laudedCount = message.laudedCount;
        program.replayCount = message.replayCount;

        // bit 0x4000 marks the image url as present
        if ((message.bitField & 0x4000) == 0x4000) {
            Object rawImageUrl = message.imageUrl;
            String imageUrl;
            if (rawImageUrl instanceof String) {
                imageUrl = (String) rawImageUrl;
            } else {
                com.google.protobuf.ByteString imageUrlBytes = (com.google.protobuf.ByteString) rawImageUrl;
                imageUrl = imageUrlBytes.toStringUtf8();
                if (imageUrlBytes.isValidUtf8()) {
                    message.imageUrl = imageUrl;
                }
            }
            program.imageUrl = imageUrl;
        }

        // The radioId argument overrides any radio id taken from the message above, so the cached
        // program and the radio_id column agree.
        program.radioId = radioId;

        ContentValues cv = new ContentValues();
        cv.put("id", program.id);
        cv.put("radio_id", radioId);
        cv.put("name", program.name);
        cv.put("duration", program.duration);
        cv.put("createTime", program.createTime);
        // Cover fields go to the lb_* columns and thumb fields to hb_*, in the order readProgram
        // reads them back by index.
        cv.put("lb_file", program.images.cover.url);
        cv.put("lb_formate", program.images.cover.path);
        cv.put("lb_samplerate", program.images.cover.width);
        cv.put("lb_bitrate", program.images.cover.height);
        cv.put("lb_stereo", program.images.cover.progressive ? 1 : 0);
        cv.put("lb_size", program.images.cover.quality);
        cv.put("lb_download", program.images.cover.format);
        cv.put("hb_file", program.images.thumb.url);
        cv.put("hb_formate", program.images.thumb.path);
        cv.put("hb_samplerate", program.images.thumb.width);
        cv.put("hb_bitrate", program.images.thumb.height);
        cv.put("hb_stereo", program.images.thumb.progressive ? 1 : 0);
        cv.put("hb_size", program.images.thumb.quality);
        cv.put("hb_download", program.images.thumb.format);
        cv.put("jockey", program.jockey);
        cv.put("shareUrl", program.shareUrl);
        cv.put("downloadCount", program.downloadCount);
        cv.put("sharedCount", program.sharedCount);
        cv.put("laudedCount", program.laudedCount);
        cv.put("replayCount", program.replayCount);
        cv.put("isImageText", program.isImageText ? 1 : 0);
        cv.put("image_url", program.imageUrl);
        return db.replace("programs", null, cv);
    }

    /**
     * 先从内存中查询Program，没有则查询数据库
     */
    public Program getProgram(long programId) {
        Program program = programsById.get(programId);
        if (program != null) {
            return program;
        }

        program = new Program();

        Cursor cursor = db.queryWithColumns("programs", null,
                "id=" + programId, null);
        try {
            if (cursor.moveToFirst()) {
                readProgram(program, cursor);

                // Only a program found in the table is cached. A missing row or a failed read
                // returns null and caches nothing, so the next call queries again.
                programsById.put(program.id, program);
            } else {
                program = null;
            }
        } catch (Exception e) {
            program = null;
            Logger.error(e);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }

        return program;
    }

    public void deleteByRadio(long radioId) {
        // This radio's group items are removed first, so the delete below no longer counts them
        // and drops the programs they referenced.
        LizhiFMCore.getAccountStorage().groupItems.removeGroupItems(radioId, 3);

        // delete programs which are not in any group list
        db.execSql(
                "DELETE FROM programs WHERE radio_id = " + radioId
                        + " AND (SELECT COUNT (list_id) FROM group_list WHERE programs.id = "
                        + "group_list.list_id) = 0");

        // The cached list and every cached program with this radio id are dropped too, so later
        // lookups reload from the table.
        programListsByRadio.remove(radioId);

        // A ConcurrentHashMap values view supports removal through its iterator, so entries can be
        // dropped while iterating.
        for (Iterator<Program> i = programsById.values().iterator(); i.hasNext();) {
            Program program = i.next();
            if (program.radioId == radioId) {
                i.remove();
            }
        }
    }

}
