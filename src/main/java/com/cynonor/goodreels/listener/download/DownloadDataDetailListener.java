/*
 * Receives the chapter download entries once they are loaded for a detail view.
 */
package com.cynonor.goodreels.listener.download;

import com.cynonor.goodreels.model.DownloadChapterInfo;

import java.util.List;

public interface DownloadDataDetailListener {
    void onDataLoaded(List<DownloadChapterInfo> chapterInfos);
}
