/*
 * Publishes the similarity table and column names as shared mutable statics and keeps a private
 * database handle per instance.
 */
package com.zentezo.carfm.util.database;

/**
 * The names are static and not final. SimilarityTable reads them each time it builds its schema,
 * so a change here changes the table.
 */
public final class SimilarityDao
{
  public static String TABLE_NAME = "similarity_radio";
  public static String RADIO_ID = "radio_id";
  public static String SIMILARITY_ID = "similarity_id";
  private SqlDatabase database;

  public SimilarityDao(SqlDatabase db)
  {
    this.database = db;
  }
}
