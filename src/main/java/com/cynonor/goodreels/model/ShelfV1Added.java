/*
 * Wraps one db Book entity; getBook returns the held instance, which may be null.
 */
package com.cynonor.goodreels.model;

import com.cynonor.goodreels.db.entity.Book;
import java.io.Serializable;

public class ShelfV1Added implements Serializable {
    private Book book;

    public Book getBook() {
        return book;
    }
}
