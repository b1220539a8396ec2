package com.zentezo.carfm.util.database;

/**
 * Links radios to similar radios. It has no key and no migrations.
 */
public final class SimilarityTable
  implements DbTable
{
  @Override
  public final String getTableName()
  {
    return SimilarityConstants.TABLE_NAME;
  }

  @Override
  public final void upgrade(SqlDatabase db, int paramInt)
  {
  }

  @Override
  public final String[] getCreateStatements()
  {
    return new String[] { "CREATE TABLE IF NOT EXISTS " + SimilarityConstants.TABLE_NAME + " ( " + SimilarityConstants.RADIO_ID + " INTEGER , " + SimilarityConstants.SIMILARITY_ID + " INTEGER )" };
  }
}
