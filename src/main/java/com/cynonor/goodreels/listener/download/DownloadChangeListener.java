/*
 * Notified of a change to one download book, together with the list of all download books.
 */
package com.cynonor.goodreels.listener.download;

import com.cynonor.goodreels.model.DownloadBookInfo;

import java.util.List;

public interface DownloadChangeListener {
    void onChanged(DownloadBookInfo bookInfo, List<DownloadBookInfo> bookInfoList);
}
