/*
 * Mutable public-field record of a book's download state: sizes already loaded and in total,
 * status codes, chapter position and price, its Video entity, and list display flags.
 */
package com.cynonor.goodreels.model;

import com.cynonor.goodreels.db.entity.Video;

import java.io.Serializable;

public class DownloadBookInfo implements Serializable {
    public String bookId;
    public String bookName;
    public int chapterIndex;
    public int chapterPrice;
    public long chapterTotalSize;
    public int count;
    public String cover;
    public long currentChapterSize;
    public long currentLoadSize;
    public int downloadStatus;
    public String introduction;
    public int position;
    public boolean shelfIsChecked;
    public boolean showTitle;
    public long totalSize;
    public int type;
    public int typeStatus;
    public Video video;
    public String videoId;

    /**
     * Turns the zero-based chapterIndex into a one-based label, so index 0 shows as "1" and index
     * 9 as "10".
     */
    public String showChapterIndex() {
        return String.valueOf(chapterIndex + 1);
    }
}
