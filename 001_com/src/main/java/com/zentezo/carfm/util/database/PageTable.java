/*
 * Defines the page table, an id key plus a timestamp, and how older schemas are upgraded to it.
 */
package com.zentezo.carfm.util.database;

import com.zentezo.carfm.device.Logger;

public final class PageTable implements DbTable {

    @Override
    public final String getTableName() {
        return "page";
    }

    @Override
    public final void upgrade(SqlDatabase db, int oldVersion) {
        Logger.info("Table %s update version from %s to %s", "page", Integer.valueOf(oldVersion), Integer.valueOf(17));
        // Versions 1 to 8 drop and recreate the table, losing its rows; any other version falls to
        // default and keeps the table as it is. The log line always names 17 as the target
        // version.
        switch (oldVersion) {
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
            case 7:
            case 8:
                db.execSql("DROP TABLE page");
                db.execSql("CREATE TABLE IF NOT EXISTS page ( id INTEGER PRIMARY KEY, timestamp INT )");
                // fall through

            default:
                return;
        }
    }

    @Override
    public final String[] getCreateStatements() {
        return (new String[] {
            "CREATE TABLE IF NOT EXISTS page ( id INTEGER PRIMARY KEY, timestamp INT )"
        });
    }
}
