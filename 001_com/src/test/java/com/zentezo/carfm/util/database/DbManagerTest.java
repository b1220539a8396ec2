package com.zentezo.carfm.util.database;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.zentezo.carfm.AppContext;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.HashSet;
import java.util.Set;

@RunWith(RobolectricTestRunner.class)
public class DbManagerTest {

    private static Set<String> tableNames(SqliteDb2 db) {
        Set<String> names = new HashSet<String>();
        Cursor cursor = db.rawQuery("SELECT name FROM sqlite_master WHERE type = 'table'", null);
        while (cursor.moveToNext()) {
            names.add(cursor.getString(0));
        }
        cursor.close();
        return names;
    }

    private static int version(SqliteDb2 db) {
        Cursor cursor = db.rawQuery("PRAGMA user_version", null);
        cursor.moveToFirst();
        int version = cursor.getInt(0);
        cursor.close();
        return version;
    }

    private static SqliteDb2 open(String path) {
        AppContext.init(RuntimeEnvironment.getApplication());
        DbManager manager = new DbManager(new File(path).getParent() + "/");
        assertEquals(26, manager.tables.size());
        manager.db = new SqliteDb2();
        assertTrue(manager.db.open(path, manager.tables));
        assertEquals(17, version(manager.db));
        assertTrue(tableNames(manager.db).containsAll(manager.tables.keySet()));
        return manager.db;
    }

    @Test
    public void newDatabaseGetsAllTablesAtVersion17() {
        open(new File(RuntimeEnvironment.getApplication().getFilesDir(), "new.db").getPath());
    }

    @Test
    public void version16DatabaseGetsTheMissingTablesAndItsUpgrade() {
        String path = new File(RuntimeEnvironment.getApplication().getFilesDir(), "old.db").getPath();
        SQLiteDatabase old = SQLiteDatabase.openOrCreateDatabase(path, null);
        old.execSQL(new SessionTable().getCreateStatements()[0]);
        old.execSQL("INSERT INTO session VALUES (1, 13, 3, 'abc')");
        old.setVersion(16);
        old.close();

        SqliteDb2 db = open(path);
        Cursor cursor = db.rawQuery("SELECT value FROM session WHERE uid = 1 AND id = 13", null);
        assertTrue(cursor.moveToFirst());
        assertEquals("", cursor.getString(0));
        cursor.close();
    }
}
