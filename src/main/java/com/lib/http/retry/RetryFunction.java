/*
 * A retryWhen handler that counts the failures of one subscription and reports each one. It waits
 * retryDelay ms before resubscribing while the failure is a network or HTTP error and the count
 * allows it.
 */
package com.lib.http.retry;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;
import retrofit2.HttpException;

/**
 * For retryWhen: each failure of one subscription is numbered from 1 and told to the listener with
 * the error's text. Network and HTTP failures are tried again after the delay while the number is
 * at most maxRetryCount; the next one (maxRetryCount + 1), or any other error, ends the stream.
 */
public class RetryFunction implements Function<Observable<Throwable>, ObservableSource<?>> {

    public interface OnErrorListener {
        /**
         * errorType receives the failure number (1, 2, ...), not a kind of error.
         */
        void onError(int errorType, String des);
    }

    private final int maxRetryCount;
    private final int retryDelay;
    private final OnErrorListener listener;

    public RetryFunction(int maxRetryCount, int retryDelay, OnErrorListener listener) {
        this.maxRetryCount = maxRetryCount;
        this.retryDelay = retryDelay;
        this.listener = listener;
    }

    @Override
    public ObservableSource<?> apply(Observable<Throwable> errors) {
        // A one-element array so the lambda can change the count. apply runs for each
        // subscription, so every subscription counts from 0.
        int[] count = {0};
        return errors.flatMap(error -> {
            count[0]++;
            if (listener != null) {
                // Called for every failure, including the one that ends the stream.
                listener.onError(count[0], error.toString());
            }
            boolean retryable = error instanceof IOException || error instanceof HttpException;
            // Example: maxRetryCount 2 retries failures 1 and 2, and failure 3 is passed on. With
            // 0, the first failure ends the stream.
            if (retryable && count[0] <= maxRetryCount) {
                // Each timer tick resubscribes the source once.
                return Observable.timer(retryDelay, TimeUnit.MILLISECONDS);
            }
            // Emitting the error ends retryWhen with that same throwable as the final error.
            return Observable.error(error);
        });
    }
}
