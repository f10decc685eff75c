/*
 * Maps Video objects to rows of the VIDEO table and back through the entity's public fields. The
 * Properties ordinals, the CREATE TABLE order, the bind indexes and the cursor offsets follow one
 * eleven-column order from id through chapterPrice, mixing nullable text columns with NOT NULL
 * integers. bindValues feeds inserts and updates, readKey and the readEntity overloads turn cursor
 * rows into objects, and updateKeyAfterInsert copies the assigned row id into the entity. Unlike
 * in the EVENTS and SEARCH tables, the id here is a plain INTEGER PRIMARY KEY.
 */
package com.cynonor.goodreels.db.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.cynonor.goodreels.db.entity.Video;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;


/**
 * DAO for table "VIDEO": one column per persisted field of Video, named like the field.
 */
public class VideoDao extends AbstractDao<Video, Long> {

    public static final String TABLENAME = "VIDEO";

    /**
     * Properties of entity Video.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal N is cursor offset N and bind index N + 1; for example, ChapterIndex at ordinal
         * 5 is bound at index 6. Reordering these breaks that mapping.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "id");
        public final static Property VideoId = new Property(1, String.class, "videoId", false, "videoId");
        public final static Property Quality = new Property(2, String.class, "quality", false, "quality");
        public final static Property BookId = new Property(3, String.class, "bookId", false, "bookId");
        public final static Property BookName = new Property(4, String.class, "bookName", false, "bookName");
        public final static Property ChapterIndex = new Property(5, int.class, "chapterIndex", false, "chapterIndex");
        public final static Property Image = new Property(6, String.class, "image", false, "image");
        public final static Property Uri = new Property(7, String.class, "uri", false, "uri");
        public final static Property State = new Property(8, int.class, "state", false, "state");
        /**
         * fileSize is a long column, while chapterIndex, state and chapterPrice are int columns
         * read with getInt.
         */
        public final static Property FileSize = new Property(9, long.class, "fileSize", false, "fileSize");
        public final static Property ChapterPrice = new Property(10, int.class, "chapterPrice", false, "chapterPrice");
    }

    public VideoDao(DaoConfig config) {
        super(config);
    }

    public VideoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // Without AUTOINCREMENT the id is an alias of the SQLite rowid. A NULL id still gets a
        // fresh value, but after the row holding the largest id is deleted, that id can be handed
        // out again.
        db.execSQL("CREATE TABLE " + constraint + "\"VIDEO\" (" + //
                "\"id\" INTEGER PRIMARY KEY," +
                "\"videoId\" TEXT," +
                "\"quality\" TEXT," +
                "\"bookId\" TEXT," +
                "\"bookName\" TEXT," +
                "\"chapterIndex\" INTEGER NOT NULL," +
                "\"image\" TEXT," +
                "\"uri\" TEXT," +
                "\"state\" INTEGER NOT NULL," +
                "\"fileSize\" INTEGER NOT NULL," +
                "\"chapterPrice\" INTEGER NOT NULL)");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"VIDEO\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, Video entity) {
        // Clearing bindings first makes every null text field insert as NULL instead of the value
        // a reused statement held for the previous Video.
        stmt.clearBindings();
        Long id = entity.id;
        if (id != null) {
            stmt.bindLong(1, id);
        }
        String videoId = entity.videoId;
        if (videoId != null) {
            stmt.bindString(2, videoId);
        }
        String quality = entity.quality;
        if (quality != null) {
            stmt.bindString(3, quality);
        }
        String bookId = entity.bookId;
        if (bookId != null) {
            stmt.bindString(4, bookId);
        }
        String bookName = entity.bookName;
        if (bookName != null) {
            stmt.bindString(5, bookName);
        }
        // chapterIndex sits between text columns, so the bind indexes are not grouped by type;
        // keep them in table order.
        stmt.bindLong(6, entity.chapterIndex);
        String image = entity.image;
        if (image != null) {
            stmt.bindString(7, image);
        }
        String uri = entity.uri;
        if (uri != null) {
            stmt.bindString(8, uri);
        }
        // The last three columns are NOT NULL primitives and are bound on every call, including
        // when they are 0.
        stmt.bindLong(9, entity.state);
        stmt.bindLong(10, entity.fileSize);
        stmt.bindLong(11, entity.chapterPrice);
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, Video entity) {
        // Same sequence as the overload above, applied to the platform statement type.
        stmt.clearBindings();
        Long id = entity.id;
        if (id != null) {
            stmt.bindLong(1, id);
        }
        String videoId = entity.videoId;
        if (videoId != null) {
            stmt.bindString(2, videoId);
        }
        String quality = entity.quality;
        if (quality != null) {
            stmt.bindString(3, quality);
        }
        String bookId = entity.bookId;
        if (bookId != null) {
            stmt.bindString(4, bookId);
        }
        String bookName = entity.bookName;
        if (bookName != null) {
            stmt.bindString(5, bookName);
        }
        stmt.bindLong(6, entity.chapterIndex);
        String image = entity.image;
        if (image != null) {
            stmt.bindString(7, image);
        }
        String uri = entity.uri;
        if (uri != null) {
            stmt.bindString(8, uri);
        }
        stmt.bindLong(9, entity.state);
        stmt.bindLong(10, entity.fileSize);
        stmt.bindLong(11, entity.chapterPrice);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns start in the cursor; with offset 3, the id is read
        // from column 3 and chapterPrice from column 13.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public Video readEntity(Cursor cursor, int offset) {
        // Text columns pass through isNull so that NULL becomes Java null; the integer columns are
        // NOT NULL in the table and are read directly.
        Video entity = new Video( //
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0),
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1),
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2),
                cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3),
                cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4),
                cursor.getInt(offset + 5),
                cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6),
                cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7),
                cursor.getInt(offset + 8),
                cursor.getLong(offset + 9),
                cursor.getInt(offset + 10)
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, Video entity, int offset) {
        // Overwrites all eleven fields in place, in the constructor's argument order.
        entity.id = cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
        entity.videoId = cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1);
        entity.quality = cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2);
        entity.bookId = cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3);
        entity.bookName = cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4);
        entity.chapterIndex = cursor.getInt(offset + 5);
        entity.image = cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6);
        entity.uri = cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7);
        entity.state = cursor.getInt(offset + 8);
        entity.fileSize = cursor.getLong(offset + 9);
        entity.chapterPrice = cursor.getInt(offset + 10);
    }

    @Override
    protected final Long updateKeyAfterInsert(Video entity, long rowId) {
        // Stores the assigned rowid in the entity and returns it as the key; for example,
        // inserting with a null id into a table whose largest id is 41 gives 42.
        entity.id = rowId;
        return rowId;
    }

    @Override
    public Long getKey(Video entity) {
        if (entity != null) {
            return entity.id;
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(Video entity) {
        // Expects a non-null entity; a null id means the Video has not been inserted.
        return entity.id != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
