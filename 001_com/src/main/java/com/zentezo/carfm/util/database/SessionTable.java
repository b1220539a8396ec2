/*
 * SessionTable defines "session", the key-value table that DbValueStore reads and writes. Its
 * upgrade blanks the value of every row with id 13 for databases from version 1 to 16.
 */
package com.zentezo.carfm.util.database;

import android.content.ContentValues;

public final class SessionTable
  implements DbTable
{
  @Override
  public final String getTableName()
  {
    return "session";
  }

  @Override
  public final void upgrade(SqlDatabase db, int paramInt)
  {
    // This is a single update, not a chain: any version from 1 to 16 clears the id 13 value for
    // all accounts once.
    switch (paramInt)
    {
    case 1:
    case 2:
    case 3:
    case 4:
    case 5:
    case 6:
    case 7:
    case 8:
    case 9:
    case 10:
    case 11:
    case 12:
    case 13:
    case 14:
    case 15:
    case 16:
    {
      ContentValues localContentValues = new ContentValues();
      localContentValues.put("value", "");
      db.update("session", localContentValues, "id = 13");
      break;
    }
    default:
      break;
    }
  }

  @Override
  public final String[] getCreateStatements()
  {
    // The composite key (uid, id) gives each account one row per setting id. DbValueStore reads
    // type and value as columns 2 and 3.
    return new String[] { "CREATE TABLE IF NOT EXISTS session ( uid INTEGER , id INTEGER, type INT, value TEXT ,PRIMARY KEY( uid , id ))" };
  }
}
