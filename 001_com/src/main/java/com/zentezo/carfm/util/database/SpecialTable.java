/*
 * SpecialTable defines the "special" table. The create statement for new databases already
 * includes the data_count, shareUrl and shareText columns. Older databases get those columns added
 * in version order.
 */
package com.zentezo.carfm.util.database;

import com.zentezo.carfm.device.Logger;

public final class SpecialTable
  implements DbTable
{
  @Override
  public final String getTableName()
  {
    return "special";
  }

  @Override
  public final void upgrade(SqlDatabase db, int paramInt)
  {
    // The log always gives 17 as the target version.
    Logger.debug("Table %s update version from %s to %s", new Object[] { "special", Integer.valueOf(paramInt), Integer.valueOf(17) });
    // Cases fall through so an old version applies every later migration in order.
    switch (paramInt)
    {
    // For example, version 10 adds data_count and then both share columns. Version 12 adds only
    // shareUrl and shareText.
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
      db.execSql("ALTER TABLE special ADD COLUMN data_count INT");
    case 11:
    case 12:
    case 13:
    case 14:
    case 15:
    case 16:
      db.execSql("ALTER TABLE special ADD COLUMN shareUrl TEXT");
      db.execSql("ALTER TABLE special ADD COLUMN shareText TEXT");
      break;
    // Version 17 and above, and 0, change nothing.
    default:
      break;
    }
  }

  @Override
  public final String[] getCreateStatements()
  {
    return new String[] { "CREATE TABLE IF NOT EXISTS special ( id INTEGER PRIMARY KEY, title TEXT, intor TEXT, cover_t_file TEXT, cover_t_w INT ,cover_t_h INT,cover_o_file TEXT ,cover_o_w INT ,cover_o_h INT , special_stamp INT, list_stamp INT, type INT, data_count INT, shareUrl TEXT,shareText TEXT)" };
  }
}
