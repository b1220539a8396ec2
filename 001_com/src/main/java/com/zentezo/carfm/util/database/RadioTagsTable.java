/*
 * RadioTagsTable creates "radiotags", which links radio ids to tag ids with no key or constraints,
 * and it has no migrations.
 */
package com.zentezo.carfm.util.database;

public final class RadioTagsTable
  implements DbTable
{
  @Override
  public final String getTableName()
  {
    return "radiotags";
  }

  @Override
  public final void upgrade(SqlDatabase db, int paramInt)
  {
  }

  @Override
  public final String[] getCreateStatements()
  {
    return new String[] { "CREATE TABLE IF NOT EXISTS radiotags ( radio_id INTEGER, tag_id INTEGER)" };
  }
}
