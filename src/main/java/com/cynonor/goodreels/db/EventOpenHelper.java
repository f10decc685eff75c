/*
 * Supplies a database open helper whose upgrade, for any pair of old and new versions, throws away
 * every table and rebuilds the schema empty.
 */
package com.cynonor.goodreels.db;

import android.content.Context;

import com.cynonor.goodreels.db.dao.DaoMaster;

import org.greenrobot.greendao.database.Database;

/**
 * Opens the analytics events database. Its rows are pending log uploads only, so an upgrade
 * drops and recreates the tables.
 */
public class EventOpenHelper extends DaoMaster.OpenHelper {

    public EventOpenHelper(Context context, String name) {
        super(context, name);
    }

    @Override
    public void onUpgrade(Database db, int oldVersion, int newVersion) {
        DaoMaster.dropAllTables(db, true);
        // Recreates the tables right after the drop; without this call the database would be left
        // with no tables.
        onCreate(db);
    }
}
