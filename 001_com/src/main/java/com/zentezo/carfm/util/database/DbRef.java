package com.zentezo.carfm.util.database;

/**
 * Holds the SqliteDb2 handle given at construction.
 */
public final class DbRef {
  private SqliteDb2 db = null;
  
  /**
   * Reference for SqliteDb2 object
   * @param db Reference
   */
  public DbRef(SqliteDb2 db) {
    this.db = db;
  }

}
