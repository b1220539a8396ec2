/*
 * Tests that DbManager's 26 tables reach schema version 17 in three cases: a new database file, a
 * file stamped 16 holding only the session table, and a file stamped 7 with the old groups schema.
 * It also checks that a database closed inside a transaction can be reopened and can start a new
 * one. The shared open helper builds the manager and opens a SqlDatabase with its tables. It
 * asserts the version and that every table exists, so each test begins from that baseline before
 * checking its own data.
 */
package com.zentezo.carfm.util.database;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.zentezo.carfm.AppContext;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

@RunWith(RobolectricTestRunner.class)
public class DbManagerTest {

    /**
     * Lists the names of all tables in sqlite_master, so the test can check that every table the
     * manager defines was created.
     */
    private static Set<String> tableNames(SqlDatabase db) {
        Set<String> names = new HashSet<String>();
        Cursor cursor = db.rawQuery("SELECT name FROM sqlite_master WHERE type = 'table'", null);
        while (cursor.moveToNext()) {
            names.add(cursor.getString(0));
        }
        cursor.close();
        return names;
    }

    private static int version(SqlDatabase db) {
        // SQLite keeps the schema version in user_version; setVersion writes it, and this reads it
        // back.
        Cursor cursor = db.rawQuery("PRAGMA user_version", null);
        cursor.moveToFirst();
        int version = cursor.getInt(0);
        cursor.close();
        return version;
    }

    private static SqlDatabase open(String path) {
        AppContext.init(RuntimeEnvironment.getApplication());
        // The manager takes a folder path, so the parent path gets a trailing slash.
        DbManager manager = new DbManager(new File(path).getParent() + "/");
        assertEquals(26, manager.tables.size());
        // The SqlDatabase is set on the manager itself before open, and the manager's own table
        // map is passed in.
        manager.db = new SqlDatabase();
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
        // The old file is built with the platform SQLite API, without the app's classes, to stand
        // in for a database left by version 16.
        SQLiteDatabase old = SQLiteDatabase.openOrCreateDatabase(path, null);
        old.execSQL(new SessionTable().getCreateStatements()[0]);
        // The four values are uid 1, id 13, 3 and 'abc', in the session table's column order.
        old.execSQL("INSERT INTO session VALUES (1, 13, 3, 'abc')");
        old.setVersion(16);
        old.close();

        SqlDatabase db = open(path);
        Cursor cursor = db.rawQuery("SELECT value FROM session WHERE uid = 1 AND id = 13", null);
        assertTrue(cursor.moveToFirst());
        // The row is still found by uid and id after the upgrade, but its value now reads back
        // empty.
        assertEquals("", cursor.getString(0));
        cursor.close();
    }

    @Test
    public void version7GroupsKeepTheirRowsAndIndexes() {
        String path = new File(RuntimeEnvironment.getApplication().getFilesDir(), "v7.db").getPath();
        SQLiteDatabase old = SQLiteDatabase.openOrCreateDatabase(path, null);
        // This groups table has a composite primary key on id and type; the index statement on the
        // next line is the current table's second create statement.
        old.execSQL("CREATE TABLE groups( id INTEGER, title TEXT, group_stamp INT, list_stamp INT, type INT, PRIMARY KEY(id, type))");
        old.execSQL(new GroupsTable().getCreateStatements()[1]);
        old.execSQL("INSERT INTO groups VALUES (7, 'Top', 1, 2, 3)");
        // All of group_list's current create statements are run, so the old file already holds
        // group_list and its index.
        for (String sql : new GroupListTable().getCreateStatements()) {
            old.execSQL(sql);
        }
        old.execSQL("INSERT INTO group_list VALUES (7, 101, 3)");
        old.setVersion(7);
        old.close();

        SqlDatabase db = open(path);
        // One query returns three counts: rows in groups, rows in group_list, and how many of the
        // two named indexes exist on those tables.
        Cursor cursor = db.rawQuery("SELECT (SELECT count(*) FROM groups), (SELECT count(*) FROM group_list),"
                + " (SELECT count(*) FROM sqlite_master WHERE name IN ('id_index_on_groups', 'group_id_index_on_group_list')"
                + " AND tbl_name IN ('groups', 'group_list'))", null);
        assertTrue(cursor.moveToFirst());
        assertEquals(1, cursor.getInt(0));
        assertEquals(1, cursor.getInt(1));
        // 2 means both indexes survived or were recreated after the version-7 upgrade.
        assertEquals(2, cursor.getInt(2));
        cursor.close();
    }

    @Test
    public void aDatabaseClosedInATransactionOpensReadyForTheNext() {
        SqlDatabase db = open(new File(RuntimeEnvironment.getApplication().getFilesDir(), "new.db").getPath());
        // The transaction is left open on purpose, and close is called while it is still active.
        db.beginTransaction();
        db.close();
        // The second open passes an empty table map, so it relies on the tables already in new.db.
        assertTrue(db.open(new File(RuntimeEnvironment.getApplication().getFilesDir(), "new.db").getPath(), new HashMap()));
        // beginTransaction returning -1 would mean it could not start; any other value shows the
        // reopened database is ready.
        assertNotEquals(-1, db.beginTransaction());
    }
}
