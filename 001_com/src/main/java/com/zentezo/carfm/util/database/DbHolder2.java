package com.zentezo.carfm.util.database;

/**
 * Keeps the SqliteDb2 it is given and exposes nothing else.
 */
public final class DbHolder2
{
    private SqliteDb2 helper;

    public DbHolder2(SqliteDb2 sqlitedb2)
    {
        helper = sqlitedb2;
    }
}
