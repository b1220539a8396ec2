/*
 * Keeps the SqlDatabase given to its constructor; the queue is created once, when the class loads.
 */
package com.zentezo.carfm.util.database;

import java.util.LinkedList;

public final class TaskStorage {
  private SqlDatabase db = null;
  /**
   * Static, so the one queue is shared by every instance.
   */
  private static LinkedList queue = new LinkedList();

  public TaskStorage(SqlDatabase db) {
    this.db = db;
  }

}
