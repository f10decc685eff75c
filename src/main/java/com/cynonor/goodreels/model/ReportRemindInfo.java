/*
 * Holds per-book remind state: the book id, a from string, a fail flag and hasRemind, all with
 * setters, plus public channelId and storeItemInfo that are written directly. Setters store values
 * as given, so the object can be built and changed in code.
 */
package com.cynonor.goodreels.model;

import java.io.Serializable;

public class ReportRemindInfo implements Serializable {
    private String bookId;
    public String channelId;
    private boolean fail;
    private String from;
    private boolean hasRemind;
    public StoreItemInfo storeItemInfo;

    public String getBookId() {
        return bookId;
    }

    public String getFrom() {
        return from;
    }

    public boolean isFail() {
        return fail;
    }

    public boolean isHasRemind() {
        return hasRemind;
    }

    public void setBookId(String bookId) {
        this.bookId = bookId;
    }

    public void setFail(boolean fail) {
        this.fail = fail;
    }

    public void setFrom(String from) {
        this.from = from;
    }

    public void setHasRemind(boolean hasRemind) {
        this.hasRemind = hasRemind;
    }
}
