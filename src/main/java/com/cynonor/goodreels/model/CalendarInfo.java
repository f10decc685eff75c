/*
 * Holds one day's entry: a day string plus two word counts. getDayInteger pulls a number out of
 * the day string and falls back to 0 instead of throwing.
 */
package com.cynonor.goodreels.model;

public class CalendarInfo {
    private String day;
    private int invalidTotalWords;
    private int totalWords;

    public String getDay() {
        return day;
    }

    /**
     * Splits day on "-" and, only when there are exactly three parts, parses the third, so
     * "x-y-12" gives 12. A missing day, another part count or a non-numeric third part all return
     * 0, because any exception is swallowed.
     */
    public int getDayInteger() {
        int day = 0;
        try {
            String[] temp = this.day.split("-");
            if (temp != null && temp.length == 3) {
                day = Integer.parseInt(temp[2]);
            }
        } catch (Exception e) {
        }
        return day;
    }

    public int getInvalidTotalWords() {
        return invalidTotalWords;
    }

    public int getTotalWords() {
        return totalWords;
    }

    public void setDay(String day) {
        this.day = day;
    }

    public void setTotalWords(int totalWords) {
        this.totalWords = totalWords;
    }
}
