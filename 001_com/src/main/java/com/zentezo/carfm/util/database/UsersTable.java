/*
 * Defines the users table with one CREATE statement. upgrade adds user_stamp for stored versions 1
 * through 6; later versions need no change.
 */
package com.zentezo.carfm.util.database;

public final class UsersTable implements DbTable {
	@Override
	public final void upgrade(SqlDatabase sqlitedb, int i) {
		switch (i) {
		case 1:
		case 2:
		case 3:
		case 4:
		case 5:
		case 6:
			sqlitedb.execSql("ALTER TABLE users ADD COLUMN user_stamp INT");
			break;
		}
	}

	@Override
	public final String getTableName() {
		return "users";
	}

	@Override
	public final String[] getCreateStatements() {
		String[] arrayOfString = new String[1];
		// Column order matters, because UserDao.getUser reads these columns by position.
		arrayOfString[0] = "CREATE TABLE IF NOT EXISTS users ( id INTEGER PRIMARY KEY, name TEXT, gender INT, ptr_t_f TEXT, ptr_t_w INT, ptr_t_h INT, ptr_o_f TEXT, ptr_o_w INT, ptr_o_h INT, radioId INT, user_stamp INT)";

		return arrayOfString;
	}
}
