/*
 * Mutable Serializable bean carrying a book id, a scheme type, a bonus count and a series flag;
 * fields never set keep Java defaults, 0 for the ints and null for the strings.
 */
package com.cynonor.goodreels.model;

import java.io.Serializable;

public class WebSchemeBook implements Serializable {

    private int bonusCount;
    private String bookId;

    private String schemeType;
    /**
     * Stored as an int rather than a boolean, and the setter keeps whatever value it receives.
     */
    private int isSeriesBook;

    public int getBonusCount() {
        return bonusCount;
    }

    public void setBonusCount(int bonusCount) {
        this.bonusCount = bonusCount;
    }

    public String getBookId() {
        return bookId;
    }

    public void setBookId(String bookId) {
        this.bookId = bookId;
    }

    public String getSchemeType() {
        return schemeType;
    }

    public void setSchemeType(String schemeType) {
        this.schemeType = schemeType;
    }

    public int getIsSeriesBook() {
        return isSeriesBook;
    }

    public void setIsSeriesBook(int isSeriesBook) {
        this.isSeriesBook = isSeriesBook;
    }
}
