/*
 * Static shortcuts that forward to the getInstance methods of the book, chapter and search
 * managers, so callers need only this class.
 */
package com.cynonor.goodreels.db;

import com.cynonor.goodreels.db.manager.BookManager;
import com.cynonor.goodreels.db.manager.ChapterManager;
import com.cynonor.goodreels.db.manager.SearchManager;

public class DBUtils {

    public static BookManager getBookInstance() {
        return BookManager.getInstance();
    }

    public static ChapterManager getChapterInstance() {
        return ChapterManager.getInstance();
    }

    public static SearchManager getSearchInstance() {
        return SearchManager.getInstance();
    }
}
