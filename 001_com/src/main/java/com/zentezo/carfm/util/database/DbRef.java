package com.zentezo.carfm.util.database;

/**
 * Holds the SqlDatabase handle given at construction.
 */
public final class DbRef {
  private SqlDatabase db = null;
  
  /**
   * Reference for SqlDatabase object
   * @param db Reference
   */
  public DbRef(SqlDatabase db) {
    this.db = db;
  }

}
