/*
 * Declares the feed table, where row_num auto-increments and id must be unique; upgrade changes
 * nothing for any old version.
 */
package com.zentezo.carfm.util.database;

public final class FeedTable implements DbTable {
  @Override
  public final String getTableName() {
    return "feed";
  }

  @Override
  public final String[] getCreateStatements() {
    return new String[] {
        "CREATE TABLE IF NOT EXISTS feed (row_num INTEGER PRIMARY KEY AUTOINCREMENT, id INTEGER UNIQUE, user_id INTEGER, sns_id INTEGER, create_time INT, content TEXT, replies INT, flag INT)"};
  }

  @Override
  public final void upgrade(SqlDatabase db, int oldversion) {
    switch (oldversion) {
      default:
        break;
    }
  }

}
