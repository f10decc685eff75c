/*
 * Maps Events objects to rows of the EVENTS table and back. The Properties ordinals, the CREATE
 * TABLE column order, the bind indexes and the cursor offsets all follow the same five-column
 * order: id, priority, type, log, createTime. Writes go through bindValues, reads go through
 * readKey and the readEntity overloads, and after an insert updateKeyAfterInsert writes the new
 * row id into the entity. Only id and log may be null; the other columns are NOT NULL and are read
 * as primitives.
 */
package com.cynonor.goodreels.db.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.cynonor.goodreels.db.entity.Events;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;


/**
 * DAO for table "EVENTS": one column per persisted field of Events, named like the field.
 */
public class EventsDao extends AbstractDao<Events, Long> {

    public static final String TABLENAME = "EVENTS";

    /**
     * Properties of entity Events.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal N is the column's position in the entity's slice of a row, so it is cursor
         * offset N and bind index N + 1; id is the only primary key.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "id");
        public final static Property Priority = new Property(1, int.class, "priority", false, "priority");
        public final static Property Type = new Property(2, int.class, "type", false, "type");
        public final static Property Log = new Property(3, String.class, "log", false, "log");
        public final static Property CreateTime = new Property(4, long.class, "createTime", false, "createTime");
    }

    public EventsDao(DaoConfig config) {
        super(config);
    }

    public EventsDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // AUTOINCREMENT makes SQLite hand out ids larger than any ever used, so a deleted event's
        // id is never given to a later row.
        db.execSQL("CREATE TABLE " + constraint + "\"EVENTS\" (" + //
                "\"id\" INTEGER PRIMARY KEY AUTOINCREMENT," +
                "\"priority\" INTEGER NOT NULL," +
                "\"type\" INTEGER NOT NULL," +
                "\"log\" TEXT," +
                "\"createTime\" INTEGER NOT NULL)");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"EVENTS\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, Events entity) {
        // Statements are reused, so clearing first keeps an earlier entity's id or log from
        // staying bound when this entity's value is null. An unbound id inserts as NULL, and
        // SQLite then picks the row id.
        stmt.clearBindings();
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getPriority());
        stmt.bindLong(3, entity.getType());
        String log = entity.getLog();
        if (log != null) {
            stmt.bindString(4, log);
        }
        stmt.bindLong(5, entity.getCreateTime());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, Events entity) {
        stmt.clearBindings();
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getPriority());
        stmt.bindLong(3, entity.getType());
        String log = entity.getLog();
        if (log != null) {
            stmt.bindString(4, log);
        }
        stmt.bindLong(5, entity.getCreateTime());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is the first column of the entity's slice, and offset is where that slice starts
        // in the cursor; for example, offset 0 reads column 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public Events readEntity(Cursor cursor, int offset) {
        // Nullable columns are checked with isNull first, so a NULL id or log becomes Java null
        // rather than a default value.
        Events entity = new Events( //
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0),
                cursor.getInt(offset + 1),
                cursor.getInt(offset + 2),
                cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3),
                cursor.getLong(offset + 4)
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, Events entity, int offset) {
        // Refreshes an existing object in place, using the same column order as the constructor
        // call above.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setPriority(cursor.getInt(offset + 1));
        entity.setType(cursor.getInt(offset + 2));
        entity.setLog(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setCreateTime(cursor.getLong(offset + 4));
    }

    @Override
    protected final Long updateKeyAfterInsert(Events entity, long rowId) {
        // Stores the id SQLite assigned in the entity and returns it as the key; for example, the
        // first insert into an empty table gets row id 1.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(Events entity) {
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(Events entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
