/*
 * Declares the laudeds table of uid and programid pairs with no key or unique constraint; upgrade
 * changes nothing for any old version.
 */
package com.zentezo.carfm.util.database;

public final class LaudTable implements DbTable {

  @Override
  public final String getTableName() {
    return "laudeds";
  }

  @Override
  public final String[] getCreateStatements() {
    return new String[] {"CREATE TABLE IF NOT EXISTS laudeds ( uid INTEGER, programid INTEGER)"}; 
  }

  @Override
  public final void upgrade(SqlDatabase db, int oldversion) {
    switch (oldversion) {
      default:
        break;
    }
  }
}
