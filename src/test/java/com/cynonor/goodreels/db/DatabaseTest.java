/*
 * Tests the app's local storage through DBUtils and the singleton managers: books, chapters, the
 * key-value cache and search history. Each test writes data and then calls restart, which closes
 * and reopens the DaoManager connection, so later reads must come from what was stored. setUp sets
 * Global's application and restarts before every test, and tearDown closes the connection.
 */
package com.cynonor.goodreels.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.content.Context;

import com.cynonor.goodreels.cache.DBCache;
import com.cynonor.goodreels.config.Global;
import com.cynonor.goodreels.db.entity.Book;
import com.cynonor.goodreels.db.entity.Chapter;
import com.cynonor.goodreels.db.entity.Search;
import com.cynonor.goodreels.db.manager.BookManager;
import com.cynonor.goodreels.db.manager.CacheManager;
import com.cynonor.goodreels.db.manager.ChapterManager;
import com.cynonor.goodreels.db.manager.DaoManager;
import com.cynonor.goodreels.db.manager.SearchManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class DatabaseTest {

    private Context context;

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        Global.setApplication(RuntimeEnvironment.getApplication());
        restart(); // an earlier test's application may have left its connection open
    }

    @After
    public void tearDown() {
        // Closing after each test leaves no open connection for the next test's setUp.
        DaoManager.getInstance().closeConnection();
    }

    /**
     * Closes, then calls initDao on the same context; the tests keep using manager instances
     * obtained before the restart, so those managers must keep working against the reopened
     * database.
     */
    private void restart() {
        DaoManager.getInstance().closeConnection();
        DaoManager.getInstance().initDao(context);
    }

    /**
     * Only hasRead and lastReadTime vary between books. lastReadTime is a numeric string, or null
     * for an unread book, and the name is derived from the id.
     */
    private static Book book(String id, int hasRead, String lastReadTime) {
        Book book = new Book();
        book.bookId = id;
        book.bookName = "name " + id;
        book.hasRead = hasRead;
        book.lastReadTime = lastReadTime;
        return book;
    }

    private static List<String> ids(List<Book> books) {
        List<String> ids = new ArrayList<>();
        for (Book b : books) ids.add(b.bookId);
        return ids;
    }

    @Test
    public void shelfAndHistorySurviveRestart() {
        BookManager books = DBUtils.getBookInstance();
        Book shelved = book("b1", 0, null);
        shelved.labels = Arrays.asList("drama", "love");
        // addShelfAndUpdateBook marks b1 as shelved, so after restart it reads back with isAddBook
        // 1 and its labels list intact.
        books.addShelfAndUpdateBook(shelved);
        // b2 and b3 are watched, and b2 has the later lastReadTime; b4 is neither watched nor
        // shelved.
        books.insertBook(book("b2", 1, "1700000000000"));
        books.insertBook(book("b3", 1, "1600000000000"));
        books.insertBook(book("b4", 0, null));
        books.setAutoPay("b2", true);

        restart();

        Book b1 = books.findBookInfo("b1");
        assertEquals(1, b1.isAddBook);
        assertEquals(Arrays.asList("drama", "love"), b1.labels);
        // Only watched books are listed, latest first: b2 (1700000000000) comes before b3
        // (1600000000000), and b1 and b4, with hasRead 0, are left out.
        assertEquals(Arrays.asList("b2", "b3"), ids(books.findLocalReadAllBooks()));
        assertEquals("b2", books.findLastReadBook().bookId);
        // The auto-pay flag set on b2 before restart is read back by book id.
        assertEquals(true, books.isAutoPayByBookId("b2"));

        // Leaving the shelf keeps a watched book; rows neither shelved nor watched are dropped.
        books.addShelfAndUpdateBook(books.findBookInfo("b2"));
        // deleteShelfBook clears b2's isAddBook but keeps the row, because b2 was watched.
        books.deleteShelfBook("b2");
        // Drops rows that are neither shelved nor watched, which here is only b4.
        books.deleteRecommendBooks();
        restart();
        assertEquals(0, books.findBookInfo("b2").isAddBook);
        assertNull(books.findBookInfo("b4"));
        // Only rows that still exist come back for the requested ids, so b4 is missing and the
        // other three keep their order.
        assertEquals(Arrays.asList("b1", "b2", "b3"), ids(books.findBooksListInfo(Arrays.asList("b1", "b2", "b3", "b4"))));
    }

    /**
     * Every chapter belongs to book b1, and its name comes from the index, for example index 1
     * gives ep1.
     */
    private static Chapter chapter(long id, int index) {
        Chapter c = new Chapter();
        c.id = id;
        c.bookId = "b1";
        c.index = index;
        c.chapterName = "ep" + index;
        return c;
    }

    @Test
    public void serverChapterListKeepsLocalProgress() {
        ChapterManager chapters = DBUtils.getChapterInstance();
        Chapter first = chapter(11, 0);
        first.readTime = 90;
        // Local progress that the server list below does not carry: a readTime of 90 and download
        // state 3.
        first.updateDownloadState(3);
        chapters.insertChapter(first);

        Chapter fromServer = chapter(11, 0);
        fromServer.chapterName = "renamed";
        fromServer.price = 0;
        Chapter second = chapter(12, 1);
        second.price = 5;
        // The server copy of chapter 11 renames it and makes it free, and it adds chapter 12 with
        // price 5; dealAllChapterUpdate merges both into book b1.
        chapters.dealAllChapterUpdate("b1", Arrays.asList(fromServer, second), -1);
        restart();

        Chapter stored = chapters.findChapterInfo("b1", 11L);
        // The server's fields win, so the chapter takes the new name, while readTime and
        // downloadState keep their local values; downloadState reads back as the string 3.
        assertEquals("renamed", stored.chapterName);
        assertEquals(90, stored.readTime);
        assertEquals("3", stored.downloadState);
        // Chapter 12 is the first chapter with a price, the first one not downloaded and the one
        // that follows chapter 11.
        assertEquals(12L, (long) chapters.findFirstTollChapter("b1").id);
        assertEquals(12L, (long) chapters.findFirstNoDownloadChapter("b1").id);
        assertEquals(12L, (long) chapters.getNextChapterList(stored).get(0).id);
    }

    @Test
    public void startupCleanupKeepsUnexpiredCachesAndDropsExpiredOnes() throws Exception {
        // The first entry gets a far longer lifetime than the second's 1, so only the second is
        // expected to expire during the 20 ms sleep.
        DBCache.getInstance().put("gclid", "from the store link", 5184000000L);
        DBCache.getInstance().put("clip", "from the clipboard", 1L);
        Thread.sleep(20);

        // clearCache removes only the entries whose lifetime has passed.
        DBCache.getInstance().clearCache();

        assertNotNull(CacheManager.getInstance().getCache("gclid"));
        assertNull(CacheManager.getInstance().getCache("clip"));
    }

    @Test
    public void searchKeywordsAreUpsertedNewestFirst() {
        SearchManager searches = DBUtils.getSearchInstance();
        // cat is inserted twice, and the second insert updates the existing row's time instead of
        // adding a new row.
        searches.insertSearchKeyHistory(keyword("cat", 100));
        searches.insertSearchKeyHistory(keyword("dog", 200));
        searches.insertSearchKeyHistory(keyword("cat", 300));
        restart();

        List<Search> history = searches.getSearchHistory();
        // Two keys remain, and cat comes first because its time of 300 is newer than dog's 200.
        assertEquals(2, history.size());
        assertEquals("cat", history.get(0).getSearchKey());
        assertEquals(300, history.get(0).getTime());
    }

    private static Search keyword(String key, long time) {
        Search search = new Search();
        search.searchKey = key;
        search.time = time;
        return search;
    }
}
