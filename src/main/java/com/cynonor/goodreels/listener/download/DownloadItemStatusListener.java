/*
 * Reports a status action of a download item as an int code.
 */
package com.cynonor.goodreels.listener.download;

public interface DownloadItemStatusListener {
    void onStatusChanged(int action);
}
