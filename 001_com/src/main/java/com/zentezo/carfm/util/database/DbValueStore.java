/*
 * DbValueStore is the database-backed ValueStore: each key is a row in "session", keyed by the
 * owning account's uid and the integer id, with a type code and the value's text. get reads
 * through a HashMap cache, and put drops the cached entry before writing, deleting, or skipping.
 * Values are written with toString and parsed back by type code, so put(5, 42L) stores type 2 and
 * text "42", and get(5) returns Long 42.
 */
package com.zentezo.carfm.util.database;

import android.content.ContentValues;
import android.database.Cursor;

import com.zentezo.carfm.device.Logger;

import java.util.HashMap;
import java.util.Map;

final class DbValueStore
  implements ValueStore
{
  final AccountStorage account;
  /**
   * The cache maps Integer ids to StoredValue. Only rows actually found are cached.
   */
  Map values;

  DbValueStore(AccountStorage paramAccountStorage)
  {
    this.account = paramAccountStorage;
    this.values = new HashMap();
  }

  // Type codes: 1 Integer, 2 Long, 3 String, 4 Boolean, 5 Float, 6 Double.
  private static Object parseValue(int paramInt, String paramString)
  {
    // Any parse failure returns null instead of throwing. For example, type 1 with text "abc"
    // makes Integer.valueOf throw, and the result is null.
    try
    {
      switch (paramInt)
      {
      case 1:
        return Integer.valueOf(paramString);
      case 2:
        return Long.valueOf(paramString);
      case 3:
        return paramString;
      case 4:
        return Boolean.valueOf(paramString);
      case 5:
        return Float.valueOf(paramString);
      case 6:
        return Double.valueOf(paramString);
      default:
        return null;
      }
    }
    catch (Exception localException)
    {
    }
    return null;
  }

  @Override
  public final Object get(int paramInt)
  {
    if (this.account.uid == 0L)
      throw new RuntimeException("uid not set yet!");
    // The int key is autoboxed to Integer, which matches the Integer.valueOf key removed in put.
    StoredValue localStoredValue = (StoredValue)this.values.get(paramInt);
    if (localStoredValue == null)
    {
      // A fresh StoredValue has type -1. If no row is found it is not cached, so every later get
      // for that id queries again and returns null.
      localStoredValue = new StoredValue();
      Cursor localCursor = this.account.database.queryWithColumns("session", null, "uid=" + this.account.uid + " AND id=" + paramInt, null);
      try
      {
        if (localCursor.moveToFirst())
        {
          // Columns are read by position: 2 is type and 3 is value, following the uid, id, type,
          // value order in SessionTable's create statement.
          localStoredValue.type = localCursor.getInt(2);
          localStoredValue.value = localCursor.getString(3);
          this.values.put(paramInt, localStoredValue);
        }
      }
      catch (Exception localException)
      {
        Logger.exception(localException);
      }
      finally
      {
        localCursor.close();
      }
    }
    if (localStoredValue.type != -1)
      return parseValue(localStoredValue.type, localStoredValue.value);
    return null;
  }

  @Override
  public final void put(int paramInt, Object paramObject)
  {
    if (this.account.uid == 0L)
      throw new RuntimeException("uid not set yet!");
    // The cache entry is removed first, so the next get re-reads the row whatever path this put
    // takes.
    this.values.remove(Integer.valueOf(paramInt));
    if (paramObject != null)
    {
      ContentValues localContentValues = new ContentValues();
      localContentValues.put("uid", Long.valueOf(this.account.uid));
      localContentValues.put("id", Integer.valueOf(paramInt));
      // The type codes here must match parseValue: 1 Integer, 2 Long, 3 String, 4 Boolean, 5
      // Float, 6 Double.
      if ((paramObject instanceof Integer))
        localContentValues.put("type", Integer.valueOf(1));
      else if ((paramObject instanceof Long))
        localContentValues.put("type", Integer.valueOf(2));
      else if ((paramObject instanceof String))
        localContentValues.put("type", Integer.valueOf(3));
      else if ((paramObject instanceof Boolean))
        localContentValues.put("type", Integer.valueOf(4));
      else if ((paramObject instanceof Float))
        localContentValues.put("type", Integer.valueOf(5));
      else if ((paramObject instanceof Double))
        localContentValues.put("type", Integer.valueOf(6));
      localContentValues.put("value", paramObject.toString());
      // No type is set for any other class, so nothing is written. The error is logged and the old
      // row stays in the table.
      if (localContentValues.get("type") != null)
      {
        // The key is (uid, id), so replace overwrites an existing value for this account and id.
        this.account.database.replace("session", "id", localContentValues);
        return;
      }
      Logger.error("unresolve failed, unknown type=%s", new Object[] { paramObject.getClass() });
      return;
    }
    // A null value removes the row, so a later get returns null.
    this.account.database.delete("session", "uid=" + this.account.uid + " AND id=" + paramInt);
  }
}
