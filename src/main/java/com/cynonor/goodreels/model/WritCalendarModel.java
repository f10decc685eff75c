/*
 * Writing calendar data: a book list, the current book and day, several tip strings, a total word
 * count, and per-day CalendarInfo entries in updateList. Values are only stored and returned here,
 * and per-day numbers are read through CalendarInfo's own accessors. fullTimeRewardsTips has a
 * getter but no setter, so it can only be filled by whatever builds the object without calling
 * methods.
 */
package com.cynonor.goodreels.model;

import java.util.List;

public class WritCalendarModel {
    private List<SimpleBook> bookList;
    private String calendarTips;
    private String currentBook;
    /**
     * currentDay is kept as a String, while CalendarInfo.getDayInteger parses a day number out of
     * its own string; comparing the two needs a matching conversion.
     */
    private String currentDay;
    private String fullTimeRewardsTips;
    /**
     * totalWords is a long here while CalendarInfo.totalWords is an int, so summing day values
     * into this field widens them.
     */
    private long totalWords;
    private String totalWordsTips;
    /**
     * Per-day entries in list order; nothing here sorts them or checks for repeated days.
     */
    private List<CalendarInfo> updateList;

    public List<SimpleBook> getBookList() {
        return bookList;
    }

    public String getCalendarTips() {
        return calendarTips;
    }

    public String getCurrentBook() {
        return currentBook;
    }

    public String getCurrentDay() {
        return currentDay;
    }

    public String getFullTimeRewardsTips() {
        return fullTimeRewardsTips;
    }

    public long getTotalWords() {
        return totalWords;
    }

    public String getTotalWordsTips() {
        return totalWordsTips;
    }

    /**
     * Returns the live list or null, so check for null before iterating.
     */
    public List<CalendarInfo> getUpdateList() {
        return updateList;
    }

    public void setBookList(List<SimpleBook> bookList) {
        this.bookList = bookList;
    }

    public void setCalendarTips(String calendarTips) {
        this.calendarTips = calendarTips;
    }

    public void setCurrentBook(String currentBook) {
        this.currentBook = currentBook;
    }

    public void setCurrentDay(String currentDay) {
        this.currentDay = currentDay;
    }

    public void setTotalWords(long totalWords) {
        this.totalWords = totalWords;
    }

    public void setTotalWordsTips(String totalWordsTips) {
        this.totalWordsTips = totalWordsTips;
    }

    public void setUpdateList(List<CalendarInfo> updateList) {
        this.updateList = updateList;
    }
}
