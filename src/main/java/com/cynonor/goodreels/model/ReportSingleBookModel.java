/*
 * Mutable pair of a book id and a paramType string, each with a getter and setter and no
 * validation, so any value, null included, is stored as given.
 */
package com.cynonor.goodreels.model;

import java.io.Serializable;

public class ReportSingleBookModel implements Serializable {
    private String bookId;
    private String paramType;

    public String getBookId() {
        return bookId;
    }

    public String getParamType() {
        return paramType;
    }

    public void setBookId(String bookId) {
        this.bookId = bookId;
    }

    public void setParamType(String paramType) {
        this.paramType = paramType;
    }
}
