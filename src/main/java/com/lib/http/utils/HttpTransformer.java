/*
 * An ObservableTransformer for use with compose(), so each request chain gets the same threading
 * in one call.
 */
package com.lib.http.utils;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Sends the request on the io threads and delivers its result on the main thread.
 */
public class HttpTransformer<T> implements ObservableTransformer<T, T> {
    @Override
    public ObservableSource<T> apply(Observable<T> upstream) {
        // The result is delivered on the main looper, so subscriber callbacks may touch views.
        return upstream.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
}
