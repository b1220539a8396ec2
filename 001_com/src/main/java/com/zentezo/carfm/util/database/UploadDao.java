/*
 * Reads uploads rows from the shared SqlDatabase and queues notifications for registered
 * listeners. findUpload turns the row with a given _id into an Upload, rebuilding its album list
 * from the comma string format shared by joinIds and parseIds. getAllUploads returns the current
 * account's rows plus rows with jockey 0 as Program objects, newest first.
 */
package com.zentezo.carfm.util.database;

import android.database.Cursor;

import com.zentezo.carfm.LizhiFMCore;
import com.zentezo.carfm.LizhiFMApplication;
import com.zentezo.carfm.device.Logger;
import com.zentezo.carfm.model.ImageSet;
import com.zentezo.carfm.model.Program;
import com.zentezo.carfm.model.Upload;
import com.zentezo.carfm.util.StringUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class UploadDao
{

    public final SqlDatabase database;
    /**
     * Raw list; notifyListeners casts each element to UploadListener, so any other object added
     * here causes a ClassCastException there.
     */
    public List listeners;

    public UploadDao(SqlDatabase db)
    {
        database = db;
        listeners = new ArrayList();
    }

    /**
     * Appends each element's string form followed by a comma, so [5, 7] gives "5,7," with a
     * trailing comma; null or empty input gives "".
     */
    public static String joinIds(List list)
    {
        if (list != null && !list.isEmpty())
        {
            StringBuilder stringbuilder = new StringBuilder();
            int k = list.size();
            for (int j = 0; j < k; j++)
            {
                stringbuilder.append(list.get(j));
                stringbuilder.append(",");
            }

            return stringbuilder.toString();
        } else
        {
            return "";
        }
    }

    /**
     * Reverse of joinIds: splits on commas, skips empty pieces, parses each piece as a long and
     * drops repeats while keeping first-seen order, so "5,7,5," gives [5, 7]. Null or empty input
     * gives an empty list; a non-numeric piece throws NumberFormatException.
     */
    private static List parseIds(String s)
    {
        ArrayList arraylist = new ArrayList();
        if (s != null && !s.isEmpty())
        {
            String as[] = s.split(",");
            for (int i = 0; i < as.length; i++)
            {
                if (!StringUtils.isNullOrEmpty(as[i]))
                {
                    long l = Long.valueOf(as[i]).longValue();
                    if (!arraylist.contains(Long.valueOf(l)))
                    {
                        arraylist.add(Long.valueOf(l));
                    }
                }
            }

        }
        return arraylist;
    }

    public final Upload findUpload(long id)
    {
        // Returns null when there is no cursor, no matching row or a failed read; after this
        // check, the finally block closes the cursor on every path.
        Cursor cursor = database.queryWithColumns("uploads", null, (new StringBuilder("_id = ")).append(id).toString(), "_id");
        if (cursor == null)
        {
            return null;
        }
        try
        {
            if (!cursor.moveToFirst())
            {
                return null;
            }
            Upload upload = new Upload();
            upload.id = cursor.getLong(cursor.getColumnIndex("_id"));
            upload.programId = cursor.getLong(cursor.getColumnIndex("program_id"));
            upload.radioId = cursor.getLong(cursor.getColumnIndex("radio_id"));
            upload.name = cursor.getString(cursor.getColumnIndex("name"));
            upload.jockey = cursor.getLong(cursor.getColumnIndex("jockey"));
            upload.duration = cursor.getInt(cursor.getColumnIndex("duration"));
            upload.createTime = cursor.getInt(cursor.getColumnIndex("create_time"));
            upload.file = cursor.getString(cursor.getColumnIndex("file"));
            upload.formate = cursor.getString(cursor.getColumnIndex("formate"));
            upload.sampleRate = cursor.getInt(cursor.getColumnIndex("samplerate"));
            upload.bitRate = cursor.getInt(cursor.getColumnIndex("bitrate"));
            upload.stereo = cursor.getInt(cursor.getColumnIndex("stereo")) == 1;
            upload.size = cursor.getInt(cursor.getColumnIndex("size"));
            upload.currentSize = cursor.getInt(cursor.getColumnIndex("current_size"));
            upload.lastModifyTime = cursor.getLong(cursor.getColumnIndex("last_modify_time"));
            upload.uploadStatus = cursor.getInt(cursor.getColumnIndex("upload_status"));
            upload.uploadPath = cursor.getString(cursor.getColumnIndex("upload_path"));
            upload.timeout = cursor.getLong(cursor.getColumnIndex("time_out"));
            // A malformed album_ids value throws inside parseIds, which reaches the catch below
            // and makes the lookup return null.
            upload.albumIds = parseIds(cursor.getString(cursor.getColumnIndex("album_ids")));
            return upload;
        }
        catch (Exception exception)
        {
            Logger.error(exception);
            return null;
        }
        finally
        {
            cursor.close();
        }
    }

    public final void notifyListeners()
    {
        if (listeners != null && listeners.size() > 0)
        {
            UploadListener uploadlistener;
            // The loop's update clause posts a new UploadCallback after each next(), so each
            // listener's callback is queued on the main handler and does not run inside this loop.
            for (Iterator iterator = listeners.iterator(); iterator.hasNext(); LizhiFMApplication.mainHandler.post(new UploadCallback(this, uploadlistener)))
            {
                uploadlistener = (UploadListener)iterator.next();
            }

        }
    }

    public final List getAllUploads()
    {
        List list = new ArrayList();
        long l = LizhiFMCore.getAccountStorage().accountStorage.uid;
        // Selects the current account's rows plus rows with jockey 0, ordered by _id descending so
        // the newest row comes first.
        Cursor cursor = database.queryWithColumns("uploads", null, (new StringBuilder("jockey = ")).append(l).append(" OR jockey = 0").toString(), "_id DESC ");
        if (cursor != null)
        {
            try
            {
                int i = 0;
                while (i < cursor.getCount())
                {
                    cursor.moveToPosition(i);
                    Program program = new Program();
                    program.images = new ImageSet();
                    // Columns are read by position, following the order in UploadsTable's create
                    // statement: 0 is _id, 2 is radio_id, 3 is name, 4 is jockey, 5 is duration
                    // and 7 is create_time.
                    program.id = cursor.getLong(0);
                    program.radioId = cursor.getLong(2);
                    program.name = cursor.getString(3);
                    program.jockey = cursor.getLong(4);
                    program.duration = cursor.getInt(5);
                    program.createTime = cursor.getInt(7);
                    // thumb and cover always receive the same values.
                    program.images.thumb.format = program.images.cover.format = cursor.getString(16);
                    program.images.thumb.url = program.images.cover.url = cursor.getString(8);
                    program.images.thumb.path = program.images.cover.path = cursor.getString(9);
                    program.images.thumb.width = program.images.cover.width = cursor.getInt(10);
                    program.images.thumb.progressive = program.images.cover.progressive = cursor.getInt(12) == 1;
                    program.images.thumb.height = program.images.cover.height = cursor.getInt(11);
                    list.add(program);
                    i++;
                }
            }
            catch (Exception exception)
            {
                // A failure stops the loop but keeps the programs already added, so the caller
                // gets a partial list; the result is never null.
                Logger.error(exception);
            }
            finally
            {
                cursor.close();
            }
        }
        return list;
    }
}
