/*
 * Keeps one shared, lazily built set of fields for the current book, chapter order and tracking
 * position, and sends them with each analytics call to NRTrackLog. Callers fill it through
 * setTrackInfo or setOrderInfo before tracking. getAdUnlockState reads the stored
 * ChapterOrderInfo. reset drops both the order and the shared instance, so the next getHelper call
 * builds an object with default values.
 */
package com.cynonor.goodreels.widget.member;

import com.cynonor.goodreels.log.NRTrackLog;
import com.cynonor.goodreels.model.ChapterOrderInfo;

public class VipOnlyHelper {

    public static VipOnlyHelper instance;

    public String bookId = "";

    public int position = 0;

    public int index = 0;

    public String source = "";

    public String adAction = "AD";
    public String unlockAction = "UNLOCK";
    public String closeAction = "CLOSE";

    public ChapterOrderInfo chapterOrderInfo;


    public long startTime;

    /**
     * Builds the instance on first use; the second null check inside the lock stops two threads
     * that both saw null from each creating one.
     */
    public static VipOnlyHelper getHelper() {
        if (instance == null) {
            synchronized (VipOnlyHelper.class) {
                if (instance == null) {
                    instance = new VipOnlyHelper();
                }
            }
        }
        return instance;
    }

    /**
     * Returns 0 when any link of the order chain is missing or ads can't unlock, 1 while the limit
     * is above the viewed count (limit 5, viewed 3), and 2 once viewed reaches or passes it (limit
     * 5, viewed 5).
     */
    public int getAdUnlockState() {
        if (chapterOrderInfo != null && chapterOrderInfo.orderInfo != null
                && chapterOrderInfo.orderInfo.adUnlock && chapterOrderInfo.orderInfo.hasAdMsg()
                && chapterOrderInfo.orderInfo.adConfResponse != null && chapterOrderInfo.orderInfo.adConfResponse.unlockByAd()) {
            if (chapterOrderInfo.orderInfo.adConfResponse.getDayOrBookLimit() > chapterOrderInfo.orderInfo.adConfResponse.getDayOrBookViewedChapter()) {
                return 1;
            } else {
                return 2;
            }
        }
        return 0;
    }

    public void trackView(String corner, String style, int button) {
        NRTrackLog.INSTANCE.logVipOnlyClick(corner, bookId, style, button);
    }

    public void setTrackInfo(String bookId, String source, int position, int index) {
        this.bookId = bookId;
        this.source = source;
        this.position = position;
        this.index = index;
    }


    /**
     * Position and index are sent as strings, together with the bookId and source last set.
     */
    public void trackEvent(String event, String content) {
        NRTrackLog.INSTANCE.logVipAdUnlock(event, bookId, source, String.valueOf(position), String.valueOf(index), content);
    }

    public void reset() {
        chapterOrderInfo = null;
        // Only the static reference is cleared; code still holding this object keeps its other
        // field values.
        instance = null;
    }

    public void setOrderInfo(ChapterOrderInfo info, String bookId, long startTime) {
        this.chapterOrderInfo = info;
        this.bookId = bookId;
        this.startTime = startTime;
    }
}
