/*
 * Keeps radios in an in-memory map backed by the radios table. getRadio serves a radio from
 * memory, or else reads one row by id and caches it. saveRadioMessage merges a server RadioMessage
 * into the cached or stored radio, copying only the fields the message carries, and then writes
 * the whole radio through insertRadio, which also accepts any Radio directly.
 */
package com.zentezo.carfm.util.database;

import android.content.ContentValues;
import android.database.Cursor;

import com.zentezo.carfm.device.Logger;
import com.zentezo.carfm.event.EventBus;
import com.zentezo.carfm.model.Radio;
import com.zentezo.carfm.model.TrackPair;
import com.zentezo.carfm.proto.JockeyMessage;
import com.zentezo.carfm.proto.RadioMessage;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 电台缓存
 */
public final class RadioCache extends EventBus {

    /**
     * Radios by id. getRadio fills it after a database read, and saveRadioMessage fills it for
     * radios found nowhere.
     */
    public ConcurrentHashMap<Long, Radio> radiosById =
            new ConcurrentHashMap<Long, Radio>();

    public SqlDatabase db;

    public RadioCache(SqlDatabase db) {
        this.db = db;
    }

    public long saveRadioMessage(RadioMessage message) {
        // Looks in memory, then in the database through getRadio, which caches what it finds. Only
        // when both miss is an empty Radio created and cached, so an update keeps the stored
        // fields the message omits.
        Radio radio = radiosById.get(message.id);
        if (radio == null) {
            radio = getRadio(message.id);
            if (radio == null) {
                radio = new Radio();
                radiosById.put(message.id, radio);
            }
        }

        radio.id = message.id;
        // Each has* check leaves the previous value in place when the message lacks the field.
        if (message.hasName()) {
            radio.name = message.getName();
        }
        // the message keeps strings either decoded or as raw bytes
        if (message.hasIntro()) {
            Object rawIntro = message.intro;
            String intro;
            if (rawIntro instanceof String) {
                intro = (String) rawIntro;
            } else {
                com.google.protobuf.ByteString introBytes = (com.google.protobuf.ByteString) rawIntro;
                intro = introBytes.toStringUtf8();
                if (introBytes.isValidUtf8()) {
                    // Valid UTF-8 is written back into the message so later reads skip decoding,
                    // while invalid bytes stay raw.
                    message.intro = intro;
                }
            }
            radio.intro = intro;
        }
        if (message.hasWaveband()) {
            Object rawWaveband = message.waveband;
            String waveband;
            if (rawWaveband instanceof String) {
                waveband = (String) rawWaveband;
            } else {
                com.google.protobuf.ByteString wavebandBytes = (com.google.protobuf.ByteString) rawWaveband;
                waveband = wavebandBytes.toStringUtf8();
                if (wavebandBytes.isValidUtf8()) {
                    message.waveband = waveband;
                }
            }
            radio.waveband = waveband;
        }
        if (message.hasCover()) {
            radio.images = new TrackPair(
                    message.cover);
        }
        // The jockey list is rebuilt on every save, not merged, so a message with no jockeys
        // leaves an empty list.
        radio.jockeys = new ArrayList<Long>();
        for (JockeyMessage jockey : (List<JockeyMessage>) message.jockeys) {
            radio.jockeys.add(jockey.id);
        }
        if (message.hasListeners()) {
            radio.listeners = message.listeners;
        }
        if (message.hasPrograms()) {
            radio.programs = message.programs;
        }
        if (message.hasAlbums()) {
            radio.albums = message.albums;
        }
        // Incoming stamps go to newRadioStamp and newProgramStamp. insertRadio writes radioStamp
        // and programStamp, so these new values are held in memory and are not written by it.
        if (message.hasRadioStamp()) {
            radio.newRadioStamp = message.radioStamp;
        }
        // Unlike the other fields, the program stamp is taken even when the message does not mark
        // it present.
        radio.newProgramStamp = message.programStamp;
        if (message.hasQuality()) {
            Object rawQuality = message.quality;
            String quality;
            if (rawQuality instanceof String) {
                quality = (String) rawQuality;
            } else {
                com.google.protobuf.ByteString qualityBytes = (com.google.protobuf.ByteString) rawQuality;
                quality = qualityBytes.toStringUtf8();
                if (qualityBytes.isValidUtf8()) {
                    message.quality = quality;
                }
            }
            radio.quality = quality;
        }
        if (message.hasFlag()) {
            radio.flag = message.flag;
        }
        if (message.hasMusician()) {
            Object rawMusician = message.musician;
            String musician;
            if (rawMusician instanceof String) {
                musician = (String) rawMusician;
            } else {
                com.google.protobuf.ByteString musicianBytes = (com.google.protobuf.ByteString) rawMusician;
                musician = musicianBytes.toStringUtf8();
                if (musicianBytes.isValidUtf8()) {
                    message.musician = musician;
                }
            }
            radio.musician = musician;
        }
        if (message.hasShareUrl()) {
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
            radio.shareUrl = shareUrl;
        }

        return insertRadio(radio);
    }

    public long insertRadio(Radio radio) {
        // A null radio writes nothing and returns -1.
        if (radio == null) {
            return -1;
        }
        ContentValues values = new ContentValues();
        values.put("id", radio.id);
        values.put("name", radio.name);
        values.put("intro", radio.intro);
        values.put("waveband", radio.waveband);
        values.put("shareUrl", radio.shareUrl);
        // Cover columns are set only for the parts present, and missing parts are left out of the
        // values.
        if (radio.images != null) {
            if (radio.images.first != null) {
                values.put("cover_t_file", radio.images.first.url);
                values.put("cover_t_w", radio.images.first.width);
                values.put("cover_t_h", radio.images.first.height);
            }
            if (radio.images.second != null) {
                values.put("cover_o_file", radio.images.second.url);
                values.put("cover_o_w", radio.images.second.width);
                values.put("cover_o_h", radio.images.second.height);
            }
        }
        // A null list leaves the column out and an empty list stores 0. For jockeys [7, 9], only 7
        // is stored.
        if (radio.jockeys != null) {
            // 保存一个电台主播，当前不考虑多个关联情况
            values.put("jockeys", radio.jockeys.size() > 0 ? radio.jockeys.get(0) : 0);
        }
        values.put("listeners", radio.listeners);
        values.put("programs", radio.programs);
        values.put("albums", radio.albums);
        values.put("radio_stamp", radio.radioStamp);
        values.put("program_stamp", radio.programStamp);
        values.put("quality", radio.quality);
        values.put("flag", radio.flag);
        values.put("musician", radio.musician);

        return db.replace("radios", null, values);
    }

    public Radio getRadio(long radioId) {
        // Id 0 is never looked up and always yields null.
        if (radioId == 0) {
            return null;
        }

        Radio radio = radiosById.get(radioId);
        if (radio != null) {
            return radio;
        }

        radio = new Radio();
        // Columns are located by name here, so the column order of the radios table does not
        // matter.
        Cursor cursor = db.queryWithColumns("radios", null,
                "id=" + radioId, null);
        try {
            if (cursor.moveToFirst()) {
                radio.id = cursor.getLong(cursor.getColumnIndex("id"));
                radio.name = cursor.getString(cursor.getColumnIndex("name"));
                radio.intro = cursor.getString(cursor.getColumnIndex("intro"));
                radio.waveband = cursor.getString(cursor.getColumnIndex("waveband"));
                radio.images = new TrackPair();
                radio.images.first.url = cursor.getString(cursor.getColumnIndex("cover_t_file"));
                radio.images.first.width = cursor.getInt(cursor.getColumnIndex("cover_t_w"));
                radio.images.first.height = cursor.getInt(cursor.getColumnIndex("cover_t_h"));
                radio.images.second.url = cursor.getString(cursor.getColumnIndex("cover_o_file"));
                radio.images.second.width = cursor.getInt(cursor.getColumnIndex("cover_o_w"));
                radio.images.second.height = cursor.getInt(cursor.getColumnIndex("cover_o_h"));

                radio.jockeys = new ArrayList<Long>();
                // Only one jockey id is stored, so the reloaded list always has exactly one entry,
                // which is 0 when the radio was saved with an empty list.
                radio.jockeys.add(cursor.getLong(cursor.getColumnIndex("jockeys")));
                radio.listeners = cursor.getInt(cursor.getColumnIndex("listeners"));
                radio.programs = cursor.getInt(cursor.getColumnIndex("programs"));
                radio.albums = cursor.getInt(cursor.getColumnIndex("albums"));
                // The stored stamps load into radioStamp and programStamp, the fields insertRadio
                // writes.
                radio.radioStamp = cursor.getInt(cursor.getColumnIndex("radio_stamp"));
                radio.programStamp = cursor.getInt(cursor.getColumnIndex("program_stamp"));
                radio.quality = cursor.getString(cursor.getColumnIndex("quality"));
                radio.flag = cursor.getInt(cursor.getColumnIndex("flag"));
                radio.musician = cursor.getString(cursor.getColumnIndex("musician"));
                radio.shareUrl = cursor.getString(cursor.getColumnIndex("shareUrl"));

                radiosById.put(radio.id, radio);
            } else {
                // When no row matches, this returns null without caching, and the finally block
                // still closes the cursor.
                return null;
            }
        } catch (IllegalStateException e) {
            // Only IllegalStateException is caught and logged, yielding null. Other exceptions
            // propagate after the cursor is closed.
            radio = null;
            Logger.error(e);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return radio;
    }

}
