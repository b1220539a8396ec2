/*
 * Maps users rows to User objects through a read-through cache. getUser checks the cache by id
 * before the table and caches what it reads. saveUser updates the cache and then replaces the row.
 * saveUsers turns JockeyMessage protos into User objects and saves each one, and replaceUsers runs
 * saveUsers inside one transaction. hasUser asks the table directly.
 */
package com.zentezo.carfm.util.database;

import android.content.ContentValues;
import android.database.Cursor;

import com.google.protobuf.ByteString;
import com.zentezo.carfm.event.EventBus;
import com.zentezo.carfm.device.Logger;
import com.zentezo.carfm.model.User;
import com.zentezo.carfm.model.TrackPair;
import com.zentezo.carfm.proto.JockeyMessage;
import com.zentezo.carfm.proto.RadioMessage;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Reads and writes rows of the users table. Each loaded or saved User is kept in cache under
 * its radioId field, which holds the user id.
 */
public final class UserDao extends EventBus {
	public SqlDatabase database;
	/**
	 * Keyed by boxed user id. This class only adds or replaces entries, so a cached User is
	 * returned without a query from then on.
	 */
	public ConcurrentHashMap cache = new ConcurrentHashMap();

	public UserDao(SqlDatabase sqlitedb) {
		database = sqlitedb;
	}

	/**
	 * Returns the cached User if present; otherwise reads the first matching row and caches it. It
	 * returns null when no row matches or a read throws. A null cursor throws inside the try, so
	 * it also gives null.
	 */
	public final User getUser(long userId) {
		User recordinfo = (User) cache.get(Long.valueOf(userId));
		if (recordinfo == null) {
			Cursor cursor = database.queryWithColumns("users", null,
					"id = " + userId, null);
			try {
				if (cursor.moveToFirst()) {
					recordinfo = new User();
					// Columns are read by position and must follow UsersTable's CREATE order: id,
					// name, gender, the three ptr_t_ fields, the three ptr_o_ fields, radioId,
					// then user_stamp.
					recordinfo.id = cursor.getLong(0);
					recordinfo.name = cursor.getString(1);
					recordinfo.type = cursor.getInt(2);
					recordinfo.owner = new TrackPair();
					recordinfo.owner.first.url = cursor.getString(3);
					recordinfo.owner.first.width = cursor.getInt(4);
					recordinfo.owner.first.height = cursor.getInt(5);
					recordinfo.owner.second.url = cursor.getString(6);
					recordinfo.owner.second.width = cursor.getInt(7);
					recordinfo.owner.second.height = cursor.getInt(8);
					recordinfo.items = new ArrayList<Long>();
					// The single radioId column becomes a one-element items list, which saveUser
					// writes back from items.get(0).
					recordinfo.items.add(cursor.getLong(9)); // radioId
					recordinfo.total = cursor.getInt(10); // stamp

					// The long id is boxed to a Long equal to Long.valueOf(userId), so the lookup
					// above finds this entry.
					cache.put(recordinfo.id, recordinfo);
				} else {
					recordinfo = null;
				}
			} catch (Exception e) {
				Logger.exception(e);
				recordinfo = null;
			} finally {
				if (cursor != null) {
					cursor.close();
				}
			}
		}
		return recordinfo;
	}

	/**
	 * The cache is updated before the database write, so the cached User stays in place even if
	 * replace fails. Both branches of the if leave the same mapping.
	 */
	public final void saveUser(User recordinfo) {
		if (!cache.containsKey(recordinfo.id)) {
			cache.put(recordinfo.id, recordinfo);
		} else {
			cache.replace(recordinfo.id, recordinfo);
		}

		// l stays 0 in the log when items is empty. A negative first item is logged but not
		// stored.
		long l = 0; // 只保存广播id
		ContentValues contentvalues = new ContentValues();
		contentvalues.put("id", recordinfo.id);
		contentvalues.put("name", recordinfo.name);
		contentvalues.put("gender", recordinfo.type);
		if (recordinfo.owner != null) {
			if (recordinfo.owner.first != null) {
				contentvalues.put("ptr_t_f", recordinfo.owner.first.url);
				contentvalues.put("ptr_t_w", recordinfo.owner.first.width);
				contentvalues.put("ptr_t_h", recordinfo.owner.first.height);
			}
			if (recordinfo.owner.second != null) {
				contentvalues.put("ptr_o_f", recordinfo.owner.second.url);
				contentvalues.put("ptr_o_w", recordinfo.owner.second.width);
				contentvalues.put("ptr_o_h", recordinfo.owner.second.height);
			}
		}
		if (recordinfo.items != null && recordinfo.items.size() > 0) {
			// Only the first element is stored. For example, items [5, 9] stores radioId 5; the
			// element must be a Long for this cast.
			l = ((Long) recordinfo.items.get(0)).longValue();
			if (l >= 0)
				contentvalues.put("radioId", l);
		}
		Logger.debug("jdoe addUser userId=%s,name=%s,radioId=%s",
				recordinfo.id, recordinfo.name, l);
		contentvalues.put("user_stamp", recordinfo.total);
		database.replace("users", "user", contentvalues);
	}

	/**
	 * Each list element must be a JockeyMessage, or the cast throws. Each User goes through
	 * saveUser, so the cache is updated one user at a time.
	 */
	public final void saveUsers(List list) {
		for (Iterator iterator = list.iterator(); iterator.hasNext();) {
			JockeyMessage jockeymessage = (JockeyMessage) iterator.next();
			User recordinfo = new User();
			recordinfo.id = jockeymessage.id;
			Object obj1 = jockeymessage.name;
			String s;
			if (obj1 instanceof String) {
				s = (String) obj1;
			} else {
				// Any name that is not a String is cast to ByteString and decoded as UTF-8.
				ByteString bytestring = (ByteString) obj1;
				s = bytestring.toStringUtf8();
				// When isValidUtf8() is true the converted string is written back into the message, so later
				// reads take the String branch.
				if (bytestring.isValidUtf8()) {
					jockeymessage.name = s;
				}
			}
			recordinfo.name = s;
			recordinfo.type = jockeymessage.gender;
			// owner is set only when bit 0x08 of bitField is set, and total only when bit 0x10 is;
			// otherwise both keep User's defaults.
			if ((jockeymessage.bitField & 8) == 8)
				recordinfo.owner = new TrackPair(jockeymessage.owner);
			// If the message has radios, items becomes a one-element list holding the first
			// radio's id. Otherwise items is the message's own radioIds list, the same reference.
			recordinfo.tags = jockeymessage.radios;
			if ((recordinfo.tags != null) && (recordinfo.tags.size() > 0)) {
				recordinfo.items = new ArrayList();
				RadioMessage radiomessage = (RadioMessage) recordinfo.tags
						.get(0);
				recordinfo.items.add(radiomessage.id);
			} else {
				recordinfo.items = jockeymessage.radioIds;
			}
			if ((jockeymessage.bitField & 0x10) == 16)
				recordinfo.total = jockeymessage.stamp;
			saveUser(recordinfo);
		}

	}

	/**
	 * The int from beginTransaction is passed to both later calls, so all rows commit together. If
	 * saveUsers throws, setTransactionSuccessful and endTransaction are not reached.
	 */
	public final void replaceUsers(List list) {
		int i = database.beginTransaction();
		saveUsers(list);
		database.setTransactionSuccessful(i);
		database.endTransaction(i);
	}

	/**
	 * Queries the table rather than the cache and returns true when at least one row has this id.
	 * It returns false if the query throws or the cursor is null.
	 */
	public final boolean hasUser(long userId) {
		boolean flag = false;
		Cursor cursor = database.queryWithColumns("users",
				new String[] { "*" }, "id = " + userId, null);
		try {
			flag = cursor.getCount() > 0;
		} catch (Exception e) {
			Logger.exception(e);
		} finally {
			if (cursor != null) {
				cursor.close();
			}
		}

		return flag;
	}
}
