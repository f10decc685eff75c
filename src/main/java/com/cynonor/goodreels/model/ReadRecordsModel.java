/*
 * Holds a list of RecordsBean entries plus current and total integers; each record names a book, a
 * chapter id and index, a cover, and whether the book is in the library.
 */
package com.cynonor.goodreels.model;

import java.io.Serializable;
import java.util.List;

public class ReadRecordsModel implements Serializable {
    public int current;
    public List<RecordsBean> records;
    public int total;

    public static class RecordsBean implements Serializable {
        public String bookId;
        public String bookName;
        public int chapterId;
        public int chapterIndex;
        public String cover;
        public boolean inLibrary;
    }
}
