package com.zentezo.carfm.util.database;

/**
 * Keeps the SqlDatabase it is given and exposes nothing else.
 */
public final class DbHolder2
{
    private SqlDatabase helper;

    public DbHolder2(SqlDatabase db)
    {
        helper = db;
    }
}
