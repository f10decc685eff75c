/*
 * Wraps one network call. The listener hears onStart at once on the calling thread, then onSuccess
 * or onError as the observer reports the server's answer. Subclasses gather the chapter ids and
 * flags and call loadChapterAndOrder.
 */
package com.cynonor.goodreels.bookload;

import com.cynonor.goodreels.model.ChapterOrderInfo;
import com.cynonor.goodreels.net.BaseObserver;
import com.cynonor.goodreels.net.RequestApiLib;
import com.cynonor.goodreels.utils.LogUtils;

import java.util.List;

/**
 * Orders chapters from the server: the request unlocks (or prices) the given chapters and
 * answers with their order info, reported to the listener.
 */
public abstract class BaseLoader {

    public interface LoadChapterAndOrderListener {
        void onStart();

        void onError(int errorCode, String msg);

        void onSuccess(ChapterOrderInfo orderInfo);
    }

    /**
     * count is sent as the order offset, readerJson (where the book was opened from) as the
     * source, and advanceLoad marks a look-ahead request made before the user reaches the
     * chapters. tryBonus is the user's go-ahead to pay from the balance, sent as confirmPay;
     * useLocalTicket is decided by the server from the account, so it is not sent.
     */
    protected void loadChapterAndOrder(String bookName, String bookId, int count, List<Long> chapterIds,
                                       boolean autoPay, boolean tryBonus, boolean useLocalTicket, String readerJson,
                                       boolean advanceLoad, LoadChapterAndOrderListener listener) {
        // Called before the request is issued, so a caller can show progress even when the request
        // fails at once.
        listener.onStart();
        // The server call takes the arguments in a different order: count comes after autoPay and
        // tryBonus, followed by readerJson and advanceLoad.
        RequestApiLib.getInstance().getChapterOrder(bookId, chapterIds, autoPay, tryBonus, count, readerJson,
                advanceLoad, false, new BaseObserver<ChapterOrderInfo>() {
                    @Override
                    protected void onNetSuccess(ChapterOrderInfo data) {
                        listener.onSuccess(data);
                    }

                    @Override
                    protected void onNetError(int code, String message) {
                        // Code and message pass through unchanged from the network layer.
                        listener.onError(code, message);
                    }
                });
    }

    /** Debug log of the loading steps. */
    protected void log(String msg) {
        // Every line carries the same prefix, so the loader's steps can be filtered in the log.
        LogUtils.d("BookLoader: " + msg);
    }
}
