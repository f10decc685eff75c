/*
 * Holds per-book check state: the book id and type, a from string, fail and open flags, a
 * gsLogInfo LogInfo and a scheduled release time. bookId, from, open and scheduledReleaseTime have
 * setters, while bookType, fail and gsLogInfo are read-only here.
 */
package com.cynonor.goodreels.model;

import java.io.Serializable;

public class RemindBookCheckInfo implements Serializable {
    private String bookId;
    private int bookType;
    private boolean fail;
    private String from;
    private LogInfo gsLogInfo;
    private boolean open;
    /**
     * A long that is 0 when never set; the setter stores it as given with no range check.
     */
    private long scheduledReleaseTime;

    public String getBookId() {
        return bookId;
    }

    public int getBookType() {
        return bookType;
    }

    public String getFrom() {
        return from;
    }

    public LogInfo getGsLogInfo() {
        return gsLogInfo;
    }

    public long getScheduledReleaseTime() {
        return scheduledReleaseTime;
    }

    public boolean isFail() {
        return fail;
    }

    public boolean isOpen() {
        return open;
    }

    public void setBookId(String bookId) {
        this.bookId = bookId;
    }

    public void setFrom(String from) {
        this.from = from;
    }

    public void setOpen(boolean open) {
        this.open = open;
    }

    public void setScheduledReleaseTime(long scheduledReleaseTime) {
        this.scheduledReleaseTime = scheduledReleaseTime;
    }
}
