/*
 * RadioTagDao writes radio-to-tag links into "radiotags" and keeps the account's tag cache in
 * step. updateTags adds a link for each tag in one transaction, and either updates or inserts the
 * tag in tagCache.
 */
package com.zentezo.carfm.util.database;

import android.content.ContentValues;

import com.zentezo.carfm.LizhiFMCore;
import com.zentezo.carfm.proto.Tag;

import java.util.Iterator;
import java.util.List;

public final class RadioTagDao
{
  private SqlDatabase database;

  public RadioTagDao(SqlDatabase db)
  {
    this.database = db;
  }

  public final void deleteByRadio(long paramLong)
  {
    this.database.delete("radiotags", "radio_id=" + paramLong);
  }

  public final void insertTag(long paramLong, int paramInt)
  {
    ContentValues localContentValues = new ContentValues();
    localContentValues.put("radio_id", Long.valueOf(paramLong));
    localContentValues.put("tag_id", Integer.valueOf(paramInt));
    // radiotags declares no key, so replace adds a new row on each call, even for a pair already
    // stored.
    this.database.replace("radiotags", null, localContentValues);
  }

  public final void updateTags(long paramLong, List paramList)
  {
    // The handle returned here must be passed to both setTransactionSuccessful and endTransaction.
    int i = this.database.beginTransaction();
    Iterator localIterator = paramList.iterator();
    while (localIterator.hasNext())
    {
      Tag localTag = (Tag)localIterator.next();
      insertTag(paramLong, localTag.id);
      // Updates the tag in the cache if it is already there, or inserts it if not.
      if (LizhiFMCore.getAccountStorage().tagCache.findTag(localTag.id) != null)
        LizhiFMCore.getAccountStorage().tagCache.updateTag(localTag);
      else
        LizhiFMCore.getAccountStorage().tagCache.insertTag(localTag);
    }
    this.database.setTransactionSuccessful(i);
    this.database.endTransaction(i);
  }
}
