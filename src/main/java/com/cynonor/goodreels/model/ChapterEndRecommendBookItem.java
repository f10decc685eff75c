/*
 * One book recommended at a chapter's end, with cover, labels, corner marking, first chapter path
 * and tracking ids such as experiment, module and session. All fields except inLibrary are
 * read-only.
 */
package com.cynonor.goodreels.model;

import java.io.Serializable;
import java.util.List;

public class ChapterEndRecommendBookItem implements Serializable {
    private String bookId;
    private String bookName;
    private String cornerText;
    /**
     * cornerType and cornerText match the arguments of OnlyVipTagManager.showVipTag, which shows
     * the text only when cornerType is positive and the text non-empty.
     */
    private int cornerType;
    private String cover;
    private String experimentId;
    private String firstChapterFilePath;
    private boolean inLibrary;
    private List<String> labels;
    private String moduleId;
    private String recommendSource;
    private String sessionId;

    public String getBookId() {
        return bookId;
    }

    public String getBookName() {
        return bookName;
    }

    public String getCornerText() {
        return cornerText;
    }

    public int getCornerType() {
        return cornerType;
    }

    public String getCover() {
        return cover;
    }

    public String getExperimentId() {
        return experimentId;
    }

    public String getFirstChapterFilePath() {
        return firstChapterFilePath;
    }

    public List<String> getLabels() {
        return labels;
    }

    public String getModuleId() {
        return moduleId;
    }

    public String getRecommendSource() {
        return recommendSource;
    }

    public String getSessionId() {
        return sessionId;
    }

    public boolean isInLibrary() {
        return inLibrary;
    }

    /**
     * This is the one setter, so library membership can change after loading while the other
     * fields keep their values.
     */
    public void setInLibrary(boolean inLibrary) {
        this.inLibrary = inLibrary;
    }
}
