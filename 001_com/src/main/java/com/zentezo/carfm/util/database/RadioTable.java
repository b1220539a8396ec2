/*
 * RadioTable defines the "radios" table: its full create statement for new databases, and stepwise
 * column additions for older ones. The create statement already has every column the upgrade adds,
 * so only existing databases need upgrade.
 */
package com.zentezo.carfm.util.database;

public final class RadioTable
  implements DbTable
{
  @Override
  public final String getTableName()
  {
    return "radios";
  }

  @Override
  public final void upgrade(SqlDatabase db, int paramInt)
  {
    // Cases fall through so an old version applies every later migration in order.
    switch (paramInt)
    {
    // For example, from version 12 this adds albums and then the three columns under 16. From
    // version 8 it also adds quality and flag and zeroes radio_stamp twice.
    case 1:
    case 2:
    case 3:
    case 4:
    case 5:
    case 6:
    case 7:
    case 8:
      db.execSql("ALTER TABLE radios ADD COLUMN quality TEXT");
    case 9:
      // Zeroes radio_stamp on every radio row.
      db.execSql("UPDATE radios SET radio_stamp = 0");
    case 10:
      db.execSql("ALTER TABLE radios ADD COLUMN flag INT");
      db.execSql("UPDATE radios SET radio_stamp = 0");
    case 11:
    case 12:
    case 13:
    case 14:
      db.execSql("ALTER TABLE radios ADD COLUMN albums INT");
    case 15:
    case 16:
      db.execSql("ALTER TABLE radios ADD COLUMN musician TEXT");
      db.execSql("ALTER TABLE radios ADD COLUMN shareUrl TEXT");
      db.execSql("ALTER TABLE radios ADD COLUMN similarity_stamp INT");
      break;
    // Version 17 and above, and 0, change nothing.
    default:
      break;
    }
  }

  @Override
  public final String[] getCreateStatements()
  {
    return new String[] { "CREATE TABLE IF NOT EXISTS radios ( id INTEGER PRIMARY KEY, name TEXT, intro TEXT , waveband TEXT ,cover_t_file TEXT ,cover_t_w INT ,cover_t_h INT,cover_o_file TEXT ,cover_o_w INT ,cover_o_h INT , jockeys INT ,listeners INT,programs INT,radio_stamp INT,albums INT,program_stamp INT,quality TEXT,flag INT,musician TEXT,shareUrl TEXT, similarity_stamp INT)" };
  }
}
