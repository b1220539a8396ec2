/*
 * Declares the groups table, keyed by id and type with an index on id, and migrates older schemas
 * up to the one with page_index.
 */
package com.zentezo.carfm.util.database;

import com.zentezo.carfm.device.Logger;

public final class GroupsTable implements DbTable {

  @Override
  public final String getTableName() {
    return "groups";
  }

  @Override
  public final String[] getCreateStatements() {
    return new String[] {
        "CREATE TABLE IF NOT EXISTS groups( id INTEGER, title TEXT, group_stamp INT, list_stamp INT, type INT,page_index INT, PRIMARY KEY(id, type))",
        "CREATE INDEX id_index_on_groups ON groups (id)"};
  }

  @Override
  public final void upgrade(SqlDatabase db, int oldversion) {
    // The cases fall through. Versions 1 to 14 rebuild the table without page_index and then run
    // case 15, which adds it. So version 3 ends with the full schema, version 15 only gets the
    // column, and other versions change nothing.
    switch (oldversion) {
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
        try {
          db.execSql("ALTER TABLE groups RENAME TO groups_01");
          // The renamed table keeps its index under the old name, so it goes before the new one.
          db.execSql("DROP INDEX IF EXISTS id_index_on_groups");
          db.execSql("CREATE TABLE IF NOT EXISTS groups( id INTEGER, title TEXT, group_stamp INT, list_stamp INT, type INT, PRIMARY KEY(id, type))");
          db.execSql("CREATE INDEX id_index_on_groups ON groups (id)");
          // Only the five columns that older versions had are copied, in rowid order.
          db.execSql("INSERT INTO groups(id, title, group_stamp, list_stamp, type) SELECT id, title, group_stamp, list_stamp, type FROM groups_01 ORDER BY rowid asc");
          db.execSql("DROP TABLE IF EXISTS groups_01");
        } catch (Exception e) {
          // Catching the error here lets the page_index step in case 15 still run after a failed
          // rebuild.
          Logger.error(e);
        }
      case 15:
        try {
          db.execSql("ALTER TABLE groups ADD COLUMN page_index INT");
        } catch (Exception e) {
          Logger.error(e);
        }
    }
  }
}
