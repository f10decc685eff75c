/*
 * Sends the outcome of one video download to NRTrackLog. A task scheduled through
 * GnSchedulers.childDelay runs 50 ms after the call. It reads the video row and the number of rows
 * getAllDownloadCompleteTask returns, then logs result 1 for state 3 or result 2 for state 4.
 */
package com.cynonor.goodreels.helper;

import android.text.TextUtils;

import com.cynonor.goodreels.db.entity.Video;
import com.cynonor.goodreels.db.manager.VideoManager;
import com.cynonor.goodreels.log.NRTrackLog;
import com.cynonor.goodreels.net.GnSchedulers;
import com.cynonor.goodreels.utils.ListUtils;

import java.util.List;

public class DownloadLogHelper {

    public static DownloadLogHelper instance;

    public static DownloadLogHelper getHelper() {
        if(instance == null) {
            synchronized (DownloadLogHelper.class) {
                if(instance == null) {
                    instance = new DownloadLogHelper();
                }
            }
        }

        return instance;
    }


    /**
     * Any other state, or an empty videoId, logs nothing. When the row is missing the log is still
     * sent, with an empty bookId and quality and a chapterId of 0. The count is 0 when the query
     * returns no rows.
     */
    public void setDownloadSuccessLog(int state, String videoId) {
        GnSchedulers.childDelay(() -> {

            if (!TextUtils.isEmpty(videoId)) {
                int downloadSuccessCount = 0;
                String quality = "";
                Long chapterId = 0L;
                String bookId = "";
                Video video = VideoManager.getInstance().getVideoById(videoId);
                List<Video> videoList = VideoManager.getInstance().getAllDownloadCompleteTask();
                if (ListUtils.isNotEmpty(videoList)) {
                    downloadSuccessCount = videoList.size();
                }

                if (video != null) {
                    quality = video.quality;
                    bookId = video.bookId;
                    // chapterId comes from the row's id field, not from videoId.
                    chapterId = video.id;
                }

                if (state == 3) {
                    NRTrackLog.INSTANCE.logDownloadResult(1,
                            downloadSuccessCount, bookId, chapterId, quality);
                }

                if(state == 4) {
                    NRTrackLog.INSTANCE.logDownloadResult(2,
                            downloadSuccessCount, bookId, chapterId, quality);
                }

            }
        }, 50L);

    }
}
