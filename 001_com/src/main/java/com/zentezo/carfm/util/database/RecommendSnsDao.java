/*
 * The private field is assigned once in the constructor and has no accessor.
 */
package com.zentezo.carfm.util.database;

/**
 * Holds the SqlDatabase handle given at construction.
 */
public final class RecommendSnsDao {
  private SqlDatabase db = null;
  
  /**
   * Reference for SqlDatabase object
   * @param db Reference
   */
  public RecommendSnsDao(SqlDatabase db) {
    this.db = db;
  }

}
