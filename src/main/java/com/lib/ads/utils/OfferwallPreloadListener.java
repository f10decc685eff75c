/*
 * Reports the life of one offerwall placement to its caller. Failures carry the SDK's codes;
 * onContentUnready takes a text code where the other failures take a number.
 */
package com.lib.ads.utils;

/**
 * Progress of an offerwall placement: load start/success/failure, shown, closed, and show
 * failures (content not ready, SDK not connected).
 */
public interface OfferwallPreloadListener {
    void onLoadStart();

    void onLoadSuccess();

    void onLoadFailed(int code, String message);

    void onContentUnready(String code, String message);

    void onShown(String source);

    void onClosed();

    void onShowFailed(int code, String message);

    /** The result of opening a campaign or the store page; an open counts as shown. */
    default void onOpenResult(boolean opened, String source) {
        // A failed open reports nothing here. An implementation that overrides this method gets no
        // onShown call unless it makes one itself.
        if (opened) onShown(source);
    }
}
