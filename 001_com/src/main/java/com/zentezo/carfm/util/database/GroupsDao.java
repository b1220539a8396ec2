package com.zentezo.carfm.util.database;

import android.content.ContentValues;
import android.database.Cursor;

import com.zentezo.carfm.device.Logger;
import com.zentezo.carfm.model.GroupInfo;

public final class GroupsDao {
  public SqlDatabase db;
  
  public GroupsDao(SqlDatabase db) {
    this.db = db;
  }

  /**
   * Insert group message into database
   * @param id Group id
   * @param title Group Title
   * @param group_stamp Group Stamp
   * @param list_stamp List Stamp
   * @param _type Group's type
   * @param index Page index
   */
  public final void insertGroup(long id, String title, int group_stamp, int list_stamp, int _type, int index) {
    ContentValues cvs = new ContentValues();
    cvs.put("id", Long.valueOf(id));
    cvs.put("title", title);
    cvs.put("group_stamp", Integer.valueOf(group_stamp));
    cvs.put("list_stamp", Integer.valueOf(list_stamp));
    cvs.put("type", Integer.valueOf(_type));
    cvs.put("page_index", Integer.valueOf(index));
    this.db.replace("groups", null, cvs);
  }
  
  /**
   * Get GroupInfo from database by GroupId and Group type.
   * @param gid Group Id
   * @param g_type Group type
   * @return GroupInfo
   */
  public final GroupInfo getGroup(long gid, int g_type) {
    return queryGroup("id = " + gid + " AND type = " + g_type);
  }

  /**
   * Query Group from database with selection
   * @param selection where clause
   * @return the first matching group, or null
   */
  public final GroupInfo queryGroup(String selection) {
    // The selection is raw SQL. Only the first row is read. Returns null when no row matches, the
    // cursor is null or reading fails.
    Cursor cursor = db.queryWithColumns("groups", null, selection, null);
    if (cursor != null) {
      try {
        if (!cursor.moveToFirst()) {
          return null;
        }
        GroupInfo info = new GroupInfo();
        info.id = cursor.getLong(cursor.getColumnIndex("id"));
        info.title = cursor.getString(cursor.getColumnIndex("title"));
        info.groupStamp = cursor.getInt(cursor.getColumnIndex("group_stamp"));
        info.listStamp = cursor.getInt(cursor.getColumnIndex("list_stamp"));
        info.type = cursor.getInt(cursor.getColumnIndex("type"));
        info.index = cursor.getInt(cursor.getColumnIndex("page_index"));
        return info;
      } catch (Exception e) {
        Logger.error(e);
      } finally {
        if (cursor != null)
          cursor.close();
      }
    }
    return null;
  }

  /**
   * Sets one integer column named by field. A type of 0 or less updates that id under every type.
   */
  public final void updateGroupField(long gid, int type, String field, int stamp) {
    ContentValues cv = new ContentValues();
    cv.put(field, Integer.valueOf(stamp));
    db.update("groups", cv, "id = " + gid
        + (type > 0 ? " AND type = " + type : ""));
  }

}
