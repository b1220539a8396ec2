/*
 * Declares the notifylist table, keyed by notifyid, and its upgrade. Versions 1 to 9 rebuild the
 * table, then fall through to the cleanup that versions 10 to 13 run. For example, version 5 gets
 * both, version 12 only the cleanup, and version 14 or later nothing.
 */
package com.zentezo.carfm.util.database;

import android.content.ContentValues;
import android.database.Cursor;

public final class NotifyListTable implements DbTable{
  
  @Override
  public final String getTableName() {
    return "notifylist";
  }

  @Override
  public final String[] getCreateStatements() {
    return new String[] {
        "CREATE TABLE IF NOT EXISTS notifylist(notifyid INTEGER PRIMARY KEY,sender_userid INTEGER, content TEXT, time INTEGER, read_state INTEGER,owner INTEGER);"};
  }

  @Override
  public final void upgrade(SqlDatabase db, int oldversion) {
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
        db.execSql("ALTER TABLE notifylist RENAME TO notifylist_01");
        db.execSql("CREATE TABLE IF NOT EXISTS notifylist(notifyid INTEGER PRIMARY KEY,sender_userid INTEGER, content TEXT, time INTEGER, read_state INTEGER,owner INTEGER);");
        // All six columns are copied by name from the renamed table before it is dropped.
        db.execSql("INSERT INTO notifylist(notifyid, sender_userid, content, time, read_state, owner) SELECT notifylist_01.notifyid, notifylist_01.sender_userid, notifylist_01.content, notifylist_01.time, notifylist_01.read_state, notifylist_01.owner FROM  notifylist_01");
        db.execSql("DROP TABLE notifylist_01");
      case 10:
      case 11:
      case 12:
      case 13:
        int pk = db.beginTransaction();
        Cursor c = null;
        try {
          // Finds notices whose content contains the fixed friend-request upgrade text and whose
          // sender has a users row matched on id. The text is bound as a LIKE pattern with % on
          // both sides.
          c = db.rawQuery(
              "SELECT * FROM notifylist, users WHERE content LIKE ? AND id = sender_userid", 
              new String[]{"%" + "请求加你为好友，由于你使用的版本太低，请升级后处理"+ "%"}
          );
          if (c != null) {
            ContentValues newvalue = new ContentValues();
            while(c.moveToNext())
            {
              newvalue.clear();
              // Each match is deleted by its notifyid inside the transaction opened above.
              db.delete("notifylist", "notifyid = " + c.getLong(c.getColumnIndex("notifyid")));
            }
          }
        } catch (Exception e) {
          // ignored; the transaction is still marked successful
        } finally {
          if (c != null) {
            c.close();
          }
          db.setTransactionSuccessful(pk);
          db.endTransaction(pk);
        }
        break;
    }
  }
}
