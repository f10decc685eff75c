/*
 * Persists Chapter entities as rows of the CHAPTER table through greenDAO's AbstractDao, reading
 * and writing the entity's public fields directly. The 40 Properties ordinals fix one column order
 * shared by createTable, both bindValues overloads and both readEntity overloads: ordinal n is
 * bind parameter n + 1 and cursor column offset + n, so adding or moving a column means changing
 * all five together. Primitive fields map to NOT NULL INTEGER columns, booleans as 1 or 0, while
 * String and boxed fields may be NULL. The four list fields are stored as JSON text via GsonUtils,
 * and the TypeToken constants rebuild their element types on read.
 */
package com.cynonor.goodreels.db.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.cynonor.goodreels.db.entity.Chapter;
import com.cynonor.goodreels.utils.GsonUtils;
import com.google.gson.reflect.TypeToken;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

import java.lang.reflect.Type;
import java.util.List;

/**
 * DAO for table "CHAPTER": one column per persisted field of Chapter, named like the field; list and object fields are stored as JSON text.
 */
public class ChapterDao extends AbstractDao<Chapter, Long> {

    public static final String TABLENAME = "CHAPTER";

    /**
     * Properties of entity Chapter.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Id is the only primary-key property; it is a boxed Long, so a new entity can carry no id
         * until insert assigns one.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "id");
        public final static Property NodesJsonString = new Property(1, String.class, "nodesJsonString", false, "nodesJsonString");
        public final static Property CurrentNodeId = new Property(2, String.class, "currentNodeId", false, "currentNodeId");
        /**
         * Boolean properties such as ChapterInteracted, Charged and Praise are stored as INTEGER
         * and read back as true for any nonzero value.
         */
        public final static Property ChapterInteracted = new Property(3, boolean.class, "chapterInteracted", false, "chapterInteracted");
        public final static Property BookId = new Property(4, String.class, "bookId", false, "bookId");
        /**
         * The column is named index, an SQL keyword; createTable quotes it, and any hand-written
         * SQL against this table has to quote it as well.
         */
        public final static Property Index = new Property(5, int.class, "index", false, "index");
        public final static Property ChapterName = new Property(6, String.class, "chapterName", false, "chapterName");
        public final static Property WordNum = new Property(7, int.class, "wordNum", false, "wordNum");
        public final static Property FilePath = new Property(8, String.class, "filePath", false, "filePath");
        public final static Property PreviewContent = new Property(9, String.class, "previewContent", false, "previewContent");
        public final static Property Price = new Property(10, int.class, "price", false, "price");
        public final static Property Charged = new Property(11, boolean.class, "charged", false, "charged");
        public final static Property PrevChapterId = new Property(12, int.class, "prevChapterId", false, "prevChapterId");
        public final static Property NextChapterId = new Property(13, int.class, "nextChapterId", false, "nextChapterId");
        public final static Property Status = new Property(14, int.class, "status", false, "status");
        /**
         * BackupUrls, CdnList, MultiVideos and DlList are declared as String because their columns
         * hold JSON text, even though the entity fields are lists.
         */
        public final static Property BackupUrls = new Property(15, String.class, "backupUrls", false, "backupUrls");
        public final static Property Cdn = new Property(16, String.class, "cdn", false, "cdn");
        public final static Property PlayDuration = new Property(17, long.class, "playDuration", false, "playDuration");
        public final static Property IsDownload = new Property(18, String.class, "isDownload", false, "isDownload");
        public final static Property DownloadState = new Property(19, String.class, "downloadState", false, "downloadState");
        public final static Property IsRead = new Property(20, String.class, "isRead", false, "isRead");
        public final static Property Progress = new Property(21, int.class, "progress", false, "progress");
        public final static Property ReadTime = new Property(22, long.class, "readTime", false, "readTime");
        public final static Property PayWay = new Property(23, String.class, "payWay", false, "payWay");
        public final static Property BuyWay = new Property(24, String.class, "buyWay", false, "buyWay");
        public final static Property WaitTime = new Property(25, long.class, "waitTime", false, "waitTime");
        public final static Property ConsumeType = new Property(26, int.class, "consumeType", false, "consumeType");
        public final static Property Note = new Property(27, String.class, "note", false, "note");
        public final static Property Praise = new Property(28, boolean.class, "praise", false, "praise");
        public final static Property NotePraiseCount = new Property(29, long.class, "notePraiseCount", false, "notePraiseCount");
        public final static Property Type = new Property(30, String.class, "type", false, "type");
        public final static Property FormatType = new Property(31, String.class, "formatType", false, "formatType");
        public final static Property Subtitles = new Property(32, String.class, "subtitles", false, "subtitles");
        public final static Property Image = new Property(33, String.class, "image", false, "image");
        public final static Property PlayCountDisplay = new Property(34, String.class, "playCountDisplay", false, "playCountDisplay");
        public final static Property PlayTime = new Property(35, String.class, "playTime", false, "playTime");
        public final static Property FileName = new Property(36, String.class, "fileName", false, "fileName");
        public final static Property CdnList = new Property(37, String.class, "cdnList", false, "cdnList");
        public final static Property MultiVideos = new Property(38, String.class, "multiVideos", false, "multiVideos");
        /**
         * DlList has the last ordinal, 39, so the table has 40 columns and bind parameters run
         * from 1 to 40.
         */
        public final static Property DlList = new Property(39, String.class, "dlList", false, "dlList");
    }

    /**
     * Rebuilding a List of a given element type from JSON needs the full generic Type; each
     * anonymous TypeToken subclass keeps it despite erasure, and is built once because it never
     * changes.
     */
    private static final Type BACKUPURLS_TYPE = new TypeToken<List<String>>() {
    }.getType();
    private static final Type CDNLIST_TYPE = new TypeToken<List<Chapter.CdnListItem>>() {
    }.getType();
    private static final Type MULTIVIDEOS_TYPE = new TypeToken<List<Chapter.VideoItem>>() {
    }.getType();
    /**
     * Describes the same List of VideoItem as MULTIVIDEOS_TYPE and is used only to decode the
     * dlList column.
     */
    private static final Type DLLIST_TYPE = new TypeToken<List<Chapter.VideoItem>>() {
    }.getType();

    public ChapterDao(DaoConfig config) {
        super(config);
    }

    public ChapterDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // id is INTEGER PRIMARY KEY, which makes it an alias of SQLite's row id: inserting with a
        // NULL id lets SQLite choose the next row id, which updateKeyAfterInsert then writes back.
        // Every column that holds a primitive field is NOT NULL, matching bindValues, which binds
        // those with no null check.
        db.execSQL("CREATE TABLE " + constraint + "\"CHAPTER\" (" + //
                "\"id\" INTEGER PRIMARY KEY," +
                "\"nodesJsonString\" TEXT," +
                "\"currentNodeId\" TEXT," +
                "\"chapterInteracted\" INTEGER NOT NULL," +
                "\"bookId\" TEXT," +
                "\"index\" INTEGER NOT NULL," +
                "\"chapterName\" TEXT," +
                "\"wordNum\" INTEGER NOT NULL," +
                "\"filePath\" TEXT," +
                "\"previewContent\" TEXT," +
                "\"price\" INTEGER NOT NULL," +
                "\"charged\" INTEGER NOT NULL," +
                "\"prevChapterId\" INTEGER NOT NULL," +
                "\"nextChapterId\" INTEGER NOT NULL," +
                "\"status\" INTEGER NOT NULL," +
                "\"backupUrls\" TEXT," +
                "\"cdn\" TEXT," +
                "\"playDuration\" INTEGER NOT NULL," +
                "\"isDownload\" TEXT," +
                "\"downloadState\" TEXT," +
                "\"isRead\" TEXT," +
                "\"progress\" INTEGER NOT NULL," +
                "\"readTime\" INTEGER NOT NULL," +
                "\"payWay\" TEXT," +
                "\"buyWay\" TEXT," +
                "\"waitTime\" INTEGER NOT NULL," +
                "\"consumeType\" INTEGER NOT NULL," +
                "\"note\" TEXT," +
                "\"praise\" INTEGER NOT NULL," +
                "\"notePraiseCount\" INTEGER NOT NULL," +
                "\"type\" TEXT," +
                "\"formatType\" TEXT," +
                "\"subtitles\" TEXT," +
                "\"image\" TEXT," +
                "\"playCountDisplay\" TEXT," +
                "\"playTime\" TEXT," +
                "\"fileName\" TEXT," +
                "\"cdnList\" TEXT," +
                "\"multiVideos\" TEXT," +
                "\"dlList\" TEXT)");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"CHAPTER\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, Chapter entity) {
        // Compiled statements are reused for many entities; clearing first makes every skipped
        // null field go in as NULL rather than as the previous entity's value.
        stmt.clearBindings();
        // A null id leaves parameter 1 NULL so SQLite assigns the row id on insert; a set id is
        // stored as given.
        Long id = entity.id;
        if (id != null) {
            stmt.bindLong(1, id);
        }
        String nodesJsonString = entity.nodesJsonString;
        if (nodesJsonString != null) {
            stmt.bindString(2, nodesJsonString);
        }
        String currentNodeId = entity.currentNodeId;
        if (currentNodeId != null) {
            stmt.bindString(3, currentNodeId);
        }
        // Booleans bind as 1L or 0L, the form readEntity turns back into true or false with
        // getShort(...) != 0.
        stmt.bindLong(4, entity.chapterInteracted ? 1L : 0L);
        String bookId = entity.bookId;
        if (bookId != null) {
            stmt.bindString(5, bookId);
        }
        // int fields widen to long for binding with no loss; readEntity narrows them back with
        // getInt.
        stmt.bindLong(6, entity.index);
        String chapterName = entity.chapterName;
        if (chapterName != null) {
            stmt.bindString(7, chapterName);
        }
        stmt.bindLong(8, entity.wordNum);
        String filePath = entity.filePath;
        if (filePath != null) {
            stmt.bindString(9, filePath);
        }
        String previewContent = entity.previewContent;
        if (previewContent != null) {
            stmt.bindString(10, previewContent);
        }
        stmt.bindLong(11, entity.price);
        stmt.bindLong(12, entity.charged ? 1L : 0L);
        stmt.bindLong(13, entity.prevChapterId);
        stmt.bindLong(14, entity.nextChapterId);
        stmt.bindLong(15, entity.status);
        // A null list binds nothing, so the column stays NULL and reads back as null; any non-null
        // list, empty ones included, goes through GsonUtils.toJson and is stored as one text
        // value.
        List<String> backupUrls = entity.backupUrls;
        if (backupUrls != null) {
            stmt.bindString(16, GsonUtils.toJson(backupUrls));
        }
        String cdn = entity.cdn;
        if (cdn != null) {
            stmt.bindString(17, cdn);
        }
        stmt.bindLong(18, entity.playDuration);
        String isDownload = entity.isDownload;
        if (isDownload != null) {
            stmt.bindString(19, isDownload);
        }
        String downloadState = entity.downloadState;
        if (downloadState != null) {
            stmt.bindString(20, downloadState);
        }
        String isRead = entity.isRead;
        if (isRead != null) {
            stmt.bindString(21, isRead);
        }
        stmt.bindLong(22, entity.progress);
        // long fields such as readTime, waitTime and notePraiseCount bind directly into their NOT
        // NULL columns.
        stmt.bindLong(23, entity.readTime);
        String payWay = entity.payWay;
        if (payWay != null) {
            stmt.bindString(24, payWay);
        }
        String buyWay = entity.buyWay;
        if (buyWay != null) {
            stmt.bindString(25, buyWay);
        }
        stmt.bindLong(26, entity.waitTime);
        stmt.bindLong(27, entity.consumeType);
        String note = entity.note;
        if (note != null) {
            stmt.bindString(28, note);
        }
        stmt.bindLong(29, entity.praise ? 1L : 0L);
        stmt.bindLong(30, entity.notePraiseCount);
        String type = entity.type;
        if (type != null) {
            stmt.bindString(31, type);
        }
        String formatType = entity.formatType;
        if (formatType != null) {
            stmt.bindString(32, formatType);
        }
        String subtitles = entity.subtitles;
        if (subtitles != null) {
            stmt.bindString(33, subtitles);
        }
        String image = entity.image;
        if (image != null) {
            stmt.bindString(34, image);
        }
        String playCountDisplay = entity.playCountDisplay;
        if (playCountDisplay != null) {
            stmt.bindString(35, playCountDisplay);
        }
        String playTime = entity.playTime;
        if (playTime != null) {
            stmt.bindString(36, playTime);
        }
        String fileName = entity.fileName;
        if (fileName != null) {
            stmt.bindString(37, fileName);
        }
        // Parameters 38 to 40 carry the last ordinals, 37 to 39; a new property would take
        // parameter 41 here and in the SQLiteStatement overload alike.
        List<Chapter.CdnListItem> cdnList = entity.cdnList;
        if (cdnList != null) {
            stmt.bindString(38, GsonUtils.toJson(cdnList));
        }
        List<Chapter.VideoItem> multiVideos = entity.multiVideos;
        if (multiVideos != null) {
            stmt.bindString(39, GsonUtils.toJson(multiVideos));
        }
        List<Chapter.VideoItem> dlList = entity.dlList;
        if (dlList != null) {
            stmt.bindString(40, GsonUtils.toJson(dlList));
        }
    }

    /**
     * Same binding as the DatabaseStatement overload, for greenDAO's SQLiteStatement path; both
     * must use identical parameter numbers, or rows written through one path would not line up
     * with the columns readEntity expects.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, Chapter entity) {
        stmt.clearBindings();
        Long id = entity.id;
        if (id != null) {
            stmt.bindLong(1, id);
        }
        String nodesJsonString = entity.nodesJsonString;
        if (nodesJsonString != null) {
            stmt.bindString(2, nodesJsonString);
        }
        String currentNodeId = entity.currentNodeId;
        if (currentNodeId != null) {
            stmt.bindString(3, currentNodeId);
        }
        stmt.bindLong(4, entity.chapterInteracted ? 1L : 0L);
        String bookId = entity.bookId;
        if (bookId != null) {
            stmt.bindString(5, bookId);
        }
        stmt.bindLong(6, entity.index);
        String chapterName = entity.chapterName;
        if (chapterName != null) {
            stmt.bindString(7, chapterName);
        }
        stmt.bindLong(8, entity.wordNum);
        String filePath = entity.filePath;
        if (filePath != null) {
            stmt.bindString(9, filePath);
        }
        String previewContent = entity.previewContent;
        if (previewContent != null) {
            stmt.bindString(10, previewContent);
        }
        stmt.bindLong(11, entity.price);
        stmt.bindLong(12, entity.charged ? 1L : 0L);
        stmt.bindLong(13, entity.prevChapterId);
        stmt.bindLong(14, entity.nextChapterId);
        stmt.bindLong(15, entity.status);
        List<String> backupUrls = entity.backupUrls;
        if (backupUrls != null) {
            stmt.bindString(16, GsonUtils.toJson(backupUrls));
        }
        String cdn = entity.cdn;
        if (cdn != null) {
            stmt.bindString(17, cdn);
        }
        stmt.bindLong(18, entity.playDuration);
        String isDownload = entity.isDownload;
        if (isDownload != null) {
            stmt.bindString(19, isDownload);
        }
        String downloadState = entity.downloadState;
        if (downloadState != null) {
            stmt.bindString(20, downloadState);
        }
        String isRead = entity.isRead;
        if (isRead != null) {
            stmt.bindString(21, isRead);
        }
        stmt.bindLong(22, entity.progress);
        stmt.bindLong(23, entity.readTime);
        String payWay = entity.payWay;
        if (payWay != null) {
            stmt.bindString(24, payWay);
        }
        String buyWay = entity.buyWay;
        if (buyWay != null) {
            stmt.bindString(25, buyWay);
        }
        stmt.bindLong(26, entity.waitTime);
        stmt.bindLong(27, entity.consumeType);
        String note = entity.note;
        if (note != null) {
            stmt.bindString(28, note);
        }
        stmt.bindLong(29, entity.praise ? 1L : 0L);
        stmt.bindLong(30, entity.notePraiseCount);
        String type = entity.type;
        if (type != null) {
            stmt.bindString(31, type);
        }
        String formatType = entity.formatType;
        if (formatType != null) {
            stmt.bindString(32, formatType);
        }
        String subtitles = entity.subtitles;
        if (subtitles != null) {
            stmt.bindString(33, subtitles);
        }
        String image = entity.image;
        if (image != null) {
            stmt.bindString(34, image);
        }
        String playCountDisplay = entity.playCountDisplay;
        if (playCountDisplay != null) {
            stmt.bindString(35, playCountDisplay);
        }
        String playTime = entity.playTime;
        if (playTime != null) {
            stmt.bindString(36, playTime);
        }
        String fileName = entity.fileName;
        if (fileName != null) {
            stmt.bindString(37, fileName);
        }
        List<Chapter.CdnListItem> cdnList = entity.cdnList;
        if (cdnList != null) {
            stmt.bindString(38, GsonUtils.toJson(cdnList));
        }
        List<Chapter.VideoItem> multiVideos = entity.multiVideos;
        if (multiVideos != null) {
            stmt.bindString(39, GsonUtils.toJson(multiVideos));
        }
        List<Chapter.VideoItem> dlList = entity.dlList;
        if (dlList != null) {
            stmt.bindString(40, GsonUtils.toJson(dlList));
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns begin in the cursor row; a NULL id, for example
        // from an outer join, gives null.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public Chapter readEntity(Cursor cursor, int offset) {
        // Arguments follow Properties ordinal order, so the Chapter constructor's parameter order
        // must match it exactly; for example column offset + 15 holds backupUrls and is decoded
        // with BACKUPURLS_TYPE, while offset + 17 is the primitive playDuration read with getLong.
        Chapter entity = new Chapter( //
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0),
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1),
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2),
                cursor.getShort(offset + 3) != 0,
                cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4),
                cursor.getInt(offset + 5),
                cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6),
                cursor.getInt(offset + 7),
                cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8),
                cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9),
                cursor.getInt(offset + 10),
                cursor.getShort(offset + 11) != 0,
                cursor.getInt(offset + 12),
                cursor.getInt(offset + 13),
                cursor.getInt(offset + 14),
                cursor.isNull(offset + 15) ? null : GsonUtils.<List<String>>fromJson(cursor.getString(offset + 15), BACKUPURLS_TYPE),
                cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16),
                cursor.getLong(offset + 17),
                cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18),
                cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19),
                cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20),
                cursor.getInt(offset + 21),
                cursor.getLong(offset + 22),
                cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23),
                cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24),
                cursor.getLong(offset + 25),
                cursor.getInt(offset + 26),
                cursor.isNull(offset + 27) ? null : cursor.getString(offset + 27),
                cursor.getShort(offset + 28) != 0,
                cursor.getLong(offset + 29),
                cursor.isNull(offset + 30) ? null : cursor.getString(offset + 30),
                cursor.isNull(offset + 31) ? null : cursor.getString(offset + 31),
                cursor.isNull(offset + 32) ? null : cursor.getString(offset + 32),
                cursor.isNull(offset + 33) ? null : cursor.getString(offset + 33),
                cursor.isNull(offset + 34) ? null : cursor.getString(offset + 34),
                cursor.isNull(offset + 35) ? null : cursor.getString(offset + 35),
                cursor.isNull(offset + 36) ? null : cursor.getString(offset + 36),
                cursor.isNull(offset + 37) ? null : GsonUtils.<List<Chapter.CdnListItem>>fromJson(cursor.getString(offset + 37), CDNLIST_TYPE),
                cursor.isNull(offset + 38) ? null : GsonUtils.<List<Chapter.VideoItem>>fromJson(cursor.getString(offset + 38), MULTIVIDEOS_TYPE),
                cursor.isNull(offset + 39) ? null : GsonUtils.<List<Chapter.VideoItem>>fromJson(cursor.getString(offset + 39), DLLIST_TYPE)
        );
        return entity;
    }

    /**
     * Refills an existing instance field by field, as greenDAO does when refreshing an entity it
     * already holds; NULL text or JSON columns set the field to null, and primitive columns are
     * read without a null check because they are NOT NULL.
     */
    @Override
    public void readEntity(Cursor cursor, Chapter entity, int offset) {
        entity.id = cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
        entity.nodesJsonString = cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1);
        entity.currentNodeId = cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2);
        entity.chapterInteracted = cursor.getShort(offset + 3) != 0;
        entity.bookId = cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4);
        entity.index = cursor.getInt(offset + 5);
        entity.chapterName = cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6);
        entity.wordNum = cursor.getInt(offset + 7);
        entity.filePath = cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8);
        entity.previewContent = cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9);
        entity.price = cursor.getInt(offset + 10);
        entity.charged = cursor.getShort(offset + 11) != 0;
        entity.prevChapterId = cursor.getInt(offset + 12);
        entity.nextChapterId = cursor.getInt(offset + 13);
        entity.status = cursor.getInt(offset + 14);
        // Each JSON column is decoded with its own type constant, e.g. column offset + 37 with
        // CDNLIST_TYPE into a List of CdnListItem.
        entity.backupUrls = cursor.isNull(offset + 15) ? null : GsonUtils.<List<String>>fromJson(cursor.getString(offset + 15), BACKUPURLS_TYPE);
        entity.cdn = cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16);
        entity.playDuration = cursor.getLong(offset + 17);
        entity.isDownload = cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18);
        entity.downloadState = cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19);
        entity.isRead = cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20);
        entity.progress = cursor.getInt(offset + 21);
        entity.readTime = cursor.getLong(offset + 22);
        entity.payWay = cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23);
        entity.buyWay = cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24);
        entity.waitTime = cursor.getLong(offset + 25);
        entity.consumeType = cursor.getInt(offset + 26);
        entity.note = cursor.isNull(offset + 27) ? null : cursor.getString(offset + 27);
        entity.praise = cursor.getShort(offset + 28) != 0;
        entity.notePraiseCount = cursor.getLong(offset + 29);
        entity.type = cursor.isNull(offset + 30) ? null : cursor.getString(offset + 30);
        entity.formatType = cursor.isNull(offset + 31) ? null : cursor.getString(offset + 31);
        entity.subtitles = cursor.isNull(offset + 32) ? null : cursor.getString(offset + 32);
        entity.image = cursor.isNull(offset + 33) ? null : cursor.getString(offset + 33);
        entity.playCountDisplay = cursor.isNull(offset + 34) ? null : cursor.getString(offset + 34);
        entity.playTime = cursor.isNull(offset + 35) ? null : cursor.getString(offset + 35);
        entity.fileName = cursor.isNull(offset + 36) ? null : cursor.getString(offset + 36);
        entity.cdnList = cursor.isNull(offset + 37) ? null : GsonUtils.<List<Chapter.CdnListItem>>fromJson(cursor.getString(offset + 37), CDNLIST_TYPE);
        entity.multiVideos = cursor.isNull(offset + 38) ? null : GsonUtils.<List<Chapter.VideoItem>>fromJson(cursor.getString(offset + 38), MULTIVIDEOS_TYPE);
        entity.dlList = cursor.isNull(offset + 39) ? null : GsonUtils.<List<Chapter.VideoItem>>fromJson(cursor.getString(offset + 39), DLLIST_TYPE);
    }

    @Override
    protected final Long updateKeyAfterInsert(Chapter entity, long rowId) {
        // Because id aliases the row id, the insert's rowId is the key: it is stored on the entity
        // so later updates and deletes find the row, and returned for greenDAO to record.
        entity.id = rowId;
        return rowId;
    }

    @Override
    public Long getKey(Chapter entity) {
        if (entity != null) {
            // Null-safe, unlike hasKey: a null entity simply has no key.
            return entity.id;
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(Chapter entity) {
        // A null id is the state of a new entity before insert assigns a row id.
        return entity.id != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true lets greenDAO update and refresh Chapter instances it already holds
        // instead of treating them as read-only.
        return true;
    }

}
