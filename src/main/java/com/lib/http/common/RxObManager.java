/*
 * Collects an owner's Rx subscriptions so they can all be disposed in one call.
 */
package com.lib.http.common;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * Holds the subscriptions of one owner so they can be disposed together.
 */
public class RxObManager {
    private final CompositeDisposable disposables = new CompositeDisposable();

    public void add(Disposable disposable) {
        // Null is ignored, so a caller can pass a subscribe result without checking it.
        if (disposable != null) disposables.add(disposable);
    }

    public void clear() {
        // Disposes every subscription held, and the container can still be used afterwards, unlike
        // CompositeDisposable.dispose().
        disposables.clear();
    }
}
