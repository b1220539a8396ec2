package com.zentezo.carfm.util.database;

/**
 * Holds only the database handle and does nothing else.
 */
public final class DbWrapper2
{
  private SqlDatabase database;

  public DbWrapper2(SqlDatabase db)
  {
    this.database = db;
  }
}
