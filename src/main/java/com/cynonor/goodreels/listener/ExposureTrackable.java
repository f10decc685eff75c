/*
 * Implementers supply the book id and send their own report in onExposure.
 */
package com.cynonor.goodreels.listener;

/**
 * An item view that reports its own exposure once it is on screen.
 */
public interface ExposureTrackable {
    String getBookId();

    void onExposure();
}
