/*
 * Stores download records in the downloads table and tells registered listeners about changes.
 * saveDownload writes a whole row with replace; when the row is written it posts a change notice,
 * and for status 8 also a finished notice, to the main handler for each listener. getDownload and
 * getFinishedDownloads read rows back and build a default share URL when none is stored.
 * countFinished counts status-8 rows, and pauseActive moves rows with status 1 or 2 to status 4.
 * Both notify paths iterate the shared listeners list.
 */
package com.zentezo.carfm.util.database;

import android.content.ContentValues;
import android.database.Cursor;

import com.zentezo.carfm.LizhiFMApplication;
import com.zentezo.carfm.device.Logger;
import com.zentezo.carfm.model.Download;
import com.zentezo.carfm.model.ImageSet;
import com.zentezo.carfm.model.Program;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class DownloadDao {

	public final SqlDatabase database;
	/**
	 * Iterated by both notify methods. It must not change while they loop, since ArrayList's
	 * iterator then throws ConcurrentModificationException.
	 */
	public List listeners;

	public DownloadDao(SqlDatabase sqlitedb) {
		database = sqlitedb;
		listeners = new ArrayList();
	}

	/**
	 * Posts one DownloadFinishedNotifier per non-null listener, so listener work runs on the main
	 * handler's thread after this call returns. Null entries are skipped.
	 */
	private void notifyFinished(long programId) {
		if (listeners != null && listeners.size() > 0)
			for (Iterator iterator = listeners.iterator(); iterator.hasNext();) {
				DownloadListener downloadlistener = (DownloadListener) iterator
						.next();
				if (downloadlistener != null)
					LizhiFMApplication.mainHandler
							.post(new DownloadFinishedNotifier(this,
									downloadlistener, programId));
			}

	}

	/**
	 * The count is the size of the cursor over status-8 rows. It returns 0 when the query gives
	 * null or throws, and closes any non-null cursor.
	 */
	public final int countFinished() {
		int i = 0;
		Cursor cursor = database.queryWithColumns("downloads", null,
				"download_status = 8", "_id DESC ");
		try {
			if (cursor != null)
				i = cursor.getCount();
		} catch (Exception e) {
			Logger.exception(e);
		} finally {
			if (cursor != null) {
				cursor.close();
			}
		}

		return i;
	}

	/**
	 * Reads the first row for programId in _id order into a Download, or returns null when the
	 * cursor is null or empty, or when a read throws. A column missing from the table makes
	 * getColumnIndex return -1; the read then throws, so the result is null.
	 */
	public final Download getDownload(long programId) {
		Download download = null;
		Cursor cursor = database.queryWithColumns("downloads", null, "program_id = "
				+ programId, "_id");
		if (cursor != null) {
			try {
				if (!cursor.moveToFirst()) {
					download = null;
				} else {
					download = new Download();
					download.id = cursor.getLong(cursor.getColumnIndex("_id"));
					download.programId = cursor.getLong(cursor
							.getColumnIndex("program_id"));
					download.radioId = cursor.getLong(cursor
							.getColumnIndex("radio_id"));
					download.name = cursor.getString(cursor
							.getColumnIndex("name"));
					download.jockey = cursor.getLong(cursor
							.getColumnIndex("jockey"));
					download.duration = cursor.getInt(cursor
							.getColumnIndex("duration"));
					download.createTime = cursor.getInt(cursor
							.getColumnIndex("create_time"));
					download.file = cursor.getString(cursor
							.getColumnIndex("file"));
					download.formate = cursor.getString(cursor
							.getColumnIndex("formate"));
					download.sampleRate = cursor.getInt(cursor
							.getColumnIndex("samplerate"));
					download.bitRate = cursor.getInt(cursor
							.getColumnIndex("bitrate"));
					// stereo is stored as 1 or 0, and any value other than 1 reads as false.
					download.stereo = cursor.getInt(cursor
							.getColumnIndex("stereo")) == 1;
					download.size = cursor.getInt(cursor
							.getColumnIndex("size"));
					download.currentSize = cursor.getInt(cursor
							.getColumnIndex("current_size"));
					download.fakeDownloadUrl = cursor.getString(cursor
							.getColumnIndex("fake_download_url"));
					download.realDownloadUrl = cursor.getString(cursor
							.getColumnIndex("real_download_url"));
					download.lastModifyTime = cursor.getLong(cursor
							.getColumnIndex("last_modify_time"));
					download.downloadStatus = cursor.getInt(cursor
							.getColumnIndex("download_status"));
					download.downloadPath = cursor.getString(cursor
							.getColumnIndex("download_path"));
					// finished comes from is_marked_played, not from download_status.
					download.finished = cursor.getInt(cursor
							.getColumnIndex("is_marked_played")) == 1;
					download.shareUrl = cursor.getString(cursor.getColumnIndex("shareUrl"));
					
					download.imageUrl = cursor.getString(cursor.getColumnIndex("image_url"));
					// With no stored share URL, one is built from the fixed base address plus
					// radioId, a slash and programId. For example, radioId 12 and programId 345
					// end in 12/345.
					if (download.shareUrl == null) {
						StringBuilder builder = new StringBuilder();
						builder.append("http://www.fmapp.example/").append(download.radioId).append("/");
						download.shareUrl = builder.append(download.programId).toString();
					}
				}
			} catch (Exception e) {
				Logger.exception(e);
				download = null;
			} finally {
				if (cursor != null) {
					cursor.close();
				}
			}
			return download;
		}
		return download;
	}

	/**
	 * Writes every field as one row through replace. _id is included only when positive, so a
	 * record with id 0 gets a new AUTOINCREMENT id; that id is not copied back into download.
	 * program_id has only a non-unique index, so saving id 0 for a program that already has a row
	 * adds a second row.
	 */
	public final void saveDownload(Download download) {
		ContentValues contentvalues = new ContentValues();
		if (download.id > 0L)
			contentvalues.put("_id", Long.valueOf(download.id));
		contentvalues.put("program_id", Long.valueOf(download.programId));
		contentvalues.put("radio_id", Long.valueOf(download.radioId));
		contentvalues.put("name", download.name);
		contentvalues.put("jockey", Long.valueOf(download.jockey));
		contentvalues.put("duration", Integer.valueOf(download.duration));
		contentvalues.put("create_time", Integer.valueOf(download.createTime));
		contentvalues.put("file", download.file);
		contentvalues.put("formate", download.formate);
		contentvalues.put("samplerate", Integer.valueOf(download.sampleRate));
		contentvalues.put("bitrate", Integer.valueOf(download.bitRate));
		contentvalues.put("stereo", Integer.valueOf(download.stereo ? 1 : 0));
		contentvalues.put("fake_download_url", download.fakeDownloadUrl);
		// 将realDownloadUrl域名cdn[x]改为cdn
		String realDownloadUrl = download.realDownloadUrl;
		// Example: cdn12.host/a.mp3 is stored as cdn.host/a.mp3, and only the first match changes.
		// A null realDownloadUrl throws here.
		realDownloadUrl = realDownloadUrl.replaceFirst("cdn\\d+\\.",	"cdn.");
		contentvalues.put("real_download_url", realDownloadUrl);
		contentvalues.put("size", Integer.valueOf(download.size));
		contentvalues.put("current_size", Integer.valueOf(download.currentSize));
		contentvalues.put("last_modify_time",
				Long.valueOf(download.lastModifyTime));
		contentvalues.put("download_status",
				Integer.valueOf(download.downloadStatus));
		contentvalues.put("download_path",
				download.downloadPath);
		contentvalues.put("shareUrl",
				download.shareUrl);

		contentvalues.put("image_url",
				download.imageUrl);
		// Listeners are notified only when replace returns a positive row id. notifyChanged runs
		// first, so each listener's change runnable is queued ahead of its finished runnable.
		if (database.replace("downloads", null, contentvalues) > 0L
				&& listeners != null) {
			notifyChanged(download.programId);
			if (download.downloadStatus == 8) {
				notifyFinished(download.programId);
			}
		}
	}

	/**
	 * Builds one Program per status-8 row, newest _id first. On a read error it logs and returns
	 * the programs built so far. The result is an empty list, not null, when nothing matches.
	 */
	public final List getFinishedDownloads() {
		ArrayList arraylist = new ArrayList();
		Cursor cursor = database.queryWithColumns("downloads", null,
				"download_status = 8", "_id DESC ");
		if (cursor != null) {
			try {
				for (int i = 0; i < cursor.getCount(); i++) {
					cursor.moveToPosition(i);
					Program program = new Program();
					program.images = new ImageSet();
					program.id = cursor.getLong(cursor
							.getColumnIndex("program_id"));
					program.radioId = cursor.getLong(cursor
							.getColumnIndex("radio_id"));
					program.name = cursor
							.getString(cursor.getColumnIndex("name"));
					program.jockey = cursor.getLong(cursor
							.getColumnIndex("jockey"));
					program.duration = cursor.getInt(cursor
							.getColumnIndex("duration"));
					program.createTime = cursor.getInt(cursor
							.getColumnIndex("create_time"));
					// The file, formate, samplerate, bitrate, stereo, size and download_path
					// columns are copied into the matching fields of both thumb and cover. The two
					// image entries therefore hold identical values.
					program.images.thumb.url = program.images.cover.url = cursor
							.getString(cursor.getColumnIndex("file"));
					program.images.thumb.path = program.images.cover.path = cursor
							.getString(cursor.getColumnIndex("formate"));
					program.images.thumb.width = program.images.cover.width = cursor
							.getInt(cursor.getColumnIndex("samplerate"));
					program.images.thumb.height = program.images.cover.height = cursor
							.getInt(cursor.getColumnIndex("bitrate"));
					program.images.thumb.progressive = program.images.cover.progressive = cursor
							.getInt(cursor.getColumnIndex("stereo")) == 1;
					program.images.thumb.quality = program.images.cover.quality = cursor
							.getInt(cursor.getColumnIndex("size"));
					program.images.thumb.format = program.images.cover.format = cursor
							.getString(cursor.getColumnIndex("download_path"));
					program.shareUrl = cursor.getString(cursor.getColumnIndex("shareUrl"));
					
					program.imageUrl = cursor.getString(cursor.getColumnIndex("image_url"));
					// Same default as in getDownload, using program.id as the last path part.
					if (program.shareUrl == null) {
						StringBuilder builder = new StringBuilder();
						builder.append("http://www.fmapp.example/").append(program.radioId).append("/");
						program.shareUrl = builder.append(program.id).toString();
					}
					arraylist.add(program);
				}

			} catch (Exception e) {
				Logger.exception(e);
			} finally {
				if (cursor != null)
					cursor.close();
			}
		}

		return arraylist;
	}

	/**
	 * Posts one DownloadChangedNotifier per non-null listener. pauseActive passes -1 here because
	 * it may change many rows at once.
	 */
	public final void notifyChanged(long programId) {
		if (listeners != null && listeners.size() > 0)
			for (Iterator iterator = listeners.iterator(); iterator.hasNext();) {
				DownloadListener downloadlistener = (DownloadListener) iterator
						.next();
				if (downloadlistener != null)
					LizhiFMApplication.mainHandler
							.post(new DownloadChangedNotifier(this,
									downloadlistener, programId));
			}

	}

	/**
	 * Sets status 4 on every row with status 1 or 2 in one update. If any row changed, it posts a
	 * single change notice with programId -1. For example, if three rows match, it returns true
	 * and sends one notice.
	 */
	public final boolean pauseActive() {
		ContentValues contentvalues = new ContentValues();
		contentvalues.put("download_status", 4);
		int i = database
				.update("downloads", contentvalues,
						"download_status = 1 OR download_status = 2");
		if (i > 0)
			notifyChanged(-1L);
		return i > 0;
	}

}
