/*
 * Holds a list of ChapterDes entries behind a getter; ChapterDes has no fields, so the entries
 * carry no data of their own.
 */
package com.cynonor.goodreels.model;

import java.io.Serializable;
import java.util.List;

public class ReadChapterDay implements Serializable {
    private List<ReadChapterDay.ChapterDes> chapterDes;

    public List<ReadChapterDay.ChapterDes> getChapterDes() {
        return chapterDes;
    }

    public static class ChapterDes implements Serializable {
    }
}
