/*
 * Accumulates per-chapter reading time in the chapter database using one static start timestamp.
 * setChapterTime works as a small state machine. Status 1 starts timing. Status 2 adds the
 * milliseconds elapsed since the start to the stored readTime and stops the timer. Status 3 resets
 * the stored time to zero and restarts the timer. Database work is wrapped in a Runnable passed to
 * GnSchedulers.child, so the write is not done inline within setChapterTime.
 */
package com.cynonor.goodreels.utils;

import android.text.TextUtils;

import com.cynonor.goodreels.db.DBUtils;
import com.cynonor.goodreels.db.entity.Chapter;
import com.cynonor.goodreels.net.GnSchedulers;

public class ChapterReadTimeUtil {

    /**
     * 0 means no timing is in progress; status 2 resets it to 0 after adding the elapsed time.
     */
    public static long readStartTime;

    public synchronized static void setChapterTime(int status,String bookId,String chapterId) {
        switch (status) {
            case 1:
                // 打开章节，记录开始时间
                readStartTime = System.currentTimeMillis();
                break;
            case 2:
                long now = System.currentTimeMillis();
                // A status 2 without a preceding 1 adds nothing. Example: a start at 10,000 ms and
                // now at 70,000 ms adds 60,000 ms.
                if (now > readStartTime && readStartTime > 0) {
                    updateTime(now - readStartTime,bookId,chapterId,false);
                    // 重置
                    readStartTime = 0;
                }
                break;
            case 3:
                updateTime(0,bookId,chapterId,true);
                readStartTime = System.currentTimeMillis();
                break;
            default:
                break;
        }
    }

    private static void updateTime(long addTime,String bookId,String chapterId,boolean isStart) {
        GnSchedulers.child(new Runnable() {
            @Override
            public void run() {
                // Empty ids are checked inside the task, so the call still schedules work but
                // writes nothing.
                if(TextUtils.isEmpty(bookId) || TextUtils.isEmpty(chapterId)) {
                    return;
                }

                if(isStart) {
                    DBUtils.getChapterInstance().updateReaderTime(bookId,chapterId, 0L);
                } else {
                    Chapter chapter = DBUtils.getChapterInstance().findChapterInfo(bookId,chapterId);
                    if(chapter == null) {
                        return;
                    }

                    // 查询该章节数据库中的记录时间
                    long recordTime = chapter.readTime > 0 ? chapter.readTime : 0;
                    long totalRecord = recordTime + addTime;
                    LogUtils.d("updateTime_" + totalRecord);
                    DBUtils.getChapterInstance().updateReaderTime(bookId,chapterId, totalRecord);
                }
            }
        });
    }
}
