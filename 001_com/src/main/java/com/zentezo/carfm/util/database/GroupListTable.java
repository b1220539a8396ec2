package com.zentezo.carfm.util.database;

import com.zentezo.carfm.device.Logger;

public final class GroupListTable implements DbTable {
  @Override
  public final String getTableName() {
    return "group_list";
  }

  @Override
  public final String[] getCreateStatements() {
    return new String[] {
        "CREATE TABLE IF NOT EXISTS group_list( group_id INT8, list_id INT8, item_type INT)",
        "CREATE INDEX group_id_index_on_group_list ON group_list (group_id)"};
  }

  @Override
  public final void upgrade(SqlDatabase db, int oldversion) {
    // The target version 17 is fixed here, not passed in.
    Logger.debug("Table %s update version from %s to %s", "group_list", Integer.valueOf(oldversion),
        Integer.valueOf(17));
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
        // Versions 1 to 7 rebuild the table. Rows are copied in rowid order so each group's list
        // order survives. A failing step is only logged, by execSql, and the rest still run.
        try {
          db.execSql("ALTER TABLE group_list RENAME TO group_list_01");
          // The renamed table keeps its index under the old name, so it goes before the new one.
          db.execSql("DROP INDEX IF EXISTS group_id_index_on_group_list");
          db.execSql("CREATE TABLE IF NOT EXISTS group_list( group_id INT8, list_id INT8, item_type INT)");
          db.execSql("CREATE INDEX group_id_index_on_group_list ON group_list (group_id)");
          db.execSql("INSERT INTO group_list(group_id, list_id, item_type) SELECT group_id, list_id, item_type FROM group_list_01 ORDER BY rowid asc");
          db.execSql("DROP TABLE IF EXISTS group_list_01");
        } catch (Exception e) {
          Logger.error(e);
        }
        break;
    }
  }
}
