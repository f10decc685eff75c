/*
 * Texts for the chapter-end recommendation block (title, subtitle and bottom text) with its list
 * of ChapterEndRecommendBookItem books. The list is null when never set.
 */
package com.cynonor.goodreels.model;

import java.io.Serializable;
import java.util.List;

public class ChapterEndRecommendDetailModel implements Serializable {
    private String bottomText;
    private List<ChapterEndRecommendBookItem> recommendBooks;
    private String subTitle;
    private String title;

    public String getBottomText() {
        return bottomText;
    }

    public List<ChapterEndRecommendBookItem> getRecommendBooks() {
        return recommendBooks;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public String getTitle() {
        return title;
    }
}
