/*
 * Inserts one uploads row straight into the DAO's database and checks that getAllUploads maps its
 * columns onto Program fields: create_time to createTime, formate to the cover image's path,
 * bitrate to its height, and stereo 1 to progressive true.
 */
package com.zentezo.carfm.util.database;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.ContentValues;

import com.zentezo.carfm.LizhiFMApplication;
import com.zentezo.carfm.LizhiFMCore;
import com.zentezo.carfm.model.Program;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = LizhiFMApplication.class)
public class UploadDaoTest {

    @Test
    public void uploadsReadEachColumnFromItsPosition() {
        UploadDao dao = LizhiFMCore.getAccountStorage().uploadDao;
        ContentValues row = new ContentValues();
        row.put("jockey", 0L);
        row.put("last_modify_time", 111L);
        row.put("create_time", 222);
        row.put("formate", "mp3");
        row.put("bitrate", 64);
        // stereo 1 is the value the last assertion expects to see as progressive true.
        row.put("stereo", 1);
        dao.database.insert("uploads", row);

        Program program = (Program) dao.getAllUploads().get(0);
        assertEquals(222, program.createTime);
        assertEquals("mp3", program.images.cover.path);
        assertEquals(64, program.images.cover.height);
        assertTrue(program.images.cover.progressive);
    }
}
