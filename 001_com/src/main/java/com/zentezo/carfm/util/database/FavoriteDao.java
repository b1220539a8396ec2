/*
 * Reads per-user favorite rows through the shared SqlDatabase. It can return the radios with
 * pending updates, say whether a uid and radio_id pair exists, or give three counters for one
 * pair. Each WHERE clause is built by joining the numeric ids into the string. Each method closes
 * its cursor in finally and logs read errors instead of throwing.
 */
package com.zentezo.carfm.util.database;

import android.database.Cursor;

import com.zentezo.carfm.device.Logger;
import com.zentezo.carfm.event.EventBus;

import java.util.ArrayList;
import java.util.List;

public final class FavoriteDao extends EventBus {
  public final SqlDatabase db;

  public FavoriteDao(SqlDatabase db) {
    this.db = db;
  }

  /**
   * Collects radio_id from this uid's rows whose update_count is above zero. On a read error it
   * returns the ids gathered so far.
   */
  public final List getPendingRadioIds(long uid) {
    List ids = new ArrayList();
    Cursor cursor =
        this.db.query("favorite", "uid=" + uid + " AND update_count > 0", "5");
    try {
      while (cursor.moveToNext()) {
        ids.add(Long.valueOf(cursor.getLong(cursor.getColumnIndex("radio_id"))));
      }
    } catch (Exception e) {
      Logger.error(e);
    } finally {
      if (null != cursor) {
        cursor.close();
      }
    }
    return ids;
  }

  public final boolean isFavorite(long uid, long radio_id) {
    Cursor cursor =
        this.db.queryWithColumns("favorite", null, "uid=" + uid + " AND radio_id = " + radio_id, null);
    try {
      if (cursor.getCount() > 0) {
        return true;
      }
    } catch (Exception e) {
      Logger.error(e);
    } finally {
      if (null != cursor) {
        cursor.close();
      }
    }
    return false;
  }

  public final List getFavoriteStamps(long uid, long radio_id) {
    Cursor cursor =
        this.db.queryWithColumns("favorite", null, "uid=" + uid + " AND radio_id = " + radio_id, null);
    List list = new ArrayList();
    // Starting with three zeros means a pair with no row yields [0, 0, 0].
    list.add(0);
    list.add(0);
    list.add(0);
    try {
      if (cursor.getCount() > 0) {
        cursor.moveToPosition(0);
        list.clear();
        // Positions 2 to 4 are update_count, last_update_time and no_play_count in the create
        // statement's column order.
        list.add(Integer.valueOf(cursor.getInt(2)));
        list.add(Integer.valueOf(cursor.getInt(3)));
        list.add(Integer.valueOf(cursor.getInt(4)));
      }
    } catch (Exception e) {
      Logger.error(e);
    } finally {
      if (null != cursor) {
        cursor.close();
      }
    }
    return list;
  }
}
