/*
 * Carries a book's end-of-reading data set through one constructor: bonus, book id, status,
 * current chapter id and next id. Only bonus, bookId and status have setters, so currentChapterId
 * and nextBid keep their constructor values for the object's lifetime.
 */
package com.cynonor.goodreels.model;

public class EndBookInfo {
    private int bonus;
    private String bookId;
    private String status;
    private String currentChapterId;
    private String nextBid;

    /**
     * Stores all five arguments unchanged, including nulls; no other constructor exists, so every
     * instance starts from this call.
     */
    public EndBookInfo(int bonus, String bookId, String status, String currentChapterId, String nextBid) {
        this.bonus = bonus;
        this.bookId = bookId;
        this.status = status;
        this.currentChapterId = currentChapterId;
        this.nextBid = nextBid;
    }

    public int getBonus() {
        return bonus;
    }

    public String getBookId() {
        return bookId;
    }

    public String getCurrentChapterId() {
        return currentChapterId;
    }

    public String getNextBid() {
        return nextBid;
    }

    public String getStatus() {
        return status;
    }

    public void setBonus(int bonus) {
        this.bonus = bonus;
    }

    public void setBookId(String bookId) {
        this.bookId = bookId;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
