/*
 * Inherits all bus behaviour from EventBus; db is public, so any caller may read or replace it.
 */
package com.zentezo.carfm.util.database;

import com.zentezo.carfm.event.EventBus;

/**
 * Event bus that also carries the SqlDatabase handle given at construction.
 */
public final class FriendDao extends EventBus {
  /**
   * @see SqlDatabase
   */
  public SqlDatabase db = null;

  public FriendDao(SqlDatabase db) {
    this.db = db;
  }
}
