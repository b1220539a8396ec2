/*
 * Reads the collected programs of the logged-in account from the collect_programs table, using the
 * SqlDatabase given to the constructor.
 */
package com.zentezo.carfm.util.database;

import android.database.Cursor;

import com.zentezo.carfm.LizhiFMCore;
import com.zentezo.carfm.event.EventBus;

import java.util.concurrent.ConcurrentHashMap;

public final class CollectDao extends EventBus {

	private SqlDatabase database;
	private ConcurrentHashMap cache;

	public CollectDao(SqlDatabase sqlitedb) {
		cache = new ConcurrentHashMap();
		database = sqlitedb;
	}

	/**
	 * Returns rows whose owner equals the logged-in uid, newest collect_time first, or null when
	 * no one is logged in. Callers must check for null and close the cursor.
	 */
	public final Cursor getCollectedPrograms() {
		AccountStorage loginedaccount = LizhiFMCore.getAccountStorage().accountStorage;
		if (loginedaccount.isLoggedIn()) {
			return database.queryWithColumns("collect_programs", null, "owner="
					+ loginedaccount.uid, "collect_time desc");
		} else {
			return null;
		}
	}
}
