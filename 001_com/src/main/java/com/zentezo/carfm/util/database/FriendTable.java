/*
 * Declares the friend table, keyed by session_id and user_id, plus a unique index on the same
 * pair; upgrade leaves every old version unchanged.
 */
package com.zentezo.carfm.util.database;

public final class FriendTable implements DbTable {
  @Override
  public final String getTableName() {
    return "friend";
  }

  @Override
  public final String[] getCreateStatements() {
    return new String[] {
        "CREATE TABLE IF NOT EXISTS friend ( user_id INTEGER , session_id INTEGER , relation_type INTEGER, PRIMARY KEY (session_id,user_id))",
        "CREATE UNIQUE INDEX IF NOT EXISTS  friend_unique_index ON friend ( session_id , user_id )"};
  }

  @Override
  public final void upgrade(SqlDatabase db, int oldversion) {
    switch (oldversion) {
      default:
        break;
    }
  }

}
