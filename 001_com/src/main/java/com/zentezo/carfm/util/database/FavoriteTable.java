/*
 * Declares the favorite table, keyed by uid and radio_id, and migrates older schemas to it.
 */
package com.zentezo.carfm.util.database;

public final class FavoriteTable implements DbTable {
  @Override
  public final String getTableName() {
    return "favorite";
  }

  @Override
  public final String[] getCreateStatements() {
    return new String[] {
        "CREATE TABLE IF NOT EXISTS favorite ( uid INTEGER, radio_id INTEGER, update_count INTEGER, last_update_time INTEGER, no_play_count INTEGER, PRIMARY KEY(uid,radio_id))"};
  }

  @Override
  public final void upgrade(SqlDatabase db, int oldversion) {
    // Versions 1 to 14 lacked last_update_time and no_play_count, so both columns are added. For
    // example, version 9 gets both ALTERs, while version 0 or any version from 15 up changes
    // nothing.
    switch (oldversion) {
      default:
        break;
      case 1:
      case 2:
      case 3:
      case 4:
      case 5:
      case 6:
      case 7:
      case 8:
      case 9:
      case 10:
      case 11:
      case 12:
      case 13:
      case 14:
        db.execSql("ALTER TABLE favorite ADD COLUMN last_update_time INTEGER");
        db.execSql("ALTER TABLE favorite ADD COLUMN no_play_count INTEGER");
        break;
    }
  }
}
