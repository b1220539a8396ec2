/*
 * Keeps the SqlDatabase passed to its constructor in a private field.
 */
package com.zentezo.carfm.util.database;

/**
 * Holds only the database handle and does nothing else.
 */
public final class TagClassDao
{
  private SqlDatabase database;

  public TagClassDao(SqlDatabase db)
  {
    this.database = db;
  }
}
