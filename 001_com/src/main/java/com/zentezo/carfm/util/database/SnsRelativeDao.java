/*
 * Stores and reads one integer role per (user, sns) pair in the user_sns_relative table through
 * the shared SqlDatabase. saveRole writes a row only for a nonzero role and snsId, and getRole
 * reports 0 when nothing is stored, so 0 serves as the no-role value on both sides.
 */
package com.zentezo.carfm.util.database;

import android.content.ContentValues;
import android.database.Cursor;

import com.zentezo.carfm.device.Logger;

public final class SnsRelativeDao
{

    public SqlDatabase database;

    public SnsRelativeDao(SqlDatabase db)
    {
        database = db;
    }

    /**
     * Role of the user on the sns, or 0 when no row exists or the read fails.
     */
    public final int getRole(long userId, long snsId)
    {
        int i = 0;
        Cursor cursor = database.rawQuery((new StringBuilder("SELECT role FROM user_sns_relative WHERE user_id = ")).append(userId).append(" AND sns_id = ").append(snsId).toString(), null);
        // A null cursor skips reading and leaves the default of 0.
        if (cursor != null)
        {
            try
            {
                if (cursor.moveToFirst())
                {
                    i = cursor.getInt(0);
                }
            }
            catch (Exception exception)
            {
                Logger.error(exception);
            }
            finally
            {
                cursor.close();
            }
        }
        return i;
    }

    public final void saveRole(long userId, long snsId, int role)
    {
        // Skipping zero values means getRole's 0 is never a stored role; the table's primary key
        // (user_id, sns_id) allows only one row per pair.
        if (role == 0 || snsId == 0)
        {
            return;
        } else
        {
            ContentValues contentvalues = new ContentValues(3);
            contentvalues.put("user_id", Long.valueOf(userId));
            contentvalues.put("sns_id", Long.valueOf(snsId));
            contentvalues.put("role", Integer.valueOf(role));
            database.replace("user_sns_relative", null, contentvalues);
            return;
        }
    }
}
