/*
 * SimilarityTable creates a two-column table linking a radio id to a similarity id. Its table and
 * column names come from SimilarityDao constants, so the DAO and the schema share one set of
 * names.
 */
package com.zentezo.carfm.util.database;

public final class SimilarityTable
  implements DbTable
{
  @Override
  public final String getTableName()
  {
    return SimilarityDao.TABLE_NAME;
  }

  @Override
  public final void upgrade(SqlDatabase db, int paramInt)
  {
  }

  @Override
  public final String[] getCreateStatements()
  {
    return new String[] { "CREATE TABLE IF NOT EXISTS " + SimilarityDao.TABLE_NAME + " ( " + SimilarityDao.RADIO_ID + " INTEGER , " + SimilarityDao.SIMILARITY_ID + " INTEGER )" };
  }
}
