/*
 * Mutable chapter reference: book id, chapter id, chapter index and name, each with a getter and
 * setter. Setters store values as given without checks, so a negative index or a null id is kept;
 * chapterIndex reads 0 until set.
 */
package com.cynonor.goodreels.model;

import java.io.Serializable;

public class SimpleChapterInfo implements Serializable {
    private String bookId;
    private String chapterId;
    private int chapterIndex;
    private String chapterName;

    public String getBookId() {
        return bookId;
    }

    public String getChapterId() {
        return chapterId;
    }

    public int getChapterIndex() {
        return chapterIndex;
    }

    public String getChapterName() {
        return chapterName;
    }

    public void setBookId(String bookId) {
        this.bookId = bookId;
    }

    public void setChapterId(String chapterId) {
        this.chapterId = chapterId;
    }

    public void setChapterIndex(int chapterIndex) {
        this.chapterIndex = chapterIndex;
    }

    public void setChapterName(String chapterName) {
        this.chapterName = chapterName;
    }
}
