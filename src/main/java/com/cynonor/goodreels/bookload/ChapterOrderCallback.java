/*
 * Handles the result of a single-chapter order placed by loadSingleChapter. It passes start and
 * error straight through, then on success works through the server answer in a fixed order of
 * checks. Along the way it saves balance and preload settings, marks extra unlocked chapters as
 * charged, downloads the first returned chapter and queues the rest through ChapterSyncTask.
 */
package com.cynonor.goodreels.bookload;

import com.cynonor.goodreels.db.entity.Book;
import com.cynonor.goodreels.db.entity.Chapter;
import com.cynonor.goodreels.db.manager.ChapterManager;
import com.cynonor.goodreels.helper.ContinuePlayHelper;
import com.cynonor.goodreels.log.AdjustLog;
import com.cynonor.goodreels.model.ChapterOrderInfo;
import com.cynonor.goodreels.net.GnSchedulers;
import com.cynonor.goodreels.utils.ListUtils;
import com.cynonor.goodreels.utils.LogUtils;
import com.cynonor.goodreels.utils.SpData;

public class ChapterOrderCallback implements BaseLoader.LoadChapterAndOrderListener {

    public final BookLoader loader;
    public final BookLoader.LoadSingleChapterListener listener;
    public final Book book;
    public final Chapter chapter;

    public ChapterOrderCallback(BookLoader loader, BookLoader.LoadSingleChapterListener listener, Book book, Chapter chapter) {
        this.loader = loader;
        this.listener = listener;
        this.book = book;
        this.chapter = chapter;
    }


    @Override
    public void onStart() {
        listener.onStart();
    }

    @Override
    public void onError(int errorCode, String msg) {
        listener.onError(errorCode, msg);
    }

    @Override
    public void onSuccess(ChapterOrderInfo orderInfo) {
        listener.onFinish();
        if (orderInfo != null) {
            loader.log("preLoad size:" + orderInfo.preloadCount);

            // The expiry prompt takes precedence over every other outcome and returns before the
            // preload count or balance is saved. It is skipped once the end-time dialog status is
            // set.
            if (orderInfo.showMemberExpirePop && !SpData.getVipEndTimeDialogShowStatus()) {
                listener.onMemberExpired();
                return;
            }

            // Saved even when it is 0, unlike PreLoadCallback, which keeps the old value in that
            // case.
            SpData.setDzPayPreloadNum(orderInfo.preloadCount);

            if (orderInfo.needLogin) {
                listener.onNeedLogin(orderInfo);
                return;
            }

            if (orderInfo.orderInfo != null) {
                SpData.setUserCoins(orderInfo.orderInfo.coins + "");
                SpData.setUserBonus(orderInfo.orderInfo.bonus + "");
            }

            if (orderInfo.needOrder) {
                listener.onNeedOrder(orderInfo);
                return;
            }

            // An empty list ends here, with no further listener call after onFinish.
            if (ListUtils.isEmpty(orderInfo.list)) return;

            if (orderInfo.consumptionUnLock) {
                //连续性消费解锁代表解锁了一章
                ContinuePlayHelper.getHelper().markConsumptionUnlock(book.bookId);
                ContinuePlayHelper.getHelper().addUnlockCount(1, book.bookId);
            }

            if(orderInfo.orderInfo!=null) {
                AdjustLog.logSpendCreditsEvent(book.bookId, book.getBookName(),orderInfo.orderInfo.amountTotal);
            }

            //营销活动有效时使用每次广告解锁章节数，否则使用免费解锁章节数
            int changeSize = getUnlockChapterNum(orderInfo);

            // Chapters unlocked together are marked charged by index, starting from the first
            // returned chapter. For example, index 10 with changeSize 3 marks 10 to 12.
            if (changeSize > 1) {
                Chapter chapterTemp = orderInfo.list.get(0);
                if (chapterTemp != null) {
                    int startPos = chapterTemp.index;
                    int endPos = startPos + changeSize - 1;
                    if (LogUtils.isDebuggable()) {
                        LogUtils.d("changeChargedState:: index = " + startPos + ",  endPos = " + endPos);
                    }
                    ChapterManager.getInstance().changeChargedState(book.bookId, startPos, endPos);
                }
            }

            // The download callback runs on the child thread, so onOrderInfo and onError are
            // called there. The other chapters are queued only after the first one is stored.
            BookLoader.startChapterDownload(loader, book, orderInfo.list.get(0), result -> {
                if (result.isSuccess()) {
                    listener.onOrderInfo(orderInfo);

                    if (!ListUtils.isEmpty(orderInfo.list)) {
                        loader.log("sync:" + orderInfo.list.size());
                        GnSchedulers.child(new ChapterSyncTask(ChapterOrderCallback.this, orderInfo, chapter, book));
                    }
                } else {
                    loader.log("download fail");
                    listener.onError(17, "status_error");
                }
            });
        }
    }

    public static int getUnlockChapterNum(ChapterOrderInfo orderInfo) {
        // A benefit with countdownEndTime 0 or less counts as inactive, so freeAdUnlockChapterNum
        // is returned even if unlockChapterPerAd is set.
        if (orderInfo.marketingBenefit != null && orderInfo.marketingBenefit.countdownEndTime > 0) {
            return orderInfo.marketingBenefit.unlockChapterPerAd;
        }
        return orderInfo.freeAdUnlockChapterNum;
    }
}
