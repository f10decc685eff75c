/*
 * Read-only summary of a book to continue: its id, name and cover, each read through a getter and
 * null when not populated.
 */
package com.cynonor.goodreels.model;

import java.io.Serializable;

public class ContinueBook implements Serializable {
    private String bookId;
    private String bookName;
    private String cover;

    public String getBookId() {
        return bookId;
    }

    public String getBookName() {
        return bookName;
    }

    public String getCover() {
        return cover;
    }
}
