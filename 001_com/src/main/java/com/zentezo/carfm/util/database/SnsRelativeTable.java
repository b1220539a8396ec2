/*
 * Describes the user_sns_relative table for DbTable: its name, and a create statement keyed on
 * (user_id, sns_id); upgrade changes nothing for any i.
 */
package com.zentezo.carfm.util.database;

public final class SnsRelativeTable
    implements DbTable
{

    public SnsRelativeTable()
    {
    }

    @Override
    public final String[] getCreateStatements()
    {
        return (new String[] {
            "CREATE TABLE IF NOT EXISTS user_sns_relative ( user_id INTEGER, sns_id INTEGER, role INT, PRIMARY KEY(user_id, sns_id) )"
        });
    }

    @Override
    public final String getTableName()
    {
        return "user_sns_relative";
    }

    @Override
    public final void upgrade(SqlDatabase db, int i)
    {
    }
}
