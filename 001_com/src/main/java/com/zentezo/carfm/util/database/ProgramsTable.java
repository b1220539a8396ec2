/*
 * Implements DbTable for programs: SqlDatabase.open runs the table and index statements when
 * programs is missing, and otherwise runs upgrade with the stored version. Upgrade cases fall
 * through, rewriting stored file paths, backfilling group_list, then adding the image columns.
 */
package com.zentezo.carfm.util.database;

import com.zentezo.carfm.device.Logger;

/**
 * Declares the programs table and the unique index on its id.
 */
public final class ProgramsTable implements DbTable {

    /**
     * row, not id, is the primary key; the program id lives in id and is made unique only by
     * sCreateIdIndex.
     */
    private static final String sCreateProgramTable = "CREATE TABLE IF NOT EXISTS programs ( "
            + "row INTEGER PRIMARY KEY AUTOINCREMENT, "
            + "id INTEGER, "
            + "radio_id INT, "
            + "name TEXT, "
            + "duration INT, "
            + "createTime INT, "
            + "lb_file TEXT, "
            + "lb_formate TEXT, "
            + "lb_samplerate INT, "
            + "lb_bitrate INT, "
            + "lb_stereo INT, "
            + "lb_size INT, "
            + "lb_download TEXT, "
            + "hb_file TEXT, "
            + "hb_formate TEXT, "
            + "hb_samplerate INT, "
            + "hb_bitrate INT, "
            + "hb_stereo INT, "
            + "hb_size INT, "
            + "hb_download TEXT, "
            + "jockey INT, "
            + "shareUrl TEXT, "
            + "downloadCount INT, "
            + "sharedCount INT, "
            + "laudedCount INT, "
            + "replayCount INT,"
            + "isImageText INT,"
            + "image_url TEXT )";

    /**
     * saveProgram's replace depends on this index to overwrite by program id instead of adding
     * duplicates.
     */
    private static final String sCreateIdIndex = "CREATE UNIQUE INDEX IF NOT EXISTS "
            + " program_id_unique_index ON programs ( id )";

    public ProgramsTable() {
    }

    @Override
    public String getTableName() {
        return "programs";
    }

    @Override
    public String[] getCreateStatements() {
        // The table statement comes first because the index needs programs to exist.
        return new String[] {sCreateProgramTable, sCreateIdIndex};
    }

    /**
     * Like PlaylistTable.upgrade, this runs only for an existing programs table inside open's
     * transaction; each statement goes through execSql, so a failure is logged and the next step
     * still runs.
     */
    @Override
    public void upgrade(SqlDatabase db, int oldVersion) {
        // 17 is the target database version
        Logger.debug("Table %s update version from %s to %s", getTableName(),
                oldVersion, 17);
        // Cases fall through, so old versions run every later step in order.
        switch (oldVersion) {
            // A NULL lb_file or hb_file stays NULL, since REPLACE on NULL yields NULL.
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
                // REPLACE rewrites every occurrence of 'play' in the path, not only the first.
                db.execSql("UPDATE programs SET lb_file = REPLACE(lb_file, 'play', 'cdn')");
                db.execSql("UPDATE programs SET hb_file = REPLACE(hb_file, 'play', 'cdn')");
            // Example: a program with id 42 and radio_id 7 adds the group_list row (7, 42, 3).
            case 6:
            case 7:
            case 8:
                // Backfills group_list with each program under its radio_id, using item_type 3.
                // group_list must already exist.
                db.execSql("INSERT INTO group_list(group_id, list_id, item_type) " +
                        "SELECT radio_id, id, "
                        + 3
                        + " FROM programs");
            // No later case exists, so from version 14 on programs is left unchanged.
            case 9:
            case 10:
            case 11:
            case 12:
            case 13:
                // Existing rows get NULL, which reads back as 0 and so isImageText is false.
                db.execSql("ALTER TABLE programs ADD COLUMN isImageText INT");
                db.execSql("ALTER TABLE programs ADD COLUMN image_url TEXT ");
        }
    }
}
