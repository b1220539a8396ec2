package com.zentezo.carfm.util.database;

import java.util.LinkedList;

/**
 * pendingItems is static, so every ListCache instance shares the same list.
 */
public final class ListCache
{
  private static LinkedList pendingItems = new LinkedList();
  private SqliteDb2 database;

  public ListCache(SqliteDb2 paramSqliteDb2)
  {
    this.database = paramSqliteDb2;
  }
}
