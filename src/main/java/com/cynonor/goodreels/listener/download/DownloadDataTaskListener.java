/*
 * Receives the chapter download entries once the task list has loaded.
 */
package com.cynonor.goodreels.listener.download;

import com.cynonor.goodreels.model.DownloadChapterInfo;

import java.util.List;

public interface DownloadDataTaskListener {
    void onTasksLoaded(List<DownloadChapterInfo> chapterInfos);
}
