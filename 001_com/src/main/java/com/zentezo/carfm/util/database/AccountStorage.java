/*
 * AccountStorage stores per-account settings as integer-keyed values, backed either by the SQLite
 * "session" table or by a serialized file, depending on the constructor used. get, getOrDefault
 * and put pass straight through to the chosen ValueStore. The database-backed store reads uid on
 * every call, so uid must be set before any get or put. readUid finds the stored uid in the
 * session table, and reset clears uid and the in-memory cache.
 */
package com.zentezo.carfm.util.database;

import android.database.Cursor;

import com.zentezo.carfm.device.Logger;
import com.zentezo.carfm.event.EventBus;

public final class AccountStorage extends EventBus
{
  SqlDatabase database;
  private ValueStore storage;
  /**
   * Zero means no account; DbValueStore throws if it is used while uid is 0.
   */
  public long uid;

  public AccountStorage(SqlDatabase db)
  {
    this.database = db;
    this.storage = new DbValueStore(this);
  }

  /**
   * Only this constructor uses a file, and it leaves database unset.
   */
  public AccountStorage(String paramString)
  {
    this.storage = new FileValueStore(paramString);
  }

  public final Object get(int paramInt)
  {
    return this.storage.get(paramInt);
  }

  public final Object getOrDefault(int paramInt, Object paramObject)
  {
    Object localObject = this.storage.get(paramInt);
    if (localObject != null)
      return localObject;
    return paramObject;
  }

  public final void put(int paramInt, Object paramObject)
  {
    this.storage.put(paramInt, paramObject);
  }

  public final boolean isLoggedIn()
  {
    return this.uid != 0L;
  }

  public final void reset()
  {
    this.uid = 0L;
    // Only the database store keeps a cache to drop; the file store's map stays as it is.
    if ((this.storage instanceof DbValueStore))
      ((DbValueStore)this.storage).values.clear();
    Logger.debug("account storage reset");
  }

  public final long readUid()
  {
    // Takes the uid from the first session row with id 16 and value 1, or returns 0 if no row
    // matches or reading fails.
    Cursor localCursor = this.database.queryWithColumns("session", null, "id = 16 AND value = 1", null);
    long l = 0L;
    try
    {
      if (localCursor.moveToFirst())
        l = localCursor.getLong(localCursor.getColumnIndex("uid"));
      return l;
    }
    catch (Exception localException)
    {
      Logger.exception(localException);
    }
    finally
    {
      if (localCursor != null)
        localCursor.close();
    }
    return l;
  }
}
