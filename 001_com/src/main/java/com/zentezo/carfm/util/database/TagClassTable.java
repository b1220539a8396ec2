/*
 * Describes the tagclass table for DbTable: its name, and a create statement with id, name, rank
 * and timestamp and no key; upgrade changes nothing.
 */
package com.zentezo.carfm.util.database;

public final class TagClassTable
    implements DbTable
{

    public TagClassTable()
    {
    }

    @Override
    public final String[] getCreateStatements()
    {
        return (new String[] {
            "CREATE TABLE IF NOT EXISTS tagclass ( id INTEGER, name TEXT,rank INTEGER,timestamp INTEGER)"
        });
    }

    @Override
    public final String getTableName()
    {
        return "tagclass";
    }

    @Override
    public final void upgrade(SqlDatabase db, int i)
    {
    }
}
