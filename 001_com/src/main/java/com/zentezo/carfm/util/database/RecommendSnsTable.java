/*
 * RecommendSnsTable creates "recommend_sns", which has the same columns as "sns" and an integer id
 * as primary key. It has no upgrade steps, so any schema change must go through the create
 * statement or a new upgrade case.
 */
package com.zentezo.carfm.util.database;

public final class RecommendSnsTable
  implements DbTable
{
  @Override
  public final String getTableName()
  {
    return "recommend_sns";
  }

  @Override
  public final void upgrade(SqlDatabase db, int paramInt)
  {
  }

  @Override
  public final String[] getCreateStatements()
  {
    return new String[] { "CREATE TABLE IF NOT EXISTS recommend_sns ( id INTEGER PRIMARY KEY, title TEXT, intro TEXT, cover_t_file TEXT ,cover_t_w INT ,cover_t_h INT,cover_o_file TEXT ,cover_o_w INT ,cover_o_h INT , members INT, feeds INT, radio_id INTEGER, timestamp INT, performance_id TEXT)" };
  }
}
