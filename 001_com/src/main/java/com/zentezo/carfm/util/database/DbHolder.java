package com.zentezo.carfm.util.database;

/**
 * Exposes the database handle as a public field and adds nothing else.
 */
public final class DbHolder
{
  public SqlDatabase database;

  public DbHolder(SqlDatabase db)
  {
    this.database = db;
  }
}
