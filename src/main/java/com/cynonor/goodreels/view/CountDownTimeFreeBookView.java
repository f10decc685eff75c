/*
 * Only namespaces the listener interface; the private constructor stops instances from being made.
 */
package com.cynonor.goodreels.view;

/**
 * Holder of the store's free-book countdown listener type.
 */
public final class CountDownTimeFreeBookView {

    private CountDownTimeFreeBookView() {
    }

    /** Implemented by the screens that host the free-book countdown. */
    public interface OnCountDownTimeListener {
    }
}
