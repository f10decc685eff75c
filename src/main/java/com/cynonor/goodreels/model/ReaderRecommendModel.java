/*
 * Reader response carrying a book, recommendation configs, refreshed chapters and member state. It
 * implements PayHistoryModel.Owner so its pay history can be read the same way as from
 * PayCheckModel. Only cid and inLibrary have setters, and cid has no getter, so once set it is
 * read only through reflection or Java serialization.
 */
package com.cynonor.goodreels.model;

import com.cynonor.goodreels.db.entity.Book;
import com.cynonor.goodreels.db.entity.Chapter;
import java.io.Serializable;
import java.util.List;

public class ReaderRecommendModel implements Serializable, PayHistoryModel.Owner {
    public Book book;
    public ChapterEndRecommendConf chapterEndRecommendConf;
    /**
     * Same ChapterEndRecommendConf type as chapterEndRecommendConf but held as a separate value.
     */
    public ChapterEndRecommendConf chapterExitRecommendConfVo;
    public int chapterListVersion;
    public ChapterRefreshInfo chapterRefreshInfo;
    private String cid;
    private boolean inLibrary;
    private boolean member;
    private long memberExpireTime;
    private PayHistoryModel payHistory;
    public String status;
    public UserAdFreeRightsInfo userAdFreeRights;

    public long getMemberExpireTime() {
        return memberExpireTime;
    }

    public PayHistoryModel getPayHistory() {
        return payHistory;
    }

    public boolean isInLibrary() {
        return inLibrary;
    }

    public boolean isMember() {
        return member;
    }

    public void setCid(String cid) {
        this.cid = cid;
    }

    public void setInLibrary(boolean inLibrary) {
        this.inLibrary = inLibrary;
    }

    /** The book's latest chapter list and the content version it belongs to. */
    public static class ChapterRefreshInfo implements Serializable {
        /**
         * Public field, null when no refresh data came with the response.
         */
        public List<Chapter> chapterList;
        public int chapterContentVersion;
    }
}
