/*
 * Holds one search-history row. SearchDao reads and writes its public fields directly, and the
 * getters are read-only views with no matching setters.
 */
package com.cynonor.goodreels.db.entity;

/**
 * One search-history row: either a watched book (bookId, name, author, cover) or a typed
 * keyword (searchKey), with the time it was last used.
 */
public class Search {

    public Long id;
    public String bookId;
    public String bookName;
    public String auther;
    public String cover;
    public String searchKey;
    /**
     * Primitive, so it is 0 until set; SearchDao always stores it because its column is NOT NULL.
     */
    public long time;

    public Search(Long id, String bookId, String bookName, String auther, String cover, String searchKey, long time) {
        this.id = id;
        this.bookId = bookId;
        this.bookName = bookName;
        this.auther = auther;
        this.cover = cover;
        this.searchKey = searchKey;
        this.time = time;
    }

    public Search() {
    }

    public String getBookId() {
        return bookId;
    }

    public String getBookName() {
        return bookName;
    }

    public String getAuther() {
        return auther;
    }

    public String getCover() {
        return cover;
    }

    public String getSearchKey() {
        return searchKey;
    }

    public long getTime() {
        return time;
    }
}
