/*
 * Both methods carry an action, position and video id, but in different orders. onItemOperation
 * also carries the chapter name.
 */
package com.cynonor.goodreels.listener.download;

/**
 * Actions on a row of the downloading list: ticking it, and pausing/resuming its episode.
 */
public interface DownloadingItemListener {
    void onItemAction(int action, String videoId, int position);

    void onItemOperation(int action, int position, String videoId, String chapterName);
}
