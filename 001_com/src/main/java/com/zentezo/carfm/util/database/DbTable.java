/*
 * Contract for table classes: their name, their create statements, and how to upgrade from an
 * older version number.
 */
package com.zentezo.carfm.util.database;

public interface DbTable {
	public abstract String[] getCreateStatements();

	public abstract void upgrade(SqlDatabase sqlitedb, int i);

	public abstract String getTableName();
}
