/*
 * Defines the collect_programs table: the table itself, a unique index on _id, and one upgrade
 * step. upgrade logs the move from the given version to 17 and adds image_url for versions 1
 * through 13. Later versions change nothing.
 */
package com.zentezo.carfm.util.database;

import com.zentezo.carfm.device.Logger;

public final class CollectProgramsTable implements DbTable {

	@Override
	public final void upgrade(SqlDatabase sqlitedb, int i) {
		// The target version 17 is fixed in this message; it is not passed in.
		Logger.info("Table %s update version from %s to %s", new Object[] {
				"collect_programs", Integer.valueOf(i), Integer.valueOf(17) });
		switch (i) {
		case 1:
		case 2:
		case 3:
		case 4:
		case 5:
		case 6:
		case 7:
		case 8:
		case 9:
		case 10:
		case 11:
		case 12:
		case 13:
			StringBuilder s = new StringBuilder("ALTER TABLE collect_programs ADD COLUMN image_url TEXT ");
			sqlitedb.execSql(s.toString());
			break;

		}
	}

	@Override
	public final String getTableName() {
		return "collect_programs";
	}

	@Override
	public final String[] getCreateStatements() {
		String as[] = new String[2];
		// The lb_ and hb_ columns form two parallel groups of file, format, rate, stereo, size and
		// download fields. image_url is already listed, so the upgrade step only touches older
		// tables.
		as[0] = "CREATE TABLE IF NOT EXISTS collect_programs ( _id INTEGER PRIMARY KEY AUTOINCREMENT, owner INTEGER , program_id INTEGER, radio_id INT, radio_name TEXT, program_name TEXT, duration INT, create_time INT, lb_file TEXT, lb_formate TEXT, lb_samplerate INT, lb_bitrate INT, lb_stereo INT, lb_size INT, lb_download TEXT, hb_file TEXT, hb_formate TEXT, hb_samplerate INT, hb_bitrate INT, hb_stereo INT, hb_size INT, hb_download TEXT, " +
				"jockey_id INT, jockey_name TEXT, share_url TEXT, collect_time INT8 , marketd_played INT, image_url TEXT)";
		as[1] = "CREATE UNIQUE INDEX IF NOT EXISTS  collect_id_unique_index ON collect_programs ( _id )";

		return as;
	}
}
