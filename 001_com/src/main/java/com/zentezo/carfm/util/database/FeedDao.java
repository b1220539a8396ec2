/*
 * Keeps its own SqlDatabase handle per instance, while the raw LinkedList is created once when the
 * class loads.
 */
package com.zentezo.carfm.util.database;

import java.util.LinkedList;

/**
 * pendingItems is static, so every FeedDao instance shares the same list.
 */
public final class FeedDao
{
  private static LinkedList pendingItems = new LinkedList();
  private SqlDatabase database;

  public FeedDao(SqlDatabase db)
  {
    this.database = db;
  }
}
