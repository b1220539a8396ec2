/*
 * Describes the album table: one CREATE statement, the table name, and an upgrade that adds the
 * shareUrl column when the stored version is 1 through 16. Any other version leaves the table
 * unchanged.
 */
package com.zentezo.carfm.util.database;

public final class AlbumTable implements DbTable {

	@Override
	public final void upgrade(SqlDatabase sqlitedb, int i) {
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
		case 14:
		case 15:
		case 16:
			// The CREATE statement already has shareUrl, so this step is for tables built under an
			// older version. SQLite rejects adding a column that already exists.
			StringBuilder s = new StringBuilder("ALTER TABLE album ADD COLUMN shareUrl TEXT");
			sqlitedb.execSql(s.toString());
		}
	}

	@Override
	public final String getTableName() {
		return "album";
	}

	@Override
	public final String[] getCreateStatements() {
		String[] arrayOfString = new String[1];
		arrayOfString[0] = "CREATE TABLE IF NOT EXISTS album ( id INTEGER PRIMARY KEY, name TEXT, intor TEXT, cover_t_file TEXT, cover_t_w INT ,cover_t_h INT,cover_o_file TEXT ,cover_o_w INT ,cover_o_h INT , album_stamp INT, jockey INTEGER, radio_id INT, programs INT, shareUrl TEXT)";

		return arrayOfString;
	}
}
