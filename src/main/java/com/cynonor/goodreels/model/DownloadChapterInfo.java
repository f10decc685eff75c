package com.cynonor.goodreels.model;

import java.io.Serializable;

public class DownloadChapterInfo implements Serializable {
    public String bookId;
    public String bookName;
    public int chapterIndex;
    public int chapterPrice;
    public long chapterTotalSize;
    public String cover;
    public long currentChapterSize;
    public int currentLoadSize;
    public int downloadStatus;
    public boolean isHaveStart;
    public boolean shelfIsChecked;
    public int type;
    public int updateStatus;
    public String video;
    public String videoId;
}
