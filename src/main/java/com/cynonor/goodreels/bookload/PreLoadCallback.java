/*
 * Receives the result of a background preload order from preLoadChapter. Start and error are
 * ignored. On success it saves balance and preload count, stores the returned chapters, queues
 * each one for download and hands the first one to the listener.
 */
package com.cynonor.goodreels.bookload;

import com.cynonor.goodreels.db.entity.Book;
import com.cynonor.goodreels.db.entity.Chapter;
import com.cynonor.goodreels.helper.ContinuePlayHelper;
import com.cynonor.goodreels.listener.PreLoadListener;
import com.cynonor.goodreels.model.ChapterOrderInfo;
import com.cynonor.goodreels.utils.GsonUtils;
import com.cynonor.goodreels.utils.ListUtils;
import com.cynonor.goodreels.utils.SpData;

public class PreLoadCallback implements BaseLoader.LoadChapterAndOrderListener {

    public final BookLoader loader;
    public final Book book;
    public final PreLoadListener listener;

    public PreLoadCallback(BookLoader loader, Book book, PreLoadListener listener) {
        this.loader = loader;
        this.book = book;
        this.listener = listener;
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onError(int errorCode, String msg) {

    }

    @Override
    public void onSuccess(ChapterOrderInfo orderInfo) {
        if (orderInfo != null) {
            // A count of 0 or less keeps the stored value.
            if (orderInfo.preloadCount > 0) {
                SpData.setDzPayPreloadNum(orderInfo.preloadCount);
            }

            if (orderInfo.orderInfo != null) {
                SpData.setUserCoins(orderInfo.orderInfo.coins + "");
                SpData.setUserBonus(orderInfo.orderInfo.bonus + "");
            }

            if (orderInfo.consumptionUnLock) {
                //连续性消费解锁代表解锁了一章
                ContinuePlayHelper.getHelper().markConsumptionUnlock(book.bookId);
                ContinuePlayHelper.getHelper().addUnlockCount(1, book.bookId);
            }

            if (!ListUtils.isEmpty(orderInfo.list)) {
                // Saved synchronously first, so the queued downloads find the rows. Every chapter
                // is queued, including the requested one, and the queue drops those already
                // pending.
                BookLoader.getInstance().saveChapters(orderInfo.list, book.bookId, false);
                for (Chapter chapter : orderInfo.list) {
                    BookLoader.syncChapter(loader, book, chapter);
                }

                // Called only when the list is non-empty; the listener may receive null if the
                // first element is null.
                if (listener != null) {
                    Chapter firstChapter = orderInfo.list.get(0);
                    if (firstChapter != null && firstChapter.isInteractive()) {
                        if (!ListUtils.isEmpty(firstChapter.nodes)) {
                            try {
                                // Interactive chapters that have nodes get their JSON copy filled
                                // in before delivery.
                                firstChapter.nodesJsonString = GsonUtils.toJson(firstChapter.nodes);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                    listener.onPreLoaded(firstChapter);
                }
            }
        }
    }
}
