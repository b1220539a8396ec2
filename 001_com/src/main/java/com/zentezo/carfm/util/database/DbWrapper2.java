package com.zentezo.carfm.util.database;

/**
 * Holds only the database handle and does nothing else.
 */
public final class DbWrapper2
{
  private SqliteDb2 database;

  public DbWrapper2(SqliteDb2 paramSqliteDb2)
  {
    this.database = paramSqliteDb2;
  }
}
