package com.zentezo.carfm.util.database;

/**
 * Exposes the database handle as a public field and adds nothing else.
 */
public final class DbHolder
{
  public SqliteDb2 database;

  public DbHolder(SqliteDb2 paramSqliteDb2)
  {
    this.database = paramSqliteDb2;
  }
}
