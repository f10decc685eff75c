/*
 * Stores and reads episode rows through the greenDAO ChapterDao supplied by DaoManager, scoping
 * every per-book query with byBook and ordering by index. Reads are synchronous except the
 * observer variants, which run the same lookup on the io scheduler through deliver and report on
 * the main thread. Writes go through insertOrReplace or updateInTx. The server-sync methods merge
 * incoming rows into stored ones so that local state survives, and dealAllChapterUpdate then
 * stamps the book's list version through BookManager. Download state changes arrive keyed by video
 * id and are mapped back to chapters through VideoManager.
 */
package com.cynonor.goodreels.db.manager;

import android.text.TextUtils;

import com.cynonor.goodreels.cache.ChapterObserver;
import com.cynonor.goodreels.db.dao.ChapterDao;
import com.cynonor.goodreels.db.entity.Book;
import com.cynonor.goodreels.db.entity.Chapter;
import com.cynonor.goodreels.db.entity.Video;
import com.cynonor.goodreels.utils.ALog;
import com.cynonor.goodreels.utils.GsonUtils;
import com.cynonor.goodreels.utils.ListUtils;

import org.greenrobot.greendao.query.QueryBuilder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * The chapter (episode) table. Rows are keyed by chapter id and ordered within a book by index;
 * the player reads them in pages of PAGE_SIZE around the current episode.
 */
public class ChapterManager extends BaseDaoManager<ChapterDao> {

    /**
     * Rows per page for the three paging reads; getCurrChapterList starts half a page (5) before
     * the current index.
     */
    private static final int PAGE_SIZE = 10;

    /**
     * volatile so that the double-checked lock in getInstance never hands out a partly built
     * instance.
     */
    private volatile static ChapterManager instance;

    public static ChapterManager getInstance() {
        if (instance == null) {
            synchronized (ChapterManager.class) {
                if (instance == null) {
                    instance = new ChapterManager();
                }
            }
        }
        return instance;
    }

    @Override
    public ChapterDao getEntityDao() {
        // Fetched from DaoManager on every call rather than kept here, so each query uses whatever
        // DAO DaoManager currently holds.
        return DaoManager.getInstance().getChapterDao();
    }

    private QueryBuilder<Chapter> byBook(String bookId) {
        // Base query for every per-book read; callers add further conditions, which greenDAO ANDs
        // with this one.
        return getEntityDao().queryBuilder().where(ChapterDao.Properties.BookId.eq(bookId));
    }

    private static Chapter first(List<Chapter> list) {
        // Null for an empty or null result, so the single-row finders return null instead of
        // throwing.
        return ListUtils.isEmpty(list) ? null : list.get(0);
    }

    public Chapter findChapterInfo(String bookId, long chapterId) {
        if (TextUtils.isEmpty(bookId)) return null;
        // Matching on book id as well as chapter id means a chapter id stored under another book
        // is not found.
        return first(byBook(bookId).where(ChapterDao.Properties.Id.eq(chapterId)).limit(1).list());
    }

    public Chapter findChapterInfo(String bookId, String chapterId) {
        try {
            // Long.parseLong throws NumberFormatException for null, empty or non-numeric ids, so
            // each of those yields null.
            return findChapterInfo(bookId, Long.parseLong(chapterId));
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /**
     * Reads the chapter off the main thread and reports it there.
     */
    public void findChapterInfo(String bookId, long chapterId, ChapterObserver observer) {
        deliver(() -> findChapterInfo(bookId, chapterId), observer);
    }

    public Chapter findLastChapter(String bookId) {
        if (TextUtils.isEmpty(bookId)) return null;
        // The highest index of the book, that is its last stored episode; null when the book has
        // none stored.
        return first(byBook(bookId).orderDesc(ChapterDao.Properties.Index).limit(1).list());
    }

    public void findLastChapter(String bookId, ChapterObserver observer) {
        deliver(() -> findLastChapter(bookId), observer);
    }

    private interface Lookup {
        Chapter find();
    }

    /**
     * Wraps a synchronous lookup in a single-shot Observable. The lookup runs on the io scheduler,
     * and the observer gets onNext then onComplete on the main thread, or onError with
     * ChapterObserver.NotFound when the lookup returns null. Subscribing here starts the work at
     * once.
     */
    private static void deliver(Lookup lookup, ChapterObserver observer) {
        Observable.<Chapter>create(emitter -> {
            Chapter chapter = lookup.find();
            if (chapter == null) {
                emitter.onError(new ChapterObserver.NotFound("no chapter"));
            } else {
                emitter.onNext(chapter);
                emitter.onComplete();
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(observer);
    }

    public Chapter findFirstChapter(String bookId) {
        if (TextUtils.isEmpty(bookId)) return null;
        return first(byBook(bookId).orderAsc(ChapterDao.Properties.Index).limit(1).list());
    }

    /**
     * The first episode that has a price.
     */
    public Chapter findFirstTollChapter(String bookId) {
        if (TextUtils.isEmpty(bookId)) return null;
        // Price > 0 excludes free episodes; ascending index with limit 1 picks the earliest priced
        // one.
        return first(byBook(bookId).where(ChapterDao.Properties.Price.gt(0))
                .orderAsc(ChapterDao.Properties.Index).limit(1).list());
    }

    /**
     * The first episode that is neither queued (0), downloading (2) nor downloaded (3).
     */
    public Chapter findFirstNoDownloadChapter(String bookId) {
        if (TextUtils.isEmpty(bookId)) return null;
        // The state values are matched as the strings "0", "2" and "3"; any other state, including
        // the -1 set by deleteDownloadSource, qualifies.
        return first(byBook(bookId).where(ChapterDao.Properties.DownloadState.notIn("0", "2", "3"))
                .orderAsc(ChapterDao.Properties.Index).limit(1).list());
    }

    /**
     * Episodes whose download list has not been fetched yet.
     */
    public List<Chapter> findDlListEmptyChapters(String bookId) {
        if (TextUtils.isEmpty(bookId)) return new ArrayList<>();
        QueryBuilder<Chapter> qb = byBook(bookId);
        // whereOr builds one OR group, which greenDAO ANDs with the book condition: bookId = ? AND
        // (dlList IS NULL OR dlList = '[]').
        qb.whereOr(ChapterDao.Properties.DlList.isNull(), ChapterDao.Properties.DlList.eq("[]"));
        return qb.orderAsc(ChapterDao.Properties.Index).list();
    }

    public List<Chapter> findAllByBookId(String bookId) {
        if (TextUtils.isEmpty(bookId)) return new ArrayList<>();
        return byBook(bookId).orderAsc(ChapterDao.Properties.Index).list();
    }

    /**
     * Episodes bought with the given purchase route.
     */
    public List<Chapter> findChapterByConsumeType(String buyWay) {
        // Not restricted to a book: this reads the episodes of every book that have this buyWay.
        return getEntityDao().queryBuilder().where(ChapterDao.Properties.BuyWay.eq(buyWay)).list();
    }

    /**
     * The page around the current episode (or the book's saved position when there is none).
     */
    public List<Chapter> getCurrChapterList(Chapter chapter, Book book) {
        // The chapter takes precedence over the book; when both are null, bookId is null and the
        // method returns before book is dereferenced.
        String bookId = chapter != null ? chapter.bookId : book != null ? book.bookId : null;
        if (TextUtils.isEmpty(bookId)) return new ArrayList<>();
        // Without a chapter, the position is book.chapterIndex minus one, floored at 0; for
        // example, chapterIndex 1 gives 0.
        int index = chapter != null ? chapter.index : Math.max(0, book.chapterIndex - 1);
        // Example: index 7 gives from = max(0, 7 - 5) = 2, so the page is up to ten rows with
        // index 2 and above; index 3 gives from = 0.
        int from = Math.max(0, index - PAGE_SIZE / 2);
        return byBook(bookId).where(ChapterDao.Properties.Index.ge(from))
                .orderAsc(ChapterDao.Properties.Index).limit(PAGE_SIZE).list();
    }

    public List<Chapter> getNextChapterList(Chapter chapter) {
        if (chapter == null || TextUtils.isEmpty(chapter.bookId)) return new ArrayList<>();
        // Strictly after the chapter, so the chapter itself is not repeated in the next page.
        return byBook(chapter.bookId).where(ChapterDao.Properties.Index.gt(chapter.index))
                .orderAsc(ChapterDao.Properties.Index).limit(PAGE_SIZE).list();
    }

    public List<Chapter> getPreChapterList(Chapter chapter) {
        if (chapter == null || TextUtils.isEmpty(chapter.bookId)) return new ArrayList<>();
        // Descending order with the limit takes the ten nearest earlier episodes; for index 15
        // that is indexes 14 down to 5.
        List<Chapter> list = byBook(chapter.bookId).where(ChapterDao.Properties.Index.lt(chapter.index))
                .orderDesc(ChapterDao.Properties.Index).limit(PAGE_SIZE).list();
        List<Chapter> result = new ArrayList<>(list);
        // Reversed into ascending order (5..14 in the example) so that pages read in play order;
        // the list is copied first so the one greenDAO returned is left unchanged.
        Collections.reverse(result);
        return result;
    }

    public void insertChapter(Chapter chapter) {
        // Rows without an id are skipped; insertOrReplace overwrites any stored row with the same
        // id, so insert and update behave alike.
        if (chapter == null || chapter.id == null) return;
        getEntityDao().insertOrReplace(chapter);
    }

    public void updateChapter(Chapter chapter) {
        if (chapter == null || chapter.id == null) return;
        getEntityDao().insertOrReplace(chapter);
    }

    public void updateChapters(List<Chapter> chapters) {
        if (ListUtils.isEmpty(chapters)) return;
        // One transaction for the whole list; a null or empty list writes nothing.
        getEntityDao().insertOrReplaceInTx(chapters);
    }

    /**
     * Stores a chapter list from the server. Known episodes take the server's content fields and
     * keep their local state (file, download and play progress); a chapterListVersion of -1 leaves
     * the book's list version alone.
     */
    public void dealAllChapterUpdate(String bookId, List<Chapter> chapters, int chapterListVersion) {
        // Each incoming episode is looked up one by one, then all are written in one transaction;
        // if the list holds duplicate ids, the later entry is written last and so wins.
        if (TextUtils.isEmpty(bookId) || ListUtils.isEmpty(chapters)) return;
        List<Chapter> save = new ArrayList<>();
        for (Chapter chapter : chapters) {
            if (chapter == null || chapter.id == null) continue;
            // Stamped before the lookup and the save, so rows from the server always belong to the
            // requested book.
            chapter.bookId = bookId;
            Chapter local = findChapterInfo(bookId, chapter.id);
            if (local == null) {
                save.add(chapter);
                continue;
            }
            // Only server-owned fields are copied onto the stored row; fields not listed here,
            // such as download state, file and progress, stay as stored.
            local.nextChapterId = chapter.nextChapterId;
            local.prevChapterId = chapter.prevChapterId;
            local.chapterName = chapter.chapterName;
            local.index = chapter.index;
            local.price = chapter.price;
            local.buyWay = chapter.buyWay;
            local.payWay = chapter.payWay;
            local.consumeType = chapter.consumeType;
            local.type = chapter.type;
            local.cdn = chapter.cdn;
            local.cdnList = chapter.cdnList;
            local.multiVideos = chapter.multiVideos;
            local.charged = chapter.charged;
            // isRead is copied only when the server sends "0"; any other value leaves the local
            // flag as it was.
            if ("0".equals(chapter.isRead)) local.isRead = chapter.isRead;
            // Empty subtitles or nodes from the server do not erase stored ones; nodes are kept as
            // a JSON string in nodesJsonString.
            if (!TextUtils.isEmpty(chapter.subtitles)) local.subtitles = chapter.subtitles;
            if (!ListUtils.isEmpty(chapter.nodes)) local.nodesJsonString = GsonUtils.toJson(chapter.nodes);
            save.add(local);
        }
        getEntityDao().insertOrReplaceInTx(save);
        // Any negative version, including -1, leaves the book untouched; the version is written
        // only after the chapters are saved.
        if (chapterListVersion >= 0) {
            Book book = BookManager.getInstance().findBookInfo(bookId);
            if (book != null) {
                book.chapterListVersion = chapterListVersion;
                BookManager.getInstance().updateBook(book);
            }
        }
    }

    /**
     * Stores the download lists the server sent (by episode id) on the book's saved episodes and
     * returns the book's episodes; episodes not saved yet are inserted as sent.
     */
    public List<Chapter> saveChaptersDLSync(String bookId, List<Chapter> dlChapters) {
        if (TextUtils.isEmpty(bookId)) return null;
        if (!ListUtils.isEmpty(dlChapters)) {
            List<Chapter> save = new ArrayList<>();
            for (Chapter chapter : dlChapters) {
                // From a known episode only the download list is taken; unknown episodes are
                // inserted whole, with the book id stamped.
                if (chapter == null || chapter.id == null) continue;
                Chapter local = findChapterInfo(bookId, chapter.id);
                if (local == null) {
                    chapter.bookId = bookId;
                    save.add(chapter);
                } else {
                    local.setDlList(chapter.getDlList());
                    save.add(local);
                }
            }
            getEntityDao().insertOrReplaceInTx(save);
        }
        // Read back from the database after saving, so this returns every stored episode of the
        // book in index order, not only those sent; with an empty dlChapters the method only
        // reads.
        return findAllByBookId(bookId);
    }

    /**
     * Marks the episodes with index startPos..endPos of the book as bought.
     */
    public void changeChargedState(String bookId, int startPos, int endPos) {
        if (TextUtils.isEmpty(bookId)) return;
        // between is inclusive at both ends: startPos 3 and endPos 5 mark indexes 3, 4 and 5; a
        // startPos above endPos matches nothing.
        List<Chapter> list = byBook(bookId).where(ChapterDao.Properties.Index.between(startPos, endPos)).list();
        if (ListUtils.isEmpty(list)) return;
        for (Chapter chapter : list) chapter.charged = true;
        // updateInTx writes the loaded rows back in one transaction; only existing rows are
        // touched.
        getEntityDao().updateInTx(list);
    }

    public void updateReaderTime(String bookId, String chapterId, long readTime) {
        // Uses the String overload, so a non-numeric chapterId finds nothing and nothing is
        // written.
        Chapter chapter = findChapterInfo(bookId, chapterId);
        if (chapter == null) return;
        chapter.readTime = readTime;
        getEntityDao().update(chapter);
    }

    /**
     * Copies a download's state onto the episode it belongs to (the video row's id is the
     * chapter id).
     */
    public void updateDownloadState(String videoId, int state) {
        if (TextUtils.isEmpty(videoId)) return;
        try {
            // The video row supplies the book id needed to find the chapter, since chapter lookups
            // are always per book.
            Video video = VideoManager.getInstance().getVideoById(videoId);
            if (video == null || video.id == null) return;
            Chapter chapter = findChapterInfo(video.bookId, video.id);
            if (chapter == null) return;
            chapter.updateDownloadState(state);
            getEntityDao().update(chapter);
        } catch (Exception e) {
            ALog.printStackTrace(e);
        }
    }

    public void updateDownloadsState(List<String> videoIds, int state) {
        if (ListUtils.isEmpty(videoIds)) return;
        for (String videoId : videoIds) updateDownloadState(videoId, state);
    }

    /**
     * Forgets every download: all episodes go back to the not-downloaded state (-1).
     */
    public void deleteDownloadSource() {
        // Loads only rows not already at "-1", so rows already in that state are not rewritten.
        List<Chapter> list = getEntityDao().queryBuilder()
                .where(ChapterDao.Properties.DownloadState.notEq("-1")).list();
        if (ListUtils.isEmpty(list)) return;
        // Each row's state goes through Chapter.updateDownloadState(-1), then all rows are written
        // in one transaction.
        for (Chapter chapter : list) chapter.updateDownloadState(-1);
        getEntityDao().updateInTx(list);
    }

    public void deleteAllChapter() {
        getEntityDao().deleteAll();
    }

    public void detachCache() {
        // detachAll clears greenDAO's identity scope, so later reads build fresh Chapter objects
        // from the database instead of returning cached ones.
        getEntityDao().detachAll();
    }
}
