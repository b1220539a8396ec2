/*
 * Reads and writes the play queue kept in two tables: playradiolist, an ordered list of radios
 * with an active flag, and playlist, the programs stored per radio. Radio order comes from
 * radio_index, and new radios take indexes from two static counters that are seeded from the table
 * when an instance is built and shared by every instance. Adding at the bottom uses one past the
 * maximum and adding at the top one below the minimum, while trimming moves the counters inward
 * from the opposite end.
 */
package com.zentezo.carfm.util.database;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.DatabaseUtils;

import com.zentezo.carfm.LizhiFMCore;
import com.zentezo.carfm.device.Logger;
import com.zentezo.carfm.model.ImageSet;
import com.zentezo.carfm.model.Program;

public final class PlayListDao
{
	/**
	 * Static, so each new instance reseeds them; after seeding, only insertRadio and its trimming
	 * loop move these counters.
	 */
	private static int maxRadioIndex = -1;
	private static int minRadioIndex = 0;
	public final SqlDatabase database;

	public PlayListDao(SqlDatabase db)
	{
		this.database = db;

		// An aggregate over an empty table still returns one row, holding NULLs, so moveToFirst
		// succeeds even then.
		Cursor cursor = db.rawQuery("SELECT MAX(radio_index), MIN(radio_index) FROM playradiolist", null);
		if (cursor != null)
		{
			try
			{
				if (cursor.moveToFirst())
				{
					maxRadioIndex = cursor.getInt(0);
					minRadioIndex = cursor.getInt(1);
				}
			}
			catch (Exception e)
			{
				Logger.error(e);
			}
			finally
			{
				cursor.close();
			}
		}
	}

	public final long getActiveRadioId()
	{
		long result = 0L;
		// Gives the radio_id of the first row with active=1, or 0 when there is none or the read
		// fails.
		Cursor cursor = this.database.queryWithColumns("playradiolist", new String[] { "radio_id" }, "active=1", null);

		if (cursor != null)
		{
			try
			{
				if (cursor.moveToFirst()) result = cursor.getLong(0);
			}
			catch (Exception e)
			{
				Logger.error(e);
			}
			finally
			{
				cursor.close();
			}
		}
		return result;
	}

	public final long getAdjacentRadioId(boolean flag)
	{
		// flag true looks for the nearest larger radio_index, false for the nearest smaller one.
		// Example: indexes 3, 5 and 8 with the active radio at 5 give the radio at 8 for true and
		// the one at 3 for false. With no active row the subquery is NULL, the comparison matches
		// nothing and radioId stays 0.
		StringBuilder builder = new StringBuilder("SELECT radio_id FROM playradiolist WHERE radio_index").append(flag ? " > " : " < ").append("(SELECT radio_index FROM playradiolist WHERE active = 1) ORDER BY radio_index").append(flag ? " ASC " : " DESC ").append(" LIMIT 1");
		String sql = builder.toString();

		Logger.debug("sql = %s, isNext = %s", new Object[] { sql, Boolean.valueOf(flag) });
		Cursor cursor = this.database.rawQuery(sql, null);
		long radioId = 0L;
		if (cursor != null)
		{
			try
			{
				if (cursor.moveToFirst())
					radioId = cursor.getLong(0);
			}
			catch (Exception e)
			{
				Logger.error(e);
			}
			finally
			{
				cursor.close();
			}
		}

		Logger.debug("nextRadio id = %s", Long.valueOf(radioId));
		// 没有相邻电台且当前没有激活电台时，回到索引最大的电台
		if ((radioId <= 0L) && (getActiveRadioId() <= 0L))
		{
			// The fallback runs only when no radio is active, so stepping past either end from an
			// active radio still returns 0 rather than wrapping. The row fetched is the one at the
			// cached maxRadioIndex, not a fresh MAX.
			Cursor c = this.database.rawQuery("SELECT COUNT(radio_id) FROM playradiolist", null);
			if (c != null)
			{
				try
				{
					if ((c.moveToFirst()) && (c.getInt(0) > 0))
					{
						Cursor last = this.database.rawQuery("SELECT radio_id FROM playradiolist WHERE radio_index = " + maxRadioIndex, null);
						if (last != null)
						{
							try
							{
								if (last.moveToFirst()) radioId = last.getLong(0);
							}
							catch (Exception e)
							{
								Logger.error(e);
							}
							finally
							{
								last.close();
							}
						}
					}
				}
				catch (Exception e)
				{
					Logger.error(e);
				}
				finally
				{
					c.close();
				}
			}
		}
		return radioId;
	}

	public final long addRadio(boolean bottom, long radioId)
	{
		int recommend = 0;
		String from_text = "";

		// Keeps the radio's existing recommend and from_text, or 0 and the empty string for a new
		// radio, so re-adding a radio moves it to the chosen end without losing them.
		Cursor cursor = this.database.queryWithColumns("playradiolist", null, "radio_id = " + radioId, null);

		if (cursor != null)
		{
			try
			{
				if (cursor.moveToFirst())
				{
					recommend = cursor.getInt(cursor.getColumnIndex("recommend"));
					from_text = cursor.getString(cursor.getColumnIndex("from_text"));
				}
			}
			catch (Exception e)
			{
				Logger.error(e);
			}
			finally
			{
				cursor.close();
			}
		}
		return insertRadio(bottom, radioId, recommend, from_text);
	}

	public final long insertRadio(boolean bottom, long radioId, int recommend, String from_text)
	{
		// Deleting the radio's existing rows first leaves exactly one row for it after the insert,
		// so re-adding moves it instead of duplicating it. The token from beginTransaction is
		// passed to both closing calls.
		int main = this.database.beginTransaction();
		if (this.database.delete("playradiolist", "radio_id=" + radioId) > 0)
			Logger.info("delete from playRadioList table radioId = %s when add the radioid", new Object[] { Long.valueOf(radioId) });
		Cursor cursor = this.database.rawQuery("SELECT COUNT(radio_id) FROM playradiolist", null);
		if (cursor != null)
		{
			try
			{
				if (cursor.moveToFirst())
				{
					// 列表最多保留100个电台，超出部分从另一端删除
					if (cursor.getInt(0) > 100)
					{
						// The excess is taken from the end opposite to the insert. Example: with
						// 103 rows and bottom true, rows are deleted at minRadioIndex, then the
						// next index up, until three are gone; an index with no row deletes 0 and
						// only adds a step. cursor.getInt(0) still holds the count read before the
						// loop.
						int sum = 0;
						while (sum < cursor.getInt(0) - 100)
						{
							if (bottom)
								sum += this.database.delete("playradiolist", "radio_index = " + minRadioIndex++);
							else
								sum += this.database.delete("playradiolist", "radio_index = " + maxRadioIndex--);
						}
						if (sum > 0)
							Logger.info("delete from playRadioList table count = %s when add the radioid because the row_num > %s", new Object[] { Integer.valueOf(sum), Integer.valueOf(100) });
					}
				}
			}
			catch (Exception e)
			{
				Logger.error(e);
			}
			finally
			{
				cursor.close();
			}
		}
		ContentValues values = new ContentValues(3);
		values.put("radio_id", Long.valueOf(radioId));
		int index;
		// With indexes 2 to 7, a bottom insert gets 8 and a top insert gets 1. type is always
		// written as 0.
		if (bottom)
			values.put("radio_index", Integer.valueOf(index = ++maxRadioIndex));
		else
			values.put("radio_index", Integer.valueOf(index = --minRadioIndex));
		values.put("type", Integer.valueOf(0));
		values.put("recommend", Integer.valueOf(recommend));
		values.put("from_text", from_text);

		long result = this.database.insert("playradiolist", values);
		this.database.setTransactionSuccessful(main);
		this.database.endTransaction(main);
		return result;
	}

	public final Cursor queryPrograms(long programId)
	{
		// Unlike the other readers here, this returns the cursor open, so the caller must close
		// it.
		return this.database.queryWithColumns("playlist", null, "program_id = " + programId, null);
	}

	public final void setActiveProgram(long radioId, long programId)
	{
		int main = this.database.beginTransaction();

		ContentValues values = new ContentValues();
		values.put("active", Integer.valueOf(0));
		// The same ContentValues is reused: the first update clears the radio's current active
		// row, then active is overwritten with 1 and date is added for the chosen program.
		this.database.update("playlist", values, "active=1 AND radio_id = " + radioId);
		values.put("active", Integer.valueOf(1));
		values.put("date", Long.valueOf(System.currentTimeMillis()));
		this.database.update("playlist", values, "radio_id=" + radioId + " AND program_id = " + programId);

		// This clears deleted for the program across every radio; a programId of 0 or less drops
		// the WHERE and clears it on every playlist row.
		this.database.execSql("UPDATE playlist SET deleted = 0" + (programId > 0L ? " WHERE program_id = " + programId : ""));

		this.database.setTransactionSuccessful(main);
		this.database.endTransaction(main);
	}

	/**
	 * Runs outside a transaction and does not check for an existing row with the same radio and
	 * program. program.images.cover and thumb must be non-null. Stereo is stored as 1/0, and
	 * getProgram reads any non-zero value as true.
	 */
	public final void insertProgram(long radioId, Program program, int position)
	{
		ContentValues values = new ContentValues();
		values.put("radio_id", Long.valueOf(radioId));
		values.put("program_id", Long.valueOf(program.id));
		values.put("position", Integer.valueOf(position));
		values.put("date", Long.valueOf(System.currentTimeMillis()));
		values.put("real_radio_id", Long.valueOf(program.realRadioId));
		values.put("name", program.name);
		values.put("duration", Integer.valueOf(program.duration));
		values.put("createTime", Integer.valueOf(program.createTime));
		// Cover fields go to the lb_ columns and thumb fields to the hb_ columns; getProgram reads
		// the same pairs back, so both mappings must change together.
		values.put("lb_file", program.images.cover.url);
		values.put("lb_formate", program.images.cover.path);
		values.put("lb_samplerate", Integer.valueOf(program.images.cover.width));
		values.put("lb_bitrate", Integer.valueOf(program.images.cover.height));
		values.put("lb_stereo", Integer.valueOf(program.images.cover.progressive ? 1 : 0));
		values.put("lb_size", Integer.valueOf(program.images.cover.quality));
		values.put("hb_file", program.images.thumb.url);
		values.put("hb_formate", program.images.thumb.path);
		values.put("hb_samplerate", Integer.valueOf(program.images.thumb.width));
		values.put("hb_bitrate", Integer.valueOf(program.images.thumb.height));
		values.put("hb_stereo", Integer.valueOf(program.images.thumb.progressive ? 1 : 0));
		values.put("hb_size", Integer.valueOf(program.images.thumb.quality));
		values.put("jockey", Long.valueOf(program.jockey));
		values.put("shareUrl", program.shareUrl);
		values.put("image_url", program.imageUrl);
		values.put("deleted", Integer.valueOf(0));
		this.database.insert("playlist", values);
	}

	public final void updatePosition(String programId, int position)
	{
		// sqlEscapeString quotes the id into the SQL text; a null id becomes NULL, and "= NULL"
		// matches no row, so nothing changes. Every row with that program_id is updated, whatever
		// its radio.
		String id = programId == null ? "NULL" : DatabaseUtils.sqlEscapeString(programId);
		this.database.execSql("UPDATE playlist SET position = " + position + " WHERE program_id = " + id);
	}

	public final int deleteRadio(long radioId)
	{
		// The sum counts rows removed from both tables; one queue row plus four programs gives 5.
		return this.database.delete("playradiolist", "radio_id=" + radioId) + this.database.delete("playlist", new StringBuilder("radio_id = ").append(radioId).toString());
	}

	public final Program getProgram(long radioId, long programId)
	{
		// A cache hit is returned as is, without checking radioId; the table is read only on a
		// miss, and null comes back when neither has the program.
		Program program = LizhiFMCore.getAccountStorage().programCache.getProgram(programId);
		if (program == null)
		{
			Cursor cursor = this.database.queryWithColumns("playlist", null, "radio_id = " + radioId + " AND program_id = " + programId, null);

			if (cursor != null)
			{
				try
				{
					if (cursor.moveToFirst())
					{
						program = new Program();
						program.id = cursor.getLong(cursor.getColumnIndex("program_id"));
						program.realRadioId = cursor.getLong(cursor.getColumnIndex("real_radio_id"));
						program.name = cursor.getString(cursor.getColumnIndex("name"));
						program.duration = cursor.getInt(cursor.getColumnIndex("duration"));
						program.createTime = cursor.getInt(cursor.getColumnIndex("createTime"));
						program.images = new ImageSet();
						program.images.cover.url = cursor.getString(cursor.getColumnIndex("lb_file"));
						program.images.cover.path = cursor.getString(cursor.getColumnIndex("lb_formate"));
						program.images.cover.width = cursor.getInt(cursor.getColumnIndex("lb_samplerate"));
						program.images.cover.height = cursor.getInt(cursor.getColumnIndex("lb_bitrate"));
						program.images.cover.progressive = (cursor.getInt(cursor.getColumnIndex("lb_stereo")) != 0);
						program.images.cover.quality = cursor.getInt(cursor.getColumnIndex("lb_size"));
						program.images.thumb.url = cursor.getString(cursor.getColumnIndex("hb_file"));
						program.images.thumb.path = cursor.getString(cursor.getColumnIndex("hb_formate"));
						program.images.thumb.width = cursor.getInt(cursor.getColumnIndex("hb_samplerate"));
						program.images.thumb.height = cursor.getInt(cursor.getColumnIndex("hb_bitrate"));
						program.images.thumb.progressive = (cursor.getInt(cursor.getColumnIndex("hb_stereo")) != 0);
						program.images.thumb.quality = cursor.getInt(cursor.getColumnIndex("hb_size"));
						program.jockey = cursor.getLong(cursor.getColumnIndex("jockey"));
						program.shareUrl = cursor.getString(cursor.getColumnIndex("shareUrl"));
						program.imageUrl = cursor.getString(cursor.getColumnIndex("image_url"));
					}
				}
				catch (Exception e)
				{
					Logger.error(e);
				}
				finally
				{
					cursor.close();
				}
			}
		}
		return program;
	}

	public final int getRadioType(long radioId)
	{
		int type = 0;
		Cursor cursor = this.database.queryWithColumns("playradiolist", null, "radio_id = " + radioId, null);

		if (cursor != null)
		{
			try
			{
				// Gives 0 when the radio is absent or the read fails.
				if (cursor.moveToFirst()) type = cursor.getInt(cursor.getColumnIndex("type"));
			}
			catch (Exception e)
			{
				Logger.error(e);
			}
			finally
			{
				cursor.close();
			}
		}
		return type;
	}

	public final boolean hasRadio(long radioId)
	{
		boolean exist = false;
		Cursor cursor = this.database.queryWithColumns("playradiolist", null, "radio_id = " + radioId, null);

		if (cursor != null)
			try
			{
				if (cursor.getCount() > 0) exist = true;
			}
			catch (Exception e)
			{
				Logger.error(e);
			}
			finally
			{
				cursor.close();
			}
		return exist;
	}

	public final int getRecommend(long rid)
	{
		Cursor cursor = this.database.queryWithColumns("playradiolist", null, "radio_id = " + rid, null);

		if (cursor != null)
			try
			{
				if (cursor.moveToFirst())
				{
					// Returning inside try still runs finally, so the cursor is closed on this
					// path too; a missing radio gives 0.
					return cursor.getInt(cursor.getColumnIndex("recommend"));
				}
			}
			catch (Exception e)
			{
				Logger.error(e);
			}
			finally
			{
				cursor.close();
			}
		return 0;
	}
}
