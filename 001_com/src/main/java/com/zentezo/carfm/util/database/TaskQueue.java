package com.zentezo.carfm.util.database;

import java.util.LinkedList;

public final class TaskQueue {
  private SqliteDb2 db = null;
  /**
   * Static, so the one queue is shared by every instance.
   */
  private static LinkedList queue = new LinkedList();

  public TaskQueue(SqliteDb2 db) {
    this.db = db;
  }

}
