/*
 * AlbumDao loads one album row from the "album" table and builds a ProgramDetail from it. Columns
 * are looked up by name. The radio is resolved through the account storage's radio cache, not from
 * this table.
 */
package com.zentezo.carfm.util.database;

import android.database.Cursor;

import com.zentezo.carfm.LizhiFMCore;
import com.zentezo.carfm.device.Logger;
import com.zentezo.carfm.model.ProgramDetail;
import com.zentezo.carfm.model.TrackPair;

public final class AlbumDao
{
  SqlDatabase database;

  public AlbumDao(SqlDatabase db)
  {
    this.database = db;
  }

  public final ProgramDetail getAlbum(long paramLong)
  {
    ProgramDetail localProgramDetail = null;
    // The id is concatenated into the selection, so only one row should match on the primary key;
    // only the first row is read.
    Cursor localCursor = this.database.queryWithColumns("album", null, "id = " + paramLong, null);
    if (localCursor != null)
    {
      try
      {
        if (localCursor.moveToFirst())
        {
          localProgramDetail = new ProgramDetail();
          localProgramDetail.id = localCursor.getLong(localCursor.getColumnIndex("id"));
          localProgramDetail.name = localCursor.getString(localCursor.getColumnIndex("name"));
          // The column is named "intor" in the table, and this string must match it exactly.
          localProgramDetail.intro = localCursor.getString(localCursor.getColumnIndex("intor"));
          localProgramDetail.cover = new TrackPair();
          // The "t" columns fill cover.first and the "o" columns fill cover.second, each as a url,
          // width and height triple.
          localProgramDetail.cover.first.url = localCursor.getString(localCursor.getColumnIndex("cover_t_file"));
          localProgramDetail.cover.first.width = localCursor.getInt(localCursor.getColumnIndex("cover_t_w"));
          localProgramDetail.cover.first.height = localCursor.getInt(localCursor.getColumnIndex("cover_t_h"));
          localProgramDetail.cover.second.url = localCursor.getString(localCursor.getColumnIndex("cover_o_file"));
          localProgramDetail.cover.second.width = localCursor.getInt(localCursor.getColumnIndex("cover_o_w"));
          localProgramDetail.cover.second.height = localCursor.getInt(localCursor.getColumnIndex("cover_o_h"));
          localProgramDetail.albumStamp = localCursor.getInt(localCursor.getColumnIndex("album_stamp"));
          localProgramDetail.programCount = localCursor.getInt(localCursor.getColumnIndex("programs"));
          localProgramDetail.jockeyId = localCursor.getLong(localCursor.getColumnIndex("jockey"));
          // Only the radio id is stored here; the full radio object comes from radioCache, so it
          // depends on that cache already holding the radio.
          long l = localCursor.getLong(localCursor.getColumnIndex("radio_id"));
          localProgramDetail.radio = LizhiFMCore.getAccountStorage().radioCache.getRadio(l);
          localProgramDetail.shareUrl = localCursor.getString(localCursor.getColumnIndex("shareUrl"));
        }
      }
      catch (Exception localException)
      {
        // On a read error the exception is logged and the partly filled ProgramDetail is still
        // returned.
        Logger.exception(localException);
      }
      finally
      {
        localCursor.close();
      }
    }
    // This is null when the cursor is null or no row has this id.
    return localProgramDetail;
  }
}
