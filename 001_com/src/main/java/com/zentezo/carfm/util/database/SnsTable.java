/*
 * SnsTable creates "sns" with an integer id as primary key and cover, member, feed and radio
 * columns. It has no upgrade steps, so existing databases keep whatever schema they were created
 * with.
 */
package com.zentezo.carfm.util.database;

public final class SnsTable
  implements DbTable
{
  @Override
  public final String getTableName()
  {
    return "sns";
  }

  @Override
  public final void upgrade(SqlDatabase db, int paramInt)
  {
  }

  @Override
  public final String[] getCreateStatements()
  {
    return new String[] { "CREATE TABLE IF NOT EXISTS sns ( id INTEGER PRIMARY KEY, title TEXT, intro TEXT, cover_t_file TEXT ,cover_t_w INT ,cover_t_h INT,cover_o_file TEXT ,cover_o_w INT ,cover_o_h INT , members INT, feeds INT, radio_id INTEGER, timestamp INT, performance_id TEXT)" };
  }
}
