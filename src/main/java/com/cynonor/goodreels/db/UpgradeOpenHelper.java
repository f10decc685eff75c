/*
 * Supplies a database open helper whose upgrade ignores the version numbers and runs table
 * creation in its if-not-exists form.
 */
package com.cynonor.goodreels.db;

import android.content.Context;

import com.cynonor.goodreels.db.dao.DaoMaster;

import org.greenrobot.greendao.database.Database;

/**
 * Opens the main database (books, chapters, cache, search, videos). An upgrade keeps the user's
 * rows: it only creates the tables that are missing.
 */
public class UpgradeOpenHelper extends DaoMaster.OpenHelper {

    public UpgradeOpenHelper(Context context, String name) {
        super(context, name);
    }

    @Override
    public void onUpgrade(Database db, int oldVersion, int newVersion) {
        // Existing tables are skipped whole, so their rows stay and any columns they lack are not
        // added.
        DaoMaster.createAllTables(db, true);
    }
}
