package com.zentezo.carfm.util.database;

import android.content.ContentValues;

import java.util.Iterator;
import java.util.List;

public final class LaudDao {
  private SqlDatabase db = null;
  
  public LaudDao(SqlDatabase db) {
    this.db = db;
  }

  /**
   * Add a praise user id and program id
   * @param userid praise user id
   * @param programId Program id
   */
  public final void addLaud(long userid, long programId) {
    // Non-positive ids are ignored without error.
    if (userid <=0 || programId <=0) {
      return;
    }
    ContentValues cv = new ContentValues();
    cv.put("uid", Long.valueOf(userid));
    cv.put("programid", Long.valueOf(programId));
    // laudeds has no key, so replace never conflicts; each call adds a row.
    db.replace("laudeds", null, cv);
  }

  /**
   * Add a user id and program id list
   * @param userid praise user id
   * @param programIds Program id list
   */
  public final void addLauds(long userid, List programIds) {
    // An empty list returns before any transaction opens. Elements must be Long.
    if (userid <=0 || programIds.size() == 0)
      return;
    // All inserts share one transaction.
    int trans = db.beginTransaction();
    Iterator iterator = programIds.iterator();
    while (iterator.hasNext()) {
      addLaud(userid, ((Long) iterator.next()).longValue());
    }

    db.setTransactionSuccessful(trans);
    db.endTransaction(trans);
  }

  /**
   * Remove a praise user id and program id
   * @param userid praise user id
   * @param programId Program id
   */
  public final void removeLaud(long userid, long programId) {
    if (userid <=0 || programId <=0)
      return;
    // Removes every row for the pair, duplicates included.
    db.delete(
        "laudeds",
        "uid=" + userid + " AND programid="
            + programId);
  }

  /**
   * Remove a user id and program id list
   * @param userid praise user id
   * @param programIds Program id list
   */
  public final void removeLauds(long userid, List programIds) {
    if (userid <=0 || programIds.size() == 0)
      return;
    int trans = db.beginTransaction();
    Iterator iterator = programIds.iterator();
    while (iterator.hasNext()) {
      removeLaud(userid, ((Long) iterator.next()).longValue());
    }

    db.setTransactionSuccessful(trans);
    db.endTransaction(trans);
  }

}
