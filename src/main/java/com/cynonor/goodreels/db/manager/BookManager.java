/*
 * Wraps the book DAO with the reads and writes the app needs: look-ups by id, shelf and
 * watch-history lists, and single-field updates. Each call fetches the DAO afresh from DaoManager.
 * Most updates load the row with findBookInfo, change one field and call update, so they silently
 * do nothing when the book is not stored. Whole-row saves use insertOrReplace and skip books
 * without an id.
 */
package com.cynonor.goodreels.db.manager;

import android.text.TextUtils;

import com.cynonor.goodreels.cache.BookObserver;
import com.cynonor.goodreels.db.dao.BookDao;
import com.cynonor.goodreels.db.entity.Book;
import com.cynonor.goodreels.utils.ALog;
import com.cynonor.goodreels.utils.ListUtils;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * The book table. A book is on the shelf when isAddBook is 1 and in the watch history when
 * hasRead is 1; leaving the shelf keeps the row (and so the history).
 */
public class BookManager extends BaseDaoManager<BookDao> {

    /**
     * volatile makes the double-checked lock in getInstance publish a fully built instance to
     * other threads.
     */
    private volatile static BookManager instance;

    public static BookManager getInstance() {
        if (instance == null) {
            synchronized (BookManager.class) {
                if (instance == null) {
                    instance = new BookManager();
                }
            }
        }
        return instance;
    }

    @Override
    public BookDao getEntityDao() {
        // Not cached here, so each call uses whatever DAO DaoManager returns at that moment.
        return DaoManager.getInstance().getBookDao();
    }

    public Book findBookInfo(String bookId) {
        // An empty or null id returns null without a query. Any exception from load is logged and
        // also turns into null, so callers cannot tell a failure from a missing row.
        if (TextUtils.isEmpty(bookId)) return null;
        try {
            return getEntityDao().load(bookId);
        } catch (Exception e) {
            ALog.printStackTrace(e);
            return null;
        }
    }

    /**
     * Looks the book up by its id or, failing that, by the unreal id it was shown under.
     */
    public Book findBookByIdOrUnrealId(String bookId) {
        Book book = findBookInfo(bookId);
        // Only an unknown but non-empty id falls through to the second query, which takes the
        // first row whose UnrealBookId matches.
        if (book != null || TextUtils.isEmpty(bookId)) return book;
        List<Book> list = getEntityDao().queryBuilder()
                .where(BookDao.Properties.UnrealBookId.eq(bookId)).limit(1).list();
        return ListUtils.isEmpty(list) ? null : list.get(0);
    }

    public List<Book> findBooksListInfo(List<String> bookIds) {
        // An empty or null id list yields a new empty list instead of running a query with an
        // empty IN clause.
        if (ListUtils.isEmpty(bookIds)) return new ArrayList<>();
        return getEntityDao().queryBuilder().where(BookDao.Properties.BookId.in(bookIds)).list();
    }

    /**
     * Reads the book off the main thread and reports it there.
     */
    public void getBook(String bookId, BookObserver observer) {
        // The look-up runs on the io scheduler and results arrive on the main thread. A missing
        // book is reported through onError with BookObserver.NotFound, never through onNext.
        Observable.<Book>create(emitter -> {
            Book book = findBookInfo(bookId);
            if (book == null) {
                emitter.onError(new BookObserver.NotFound("no book " + bookId));
            } else {
                emitter.onNext(book);
                emitter.onComplete();
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(observer);
    }

    /**
     * The watch history, most recently watched first.
     */
    public List<Book> findLocalReadAllBooks() {
        return getEntityDao().queryBuilder().where(BookDao.Properties.HasRead.eq(1))
                .orderDesc(BookDao.Properties.LastReadTime).list();
    }

    public List<Book> findLocalReadBooks() {
        return findLocalReadAllBooks();
    }

    /**
     * Same query as the history list but limited to one row, so an empty history gives null.
     */
    public Book findLastReadBook() {
        List<Book> list = getEntityDao().queryBuilder().where(BookDao.Properties.HasRead.eq(1))
                .orderDesc(BookDao.Properties.LastReadTime).limit(1).list();
        return ListUtils.isEmpty(list) ? null : list.get(0);
    }

    /**
     * The watch history to report to the server, leaving out the given book.
     */
    public List<Book> findSyncWatching(String exceptBookId) {
        // TextUtils.equals treats two nulls as equal, so with exceptBookId null only books whose
        // bookId is null are left out. With B2 excluded and a history of B1, B2, B3, the result is
        // B1, B3 in that order.
        List<Book> result = new ArrayList<>();
        for (Book book : findLocalReadAllBooks()) {
            if (!TextUtils.equals(book.bookId, exceptBookId)) result.add(book);
        }
        return result;
    }

    public void insertBook(Book book) {
        // insertOrReplace writes the whole row, either creating it or replacing an existing row
        // with the same key.
        if (book == null || TextUtils.isEmpty(book.bookId)) return;
        getEntityDao().insertOrReplace(book);
    }

    public void updateBook(Book book) {
        if (book == null || TextUtils.isEmpty(book.bookId)) return;
        getEntityDao().insertOrReplace(book);
    }

    /**
     * Sets the shelf flag on the passed object before saving, so the caller's instance reflects it
     * too.
     */
    public void addShelfAndUpdateBook(Book book) {
        if (book == null || TextUtils.isEmpty(book.bookId)) return;
        book.isAddBook = 1;
        getEntityDao().insertOrReplace(book);
    }

    /**
     * update needs the row to exist, which the findBookInfo check ensures; an unknown id changes
     * nothing.
     */
    public void addBookShelf(String bookId) {
        Book book = findBookInfo(bookId);
        if (book == null) return;
        book.isAddBook = 1;
        getEntityDao().update(book);
    }

    /**
     * The row is rewritten rather than deleted, so the book stays in the watch history while
     * leaving the shelf.
     */
    public void cancleAddBook(Book book) {
        if (book == null || TextUtils.isEmpty(book.bookId)) return;
        book.isAddBook = 0;
        getEntityDao().insertOrReplace(book);
    }

    /**
     * Unknown ids are ignored; a stored book is taken off the shelf through cancleAddBook.
     */
    public void deleteShelfBook(String bookId) {
        Book book = findBookInfo(bookId);
        if (book == null) return;
        cancleAddBook(book);
    }

    /**
     * The ids of at most 100 shelf books, most recently watched first.
     */
    public List<String> findShelfBookIds100() {
        // Collects bookId values in the query's order, so the most recently watched shelf books
        // come first and the list holds at most 100 ids.
        List<String> ids = new ArrayList<>();
        for (Book book : getEntityDao().queryBuilder().where(BookDao.Properties.IsAddBook.eq(1))
                .orderDesc(BookDao.Properties.LastReadTime).limit(100).list()) {
            ids.add(book.bookId);
        }
        return ids;
    }

    /** The shelf (followed) books, most recently watched first. */
    public List<Book> findShelfBooks() {
        return getEntityDao().queryBuilder().where(BookDao.Properties.IsAddBook.eq(1))
                .orderDesc(BookDao.Properties.LastReadTime).list();
    }

    public List<Book> findShelfBooksLimit10() {
        return getEntityDao().queryBuilder().where(BookDao.Properties.IsAddBook.eq(1))
                .orderDesc(BookDao.Properties.LastReadTime).limit(10).list();
    }

    /**
     * Deletes by the string key; a book without an id is skipped.
     */
    public void deleteBook(Book book) {
        if (book == null || TextUtils.isEmpty(book.bookId)) return;
        getEntityDao().deleteByKey(book.bookId);
    }

    public void deleteAllBooK() {
        getEntityDao().deleteAll();
    }

    /**
     * Drops the rows saved only for recommendations: books neither on the shelf nor watched.
     */
    public void deleteRecommendBooks() {
        // The bulk delete bypasses the identity scope, so detachCache afterwards drops cached
        // objects that could still stand for deleted rows.
        getEntityDao().queryBuilder()
                .where(BookDao.Properties.IsAddBook.notEq(1), BookDao.Properties.HasRead.notEq(1))
                .buildDelete().executeDeleteWithoutDetachingEntities();
        detachCache();
    }

    public void detachCache() {
        getEntityDao().detachAll();
    }

    public boolean isAutoPayByBookId(String bookId) {
        Book book = findBookInfo(bookId);
        return book != null && book.autoPay;
    }

    public void setAutoPay(String bookId, boolean autoPay) {
        Book book = findBookInfo(bookId);
        if (book == null) return;
        book.autoPay = autoPay;
        getEntityDao().update(book);
    }

    public void putBookIndex(String bookId, int chapterIndex) {
        Book book = findBookInfo(bookId);
        if (book == null) return;
        book.chapterIndex = chapterIndex;
        getEntityDao().update(book);
    }

    public void updateCdnExpireTime(String bookId, Long cdnExpireTime) {
        Book book = findBookInfo(bookId);
        if (book == null) return;
        book.cdnExpireTime = cdnExpireTime;
        getEntityDao().update(book);
    }

    public void updateChapterContentVersion(String bookId, int chapterContentVersion) {
        Book book = findBookInfo(bookId);
        if (book == null) return;
        book.chapterContentVersion = chapterContentVersion;
        getEntityDao().update(book);
    }

    /**
     * Records where the book was opened from; a catalog id or chapter index of 0 keeps the stored
     * reading position.
     */
    public void updateDBBookReadFrom(String bookId, String readerFrom, long currentCatalogId, int chapterIndex, String paramType) {
        Book book = findBookInfo(bookId);
        if (book == null) return;
        book.readerFrom = readerFrom;
        book.paramType = paramType;
        if (currentCatalogId > 0) book.currentCatalogId = currentCatalogId;
        if (chapterIndex > 0) book.chapterIndex = chapterIndex;
        getEntityDao().update(book);
    }

    /**
     * Marks every book as not yet cleared of VIP data, so the clearing runs again.
     */
    public void resetClearVipStatus() {
        // Only rows with the flag set are loaded. updateInTx writes them all back in one
        // transaction, and an empty result skips the write.
        List<Book> list = getEntityDao().queryBuilder().where(BookDao.Properties.IsClearVipData.eq(true)).list();
        if (ListUtils.isEmpty(list)) return;
        for (Book book : list) book.isClearVipData = false;
        getEntityDao().updateInTx(list);
    }
}
