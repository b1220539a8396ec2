/*
 * Tests AccountStorage in its two forms. One is file-backed, built from a path. There a value
 * written by one instance is read back by a fresh instance, and a missing folder still keeps
 * values in memory. The other is database-backed, built from a SqlDatabase with a session table.
 * There writes need a uid, values survive reset, and putting null removes the value.
 */
package com.zentezo.carfm.util.database;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

import com.zentezo.carfm.AppContext;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.HashMap;

@RunWith(RobolectricTestRunner.class)
public class AccountStorageTest {

    @Test
    public void configKeepsTheUniqueIdAcrossANewInstance() {
        String path = new File(RuntimeEnvironment.getApplication().getFilesDir(), "config.cfg").getPath();
        AccountStorage config = new AccountStorage(path);
        assertNull(config.get(24));
        config.put(24, "unique-id");
        // A new instance on the same path sees the value, so put wrote it to the file.
        assertEquals("unique-id", new AccountStorage(path).get(24));
        // Key 26 was never written, so getOrDefault returns the given default.
        assertEquals(Integer.valueOf(0), new AccountStorage(path).getOrDefault(26, Integer.valueOf(0)));
    }

    @Test
    public void configWhoseFolderIsMissingKeepsValuesInMemory() {
        // The folder "gone" is never created, yet put and get still work on this instance.
        AccountStorage config = new AccountStorage(new File(RuntimeEnvironment.getApplication().getFilesDir(), "gone/config.cfg").getPath());
        config.put(24, "unique-id");
        assertEquals("unique-id", config.get(24));
    }

    @Test
    public void userValuesNeedAUidAndNullDeletes() {
        // The database code needs the app context before the user database is opened.
        AppContext.init(RuntimeEnvironment.getApplication());
        // A raw map from table name to table definition; only the session table is needed here.
        HashMap tables = new HashMap();
        tables.put("session", new SessionTable());
        SqlDatabase db = new SqlDatabase();
        db.open(new File(RuntimeEnvironment.getApplication().getFilesDir(), "user.db").getPath(), tables);
        AccountStorage user = new AccountStorage(db);
        try {
            // Without a uid, put throws a RuntimeException; reaching fail() means it did not.
            user.put(2, "name");
            fail();
        } catch (RuntimeException expected) {
        }
        user.uid = 42;
        user.put(10, Long.valueOf(7));
        // reset clears the uid, and the in-memory values as well if it keeps any. The uid is set
        // again so that the read on the next line must come from the database.
        user.reset();
        user.uid = 42;
        assertEquals(Long.valueOf(7), user.get(10));
        // Putting null removes the value, so a later get returns null.
        user.put(10, null);
        assertNull(user.get(10));
    }
}
