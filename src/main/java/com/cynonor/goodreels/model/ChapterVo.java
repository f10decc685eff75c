/*
 * Holds one chapter's name, text, id, language, note, publish time, status and type, all set once
 * by the constructor; the class has no setters, so an instance keeps these values after creation.
 */
package com.cynonor.goodreels.model;

import java.io.Serializable;

public class ChapterVo implements Serializable {
    private String chapterName;
    private String content;
    private String id;
    private String language;
    private String note;
    private long publishTime;
    private int status;

    public String getChapterName() {
        return chapterName;
    }

    public String getContent() {
        return content;
    }

    public String getId() {
        return id;
    }

    public String getLanguage() {
        return language;
    }

    public String getNote() {
        return note;
    }

    public long getPublishTime() {
        return publishTime;
    }

    public int getStatus() {
        return status;
    }

    public int getType() {
        return type;
    }

    /**
     * Declared after the getters but assigned in the constructor like every other field.
     */
    private int type;

    /**
     * Arguments are stored in order without checks, so nulls and any status or type value are kept
     * as given.
     */
    public ChapterVo(String chapterName, String content, String id, String language, String note, long publishTime, int status, int type) {
        this.chapterName = chapterName;
        this.content = content;
        this.id = id;
        this.language = language;
        this.note = note;
        this.publishTime = publishTime;
        this.status = status;
        this.type = type;
    }
}
