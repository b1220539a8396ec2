/*
 * Defines the downloads table, its non-unique program_id index, and a chained upgrade. upgrade
 * logs the move to version 17, jumps to the case for the stored version and falls through every
 * later step. An older database therefore runs each step after its own. Version 13 only gains
 * image_url, and versions above 13 change nothing.
 */
package com.zentezo.carfm.util.database;

import android.database.Cursor;

import com.zentezo.carfm.device.Logger;

public final class DownloadsTable implements DbTable {
	public DownloadsTable() {
	}

	@Override
	public final void upgrade(SqlDatabase sqlitedb, int oldRevision) {
		Logger.info("Table %s update version from %s to %s", "downloads", Integer.valueOf(oldRevision), Integer.valueOf(17));
		// 旧版本依次执行后续各步升级，case之间不加break
		switch (oldRevision) {
		case 1:
		case 2:
		case 3:
		case 4:
		case 5:
			// SQL REPLACE rewrites every 'down' substring in fake_download_url to 'cdn'. The next
			// statement then copies that value into real_download_url on all rows.
			sqlitedb.execSql("UPDATE downloads SET fake_download_url = REPLACE(fake_download_url, 'down', 'cdn')");
			sqlitedb.execSql("UPDATE downloads SET real_download_url = fake_download_url WHERE 1 = 1");
		case 6:
		case 7:
		case 8:
		case 9:
		case 10:
		case 11:
			// The CREATE statement already has both columns, so these statements run only on
			// tables from before version 12.
			sqlitedb.execSql("ALTER TABLE downloads ADD COLUMN is_marked_played INT");
			sqlitedb.execSql("ALTER TABLE downloads ADD COLUMN shareUrl TEXT");
		case 12: {
			// Backfills radio_id from the programs table for rows with radio_id 0. For example,
			// program_id 77 takes the radio_id of programs row 77, or NULL if that row is absent.
			Cursor cursor = sqlitedb.queryWithColumns("downloads", null, "radio_id=0 AND program_id!=0", null);
			if (cursor != null) {
				try {
					while (cursor.moveToNext()) {
						long programId = cursor.getLong(cursor.getColumnIndex("program_id"));
						sqlitedb.execSql("UPDATE downloads SET radio_id=(SELECT radio_id FROM programs WHERE id=" + programId
								+ ") WHERE program_id=" + programId);
					}
				} catch (Exception e) {
					Logger.exception(e);
				} finally {
					cursor.close();
				}
			}
			// Runs after the backfill, so it removes rows whose radio stayed 0 or became NULL
			// because no programs row matched.
			sqlitedb.execSql("DELETE FROM downloads WHERE radio_id = 0 OR radio_id IS NULL");
		}
		case 13:
			sqlitedb.execSql("ALTER TABLE downloads ADD COLUMN image_url TEXT");
			break;
		}
	}

	@Override
	public final String getTableName() {
		return "downloads";
	}

	@Override
	public final String[] getCreateStatements() {
		String as[] = new String[2];
		as[0] = "CREATE TABLE IF NOT EXISTS downloads ( _id INTEGER PRIMARY KEY AUTOINCREMENT, program_id INT, radio_id INT, name TEXT, jockey INT, user_id INT, duration INT, create_time INT, file TEXT, formate TEXT, samplerate INT, bitrate INT, stereo INT, size INT, current_size INT, fake_download_url TEXT, real_download_url TEXT, last_modify_time INT8, download_status INT, download_path TEXT, is_marked_played INT,shareUrl TEXT,image_url TEXT)";
		as[1] = "CREATE INDEX IF NOT EXISTS  program_id_index_on_download ON downloads ( program_id )";

		return as;
	}
}
