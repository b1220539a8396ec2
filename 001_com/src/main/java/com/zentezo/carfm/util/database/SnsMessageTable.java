/*
 * SnsMessageTable creates "sns_message", which has an integer id as primary key, several 64-bit id
 * columns, and no upgrade steps. Schema changes are only possible through the create statement or
 * new upgrade cases.
 */
package com.zentezo.carfm.util.database;

public final class SnsMessageTable
  implements DbTable
{
  @Override
  public final String getTableName()
  {
    return "sns_message";
  }

  @Override
  public final void upgrade(SqlDatabase db, int paramInt)
  {
  }

  @Override
  public final String[] getCreateStatements()
  {
    return new String[] { "CREATE TABLE IF NOT EXISTS sns_message ( id INTEGER, from_user_id INT8, content TEXT, sns_title TEXT, sns_id INT8, feed_id INT8, feed_title TEXT, comment_id INT8, type INT, count INT, time INT, owner INT8, PRIMARY KEY(id))" };
  }
}
