/*
 * SpecialDao reads one "special" row into a DetailInfo, and sets a single integer column by
 * updating the row or inserting it. Unlike AlbumDao, getSpecial reads columns by position, so it
 * depends on the exact column order of the stored table. updateColumn uses getSpecial to decide
 * whether a row exists.
 */
package com.zentezo.carfm.util.database;

import android.content.ContentValues;
import android.database.Cursor;

import com.zentezo.carfm.device.Logger;
import com.zentezo.carfm.model.DetailInfo;
import com.zentezo.carfm.model.TrackPair;

public final class SpecialDao
{
  private SqlDatabase database;

  public SpecialDao(SqlDatabase db)
  {
    this.database = db;
  }

  public final DetailInfo getSpecial(long paramLong)
  {
    DetailInfo localDetailInfo = null;
    // The id is concatenated into the selection, and only the first matching row is read.
    Cursor localCursor = this.database.queryWithColumns("special", null, "id = " + paramLong, null);
    if (localCursor != null)
    {
      try
      {
        if (localCursor.moveToFirst())
        {
          localDetailInfo = new DetailInfo();
          // The id comes from the argument, not from column 0.
          localDetailInfo.recordId = paramLong;
          // Columns 1 to 14 are read by position in table order. Columns added with ALTER TABLE go
          // at the end, after index 14, so they never shift these reads.
          localDetailInfo.name = localCursor.getString(1);
          localDetailInfo.coverUrl = localCursor.getString(2);
          localDetailInfo.detail = new TrackPair();
          localDetailInfo.detail.first.url = localCursor.getString(3);
          localDetailInfo.detail.first.width = localCursor.getInt(4);
          localDetailInfo.detail.first.height = localCursor.getInt(5);
          localDetailInfo.detail.second.url = localCursor.getString(6);
          localDetailInfo.detail.second.width = localCursor.getInt(7);
          localDetailInfo.detail.second.height = localCursor.getInt(8);
          localDetailInfo.width = localCursor.getInt(9);
          localDetailInfo.height = localCursor.getInt(10);
          localDetailInfo.duration = localCursor.getInt(11);
          localDetailInfo.size = localCursor.getInt(12);
          localDetailInfo.author = localCursor.getString(13);
          localDetailInfo.summary = localCursor.getString(14);
        }
      }
      catch (Exception localException)
      {
        // On a read error the exception is logged and the partly filled DetailInfo is still
        // returned.
        Logger.exception(localException);
      }
      finally
      {
        localCursor.close();
      }
    }
    return localDetailInfo;
  }

  public final void updateColumn(long paramLong, String paramString, int paramInt)
  {
    // For example, updateColumn(7, "list_stamp", 3) updates row 7 if it exists; otherwise it
    // inserts a row with id 7 and list_stamp 3. getSpecial also returns null after a read error,
    // which sends control to the insert.
    if (getSpecial(paramLong) != null)
    {
      ContentValues localContentValues1 = new ContentValues();
      // The column name is put into ContentValues as given, so it must be a real column of
      // "special".
      localContentValues1.put(paramString, Integer.valueOf(paramInt));
      this.database.update("special", localContentValues1, "id = ?", String.valueOf(paramLong));
      return;
    }
    ContentValues localContentValues2 = new ContentValues();
    localContentValues2.put("id", Long.valueOf(paramLong));
    localContentValues2.put(paramString, Integer.valueOf(paramInt));
    this.database.insert("special", localContentValues2);
  }
}
