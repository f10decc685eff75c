/*
 * Serializable answer of a shelf sync, holding the Book entities the server returns.
 */
package com.cynonor.goodreels.model;

import com.cynonor.goodreels.db.entity.Book;

import java.io.Serializable;
import java.util.List;

public class SyncBookShelf implements Serializable {
    public List<Book> books;
}
