package com.zentezo.carfm.util.database;

/**
 * Only keeps the database handle. DbManager exposes one as pageDao.
 */
public final class DbWrapper
{
	private SqliteDb2 database;

	public DbWrapper(SqliteDb2 db)
	{
		database = db;
	}

}
