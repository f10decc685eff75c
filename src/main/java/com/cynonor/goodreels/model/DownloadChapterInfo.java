/*
 * Mutable public-field record of one chapter's download state: its book, index, price, total and
 * loaded sizes, download and update status, a started flag and its Video entity. Size fields are
 * longs, so sizes above about 2 GB fit without overflow.
 */
package com.cynonor.goodreels.model;

import com.cynonor.goodreels.db.entity.Video;

import java.io.Serializable;

public class DownloadChapterInfo implements Serializable {
    public String bookId;
    public String bookName;
    public int chapterIndex;
    public int chapterPrice;
    public long chapterTotalSize;
    public String cover;
    public long currentChapterSize;
    public long currentLoadSize;
    public int downloadStatus;
    public boolean isHaveStart;
    public boolean shelfIsChecked;
    public int type;
    public int updateStatus;
    public Video video;
    public String videoId;
}
