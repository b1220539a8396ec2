/*
 * Wraps an SqliteConnection and gives the app insert, update, delete, replace, query and raw SQL
 * calls that log failures and answer with -1, false or an empty cursor. open(path, tables) closes
 * any earlier connection, opens the file and, inside one transaction, creates or upgrades every
 * DbTable until the stored version is 17. Transactions are single-level: beginTransaction hands
 * out a ticket that setTransactionSuccessful and endTransaction must echo, and close or a
 * successful end resets it. open must run before any other call, and after close nothing works
 * until open runs again.
 */
package com.zentezo.carfm.util.database;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;

import com.zentezo.carfm.device.DeviceUtils;
import com.zentezo.carfm.device.Logger;
import com.zentezo.carfm.util.GuidePageUtils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;

import junit.framework.Assert;

/**
 * Wraps one SqliteConnection and tracks at most one open transaction by ticket. Each operation
 * first asserts that the connection is open. That assertion throws a junit Error, which the catch
 * (Exception) blocks do not catch. The caller therefore gets the Error rather than the -1, false
 * or empty-cursor fallback.
 */
public final class SqlDatabase
{
    /**
     * Null before open, after close, and when SqliteConnection.open returns null; open is the only
     * method that gives it a value.
     */
    private SqliteConnection connection;
    /**
     * 0 means no transaction is open. Any other value must be passed back to
     * setTransactionSuccessful and endTransaction.
     */
    private int transactionTicket;

    /**
     * Starts a transaction and returns its ticket, or -1 if one is already open or starting fails,
     * so nesting is refused rather than stacked. The cast binds before >>>, so the low 32 bits of
     * the time are shifted right unsigned. That keeps the ticket non-negative and apart from -1.
     */
    public final int beginTransaction()
    {
        // Example: a second call before endTransaction logs the live ticket and returns -1 without
        // touching SQLite.
        if (transactionTicket == 0)
        {
            try
            {
                Assert.assertTrue("SQLiteDatabase is null", connection != null);
                // The ticket is assigned only after SQLite starts the transaction, so if this
                // throws, transactionTicket stays 0 and the method returns -1.
                connection.database.beginTransaction();
                // the ticket is derived from the current time
                transactionTicket = (int) DeviceUtils.currentTimeMillis() >>> 1;
                // Example: if the low 32 bits of the time read as the int -6, the ticket is -6 >>>
                // 1 = 2147483645.
                Logger.debug("beginTransaction succ ticket:%d", new Object[] {
                    Integer.valueOf(transactionTicket)
                });
                return transactionTicket;
            }
            catch (Exception exception)
            {
                Logger.error(exception, "beginTransaction Error :");
            }
        } else
        {
            Logger.debug("ERROR beginTransaction transaction Ticket: %d", new Object[] {
                Integer.valueOf(transactionTicket)
            });
        }
        return -1;
    }

    /**
     * Ends the transaction for the ticket. It commits only if setTransactionSuccessful was called
     * with the same ticket; otherwise SQLite rolls it back. A mismatched ticket is logged and the
     * transaction stays open.
     */
    public final int endTransaction(int ticket)
    {
        // A -1 from a failed beginTransaction never matches, since tickets are non-negative and 0
        // means none, so passing it through only logs.
        if (ticket == transactionTicket)
        {
            try
            {
                Assert.assertTrue("SQLiteDatabase is null", connection != null);
                connection.database.endTransaction();
                Logger.debug("endTransaction succ transactionTicket:%d", new Object[] {
                    Integer.valueOf(transactionTicket)
                });
                // Cleared only after endTransaction succeeds, so a failed end keeps the ticket and
                // blocks beginTransaction.
                transactionTicket = 0;
            }
            catch (Exception exception)
            {
                Logger.error(exception, "endTransaction Error :");
            }
        } else
        {
            Logger.debug("ERROR endTransaction ticket:%d, transactionTicket:%d", new Object[] {
                Integer.valueOf(ticket), Integer.valueOf(transactionTicket)
            });
        }
        return -1;
    }

    /**
     * Closes the connection. A transaction that is still open is marked successful and committed,
     * not rolled back.
     */
    public final void close()
    {
        // Guarded on connection, so calling close twice, or before open, does nothing.
        if (connection != null)
        {
            // inTransaction asks the SQLite handle itself, so a transaction begun directly on
            // connection.database is committed here too.
            Logger.debug("close db now: inTrans: %s", new Object[] {
                Boolean.valueOf(connection.database.inTransaction())
            });
            if (connection.database.inTransaction())
            {
                connection.database.setTransactionSuccessful();
                connection.database.endTransaction();
            }
            try
            {
                if (connection.database != null)
                {
                    connection.database.close();
                    connection.database = null;
                }
            }
            catch (Exception exception)
            {
                // errors while closing are ignored
            }
            // From here every operation fails its assertion until open() is called.
            connection = null;
            // Resetting the ticket lets the next open or beginTransaction start a fresh
            // transaction.
            transactionTicket = 0;
        }
    }

    /**
     * Runs one statement and returns false if it throws. Table upgrades call this, so a failed
     * ALTER is only logged and does not abort open().
     */
    public final boolean execSql(String sql)
    {
        try
        {
            Assert.assertTrue("SQLiteDatabase is null", connection != null);
            Assert.assertTrue("sql is null", sql != null);
            // Goes through SqliteConnection.execSql, whereas the overload with args calls the
            // Android database directly.
            connection.execSql(sql);
        }
        catch (Exception exception)
        {
            Logger.error(exception, "execSQL Error :");
            return false;
        }
        return true;
    }

    /**
     * Like execSql(String), with args holding the values bound to the ? placeholders in sql.
     */
    public final boolean execSql(String sql, Object args[])
    {
        try
        {
            Assert.assertTrue("SQLiteDatabase is null", connection != null);
            connection.database.execSQL(sql, args);
        }
        catch (Exception exception)
        {
            Logger.error(exception, "execSQL Error :");
            return false;
        }
        return true;
    }

    /**
     * The where clause is used verbatim, with whereArgs holding the values bound to its ? placeholders.
     * Returns the number of rows changed, or -1 on error.
     */
    public final int update(String table, ContentValues values, String where, String... whereArgs)
    {
        try
        {
            Assert.assertTrue("SQLiteDatabase is null", connection != null);
            // whereArgs may be left out; PlaylistTable calls update("playradiolist", csv,
            // "radio_id = 1") with no args and the condition written into the text.
            return connection.database.update(table, values, where, whereArgs);
        }
        catch (Exception exception)
        {
            Logger.error(exception, "update Error :");
            // -1 is distinct from a real count, which is never negative.
            return -1;
        }
    }

    /**
     * Same contract as update: the where clause is used verbatim, and the result is a row count or
     * -1.
     */
    public final int delete(String table, String where)
    {
        try
        {
            Assert.assertTrue("SQLiteDatabase is null", connection != null);
            // No bind args are passed, so any value in the condition must be written into where
            // itself; a null where deletes every row.
            return connection.database.delete(table, where, null);
        }
        catch (Exception exception)
        {
            Logger.error(exception, "delete Error :");
            return -1;
        }
    }

    /**
     * Returns the new row id, or -1 on error.
     */
    public final long insert(String table, ContentValues values)
    {
        try
        {
            Assert.assertTrue("SQLiteDatabase is null", connection != null);
            // Android's insert itself returns -1 on an SQL error, so both failure routes give the
            // caller the same -1.
            return connection.database.insert(table, null, values);
        }
        catch (Exception exception)
        {
            Logger.error(exception, "insert Error :");
            exception.printStackTrace();
        }
        return -1L;
    }

    /**
     * nullColumnHack is passed on to SQLiteDatabase.replace. Returns the row id, or -1 on error.
     */
    public final long replace(String table, String nullColumnHack, ContentValues values)
    {
        try
        {
            Assert.assertTrue("SQLiteDatabase is null", connection != null);
            // SQLite's REPLACE deletes the row that conflicts on a unique index and inserts a new
            // one, so for programs the returned row id differs from the replaced row's.
            return connection.database.replace(table, nullColumnHack, values);
        }
        catch (Exception exception)
        {
            Logger.error(exception, "replace Error :");
        }
        return -1L;
    }

    /**
     * limit is the LIMIT argument. On error the result is an empty one-column
     * cursor instead of null, so callers may iterate without a null check.
     */
    public final Cursor query(String table, String where, String limit)
    {
        try
        {
            Assert.assertTrue("SQLiteDatabase is null", connection != null);
            // All columns are returned, with no bind args, grouping or ordering; a null limit
            // means no LIMIT clause.
            return connection.database.query(table, null, where, null, null, null, null, limit);
        }
        catch (Exception exception)
        {
            Logger.error(exception);
            // The 1 is only the initial capacity, not a row, so getCount() is 0 and moveToFirst()
            // is false.
            return new MatrixCursor(new String[] {
                ""
            }, 1);
        }
    }

    /**
     * On error the result is an empty cursor with one column, so name lookups on it give -1.
     */
    public final Cursor queryWithColumns(String table, String columns[], String where, String orderBy)
    {
        try
        {
            Assert.assertTrue("SQLiteDatabase is null", connection != null);
            // Goes through SqliteConnection.query with null selection args, so values in where
            // must be literal.
            return connection.query(table, columns, where, null, orderBy);
        }
        catch (Exception exception)
        {
            Logger.error(exception);
            return new MatrixCursor(new String[] {
                ""
            }, 1);
        }
    }

    /**
     * args holds the values bound to the ? placeholders in sql.
     */
    public final Cursor rawQuery(String sql, String args[])
    {
        try
        {
            Assert.assertTrue("SQLiteDatabase is null", connection != null);
            // The SQL runs as given; args may be null when sql has no ? marks.
            return connection.database.rawQuery(sql, args);
        }
        catch (Exception exception)
        {
            Logger.error(exception);
            return new MatrixCursor(new String[] {
                ""
            }, 1);
        }
    }

    /**
     * Opens the database at path and brings its schema to version 17 using the DbTables in
     * tables. Returns true when the file opens and its version is 17 or above. Any exception
     * during setup returns false.
     */
    public final boolean open(String path, HashMap tables)
    {
        // Becomes true only when no exception escaped, including when the version was already 17
        // or higher.
        boolean flag1 = false;
        // A null or empty path throws this assertion Error before close, so the old connection
        // stays open.
        Assert.assertTrue("create SqliteDB dbCachePath == null ", path != null && path.length() > 0);
        Logger.debug("InitDb : %s", new Object[] {
            path
        });
        // Any previous connection is closed first, which commits its open transaction.
        close();
        // If this returns null, open returns false and every later call fails its assertion until
        // open succeeds.
        connection = SqliteConnection.open(path);
        if (connection != null)
        {
            try
            {
                // getVersion reads SQLite's user_version, which is 0 for a file that has never had
                // a version set.
                int j = connection.database.getVersion();
                // 0 is a new file and below 17 an older schema. Above 17 nothing is changed.
                if (j < 17)
                {
                    // Creation, upgrade and the version bump share one transaction. If anything
                    // throws, endTransaction rolls it all back and the version stays at j, so the
                    // next open repeats the work.
                    int i = beginTransaction();
                    try
                    {
                        // Example: a new file reads version 0 and creates every table; a file at
                        // version 9 takes the else branch and upgrades.
                        if (j == 0)
                        {
                            // fresh database: create every table
                            GuidePageUtils.setGuidePageShown();
                            // tables.values() follows HashMap order, so one table's create
                            // statements must not rely on another table's having run first.
                            for (DbTable table : (Collection<DbTable>) tables.values())
                            {
                                Logger.debug("begin to create table %s sql", new Object[] {
                                    table.getTableName()
                                });
                                String as[] = table.getCreateStatements();
                                int k = as.length;
                                for (int l = 0; l < k; l++)
                                {
                                    // Called on connection directly, not through this.execSql, so
                                    // an exception is not swallowed here and reaches the finally
                                    // and the outer catch.
                                    connection.execSql(as[l]);
                                }
                            }
                        } else if (17 > j)
                        {
                            // older database: create missing tables, upgrade existing ones
                            GuidePageUtils.setGuidePageShown();
                            // sqlite_master lists one row per schema object; type='table' keeps
                            // only tables, which includes sqlite_sequence once an AUTOINCREMENT
                            // table such as programs exists.
                            Cursor cursor = connection.query("sqlite_master", new String[] {
                                "name"
                            }, "type=?", new String[] {
                                "table"
                            }, null);
                            // Names of the tables already on disk, read from sqlite_master.
                            ArrayList arraylist = new ArrayList();
                            // k starts at -1 and is pre-incremented in the condition, so it visits
                            // positions 0 to getCount() - 1.
                            for (int k = -1; ++k < cursor.getCount();)
                            {
                                if (cursor.moveToPosition(k))
                                {
                                    arraylist.add(cursor.getString(0));
                                }
                            }

                            cursor.close();
                            // New tables are created before existing ones are upgraded. Only
                            // tables that existed before are upgraded, so upgrade() never sees a
                            // table made by the current CREATE statement.
                            for (DbTable table : (Collection<DbTable>) tables.values())
                            {
                                // Matching is by getTableName alone, so a DbTable that creates
                                // several tables, like playlist with playradiolist, is skipped
                                // whenever its named table exists.
                                if (!arraylist.contains(table.getTableName()))
                                {
                                    Logger.debug("begin to create table %s sql", new Object[] {
                                        table.getTableName()
                                    });
                                    String as[] = table.getCreateStatements();
                                    int k = as.length;
                                    for (int l = 0; l < k; l++)
                                    {
                                        connection.execSql(as[l]);
                                    }
                                }
                            }

                            for (DbTable table : (Collection<DbTable>) tables.values())
                            {
                                if (arraylist.contains(table.getTableName()))
                                {
                                    Logger.debug("begin to upgrade table %s sql", new Object[] {
                                        table.getTableName()
                                    });
                                    // upgrade receives the old version j, so each table picks the
                                    // ALTERs it still needs.
                                    table.upgrade(this, j);
                                }
                            }

                            arraylist.clear();
                        }
                        // Written inside the transaction, so it persists only with the commit.
                        connection.database.setVersion(17);
                        // This runs only after setVersion, so a throw from setVersion also leaves
                        // the transaction to roll back.
                        setTransactionSuccessful(i);
                    }
                    finally
                    {
                        // A successful endTransaction clears the ticket, so later callers can
                        // begin their own transactions after open.
                        endTransaction(i);
                    }
                }
                flag1 = true;
            }
            catch (Exception exception)
            {
                Logger.error(exception, "openDatebase fail");
            }
        }
        return flag1;
    }

    /**
     * Marks the open transaction for commit when the ticket matches. Returns 0, or -1 on a
     * mismatch or error. Work done after this call is still part of the same commit.
     */
    public final int setTransactionSuccessful(int ticket)
    {
        // Example: with ticket 9 open, setTransactionSuccessful(9) returns 0 and endTransaction(9)
        // commits; setTransactionSuccessful(4) returns -1 and the later endTransaction(9) rolls
        // back.
        if (transactionTicket == ticket)
        {
            try
            {
                Assert.assertTrue("SQLiteDatabase is null", connection != null);
                connection.database.setTransactionSuccessful();
                Logger.debug("setTransactionSuccessful succ transactionTicket: %d", new Object[] {
                    Integer.valueOf(transactionTicket)
                });
                return 0;
            }
            catch (Exception exception)
            {
                Logger.error(exception, "setTransactionSuccessful Error :");
            }
        } else
        {
            Logger.debug("ERROR setTransactionSuccessful ticket: %d, transactionTicket: %d", new Object[] {
                Integer.valueOf(ticket), Integer.valueOf(transactionTicket)
            });
        }
        return -1;
    }
}
