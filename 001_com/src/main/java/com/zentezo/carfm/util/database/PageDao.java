/*
 * Stores the given SqlDatabase in a private field with no accessor.
 */
package com.zentezo.carfm.util.database;

/**
 * Only keeps the database handle. DbManager exposes one as pageDao.
 */
public final class PageDao
{
	private SqlDatabase database;

	public PageDao(SqlDatabase db)
	{
		database = db;
	}

}
