/*
 * Holds a book, a recommended book with its chapters, and a serial guide flag. The book fields are
 * public and writable; the flag is read-only.
 */
package com.cynonor.goodreels.model;

import com.cynonor.goodreels.db.entity.Book;
import com.cynonor.goodreels.db.entity.Chapter;
import java.io.Serializable;
import java.util.List;

public class BookEndRecommendModel implements Serializable {
    public Book book;
    public Book recommendBook;
    public List<Chapter> recommendChapters;
    private boolean serialGuide;

    public boolean isSerialGuide() {
        return serialGuide;
    }
}
