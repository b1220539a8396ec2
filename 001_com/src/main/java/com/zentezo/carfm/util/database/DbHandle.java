package com.zentezo.carfm.util.database;

import com.zentezo.carfm.event.EventBus;

/**
 * Event bus that also carries the SqliteDb2 handle given at construction.
 */
public final class DbHandle extends EventBus {
  /**
   * @see SqliteDb2
   */
  public SqliteDb2 db = null;

  public DbHandle(SqliteDb2 db) {
    this.db = db;
  }
}
