/*
 * Maps Cache entities to rows of the CACHE table through greenDAO's AbstractDao, keyed by a String
 * the caller sets rather than by SQLite's row id. The Properties ordinals fix one column order
 * that createTable, both bindValues overloads and both readEntity overloads share: ordinal n is
 * bind parameter n + 1 and cursor column offset + n. Null String or Long fields become SQL NULL,
 * while the primitive expireTime is always stored.
 */
package com.cynonor.goodreels.db.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.cynonor.goodreels.db.entity.Cache;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;


/**
 * DAO for table "CACHE": one column per persisted field of Cache, named like the field.
 */
public class CacheDao extends AbstractDao<Cache, String> {

    public static final String TABLENAME = "CACHE";

    /**
     * Properties of entity Cache.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each Property gives ordinal, Java type, field name, primary-key flag and column name;
         * Key is the only primary key, and it is what getKey, hasKey and readKey work with.
         */
        public final static Property Key = new Property(0, String.class, "key", true, "key");
        public final static Property Data = new Property(1, String.class, "data", false, "data");
        public final static Property CreateTime = new Property(2, Long.class, "createTime", false, "createTime");
        /**
         * ExpireTime is a primitive long, unlike the boxed CreateTime, which is why its column is
         * NOT NULL and why it is bound and read with no null check.
         */
        public final static Property ExpireTime = new Property(3, long.class, "expireTime", false, "expireTime");
    }

    public CacheDao(DaoConfig config) {
        super(config);
    }

    public CacheDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // The key column is TEXT, so it is not an alias of the row id: a row can only be inserted
        // once the entity has a non-null key, since a NULL key fails the NOT NULL constraint.
        db.execSQL("CREATE TABLE " + constraint + "\"CACHE\" (" + //
                "\"key\" TEXT PRIMARY KEY NOT NULL," +
                "\"data\" TEXT," +
                "\"createTime\" INTEGER," +
                "\"expireTime\" INTEGER NOT NULL)");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"CACHE\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, Cache entity) {
        // Compiled statements are reused for many entities; clearing first makes every skipped
        // null field go in as NULL instead of keeping the previous entity's value.
        stmt.clearBindings();
        String key = entity.getKey();
        if (key != null) {
            stmt.bindString(1, key);
        }
        String data = entity.getData();
        if (data != null) {
            stmt.bindString(2, data);
        }
        Long createTime = entity.getCreateTime();
        if (createTime != null) {
            stmt.bindLong(3, createTime);
        }
        stmt.bindLong(4, entity.getExpireTime());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, Cache entity) {
        stmt.clearBindings();
        String key = entity.getKey();
        if (key != null) {
            stmt.bindString(1, key);
        }
        String data = entity.getData();
        if (data != null) {
            stmt.bindString(2, data);
        }
        Long createTime = entity.getCreateTime();
        if (createTime != null) {
            stmt.bindLong(3, createTime);
        }
        stmt.bindLong(4, entity.getExpireTime());
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns begin in the cursor row, so column n is read at
        // offset + n; a NULL key gives null.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }

    @Override
    public Cache readEntity(Cursor cursor, int offset) {
        // Constructor arguments follow the Properties ordinals; expireTime uses getLong directly
        // because its column can never be NULL.
        Cache entity = new Cache( //
                cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0),
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1),
                cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2),
                cursor.getLong(offset + 3)
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, Cache entity, int offset) {
        entity.setKey(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setData(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setCreateTime(cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2));
        entity.setExpireTime(cursor.getLong(offset + 3));
    }

    @Override
    protected final String updateKeyAfterInsert(Cache entity, long rowId) {
        // The row id from the insert is ignored: the identity is the String key already on the
        // entity, which is returned unchanged.
        return entity.getKey();
    }

    @Override
    public String getKey(Cache entity) {
        if (entity != null) {
            return entity.getKey();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(Cache entity) {
        // True only once a key has been set; unlike getKey, this needs a non-null entity.
        return entity.getKey() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
