/*
 * Turns RxJava's four Observer callbacks into two: each emitted Book goes to onSuccess, and any
 * error becomes onFail with one of two codes. Subscription and completion are ignored.
 */
package com.cynonor.goodreels.cache;

import com.cynonor.goodreels.db.entity.Book;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * Receives one Book looked up from the database: onSuccess with the row, onFail(code, message) when
 * the lookup failed or found nothing.
 */
public abstract class BookObserver implements Observer<Book> {

    /**
     * Only BookObserver.NotFound reports 1; every other throwable reports 2.
     */
    public static final int CODE_NOT_FOUND = 1;
    public static final int CODE_ERROR = 2;

    public abstract void onSuccess(Book data);

    public abstract void onFail(int errorCode, String msg);

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(Book data) {
        // Runs once per emission; a source that emits several rows calls onSuccess for each.
        onSuccess(data);
    }

    @Override
    public void onError(Throwable e) {
        if (e instanceof NotFound) {
            onFail(CODE_NOT_FOUND, e.getMessage());
        } else {
            // A null throwable reports an empty message.
            onFail(CODE_ERROR, e == null ? "" : e.getMessage());
        }
    }

    @Override
    public void onComplete() {
    }

    /**
     * Signals that the lookup ran but no row matched.
     */
    public static class NotFound extends Exception {
        public NotFound(String msg) {
            super(msg);
        }
    }
}
