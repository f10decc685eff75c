/*
 * Bookmark record holding a chapter id, its content text, a mark time and the start position of
 * its paragraph, with two constructors and plain accessors.
 */
package com.cynonor.goodreels.model;

/**
 * 书签
 **/

public class BookMarkItem {

    private String chapterId;
    private String content;
    private long markTime;
    // 段落开始坐标
    private long startPos;

    /**
     * Leaves markTime and startPos at 0; set them afterwards or use the four-argument constructor.
     */
    public BookMarkItem(String chapterId, String content) {
        this.chapterId = chapterId;
        this.content = content;
    }

    public String getChapterId() {
        return chapterId;
    }

    public String getContent() {
        return content;
    }

    public long getMarkTime() {
        return markTime;
    }

    public long getStartPos() {
        return startPos;
    }

    public void setChapterId(String chapterId) {
        this.chapterId = chapterId;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setMarkTime(long markTime) {
        this.markTime = markTime;
    }

    public void setStartPos(long startPos) {
        this.startPos = startPos;
    }

    /**
     * Sets all four fields at once, including time and paragraph position.
     */
    public BookMarkItem(String chapterId, String content, long markTime, long startPos) {
        this.chapterId = chapterId;
        this.content = content;
        this.markTime = markTime;
        this.startPos = startPos;
    }
}
