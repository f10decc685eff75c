/*
 * A process-wide singleton holding the state of one episode-unlock flow. It holds the current
 * ChapterOrderInfo, flags for steps already taken (ad loaded, clicked, closed, unlocked, task done
 * and others), the entry source and page, and the tag, extra, day limit and remaining count that
 * go into analytics. Views write through the setters, and the track methods read these fields when
 * sending to NRTrackLog, so values must be set before tracking. reset and resetTaskState clear
 * different subsets of the fields, and some fields are cleared by neither.
 */
package com.cynonor.goodreels.widget.newprocess;

import com.cynonor.goodreels.db.entity.Book;
import com.cynonor.goodreels.db.entity.Chapter;
import com.cynonor.goodreels.log.NRTrackLog;
import com.cynonor.goodreels.model.AdConfResponseModel;
import com.cynonor.goodreels.model.ChapterOrderInfo;
import com.cynonor.goodreels.utils.ListUtils;
import com.cynonor.goodreels.utils.SpData;

import java.util.ArrayList;
import java.util.List;

public class NewProcessHelper {


    public static NewProcessHelper instance;
    /**
     * Sent by trackEvent and trackAdEvent; set with setTrackExtra and cleared by reset, like
     * trackExtra.
     */
    public String trackTag = "";

    public String trackExtra = "";
    /**
     * Written by the ad-unlock view's setData from the config's day-or-book limit.
     */
    public int dayLimit = 0;

    public int remainingCount = 0;

    /**
     * Copied from the order's playerHoverStyle in setChapterOrderInfo, or set directly; reset puts
     * it back to 0.
     */
    public int hoverStyle = 0;

    public int orderCount;
    public String sourceId;
    public String sourceName;

    public int pageIndex;

    public void setPageIndex(int pageIndex) {
        this.pageIndex = pageIndex;
    }


    public int getPageIndex() {
        return pageIndex;
    }

    public String getSourceName() {
        return sourceName;
    }

    public Book getBook() {
        return book;
    }

    public Book book;

    public void setBook(Book book) {
        this.book = book;
    }

    public String getSourceId() {
        return sourceId;
    }

    public int getOrderCount() {
        return orderCount;
    }

    /**
     * First chapter of the last order whose list was non-empty; neither reset clears it, so it can
     * refer to an earlier order.
     */
    public Chapter firstChapter;

    public boolean isUnlockSuccess() {
        return unlockSuccess;
    }

    public boolean isAdLoaded() {
        return adLoaded;
    }

    public boolean isVipShown() {
        return vipShown;
    }

    public boolean isAutoTagShown() {
        return autoTagShown;
    }

    public boolean isClosed() {
        return closed;
    }

    public boolean isClicked() {
        return clicked;
    }

    public boolean isTaskDone() {
        return taskDone;
    }

    public boolean isMediaShown() {
        return mediaShown;
    }

    public boolean isNeedOrderBack() {
        return needOrderBack;
    }

    public void setTrackTag(String trackTag) {
        this.trackTag = trackTag;
    }

    public void setTrackExtra(String trackExtra) {
        this.trackExtra = trackExtra;
    }

    public boolean unlockSuccess = false;
    public boolean adLoaded = false;
    public ChapterOrderInfo chapterOrderInfo;
    public boolean needOrderBack = false;
    /**
     * Neither reset touches this flag.
     */
    public boolean orderPending = false;

    public boolean clicked = false;
    public boolean taskDone = false;
    public boolean autoTagShown = false;
    public boolean closed = false;
    public boolean vipShown = false;
    public boolean mediaShown = false;

    public String adTag = "AD";
    public String taskTag = "TASK";
    public String unlockTag = "UNLOCK";
    public String autoTag = "AUTOTAG";
    public String closeTag = "CLOSE";

    public static NewProcessHelper getHelper() {
        if (instance == null) {
            synchronized (NewProcessHelper.class) {
                if (instance == null) {
                    instance = new NewProcessHelper();
                }
            }
        }
        return instance;
    }

    /**
     * A null info clears the order but leaves hoverStyle and firstChapter as they were; an empty
     * list also keeps the old firstChapter.
     */
    public void setChapterOrderInfo(ChapterOrderInfo info) {
        this.chapterOrderInfo = info;

        if (info != null) {
            this.hoverStyle = info.playerHoverStyle;

            if (!ListUtils.isEmpty(info.list)) {
                this.firstChapter = info.list.get(0);
            }
        }
    }


    public void setUnlockSuccess(boolean unlocked) {
        this.unlockSuccess = unlocked;
    }

    public void setAdLoaded(boolean loaded) {
        this.adLoaded = loaded;
    }

    public void setVipShown(boolean shown) {
        this.vipShown = shown;
    }

    public void setAutoTagShown(boolean shown) {
        this.autoTagShown = shown;
    }

    public void setClosed(boolean closed) {
        this.closed = closed;
    }

    public void setClicked(boolean clicked) {
        this.clicked = clicked;
    }

    public void setTaskDone(boolean done) {
        this.taskDone = done;
    }

    public void setMediaShown(boolean shown) {
        this.mediaShown = shown;
    }

    public void setSource(String id, String name) {
        this.sourceId = id;
        this.sourceName = name;
    }

    /** Whether the player's balance request has answered; an error clears it. */
    public boolean balanceLoaded = false;

    /**
     * Neither reset clears this flag.
     */
    public void setBalanceLoaded(boolean balanceLoaded) {
        this.balanceLoaded = balanceLoaded;
    }

    public void setOrderPending(boolean orderPending) {
        this.orderPending = orderPending;
    }

    public void setHoverStyle(int style) {
        this.hoverStyle = style;
    }

    public void setOrderCountAndSource(int orderCount, String sourceId, String sourceName) {
        this.orderCount = orderCount;
        this.sourceId = sourceId;
        this.sourceName = sourceName;
    }

    public void setNeedOrderBack(boolean needOrder) {
        this.needOrderBack = needOrder;
    }


    /**
     * Clears the order and tracking fields. It leaves the task and display flags, book,
     * orderPending, balanceLoaded, firstChapter and the instance alone; resetTaskState handles the
     * flags and the book.
     */
    public void reset() {
        this.chapterOrderInfo = null;
        this.unlockSuccess = false;
        this.adLoaded = false;
        this.needOrderBack = false;
        this.clicked = false;

        this.hoverStyle = 0;
        this.orderCount = 0;
        sourceId = "";
        sourceName = "";

        trackTag = "";
        trackExtra = "";
        dayLimit = 0;

        pageIndex = 0;

        remainingCount = 0;
    }

    // 判断是否满足媒体弹窗条件
    public boolean shouldShowMediaPopup() {

        // Shows the popup at most once per sequence value, and a true result records that value.
        // For example, sequence 3 with 0 stored, popup flag 1 and unlock state 1 returns true and
        // stores 3, so later calls return false until the sequence changes. Calling this only to
        // check therefore uses up the popup.
        if (chapterOrderInfo == null || chapterOrderInfo.orderInfo == null) {
            return false;
        }
        if (chapterOrderInfo.orderInfo.adConfResponse == null) {
            return false;
        }
        if (chapterOrderInfo.orderInfo.adConfResponse.showMediaSequence == 0) {
            return false;
        }
        if (SpData.getSpTaskInfiltrateDialogUnLockCount() == chapterOrderInfo.orderInfo.adConfResponse.showMediaSequence) {
            return false;
        }
        if (chapterOrderInfo.orderInfo.adConfResponse.showMediaPopup == 1 && getAdUnlockState() == 1) {
            SpData.setSpTaskInfiltrateDialogUnLockCount(chapterOrderInfo.orderInfo.adConfResponse.showMediaSequence);
            return true;
        }

        return false;
    }

    /**
     * Same rule as VipOnlyHelper's method, applied to this helper's own order: 0 when ad unlock
     * isn't available, 1 while the limit is above the viewed count, and 2 when it is not.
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


    /**
     * 事件上报
     */
    public void trackEvent(String event, String content) {

        // Falls back to 0 when the order or its ad config is absent.
        int limitType = 0;
        if (chapterOrderInfo != null && chapterOrderInfo.orderInfo != null && chapterOrderInfo.orderInfo.adConfResponse != null) {
            limitType = chapterOrderInfo.orderInfo.adConfResponse.getLimitType();
        }

        NRTrackLog.INSTANCE.logAdUnlockWallet(event, trackTag, trackExtra, String.valueOf(dayLimit), String.valueOf(remainingCount), content, limitType);
    }

    public void trackUnlock(ChapterOrderInfo info, boolean needOrder) {
        // Does nothing when info, orderInfo or the list is missing, or when the first chapter is
        // null.
        if (info != null && info.orderInfo != null && !ListUtils.isEmpty(info.list)) {
            Chapter chapter = info.list.get(0);
            if (chapter == null) {
                return;
            }
            String adUnitId = "";
            AdConfResponseModel adConfResponse = info.orderInfo.adConfResponse;
            if (adConfResponse != null) {
                // With a non-empty agent list, the unit id is that list's string form, such as
                // "[a, b]". Otherwise it is the single configured unit id, and it stays empty when
                // there is no ad config.
                if (adConfResponse.getAdIdNewConfVo() != null && ListUtils.isNotEmpty(adConfResponse.getAdIdNewConfVo().getAgentAdUnitIdList())) {
                    List<String> adUnitIdList = new ArrayList<>();
                    adConfResponse.getAdIdNewConfVo().getAgentAdUnitIdList().forEach(agentAdUnit -> {
                        adUnitIdList.add(agentAdUnit.getAdUnitId());
                    });
                    adUnitId = adUnitIdList.toString();
                }else{
                    adUnitId = adConfResponse.getAdUnitId();
                }
            }
            NRTrackLog.INSTANCE.logNeedOrderBack(info.orderInfo.adUnlock, needOrder, chapter.bookId, chapter.id, chapter.index, info.orderInfo.amountTotal, adUnitId);
        }
    }

    /**
     * count is logged as given, along with the first chapter's book, id and index and the order's
     * total amount.
     */
    public void trackOrder(ChapterOrderInfo info, int count) {
        if (info != null && info.orderInfo != null && !ListUtils.isEmpty(info.list)) {
            Chapter chapter = info.list.get(0);
            if (chapter == null) {
                return;
            }
            NRTrackLog.INSTANCE.logNoLockPage(count, chapter.bookId, chapter.id, chapter.index, info.orderInfo.amountTotal);
        }
    }

    public void trackAdEvent(String action, String unlockType) {
        // Both values stay 0 when the order, its first chapter or its ad config is missing.
        long chapterId = 0;
        int showMediaAd = 0;
        if (chapterOrderInfo != null) {
            if (ListUtils.isNotEmpty(chapterOrderInfo.list) && chapterOrderInfo.list.get(0) != null) {
                chapterId = chapterOrderInfo.list.get(0).id;
            }
            if (chapterOrderInfo.orderInfo != null && chapterOrderInfo.orderInfo.adConfResponse != null) {
                showMediaAd = chapterOrderInfo.orderInfo.adConfResponse.showMediaAd;
            }
        }

        // Task type comes from TaskInfiltrateHelper's shared instance, not from this helper.
        NRTrackLog.INSTANCE.logTaskUnlock(action, trackTag, chapterId, unlockType, TaskInfiltrateHelper.getHelper().taskType, showMediaAd);
    }

    public void trackTask(String tag, int unlockType) {
        // firstChapter may be null or left over from an earlier order, as setChapterOrderInfo does
        // not always replace it.
        NRTrackLog.INSTANCE.logUnlockEpisodeClick(firstChapter, tag, chapterOrderInfo, unlockType);
    }

    /**
     * Clears the per-task display flags and the book, but not the clicked or unlockSuccess state
     * that reset clears.
     */
    public void resetTaskState() {
        this.taskDone = false;
        this.autoTagShown = false;
        this.closed = false;
        this.vipShown = false;
        book = null;
        mediaShown = false;
    }

    /**
     * Set by the ad-unlock view as limit minus viewed, for example 5 - 3 = 2.
     */
    public void setRemainingCount(int remainingCount) {
        this.remainingCount = remainingCount;
    }

    public void setDayLimit(int dayLimit) {
        this.dayLimit = dayLimit;
    }
}
