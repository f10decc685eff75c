/*
 * Ties the six table DAOs together for greenDAO under one schema version: the static methods
 * create or drop every table, the constructor registers each DAO class so AbstractDaoMaster builds
 * its configuration, and newSession hands that configuration to a DaoSession. The nested
 * OpenHelper builds all tables when Android first creates the database file.
 */
package com.cynonor.goodreels.db.dao;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.greenrobot.greendao.database.StandardDatabase;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

/**
 * Master of DAO (schema version 1): knows all DAOs.
 */
public class DaoMaster extends AbstractDaoMaster {
    public static final int SCHEMA_VERSION = 1;

    /** Creates underlying database table using DAOs. */
    public static void createAllTables(Database db, boolean ifNotExists) {
        BookDao.createTable(db, ifNotExists);
        CacheDao.createTable(db, ifNotExists);
        ChapterDao.createTable(db, ifNotExists);
        EventsDao.createTable(db, ifNotExists);
        SearchDao.createTable(db, ifNotExists);
        VideoDao.createTable(db, ifNotExists);
    }

    /** Drops underlying database table using DAOs. */
    public static void dropAllTables(Database db, boolean ifExists) {
        BookDao.dropTable(db, ifExists);
        CacheDao.dropTable(db, ifExists);
        ChapterDao.dropTable(db, ifExists);
        EventsDao.dropTable(db, ifExists);
        SearchDao.dropTable(db, ifExists);
        VideoDao.dropTable(db, ifExists);
    }

    public DaoMaster(SQLiteDatabase db) {
        this(new StandardDatabase(db));
    }

    public DaoMaster(Database db) {
        // Every DAO must be registered here, because sessions are built only from the
        // configurations collected in daoConfigMap.
        super(db, SCHEMA_VERSION);
        registerDaoClass(BookDao.class);
        registerDaoClass(CacheDao.class);
        registerDaoClass(ChapterDao.class);
        registerDaoClass(EventsDao.class);
        registerDaoClass(SearchDao.class);
        registerDaoClass(VideoDao.class);
    }

    public DaoSession newSession() {
        // Session scope keeps one instance per key within a session, so repeated loads of the same
        // row return the same object.
        return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }

    public DaoSession newSession(IdentityScopeType type) {
        return new DaoSession(db, type, daoConfigMap);
    }

    /**
     * Calls {@link #createAllTables(Database, boolean)} in {@link #onCreate(Database)}.
     */
    public static abstract class OpenHelper extends DatabaseOpenHelper {
        public OpenHelper(Context context, String name) {
            // SCHEMA_VERSION also goes to the open helper; raising it makes Android run the
            // upgrade path for databases created under the older number.
            super(context, name, SCHEMA_VERSION);
        }

        public OpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory, SCHEMA_VERSION);
        }

        @Override
        public void onCreate(Database db) {
            // onCreate runs only for a newly created database, so the tables are created without
            // IF NOT EXISTS.
            createAllTables(db, false);
        }
    }
}
