/*
 * Describes the taginfo table for DbTable; its create statement already includes tag_icon.
 */
package com.zentezo.carfm.util.database;

public final class TagInfoTable
    implements DbTable
{

    public TagInfoTable()
    {
    }

    @Override
    public final String[] getCreateStatements()
    {
        return (new String[] {
            "CREATE TABLE IF NOT EXISTS taginfo ( tag_id INTEGER, tag_name TEXT,tag_class_id INTEGER,tag_rank INTEGER,tag_icon TEXT)"
        });
    }

    @Override
    public final String getTableName()
    {
        return "taginfo";
    }

    @Override
    public final void upgrade(SqlDatabase db, int i)
    {
        // For i from 1 to 3, tag_icon is added with ALTER TABLE; any other value leaves the table
        // unchanged.
        switch (i)
        {
        default:
            return;

        case 1:
        case 2:
        case 3:
            db.execSql("ALTER TABLE taginfo ADD COLUMN tag_icon TEXT");
            break;
        }
    }
}
