/*
 * Maps Search objects to rows of the SEARCH table and back by reading and writing the entity's
 * public fields directly, with no getters or setters. The Properties ordinals, the CREATE TABLE
 * order, the bind indexes and the cursor offsets share one seven-column order: id, bookId,
 * bookName, auther, cover, searchKey, time. bindValues feeds inserts and updates, readEntity
 * builds or refreshes objects from a cursor, and updateKeyAfterInsert puts the new row id into the
 * entity after an insert. Every text column may be NULL; only time is NOT NULL and read as a
 * primitive.
 */
package com.cynonor.goodreels.db.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.cynonor.goodreels.db.entity.Search;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;


/**
 * DAO for table "SEARCH": one column per persisted field of Search, named like the field.
 */
public class SearchDao extends AbstractDao<Search, Long> {

    public static final String TABLENAME = "SEARCH";

    /**
     * Properties of entity Search.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "id");
        public final static Property BookId = new Property(1, String.class, "bookId", false, "bookId");
        public final static Property BookName = new Property(2, String.class, "bookName", false, "bookName");
        /**
         * The column is spelled auther in both the table and the field, so queries must use this
         * Property rather than a typed-out name.
         */
        public final static Property Auther = new Property(3, String.class, "auther", false, "auther");
        public final static Property Cover = new Property(4, String.class, "cover", false, "cover");
        public final static Property SearchKey = new Property(5, String.class, "searchKey", false, "searchKey");
        /**
         * Ordinal 6 is the last column, read at cursor offset + 6 and bound at index 7.
         */
        public final static Property Time = new Property(6, long.class, "time", false, "time");
    }

    public SearchDao(DaoConfig config) {
        super(config);
    }

    public SearchDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // AUTOINCREMENT keeps SQLite from reusing the id of a deleted row, so ids only grow.
        db.execSQL("CREATE TABLE " + constraint + "\"SEARCH\" (" + //
                "\"id\" INTEGER PRIMARY KEY AUTOINCREMENT," +
                "\"bookId\" TEXT," +
                "\"bookName\" TEXT," +
                "\"auther\" TEXT," +
                "\"cover\" TEXT," +
                "\"searchKey\" TEXT," +
                "\"time\" INTEGER NOT NULL)");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"SEARCH\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, Search entity) {
        // Clearing first matters because a skipped bind would otherwise keep the previous entity's
        // value. Without it, a Search with searchKey null saved after one with a keyword would
        // store the old keyword. Unbound parameters go in as NULL, which for id lets SQLite assign
        // the row id.
        stmt.clearBindings();
        Long id = entity.id;
        if (id != null) {
            stmt.bindLong(1, id);
        }
        String bookId = entity.bookId;
        if (bookId != null) {
            stmt.bindString(2, bookId);
        }
        String bookName = entity.bookName;
        if (bookName != null) {
            stmt.bindString(3, bookName);
        }
        String auther = entity.auther;
        if (auther != null) {
            stmt.bindString(4, auther);
        }
        String cover = entity.cover;
        if (cover != null) {
            stmt.bindString(5, cover);
        }
        String searchKey = entity.searchKey;
        if (searchKey != null) {
            stmt.bindString(6, searchKey);
        }
        // time is a primitive and is always bound; an object made with the no-argument constructor
        // stores 0.
        stmt.bindLong(7, entity.time);
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, Search entity) {
        stmt.clearBindings();
        Long id = entity.id;
        if (id != null) {
            stmt.bindLong(1, id);
        }
        String bookId = entity.bookId;
        if (bookId != null) {
            stmt.bindString(2, bookId);
        }
        String bookName = entity.bookName;
        if (bookName != null) {
            stmt.bindString(3, bookName);
        }
        String auther = entity.auther;
        if (auther != null) {
            stmt.bindString(4, auther);
        }
        String cover = entity.cover;
        if (cover != null) {
            stmt.bindString(5, cover);
        }
        String searchKey = entity.searchKey;
        if (searchKey != null) {
            stmt.bindString(6, searchKey);
        }
        stmt.bindLong(7, entity.time);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key sits at the start of the entity's slice of the cursor, which begins at offset.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public Search readEntity(Cursor cursor, int offset) {
        // Each text column is tested with isNull, so a stored NULL comes back as Java null. The
        // constructor's argument order must stay the same as the column order.
        Search entity = new Search( //
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0),
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1),
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2),
                cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3),
                cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4),
                cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5),
                cursor.getLong(offset + 6)
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, Search entity, int offset) {
        // Overwrites every field, including id, so the object matches the row exactly after a
        // refresh.
        entity.id = cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
        entity.bookId = cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1);
        entity.bookName = cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2);
        entity.auther = cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3);
        entity.cover = cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4);
        entity.searchKey = cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5);
        entity.time = cursor.getLong(offset + 6);
    }

    @Override
    protected final Long updateKeyAfterInsert(Search entity, long rowId) {
        // The row id SQLite assigned becomes both the entity's id and the returned key.
        entity.id = rowId;
        return rowId;
    }

    @Override
    public Long getKey(Search entity) {
        if (entity != null) {
            return entity.id;
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(Search entity) {
        // A null id means the object was never inserted or was built without one.
        return entity.id != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
