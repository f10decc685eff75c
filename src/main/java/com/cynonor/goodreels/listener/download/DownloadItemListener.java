/*
 * Callbacks for a download book row. onSelectClick defaults to onCheckChanged with the same
 * arguments, so ticking needs to be handled only once.
 */
package com.cynonor.goodreels.listener.download;

/**
 * Clicks on a downloaded/downloading book row: opening it, and ticking it while editing.
 */
public interface DownloadItemListener {
    void onCheckChanged(int status, String videoId, int position);

    void onItemClick(int type, String videoId, String videoLogo);

    default void onSelectClick(int status, String videoId, int position) {
        onCheckChanged(status, videoId, position);
    }
}
