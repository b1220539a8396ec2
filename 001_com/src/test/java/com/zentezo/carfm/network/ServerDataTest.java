package com.zentezo.carfm.network;

import static com.zentezo.carfm.CoreTestApplication.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.database.Cursor;

import com.zentezo.carfm.CoreTestApplication;
import com.zentezo.carfm.LizhiFMCore;
import com.zentezo.carfm.audioengine.playlist.PlayerNetworkDataLoader;
import com.zentezo.carfm.model.GroupInfo;
import com.zentezo.carfm.network.groupdata.GroupDataScene;
import com.zentezo.carfm.stub.AppServer;
import com.zentezo.carfm.util.database.DbManager;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = CoreTestApplication.class)
public class ServerDataTest {

    private static AppServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = CoreTestApplication.startServer();
    }

    private static int groupItems(long radioId) {
        Cursor cursor = LizhiFMCore.getAccountStorage().groupItems.db.rawQuery(
                "SELECT COUNT(*) FROM group_list WHERE group_id = ?", new String[]{String.valueOf(radioId)});
        cursor.moveToFirst();
        int count = cursor.getInt(0);
        cursor.close();
        return count;
    }

    @Test
    public void theTopRadiosAreStoredWithTheirTagsAndPrograms() throws Exception {
        CoreTestApplication.waitConnected();
        int asked = server.count(32);
        PlayerNetworkDataLoader.requestTopRadioList(false, false);
        DbManager db = LizhiFMCore.getAccountStorage();
        waitFor(() -> server.count(32) > asked && db.radioCache.getRadio(102) != null);
        assertEquals("Morning Drive", db.radioCache.getRadio(101).name);
        assertEquals("Music", db.tagCache.findTag(2).name);
        assertEquals("Monday headlines", db.programCache.getProgram(10101).name);
        GroupInfo programs = db.groups.getGroup(101, 3);
        assertEquals(7, programs.listStamp);
        assertEquals(10, programs.index);
    }

    @Test
    public void aProgramPageIsAppendedUnderTheSameStampAndReplacesUnderANewOne() throws Exception {
        CoreTestApplication.waitConnected();
        DbManager db = LizhiFMCore.getAccountStorage();
        db.groups.insertGroup(101, "101", 1, 7, 3, 10);
        db.groupItems.db.execSql("DELETE FROM group_list WHERE group_id = 101");
        LizhiFMCore.instance.networkManager.send(new GroupDataScene(101, 101));
        waitFor(() -> db.groups.getGroup(101, 3).index == 20);
        assertEquals(2, groupItems(101));
        assertNotNull(db.programCache.getProgram(10112));

        server.setStamp(101, 8);
        LizhiFMCore.instance.networkManager.send(new GroupDataScene(101, 101));
        waitFor(() -> db.groups.getGroup(101, 3).listStamp == 8);
        assertEquals(10, db.groups.getGroup(101, 3).index);
        assertEquals(10, groupItems(101));
        server.setStamp(101, 7);
    }
}
