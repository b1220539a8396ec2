/*
 * The handle is private and is assigned only in the constructor.
 */
package com.zentezo.carfm.util.database;

/**
 * Keeps the SqlDatabase it is given and exposes nothing else.
 */
public final class NotifyListDao
{
    private SqlDatabase helper;

    public NotifyListDao(SqlDatabase db)
    {
        helper = db;
    }
}
