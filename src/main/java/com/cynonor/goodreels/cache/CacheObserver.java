/*
 * Turns RxJava's four Observer callbacks into two: each emitted Cache row goes to onCacheLoaded,
 * and any error becomes onCacheError with one of two codes. Subscription and completion do
 * nothing. DBCache.findCache reports a missing or expired row through NotFound.
 */
package com.cynonor.goodreels.cache;

import com.cynonor.goodreels.db.entity.Cache;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * Receives one Cache looked up from the database: onCacheLoaded with the row, onCacheError(code, message) when
 * the lookup failed or found nothing.
 */
public abstract class CacheObserver implements Observer<Cache> {

    /**
     * NotFound reports 1, and every other error reports 2, including exceptions raised while
     * reading.
     */
    public static final int CODE_NOT_FOUND = 1;
    public static final int CODE_ERROR = 2;

    public abstract void onCacheLoaded(Cache data);

    public abstract void onCacheError(int errorCode, String msg);

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(Cache data) {
        onCacheLoaded(data);
    }

    @Override
    public void onError(Throwable e) {
        if (e instanceof NotFound) {
            onCacheError(CODE_NOT_FOUND, e.getMessage());
        } else {
            // A null throwable reports an empty message.
            onCacheError(CODE_ERROR, e == null ? "" : e.getMessage());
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
