package com.zentezo.carfm.util.database;

/**
 * Only keeps the database handle. DbManager exposes one as pageDao.
 */
public final class DbWrapper
{
	private SqlDatabase database;

	public DbWrapper(SqlDatabase db)
	{
		database = db;
	}

}
