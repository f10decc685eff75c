/*
 * Maps Book objects to rows of the BOOK table and back for greenDAO. Writes go through bindValues,
 * which fills statement parameter i+1 from field i. Reads go through readEntity, which takes
 * column offset+i into field i. Both follow the ordinal order in Properties and the column order
 * in createTable, so the four lists must change together. Strings and numbers are stored directly
 * and booleans as 1 or 0. The three string lists and the PromotionInfo object are stored as text
 * from GsonUtils.toJson and decoded with the Type constants. The key is the text bookId, supplied
 * by the caller rather than generated.
 */
package com.cynonor.goodreels.db.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.cynonor.goodreels.db.entity.Book;
import com.cynonor.goodreels.model.PromotionInfo;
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
 * DAO for table "BOOK": one column per persisted field of Book, named like the field; list and object fields are stored as JSON text.
 */
public class BookDao extends AbstractDao<Book, String> {

    /**
     * Table name used by greenDAO; it must match the quoted name in createTable and dropTable.
     */
    public static final String TABLENAME = "BOOK";

    /**
     * Properties of entity Book.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each Property ordinal equals the cursor column read at offset plus that ordinal, and is
         * one less than the statement parameter index. bookId is ordinal 0, the only property with
         * the primary-key flag true; it is read at offset+0 and bound at parameter 1.
         */
        public final static Property BookId = new Property(0, String.class, "bookId", true, "bookId");
        public final static Property BookName = new Property(1, String.class, "bookName", false, "bookName");
        public final static Property TypeTwoNames = new Property(2, String.class, "typeTwoNames", false, "typeTwoNames");
        public final static Property BookType = new Property(3, int.class, "bookType", false, "bookType");
        public final static Property Cover = new Property(4, String.class, "cover", false, "cover");
        public final static Property BookDetailCover = new Property(5, String.class, "bookDetailCover", false, "bookDetailCover");
        public final static Property Pseudonym = new Property(6, String.class, "pseudonym", false, "pseudonym");
        public final static Property Introduction = new Property(7, String.class, "introduction", false, "introduction");
        /**
         * Declared as Long so that null can be stored. Its column has no NOT NULL, and bindValues
         * skips it when null, unlike primitive fields such as member.
         */
        public final static Property CdnExpireTime = new Property(8, Long.class, "cdnExpireTime", false, "cdnExpireTime");
        public final static Property Member = new Property(9, int.class, "member", false, "member");
        public final static Property ScheduledReleaseTime = new Property(10, Long.class, "scheduledReleaseTime", false, "scheduledReleaseTime");
        /**
         * Boolean properties are stored as INTEGER 1 or 0 and read back with getShort(...) != 0.
         */
        public final static Property ScheduledReleaseBook = new Property(11, boolean.class, "scheduledReleaseBook", false, "scheduledReleaseBook");
        public final static Property AutoPay = new Property(12, boolean.class, "autoPay", false, "autoPay");
        public final static Property AutoPayState = new Property(13, int.class, "autoPayState", false, "autoPayState");
        public final static Property ManualSetAutoPay = new Property(14, boolean.class, "manualSetAutoPay", false, "manualSetAutoPay");
        public final static Property HasRemind = new Property(15, boolean.class, "hasRemind", false, "hasRemind");
        public final static Property BookStatus = new Property(16, int.class, "bookStatus", false, "bookStatus");
        public final static Property MarketStatus = new Property(17, int.class, "marketStatus", false, "marketStatus");
        /**
         * Labels, typeTwoNames and voices are lists on the entity but String here, because the
         * column holds their serialised text.
         */
        public final static Property Labels = new Property(18, String.class, "labels", false, "labels");
        public final static Property Ctime = new Property(19, String.class, "ctime", false, "ctime");
        public final static Property Language = new Property(20, String.class, "language", false, "language");
        public final static Property LanguageDisplay = new Property(21, String.class, "languageDisplay", false, "languageDisplay");
        /**
         * read at ordinal 22 is a boolean, while hasRead at 23 is an int. They are separate
         * columns, written with different conversions: 1 or 0 for read, the raw value for hasRead.
         */
        public final static Property Read = new Property(22, boolean.class, "read", false, "read");
        public final static Property HasRead = new Property(23, int.class, "hasRead", false, "hasRead");
        public final static Property InLibrary = new Property(24, boolean.class, "inLibrary", false, "inLibrary");
        public final static Property LastReadTime = new Property(25, String.class, "lastReadTime", false, "lastReadTime");
        public final static Property Bookfrom = new Property(26, int.class, "bookfrom", false, "bookfrom");
        public final static Property Format = new Property(27, int.class, "format", false, "format");
        public final static Property InitStatus = new Property(28, int.class, "initStatus", false, "initStatus");
        public final static Property ReaderFrom = new Property(29, String.class, "readerFrom", false, "readerFrom");
        /**
         * currentCatalogId and lastChapterTime are primitive longs, always bound, with NOT NULL
         * columns.
         */
        public final static Property CurrentCatalogId = new Property(30, long.class, "currentCatalogId", false, "currentCatalogId");
        public final static Property HasNewChapter = new Property(31, boolean.class, "hasNewChapter", false, "hasNewChapter");
        public final static Property ChapterFlag = new Property(32, boolean.class, "chapterFlag", false, "chapterFlag");
        public final static Property LastUpdateTimeDisplay = new Property(33, String.class, "lastUpdateTimeDisplay", false, "lastUpdateTimeDisplay");
        public final static Property LastChapterTime = new Property(34, long.class, "lastChapterTime", false, "lastChapterTime");
        public final static Property IsAddBook = new Property(35, int.class, "isAddBook", false, "isAddBook");
        public final static Property TotalCatalog = new Property(36, int.class, "totalCatalog", false, "totalCatalog");
        public final static Property ChapterIndex = new Property(37, int.class, "chapterIndex", false, "chapterIndex");
        public final static Property BookMark = new Property(38, String.class, "bookMark", false, "bookMark");
        public final static Property RecommendedIndex = new Property(39, int.class, "recommendedIndex", false, "recommendedIndex");
        public final static Property WriteStatus = new Property(40, String.class, "writeStatus", false, "writeStatus");
        public final static Property ChapterCount = new Property(41, int.class, "chapterCount", false, "chapterCount");
        public final static Property ChapterListVersion = new Property(42, int.class, "chapterListVersion", false, "chapterListVersion");
        public final static Property ChapterContentVersion = new Property(43, int.class, "chapterContentVersion", false, "chapterContentVersion");
        public final static Property AuthorId = new Property(44, String.class, "authorId", false, "authorId");
        public final static Property AuthorAvatar = new Property(45, String.class, "authorAvatar", false, "authorAvatar");
        public final static Property BookGemCountDisplay = new Property(46, String.class, "bookGemCountDisplay", false, "bookGemCountDisplay");
        public final static Property ContractStatus = new Property(47, String.class, "contractStatus", false, "contractStatus");
        public final static Property Tts = new Property(48, int.class, "tts", false, "tts");
        public final static Property ParamType = new Property(49, String.class, "paramType", false, "paramType");
        public final static Property Voices = new Property(50, String.class, "voices", false, "voices");
        /**
         * PromotionInfo is persisted as serialised text: property 51 is bound at parameter 52 and
         * read from offset+51.
         */
        public final static Property PromotionInfo = new Property(51, String.class, "promotionInfo", false, "promotionInfo");
        public final static Property ChapterInfoLastUpdateTime = new Property(52, long.class, "chapterInfoLastUpdateTime", false, "chapterInfoLastUpdateTime");
        public final static Property IsClearVipData = new Property(53, boolean.class, "isClearVipData", false, "isClearVipData");
        public final static Property Interactive = new Property(54, boolean.class, "interactive", false, "interactive");
        public final static Property UnrealBookId = new Property(55, String.class, "unrealBookId", false, "unrealBookId");
        public final static Property ContentGrading = new Property(56, String.class, "contentGrading", false, "contentGrading");
        public final static Property ContentMark = new Property(57, String.class, "contentMark", false, "contentMark");
        public final static Property RestrictionCode = new Property(58, String.class, "restrictionCode", false, "restrictionCode");
        public final static Property Grade = new Property(59, String.class, "grade", false, "grade");
        public final static Property FullHDEnable = new Property(60, boolean.class, "fullHDEnable", false, "fullHDEnable");
        public final static Property DownloadEnable = new Property(61, boolean.class, "downloadEnable", false, "downloadEnable");
        public final static Property ShowAdult = new Property(62, boolean.class, "showAdult", false, "showAdult");
        public final static Property IsComeSoonBook = new Property(63, boolean.class, "isComeSoonBook", false, "isComeSoonBook");
        public final static Property SupportHorizontal = new Property(64, int.class, "supportHorizontal", false, "supportHorizontal");
        /**
         * Last property, ordinal 65: bound at parameter 66 and read at offset+65, which makes 66
         * columns in all. A new property would take ordinal 66, parameter 67 and column offset+66.
         */
        public final static Property PlannedUpdateTime = new Property(65, String.class, "plannedUpdateTime", false, "plannedUpdateTime");
    }

    /**
     * Gson needs the full generic type to rebuild a List<String>. The anonymous TypeToken subclass
     * keeps that type, since type arguments are otherwise erased at run time.
     */
    private static final Type TYPETWONAMES_TYPE = new TypeToken<List<String>>() {
    }.getType();
    private static final Type LABELS_TYPE = new TypeToken<List<String>>() {
    }.getType();
    private static final Type VOICES_TYPE = new TypeToken<List<String>>() {
    }.getType();
    /**
     * Decoding target for the promotionInfo column, passed to GsonUtils.fromJson in both
     * readEntity methods.
     */
    private static final Type PROMOTIONINFO_TYPE = new TypeToken<PromotionInfo>() {
    }.getType();

    /**
     * Takes only the table config; the two-argument form below also ties the DAO to a DaoSession.
     */
    public BookDao(DaoConfig config) {
        super(config);
    }

    public BookDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS, so calling it on
        // a database that already has BOOK leaves that table and its rows untouched.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // Columns appear in ordinal order. Primitive fields get NOT NULL, while String, Long, list
        // and PromotionInfo fields may be NULL. Each quoted name must equal the column name given
        // in Properties, or queries built from those properties will not find the column.
        db.execSQL("CREATE TABLE " + constraint + "\"BOOK\" (" + //
                "\"bookId\" TEXT PRIMARY KEY NOT NULL," +
                "\"bookName\" TEXT," +
                "\"typeTwoNames\" TEXT," +
                "\"bookType\" INTEGER NOT NULL," +
                "\"cover\" TEXT," +
                "\"bookDetailCover\" TEXT," +
                "\"pseudonym\" TEXT," +
                "\"introduction\" TEXT," +
                "\"cdnExpireTime\" INTEGER," +
                "\"member\" INTEGER NOT NULL," +
                "\"scheduledReleaseTime\" INTEGER," +
                "\"scheduledReleaseBook\" INTEGER NOT NULL," +
                "\"autoPay\" INTEGER NOT NULL," +
                "\"autoPayState\" INTEGER NOT NULL," +
                "\"manualSetAutoPay\" INTEGER NOT NULL," +
                "\"hasRemind\" INTEGER NOT NULL," +
                "\"bookStatus\" INTEGER NOT NULL," +
                "\"marketStatus\" INTEGER NOT NULL," +
                "\"labels\" TEXT," +
                "\"ctime\" TEXT," +
                "\"language\" TEXT," +
                "\"languageDisplay\" TEXT," +
                "\"read\" INTEGER NOT NULL," +
                "\"hasRead\" INTEGER NOT NULL," +
                "\"inLibrary\" INTEGER NOT NULL," +
                "\"lastReadTime\" TEXT," +
                "\"bookfrom\" INTEGER NOT NULL," +
                "\"format\" INTEGER NOT NULL," +
                "\"initStatus\" INTEGER NOT NULL," +
                "\"readerFrom\" TEXT," +
                "\"currentCatalogId\" INTEGER NOT NULL," +
                "\"hasNewChapter\" INTEGER NOT NULL," +
                "\"chapterFlag\" INTEGER NOT NULL," +
                "\"lastUpdateTimeDisplay\" TEXT," +
                "\"lastChapterTime\" INTEGER NOT NULL," +
                "\"isAddBook\" INTEGER NOT NULL," +
                "\"totalCatalog\" INTEGER NOT NULL," +
                "\"chapterIndex\" INTEGER NOT NULL," +
                "\"bookMark\" TEXT," +
                "\"recommendedIndex\" INTEGER NOT NULL," +
                "\"writeStatus\" TEXT," +
                "\"chapterCount\" INTEGER NOT NULL," +
                "\"chapterListVersion\" INTEGER NOT NULL," +
                "\"chapterContentVersion\" INTEGER NOT NULL," +
                "\"authorId\" TEXT," +
                "\"authorAvatar\" TEXT," +
                "\"bookGemCountDisplay\" TEXT," +
                "\"contractStatus\" TEXT," +
                "\"tts\" INTEGER NOT NULL," +
                "\"paramType\" TEXT," +
                "\"voices\" TEXT," +
                "\"promotionInfo\" TEXT," +
                "\"chapterInfoLastUpdateTime\" INTEGER NOT NULL," +
                "\"isClearVipData\" INTEGER NOT NULL," +
                "\"interactive\" INTEGER NOT NULL," +
                "\"unrealBookId\" TEXT," +
                "\"contentGrading\" TEXT," +
                "\"contentMark\" TEXT," +
                "\"restrictionCode\" TEXT," +
                "\"grade\" TEXT," +
                "\"fullHDEnable\" INTEGER NOT NULL," +
                "\"downloadEnable\" INTEGER NOT NULL," +
                "\"showAdult\" INTEGER NOT NULL," +
                "\"isComeSoonBook\" INTEGER NOT NULL," +
                "\"supportHorizontal\" INTEGER NOT NULL," +
                "\"plannedUpdateTime\" TEXT)");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // ifExists adds IF EXISTS, so dropping a table that is not there does not raise an error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"BOOK\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, Book entity) {
        // The statement is reused across rows, and null fields are skipped rather than bound.
        // Clearing first turns every skipped parameter into NULL instead of leaving the previous
        // row's value in place.
        stmt.clearBindings();
        String bookId = entity.bookId;
        // bookId is the key. A null bookId leaves parameter 1 unbound and therefore NULL, which
        // the NOT NULL primary key column refuses.
        if (bookId != null) {
            stmt.bindString(1, bookId);
        }
        String bookName = entity.bookName;
        if (bookName != null) {
            stmt.bindString(2, bookName);
        }
        List<String> typeTwoNames = entity.typeTwoNames;
        if (typeTwoNames != null) {
            // The list is written as the text GsonUtils.toJson returns and later decoded with
            // TYPETWONAMES_TYPE. An empty list is still bound as text, so only a null list leaves
            // the column NULL.
            stmt.bindString(3, GsonUtils.toJson(typeTwoNames));
        }
        // Primitive ints are always bound, so a field left at its default writes 0, never NULL.
        stmt.bindLong(4, entity.bookType);
        String cover = entity.cover;
        if (cover != null) {
            stmt.bindString(5, cover);
        }
        String bookDetailCover = entity.bookDetailCover;
        if (bookDetailCover != null) {
            stmt.bindString(6, bookDetailCover);
        }
        String pseudonym = entity.pseudonym;
        if (pseudonym != null) {
            stmt.bindString(7, pseudonym);
        }
        String introduction = entity.introduction;
        if (introduction != null) {
            stmt.bindString(8, introduction);
        }
        Long cdnExpireTime = entity.cdnExpireTime;
        if (cdnExpireTime != null) {
            // Unboxing happens here; null was excluded just above, so the binding is skipped for a
            // null value instead.
            stmt.bindLong(9, cdnExpireTime);
        }
        stmt.bindLong(10, entity.member);
        Long scheduledReleaseTime = entity.scheduledReleaseTime;
        if (scheduledReleaseTime != null) {
            // scheduledReleaseTime follows the same rule as cdnExpireTime: a null Long leaves
            // parameter 11 NULL after clearBindings.
            stmt.bindLong(11, scheduledReleaseTime);
        }
        // Booleans become 1 for true and 0 for false to fit the INTEGER NOT NULL column.
        stmt.bindLong(12, entity.scheduledReleaseBook ? 1L : 0L);
        stmt.bindLong(13, entity.autoPay ? 1L : 0L);
        stmt.bindLong(14, entity.autoPayState);
        stmt.bindLong(15, entity.manualSetAutoPay ? 1L : 0L);
        stmt.bindLong(16, entity.hasRemind ? 1L : 0L);
        stmt.bindLong(17, entity.bookStatus);
        stmt.bindLong(18, entity.marketStatus);
        List<String> labels = entity.labels;
        if (labels != null) {
            stmt.bindString(19, GsonUtils.toJson(labels));
        }
        String ctime = entity.ctime;
        if (ctime != null) {
            stmt.bindString(20, ctime);
        }
        String language = entity.language;
        if (language != null) {
            stmt.bindString(21, language);
        }
        String languageDisplay = entity.languageDisplay;
        if (languageDisplay != null) {
            stmt.bindString(22, languageDisplay);
        }
        stmt.bindLong(23, entity.read ? 1L : 0L);
        // hasRead is an int and is bound as its raw value. For example, 3 is stored as 3, not
        // folded to 1 like the booleans.
        stmt.bindLong(24, entity.hasRead);
        stmt.bindLong(25, entity.inLibrary ? 1L : 0L);
        String lastReadTime = entity.lastReadTime;
        if (lastReadTime != null) {
            stmt.bindString(26, lastReadTime);
        }
        stmt.bindLong(27, entity.bookfrom);
        stmt.bindLong(28, entity.format);
        stmt.bindLong(29, entity.initStatus);
        String readerFrom = entity.readerFrom;
        if (readerFrom != null) {
            stmt.bindString(30, readerFrom);
        }
        // currentCatalogId is a long and is bound without narrowing, so values beyond the int
        // range are stored intact.
        stmt.bindLong(31, entity.currentCatalogId);
        stmt.bindLong(32, entity.hasNewChapter ? 1L : 0L);
        stmt.bindLong(33, entity.chapterFlag ? 1L : 0L);
        String lastUpdateTimeDisplay = entity.lastUpdateTimeDisplay;
        if (lastUpdateTimeDisplay != null) {
            stmt.bindString(34, lastUpdateTimeDisplay);
        }
        stmt.bindLong(35, entity.lastChapterTime);
        stmt.bindLong(36, entity.isAddBook);
        stmt.bindLong(37, entity.totalCatalog);
        stmt.bindLong(38, entity.chapterIndex);
        String bookMark = entity.bookMark;
        if (bookMark != null) {
            stmt.bindString(39, bookMark);
        }
        stmt.bindLong(40, entity.recommendedIndex);
        String writeStatus = entity.writeStatus;
        if (writeStatus != null) {
            stmt.bindString(41, writeStatus);
        }
        stmt.bindLong(42, entity.chapterCount);
        stmt.bindLong(43, entity.chapterListVersion);
        stmt.bindLong(44, entity.chapterContentVersion);
        String authorId = entity.authorId;
        if (authorId != null) {
            stmt.bindString(45, authorId);
        }
        String authorAvatar = entity.authorAvatar;
        if (authorAvatar != null) {
            stmt.bindString(46, authorAvatar);
        }
        String bookGemCountDisplay = entity.bookGemCountDisplay;
        if (bookGemCountDisplay != null) {
            stmt.bindString(47, bookGemCountDisplay);
        }
        String contractStatus = entity.contractStatus;
        if (contractStatus != null) {
            stmt.bindString(48, contractStatus);
        }
        stmt.bindLong(49, entity.tts);
        String paramType = entity.paramType;
        if (paramType != null) {
            stmt.bindString(50, paramType);
        }
        List<String> voices = entity.voices;
        if (voices != null) {
            // voices uses the same serialisation as typeTwoNames and labels, at parameter 51.
            stmt.bindString(51, GsonUtils.toJson(voices));
        }
        PromotionInfo promotionInfo = entity.promotionInfo;
        if (promotionInfo != null) {
            // The whole PromotionInfo object is written as one serialised string in parameter 52.
            stmt.bindString(52, GsonUtils.toJson(promotionInfo));
        }
        stmt.bindLong(53, entity.chapterInfoLastUpdateTime);
        stmt.bindLong(54, entity.isClearVipData ? 1L : 0L);
        stmt.bindLong(55, entity.interactive ? 1L : 0L);
        String unrealBookId = entity.unrealBookId;
        if (unrealBookId != null) {
            stmt.bindString(56, unrealBookId);
        }
        String contentGrading = entity.contentGrading;
        if (contentGrading != null) {
            stmt.bindString(57, contentGrading);
        }
        String contentMark = entity.contentMark;
        if (contentMark != null) {
            stmt.bindString(58, contentMark);
        }
        String restrictionCode = entity.restrictionCode;
        if (restrictionCode != null) {
            stmt.bindString(59, restrictionCode);
        }
        String grade = entity.grade;
        if (grade != null) {
            stmt.bindString(60, grade);
        }
        stmt.bindLong(61, entity.fullHDEnable ? 1L : 0L);
        stmt.bindLong(62, entity.downloadEnable ? 1L : 0L);
        stmt.bindLong(63, entity.showAdult ? 1L : 0L);
        stmt.bindLong(64, entity.isComeSoonBook ? 1L : 0L);
        // supportHorizontal is an int and is bound as is, unlike the boolean flags just before it.
        stmt.bindLong(65, entity.supportHorizontal);
        String plannedUpdateTime = entity.plannedUpdateTime;
        if (plannedUpdateTime != null) {
            // Parameter 66 is the last one. Each bind index is the column's ordinal plus one,
            // because statement parameters start at 1.
            stmt.bindString(66, plannedUpdateTime);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, Book entity) {
        // This overload takes a raw SQLiteStatement. Its parameter mapping must stay identical to
        // the DatabaseStatement overload, so a change to one method has to be copied to the other.
        stmt.clearBindings();
        String bookId = entity.bookId;
        if (bookId != null) {
            stmt.bindString(1, bookId);
        }
        String bookName = entity.bookName;
        if (bookName != null) {
            stmt.bindString(2, bookName);
        }
        List<String> typeTwoNames = entity.typeTwoNames;
        if (typeTwoNames != null) {
            // Serialised with the same GsonUtils.toJson call as the other overload, so both write
            // paths store the same text.
            stmt.bindString(3, GsonUtils.toJson(typeTwoNames));
        }
        stmt.bindLong(4, entity.bookType);
        String cover = entity.cover;
        if (cover != null) {
            stmt.bindString(5, cover);
        }
        String bookDetailCover = entity.bookDetailCover;
        if (bookDetailCover != null) {
            stmt.bindString(6, bookDetailCover);
        }
        String pseudonym = entity.pseudonym;
        if (pseudonym != null) {
            stmt.bindString(7, pseudonym);
        }
        String introduction = entity.introduction;
        if (introduction != null) {
            stmt.bindString(8, introduction);
        }
        Long cdnExpireTime = entity.cdnExpireTime;
        if (cdnExpireTime != null) {
            // A null cdnExpireTime leaves parameter 9 NULL here too, because clearBindings ran
            // first.
            stmt.bindLong(9, cdnExpireTime);
        }
        stmt.bindLong(10, entity.member);
        Long scheduledReleaseTime = entity.scheduledReleaseTime;
        if (scheduledReleaseTime != null) {
            stmt.bindLong(11, scheduledReleaseTime);
        }
        // Booleans again map true to 1 and false to 0, matching the reads with getShort(...) != 0.
        stmt.bindLong(12, entity.scheduledReleaseBook ? 1L : 0L);
        stmt.bindLong(13, entity.autoPay ? 1L : 0L);
        stmt.bindLong(14, entity.autoPayState);
        stmt.bindLong(15, entity.manualSetAutoPay ? 1L : 0L);
        stmt.bindLong(16, entity.hasRemind ? 1L : 0L);
        stmt.bindLong(17, entity.bookStatus);
        stmt.bindLong(18, entity.marketStatus);
        List<String> labels = entity.labels;
        if (labels != null) {
            // labels must stay at parameter 19 in both overloads, or rows written by one path
            // would decode wrongly when read.
            stmt.bindString(19, GsonUtils.toJson(labels));
        }
        String ctime = entity.ctime;
        if (ctime != null) {
            stmt.bindString(20, ctime);
        }
        String language = entity.language;
        if (language != null) {
            stmt.bindString(21, language);
        }
        String languageDisplay = entity.languageDisplay;
        if (languageDisplay != null) {
            stmt.bindString(22, languageDisplay);
        }
        stmt.bindLong(23, entity.read ? 1L : 0L);
        stmt.bindLong(24, entity.hasRead);
        stmt.bindLong(25, entity.inLibrary ? 1L : 0L);
        String lastReadTime = entity.lastReadTime;
        if (lastReadTime != null) {
            stmt.bindString(26, lastReadTime);
        }
        stmt.bindLong(27, entity.bookfrom);
        stmt.bindLong(28, entity.format);
        stmt.bindLong(29, entity.initStatus);
        String readerFrom = entity.readerFrom;
        if (readerFrom != null) {
            stmt.bindString(30, readerFrom);
        }
        // Same long binding as the other overload, at parameter 31.
        stmt.bindLong(31, entity.currentCatalogId);
        stmt.bindLong(32, entity.hasNewChapter ? 1L : 0L);
        stmt.bindLong(33, entity.chapterFlag ? 1L : 0L);
        String lastUpdateTimeDisplay = entity.lastUpdateTimeDisplay;
        if (lastUpdateTimeDisplay != null) {
            stmt.bindString(34, lastUpdateTimeDisplay);
        }
        stmt.bindLong(35, entity.lastChapterTime);
        stmt.bindLong(36, entity.isAddBook);
        stmt.bindLong(37, entity.totalCatalog);
        stmt.bindLong(38, entity.chapterIndex);
        String bookMark = entity.bookMark;
        if (bookMark != null) {
            stmt.bindString(39, bookMark);
        }
        stmt.bindLong(40, entity.recommendedIndex);
        String writeStatus = entity.writeStatus;
        if (writeStatus != null) {
            stmt.bindString(41, writeStatus);
        }
        stmt.bindLong(42, entity.chapterCount);
        stmt.bindLong(43, entity.chapterListVersion);
        stmt.bindLong(44, entity.chapterContentVersion);
        String authorId = entity.authorId;
        if (authorId != null) {
            stmt.bindString(45, authorId);
        }
        String authorAvatar = entity.authorAvatar;
        if (authorAvatar != null) {
            stmt.bindString(46, authorAvatar);
        }
        String bookGemCountDisplay = entity.bookGemCountDisplay;
        if (bookGemCountDisplay != null) {
            stmt.bindString(47, bookGemCountDisplay);
        }
        String contractStatus = entity.contractStatus;
        if (contractStatus != null) {
            stmt.bindString(48, contractStatus);
        }
        stmt.bindLong(49, entity.tts);
        String paramType = entity.paramType;
        if (paramType != null) {
            stmt.bindString(50, paramType);
        }
        List<String> voices = entity.voices;
        if (voices != null) {
            stmt.bindString(51, GsonUtils.toJson(voices));
        }
        PromotionInfo promotionInfo = entity.promotionInfo;
        if (promotionInfo != null) {
            // promotionInfo must use parameter 52 here too. A different index would store the text
            // in another column, depending on which overload ran.
            stmt.bindString(52, GsonUtils.toJson(promotionInfo));
        }
        stmt.bindLong(53, entity.chapterInfoLastUpdateTime);
        stmt.bindLong(54, entity.isClearVipData ? 1L : 0L);
        stmt.bindLong(55, entity.interactive ? 1L : 0L);
        String unrealBookId = entity.unrealBookId;
        if (unrealBookId != null) {
            stmt.bindString(56, unrealBookId);
        }
        String contentGrading = entity.contentGrading;
        if (contentGrading != null) {
            stmt.bindString(57, contentGrading);
        }
        String contentMark = entity.contentMark;
        if (contentMark != null) {
            stmt.bindString(58, contentMark);
        }
        String restrictionCode = entity.restrictionCode;
        if (restrictionCode != null) {
            stmt.bindString(59, restrictionCode);
        }
        String grade = entity.grade;
        if (grade != null) {
            stmt.bindString(60, grade);
        }
        stmt.bindLong(61, entity.fullHDEnable ? 1L : 0L);
        stmt.bindLong(62, entity.downloadEnable ? 1L : 0L);
        stmt.bindLong(63, entity.showAdult ? 1L : 0L);
        stmt.bindLong(64, entity.isComeSoonBook ? 1L : 0L);
        // supportHorizontal at parameter 65 is bound as a plain int, like in the other overload.
        stmt.bindLong(65, entity.supportHorizontal);
        String plannedUpdateTime = entity.plannedUpdateTime;
        if (plannedUpdateTime != null) {
            // Ends at parameter 66, the plannedUpdateTime column, matching the last Property
            // ordinal 65.
            stmt.bindString(66, plannedUpdateTime);
        }
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // Reads only the key column at offset+0, returning null when it is NULL.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }

    @Override
    public Book readEntity(Cursor cursor, int offset) {
        // Arguments go in column order, offset+0 through offset+65, and must line up with the Book
        // constructor's parameter order. offset is where this table's columns start in the cursor
        // row: 0 for a plain query on BOOK, higher when the row also carries other columns first.
        Book entity = new Book( //
                cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0),
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1),
                cursor.isNull(offset + 2) ? null : GsonUtils.<List<String>>fromJson(cursor.getString(offset + 2), TYPETWONAMES_TYPE),
                cursor.getInt(offset + 3),
                cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4),
                cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5),
                cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6),
                cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7),
                cursor.isNull(offset + 8) ? null : cursor.getLong(offset + 8),
                cursor.getInt(offset + 9),
                cursor.isNull(offset + 10) ? null : cursor.getLong(offset + 10),
                cursor.getShort(offset + 11) != 0,
                cursor.getShort(offset + 12) != 0,
                cursor.getInt(offset + 13),
                cursor.getShort(offset + 14) != 0,
                cursor.getShort(offset + 15) != 0,
                cursor.getInt(offset + 16),
                cursor.getInt(offset + 17),
                cursor.isNull(offset + 18) ? null : GsonUtils.<List<String>>fromJson(cursor.getString(offset + 18), LABELS_TYPE),
                cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19),
                cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20),
                cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21),
                cursor.getShort(offset + 22) != 0,
                cursor.getInt(offset + 23),
                cursor.getShort(offset + 24) != 0,
                cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25),
                cursor.getInt(offset + 26),
                cursor.getInt(offset + 27),
                cursor.getInt(offset + 28),
                cursor.isNull(offset + 29) ? null : cursor.getString(offset + 29),
                cursor.getLong(offset + 30),
                cursor.getShort(offset + 31) != 0,
                cursor.getShort(offset + 32) != 0,
                cursor.isNull(offset + 33) ? null : cursor.getString(offset + 33),
                cursor.getLong(offset + 34),
                cursor.getInt(offset + 35),
                cursor.getInt(offset + 36),
                cursor.getInt(offset + 37),
                cursor.isNull(offset + 38) ? null : cursor.getString(offset + 38),
                cursor.getInt(offset + 39),
                cursor.isNull(offset + 40) ? null : cursor.getString(offset + 40),
                cursor.getInt(offset + 41),
                cursor.getInt(offset + 42),
                cursor.getInt(offset + 43),
                cursor.isNull(offset + 44) ? null : cursor.getString(offset + 44),
                cursor.isNull(offset + 45) ? null : cursor.getString(offset + 45),
                cursor.isNull(offset + 46) ? null : cursor.getString(offset + 46),
                cursor.isNull(offset + 47) ? null : cursor.getString(offset + 47),
                cursor.getInt(offset + 48),
                cursor.isNull(offset + 49) ? null : cursor.getString(offset + 49),
                cursor.isNull(offset + 50) ? null : GsonUtils.<List<String>>fromJson(cursor.getString(offset + 50), VOICES_TYPE),
                cursor.isNull(offset + 51) ? null : GsonUtils.<PromotionInfo>fromJson(cursor.getString(offset + 51), PROMOTIONINFO_TYPE),
                cursor.getLong(offset + 52),
                cursor.getShort(offset + 53) != 0,
                cursor.getShort(offset + 54) != 0,
                cursor.isNull(offset + 55) ? null : cursor.getString(offset + 55),
                cursor.isNull(offset + 56) ? null : cursor.getString(offset + 56),
                cursor.isNull(offset + 57) ? null : cursor.getString(offset + 57),
                cursor.isNull(offset + 58) ? null : cursor.getString(offset + 58),
                cursor.isNull(offset + 59) ? null : cursor.getString(offset + 59),
                cursor.getShort(offset + 60) != 0,
                cursor.getShort(offset + 61) != 0,
                cursor.getShort(offset + 62) != 0,
                cursor.getShort(offset + 63) != 0,
                cursor.getInt(offset + 64),
                cursor.isNull(offset + 65) ? null : cursor.getString(offset + 65)
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, Book entity, int offset) {
        // Refills an existing entity in place, field by field, using the same column indexes as
        // the constructor form above.
        entity.bookId = cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
        entity.bookName = cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1);
        // A NULL column gives a null list. Any other text is handed to GsonUtils.fromJson with
        // TYPETWONAMES_TYPE, so an empty list written earlier comes back non-null.
        entity.typeTwoNames = cursor.isNull(offset + 2) ? null : GsonUtils.<List<String>>fromJson(cursor.getString(offset + 2), TYPETWONAMES_TYPE);
        entity.bookType = cursor.getInt(offset + 3);
        entity.cover = cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4);
        entity.bookDetailCover = cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5);
        entity.pseudonym = cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6);
        entity.introduction = cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7);
        // isNull is checked first, so a NULL column becomes null rather than a number.
        entity.cdnExpireTime = cursor.isNull(offset + 8) ? null : cursor.getLong(offset + 8);
        entity.member = cursor.getInt(offset + 9);
        entity.scheduledReleaseTime = cursor.isNull(offset + 10) ? null : cursor.getLong(offset + 10);
        // Any non-zero stored value reads as true: a stored 1 gives true and 0 gives false.
        entity.scheduledReleaseBook = cursor.getShort(offset + 11) != 0;
        entity.autoPay = cursor.getShort(offset + 12) != 0;
        entity.autoPayState = cursor.getInt(offset + 13);
        entity.manualSetAutoPay = cursor.getShort(offset + 14) != 0;
        entity.hasRemind = cursor.getShort(offset + 15) != 0;
        entity.bookStatus = cursor.getInt(offset + 16);
        entity.marketStatus = cursor.getInt(offset + 17);
        entity.labels = cursor.isNull(offset + 18) ? null : GsonUtils.<List<String>>fromJson(cursor.getString(offset + 18), LABELS_TYPE);
        entity.ctime = cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19);
        entity.language = cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20);
        entity.languageDisplay = cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21);
        entity.read = cursor.getShort(offset + 22) != 0;
        entity.hasRead = cursor.getInt(offset + 23);
        entity.inLibrary = cursor.getShort(offset + 24) != 0;
        entity.lastReadTime = cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25);
        entity.bookfrom = cursor.getInt(offset + 26);
        entity.format = cursor.getInt(offset + 27);
        entity.initStatus = cursor.getInt(offset + 28);
        entity.readerFrom = cursor.isNull(offset + 29) ? null : cursor.getString(offset + 29);
        // Primitive columns are read without an isNull check, matching their NOT NULL declaration.
        entity.currentCatalogId = cursor.getLong(offset + 30);
        entity.hasNewChapter = cursor.getShort(offset + 31) != 0;
        entity.chapterFlag = cursor.getShort(offset + 32) != 0;
        entity.lastUpdateTimeDisplay = cursor.isNull(offset + 33) ? null : cursor.getString(offset + 33);
        entity.lastChapterTime = cursor.getLong(offset + 34);
        entity.isAddBook = cursor.getInt(offset + 35);
        entity.totalCatalog = cursor.getInt(offset + 36);
        entity.chapterIndex = cursor.getInt(offset + 37);
        entity.bookMark = cursor.isNull(offset + 38) ? null : cursor.getString(offset + 38);
        entity.recommendedIndex = cursor.getInt(offset + 39);
        entity.writeStatus = cursor.isNull(offset + 40) ? null : cursor.getString(offset + 40);
        entity.chapterCount = cursor.getInt(offset + 41);
        entity.chapterListVersion = cursor.getInt(offset + 42);
        entity.chapterContentVersion = cursor.getInt(offset + 43);
        entity.authorId = cursor.isNull(offset + 44) ? null : cursor.getString(offset + 44);
        entity.authorAvatar = cursor.isNull(offset + 45) ? null : cursor.getString(offset + 45);
        entity.bookGemCountDisplay = cursor.isNull(offset + 46) ? null : cursor.getString(offset + 46);
        entity.contractStatus = cursor.isNull(offset + 47) ? null : cursor.getString(offset + 47);
        entity.tts = cursor.getInt(offset + 48);
        entity.paramType = cursor.isNull(offset + 49) ? null : cursor.getString(offset + 49);
        entity.voices = cursor.isNull(offset + 50) ? null : GsonUtils.<List<String>>fromJson(cursor.getString(offset + 50), VOICES_TYPE);
        // promotionInfo comes back through GsonUtils with PROMOTIONINFO_TYPE. A row written with a
        // null promotionInfo has NULL here, and the field stays null.
        entity.promotionInfo = cursor.isNull(offset + 51) ? null : GsonUtils.<PromotionInfo>fromJson(cursor.getString(offset + 51), PROMOTIONINFO_TYPE);
        entity.chapterInfoLastUpdateTime = cursor.getLong(offset + 52);
        entity.isClearVipData = cursor.getShort(offset + 53) != 0;
        entity.interactive = cursor.getShort(offset + 54) != 0;
        entity.unrealBookId = cursor.isNull(offset + 55) ? null : cursor.getString(offset + 55);
        entity.contentGrading = cursor.isNull(offset + 56) ? null : cursor.getString(offset + 56);
        entity.contentMark = cursor.isNull(offset + 57) ? null : cursor.getString(offset + 57);
        entity.restrictionCode = cursor.isNull(offset + 58) ? null : cursor.getString(offset + 58);
        entity.grade = cursor.isNull(offset + 59) ? null : cursor.getString(offset + 59);
        entity.fullHDEnable = cursor.getShort(offset + 60) != 0;
        entity.downloadEnable = cursor.getShort(offset + 61) != 0;
        entity.showAdult = cursor.getShort(offset + 62) != 0;
        entity.isComeSoonBook = cursor.getShort(offset + 63) != 0;
        entity.supportHorizontal = cursor.getInt(offset + 64);
        // Final column, offset+65, so the cursor row must hold at least offset+66 columns.
        entity.plannedUpdateTime = cursor.isNull(offset + 65) ? null : cursor.getString(offset + 65);
    }

    @Override
    protected final String updateKeyAfterInsert(Book entity, long rowId) {
        // The key is the caller-supplied bookId, so the SQLite rowId from the insert is not used.
        return entity.bookId;
    }

    @Override
    public String getKey(Book entity) {
        // A null entity gives a null key instead of an exception.
        if (entity != null) {
            return entity.bookId;
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(Book entity) {
        // Only a null bookId counts as having no key.
        return entity.bookId != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true lets greenDAO refresh an existing entity in place through the
        // three-argument readEntity.
        return true;
    }

}
