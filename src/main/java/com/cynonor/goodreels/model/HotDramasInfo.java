/*
 * Wraps a list of Book entities. getBooks returns the stored list itself, or null when unset.
 */
package com.cynonor.goodreels.model;

import com.cynonor.goodreels.db.entity.Book;
import java.io.Serializable;
import java.util.List;

public class HotDramasInfo implements Serializable {
    private List<Book> books;

    public List<Book> getBooks() {
        return books;
    }
}
