/*
 * Any code holding an SnsDao can read or swap its database.
 */
package com.zentezo.carfm.util.database;

/**
 * Exposes the database handle as a public field and adds nothing else.
 */
public final class SnsDao
{
  public SqlDatabase database;

  public SnsDao(SqlDatabase db)
  {
    this.database = db;
  }
}
