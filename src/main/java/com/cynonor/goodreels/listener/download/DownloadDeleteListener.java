/*
 * Called without arguments once a download deletion has finished.
 */
package com.cynonor.goodreels.listener.download;

public interface DownloadDeleteListener {
    void onDeleted();
}
