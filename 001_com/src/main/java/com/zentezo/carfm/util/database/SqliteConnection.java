/*
 * Wraps one SQLiteDatabase handle: open makes the wrapper and fills its database field, and query
 * and execSql then pass straight through to that handle. They may only be called on an instance
 * that open returned.
 */
package com.zentezo.carfm.util.database;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

public final class SqliteConnection
{
  /**
   * Package-private and null until open assigns it, so an instance built with the constructor
   * directly has no handle.
   */
  SQLiteDatabase database = null;

  /**
   * Opens or creates the file at the path. Returns null whenever opening fails or yields no
   * database, so callers must check for null.
   */
  public static SqliteConnection open(String paramString)
  {
    SqliteConnection localSqliteConnection = new SqliteConnection();
    try
    {
      localSqliteConnection.database = SQLiteDatabase.openOrCreateDatabase(paramString, null);
      return localSqliteConnection.database == null ? null : localSqliteConnection;
    }
    catch (Exception localException)
    {
    }
    return null;
  }

  /**
   * Arguments map in order to table, columns, selection, selection arguments and order-by.
   */
  public final Cursor query(String paramString1, String[] paramArrayOfString, String paramString2, String[] paramArrayOfString1, String paramString3)
  {
    // Grouping and having are always null here. Only selection, its arguments and ordering pass
    // through.
    return this.database.query(paramString1, paramArrayOfString, paramString2, paramArrayOfString1, null, null, paramString3);
  }

  public final void execSql(String paramString)
  {
    this.database.execSQL(paramString);
  }
}
