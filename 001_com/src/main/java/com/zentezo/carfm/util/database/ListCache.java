package com.zentezo.carfm.util.database;

import java.util.LinkedList;

/**
 * pendingItems is static, so every ListCache instance shares the same list.
 */
public final class ListCache
{
  private static LinkedList pendingItems = new LinkedList();
  private SqlDatabase database;

  public ListCache(SqlDatabase db)
  {
    this.database = db;
  }
}
