/*
 * Describes the uploads table for DbTable, with an autoincrement _id and upload metadata; time_out
 * and album_ids are already part of the create statement.
 */
package com.zentezo.carfm.util.database;

public final class UploadsTable
    implements DbTable
{

    public UploadsTable()
    {
    }

    @Override
    public final String[] getCreateStatements()
    {
        return (new String[] {
            "CREATE TABLE IF NOT EXISTS uploads ( _id INTEGER PRIMARY KEY AUTOINCREMENT, program_id INT, radio_id INT, name TEXT, jockey INT, duration INT, last_modify_time INT8, create_time INT, file TEXT, formate TEXT, samplerate INT, bitrate INT, stereo INT, size INT, current_size INT, upload_status INT, upload_path TEXT, time_out INT8, album_ids TEXT)"
        });
    }

    @Override
    public final String getTableName()
    {
        return "uploads";
    }

    @Override
    public final void upgrade(SqlDatabase db, int i)
    {
        // Cases fall through: i from 1 to 4 adds time_out and then album_ids, i from 5 to 14 adds
        // only album_ids, and any other value changes nothing. For example, i = 3 runs both ALTER
        // statements, while i = 10 runs only the second.
        switch (i)
        {
        default:
            return;

        case 1:
        case 2:
        case 3:
        case 4:
            db.execSql("ALTER TABLE uploads ADD COLUMN time_out INT8");
            // fall through

        case 5:
        case 6:
        case 7:
        case 8:
        case 9:
        case 10:
        case 11:
        case 12:
        case 13:
        case 14:
            db.execSql("ALTER TABLE uploads ADD COLUMN album_ids TEXT");
            break;
        }
    }
}
