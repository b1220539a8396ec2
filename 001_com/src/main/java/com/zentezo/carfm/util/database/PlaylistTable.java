/*
 * Implements DbTable for the playlist group of tables. SqlDatabase.open runs the three create
 * statements in order when no table named playlist exists, and otherwise calls upgrade with the
 * stored version, whose cases fall through from the oldest step to the newest. The steps split
 * radio rows into playradiolist, tag radio types, rebuild playlist with program details copied
 * from programs, and add the image, deleted, recommend and from_text columns.
 */
package com.zentezo.carfm.util.database;

import android.content.ContentValues;

import com.zentezo.carfm.device.Logger;

/**
 * Declares the playlist and playradiolist tables and the program_id index. New databases run
 * getCreateStatements, and existing ones are brought forward by upgrade.
 */
public final class PlaylistTable implements DbTable {

    /**
     * This must equal the playlist shape that upgrade produces. A new column goes both here and
     * into a new case at the end of upgrade.
     */
    private static final String sCreatePlayList = "CREATE TABLE IF NOT EXISTS playlist ( "
            + "radio_id INT8, " + "program_id INT8,"
            + "position INT,"
            + "active INT,"
            + "date INT8, "

            + "real_radio_id INT, " + "name TEXT, " + "duration INT, "
            + "createTime INT, " + "lb_file TEXT, " + "lb_formate TEXT, "
            + "lb_samplerate INT, " + "lb_bitrate INT, " + "lb_stereo INT, "
            + "lb_size INT, " + "hb_file TEXT, " + "hb_formate TEXT, "
            + "hb_samplerate INT, " + "hb_bitrate INT, " + "hb_stereo INT, "
            + "hb_size INT, " + "jockey INT, "
            + "shareUrl TEXT," + "image_url TEXT,deleted INT)";

    /**
     * Its final shape must match what upgrade builds: the three columns made for versions 1 to 3,
     * then type, recommend and from_text added by later cases.
     */
    private static final String sCreatePlayRadioList = "CREATE TABLE IF NOT EXISTS playradiolist ( "
            + "radio_id INTEGER UNIQUE, " + "active INT, "
            + "radio_index INT, " + "type INT, " + "recommend INT, " + "from_text TEXT)";

    /**
     * IF NOT EXISTS makes a repeat run a no-op once an index with this name exists.
     */
    private static final String sCreateProgramIdIndex = "CREATE INDEX IF NOT EXISTS "
            + " program_id_index_on_playlist ON playlist ( program_id )";

    @Override
    public final String getTableName() {
        // open compares this name with sqlite_master, so when playlist exists none of the three
        // create statements run and playradiolist must come from upgrade.
        return "playlist";
    }

    @Override
    public final String[] getCreateStatements() {
        // The index refers to playlist, so it must stay after sCreatePlayList in this array.
        return new String[] {sCreatePlayList, sCreatePlayRadioList, sCreateProgramIdIndex};
    }

    /**
     * open calls this only for an existing playlist, inside its transaction, with the stored
     * version, which is below 17 and not 0.
     */
    @Override
    public final void upgrade(SqlDatabase db, int oldVersion) {
        // 17 is the target database version
        Logger.debug("Table %s update version from %s to %s", getTableName(),
                oldVersion, 17);
        // No case has a break, so each old version runs every later step in order. For example,
        // version 5 adds playradiolist.type, rebuilds playlist, adds image_url and deleted, then
        // recommend, then from_text. Version 17 and unknown versions run nothing.
        switch (oldVersion) {
            // Versions 1 to 3 keep radio rows in playlist: radio_id and active are copied into a
            // new playradiolist, and playlist is rebuilt with five columns, dropping any others.
            case 1:
            case 2:
            case 3:
                db.execSql("CREATE TABLE IF NOT EXISTS playradiolist ( "
                        + "radio_id INTEGER UNIQUE, "
                        + "active INT, "
                        + "radio_index INT)");
                // This reads the old playlist, so it must run before the rename. rowid becomes
                // radio_index, which keeps the old row order.
                db.execSql("INSERT INTO "
                        + "playradiolist(radio_id, active, radio_index) "
                        + "SELECT radio_id, active, rowid FROM playlist");

                // rename playlist table
                db.execSql("ALTER TABLE playlist RENAME TO "
                        + "sqlitemanager_temp_table_8063990059");

                // create new playlist table
                db.execSql("CREATE TABLE IF NOT EXISTS playlist ( "
                        + "radio_id INT8, "
                        + "program_id INT8,"
                        + "position INT,"
                        + "active INT,"
                        + "date INT8)");

                // migrate to new playlist
                db.execSql("INSERT INTO playlist (radio_id,program_id,"
                        + "position,active,date) "
                        + "SELECT radio_id,program_id,position, 1,"
                        + System.currentTimeMillis() + " FROM "
                        + "sqlitemanager_temp_table_8063990059");
                // The temp table is dropped only after the copy. Every copied row gets active = 1
                // and the same date, the time of the upgrade.
                db.execSql("DROP TABLE " + "sqlitemanager_temp_table_8063990059");
            // Example: afterwards radio_id 1 has type 1, radio_id 2 has type 2, and a row with
            // radio_id 7 keeps type 0.
            case 4:
            case 5:
                // first add column
                db.execSql("ALTER TABLE playradiolist ADD COLUMN type INT");
                // One ContentValues object is reused for all three updates; only the type value
                // changes between them.
                ContentValues csv = new ContentValues(1);

                csv.put("type", 0);
                // The update with no condition sets every row to 0 first, then radio 1 and radio 2
                // are overwritten. Swapping the order would leave them at 0. put replaces the
                // single value held in csv.
                db.update("playradiolist", csv, null);

                csv.put("type", 1);
                db.update("playradiolist", csv, "radio_id = 1");

                csv.put("type", 2);
                db.update("playradiolist", csv, "radio_id = 2");
            // Versions 6 to 8 rebuild playlist so each row carries its program's name, duration,
            // file details, jockey and shareUrl alongside the list columns.
            case 6:
            case 7:
            case 8:
                // t marks the start of the rebuild for the elapsed milliseconds logged after the
                // drop.
                long t = System.currentTimeMillis();
                // The rename must come first. Otherwise CREATE TABLE IF NOT EXISTS would find the
                // old playlist and do nothing.
                db.execSql("ALTER TABLE playlist RENAME TO playlist_01");
                // This is sCreatePlayList without image_url and deleted; the next fall-through
                // step adds those two.
                db.execSql("CREATE TABLE IF NOT EXISTS playlist ( "
                        + "radio_id INT8, " + "program_id INT8,"
                        + "position INT,"
                        + "active INT,"
                        + "date INT8, "
                        + "real_radio_id INT, " + "name TEXT, " + "duration INT, "
                        + "createTime INT, " + "lb_file TEXT, " + "lb_formate TEXT, "
                        + "lb_samplerate INT, " + "lb_bitrate INT, " + "lb_stereo INT, "
                        + "lb_size INT, " + "hb_file TEXT, " + "hb_formate TEXT, "
                        + "hb_samplerate INT, " + "hb_bitrate INT, " + "hb_stereo INT, "
                        + "hb_size INT, " + "jockey INT, "
                        + "shareUrl TEXT)");
                db.execSql(sCreateProgramIdIndex);
                // This reads the programs table, so programs with these columns must exist at this
                // point. The inner join drops playlist rows whose program_id has no programs row.
                // real_radio_id is taken from programs.radio_id.
                db.execSql("INSERT INTO playlist(radio_id, program_id, "
                        + "position, active, date, real_radio_id, name, "
                        + "duration, createTime, lb_file, lb_formate, "
                        + "lb_samplerate, lb_bitrate, lb_stereo, lb_size,"
                        + " hb_file, hb_formate, hb_samplerate, hb_bitrate, "
                        + "hb_stereo, hb_size, jockey, shareUrl) SELECT "
                        + "playlist_01.radio_id, playlist_01.program_id, "
                        + "position, active, date, programs.radio_id,"
                        + " name, duration, createTime, lb_file, lb_formate, "
                        + "lb_samplerate, lb_bitrate, lb_stereo, lb_size, "
                        + "hb_file, hb_formate, hb_samplerate, hb_bitrate, "
                        + "hb_stereo, hb_size, jockey, shareUrl "
                        + "FROM programs JOIN playlist_01 "
                        + "ON playlist_01.program_id = programs.id");
                // The old table is dropped only after the INSERT has read from it.
                db.execSql("DROP TABLE playlist_01");
                Logger.info("update version from cost %s",
                        System.currentTimeMillis() - t);
            // After this step playlist has every column of sCreatePlayList, and image_url stays
            // NULL on existing rows.
            case 9:
            case 10:
            case 11:
            case 12:
            case 13:
                    db.execSql("ALTER TABLE playlist ADD COLUMN image_url TEXT");
                    db.execSql("ALTER TABLE playlist ADD COLUMN deleted INT");
                    // Existing rows get deleted = 0 instead of NULL.
                    db.execSql("UPDATE playlist SET deleted = 0");
            // Version 14 already has image_url and deleted, so only playradiolist changes from
            // here on.
            case 14:
                db.execSql("ALTER TABLE playradiolist ADD COLUMN recommend INT");
                db.execSql("UPDATE playradiolist SET recommend = 0");
            case 15:
            case 16:
                // from_text is NULL on existing rows; recommend keeps its stored values.
                db.execSql("ALTER TABLE playradiolist ADD COLUMN from_text TEXT");
                // For 15 and 16 recommend exists already, so this fills only rows left NULL;
                // coming from 14 or below, the step before has set every row to 0, so it changes
                // nothing.
                db.execSql("UPDATE playradiolist SET recommend = 0 WHERE recommend IS NULL");
        }
    }
}
