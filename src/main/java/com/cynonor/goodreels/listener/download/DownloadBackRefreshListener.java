/*
 * Passes one download book and the whole list, so the listener can refresh either.
 */
package com.cynonor.goodreels.listener.download;

import com.cynonor.goodreels.model.DownloadBookInfo;

import java.util.List;

public interface DownloadBackRefreshListener {
    void onRefresh(DownloadBookInfo bookInfo, List<DownloadBookInfo> bookInfoList);
}
