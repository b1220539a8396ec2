/*
 * Maps tags between the taginfo table and the Tag and StatusInfo types. insertTag and updateTag
 * write a Tag's name, its rank and, when one is present, its icon URL, and findTag reads a row
 * back as a StatusInfo. taginfo declares no key, so tag_id is not unique in the schema, which is
 * why findTag handles several matching rows.
 */
package com.zentezo.carfm.util.database;

import android.content.ContentValues;
import android.database.Cursor;

import com.zentezo.carfm.device.Logger;
import com.zentezo.carfm.model.StatusInfo;
import com.zentezo.carfm.proto.Tag;

public final class TagInfoDao
{

    private SqlDatabase database;

    public TagInfoDao(SqlDatabase db)
    {
        database = db;
    }

    /**
     * Returns the row for tagId, or null when none matches or reading fails. If several rows
     * share the id, each overwrites the previous one, so the last row returned wins.
     */
    public final StatusInfo findTag(int tagId)
    {
        Cursor cursor = null;
        StatusInfo statusinfo = null;
        try
        {
            // The last argument orders rows by tag_rank, so when there are duplicates the row kept
            // is the one that sorts last by rank.
            cursor = database.queryWithColumns("taginfo", null, (new StringBuilder("tag_id = ")).append(tagId).toString(), "tag_rank");
            if (cursor != null)
            {
                while (cursor.moveToNext())
                {
                    statusinfo = new StatusInfo();
                    statusinfo.id = cursor.getInt(cursor.getColumnIndex("tag_id"));
                    statusinfo.name = cursor.getString(cursor.getColumnIndex("tag_name"));
                    statusinfo.rank = cursor.getInt(cursor.getColumnIndex("tag_rank"));
                    statusinfo.icon = cursor.getString(cursor.getColumnIndex("tag_icon"));
                    statusinfo.classId = cursor.getInt(cursor.getColumnIndex("tag_class_id"));
                }
            }
        }
        catch (Exception exception)
        {
            Logger.error(exception);
        }
        finally
        {
            if (cursor != null)
            {
                cursor.close();
            }
        }
        return statusinfo;
    }

    public final void insertTag(Tag tag)
    {
        ContentValues contentvalues = new ContentValues();
        contentvalues.put("tag_id", Integer.valueOf(tag.id));
        contentvalues.put("tag_name", tag.getName());
        // The class id is always written as 0 here, and updateTag never changes it.
        contentvalues.put("tag_class_id", Integer.valueOf(0));
        contentvalues.put("tag_rank", Integer.valueOf(tag.rank));
        // Without a URL, tag_icon is left out and stays NULL on a new row; otherwise the stored
        // value is the base URL followed by the file path.
        if (tag.icon.hasUrl())
        {
            contentvalues.put("tag_icon", (new StringBuilder()).append(tag.icon.getBaseUrl()).append(tag.icon.file.getPath()).toString());
        }
        database.replace("taginfo", null, contentvalues);
    }

    public final void updateTag(Tag tag)
    {
        ContentValues contentvalues = new ContentValues();
        contentvalues.put("tag_name", tag.getName());
        contentvalues.put("tag_rank", Integer.valueOf(tag.rank));
        // Leaving tag_icon out here keeps whatever icon the row already has.
        if (tag.icon.hasUrl())
        {
            contentvalues.put("tag_icon", (new StringBuilder()).append(tag.icon.getBaseUrl()).append(tag.icon.file.getPath()).toString());
        }
        // SQLite column names ignore case, so TAG_ID matches tag_id, and every row with this id is
        // updated.
        database.update("taginfo", contentvalues, (new StringBuilder("TAG_ID = ")).append(tag.id).toString());
    }
}
