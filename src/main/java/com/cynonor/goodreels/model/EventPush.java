/*
 * Settings for an event push: text, title and guide picture, button and tag types, a display
 * style, two interval values, flags, and an optional Book. Some fields are public and written
 * directly, while others are private and read only through getters. Book repeats that split.
 */
package com.cynonor.goodreels.model;

import java.io.Serializable;

public class EventPush implements Serializable {
    private boolean androidForegroundResend;
    /**
     * Null when the push carries no book; getBook returns it without a check.
     */
    private EventPush.Book book;
    public String buttonType;
    public String content;
    private int contentRule;
    /**
     * An int of minutes, whereas intervalSecond is a long of seconds. Comparing the two needs a
     * conversion, for example 10 minutes equals 600 seconds.
     */
    private int frequencyControlIntervalMinute;
    public String guidePic;
    /**
     * Defaults to 0 when absent, like the minute interval, so a zero here can mean the value was
     * never supplied.
     */
    private long intervalSecond;
    public String notiTitle;
    private String pushAnalyticsLabel;
    public int strategyShowStyle;
    public String tagType;
    private boolean useNewStyleFlag;

    public EventPush.Book getBook() {
        return book;
    }

    public int getContentRule() {
        return contentRule;
    }

    public int getFrequencyControlIntervalMinute() {
        return frequencyControlIntervalMinute;
    }

    public long getIntervalSecond() {
        return intervalSecond;
    }

    public String getPushAnalyticsLabel() {
        return pushAnalyticsLabel;
    }

    public boolean isAndroidForegroundResend() {
        return androidForegroundResend;
    }

    public boolean isUseNewStyleFlag() {
        return useNewStyleFlag;
    }

    /**
     * Book attached to the push. bookId, cover, experimentId, ext and moduleId are public fields,
     * while recommendSource and sessionId are private and read-only.
     */
    public static class Book implements Serializable {
        public String bookId;
        public String cover;
        public String experimentId;
        public String ext;
        public String moduleId;
        private String recommendSource;
        private String sessionId;

        public String getBookId() {
            return bookId;
        }

        public String getRecommendSource() {
            return recommendSource;
        }

        public String getSessionId() {
            return sessionId;
        }
    }
}
