/*
 * Pairs a book id with a chapter id; chapterId is a boxed Long, so it can be null, unlike a
 * primitive long.
 */
package com.cynonor.goodreels.model;

import java.io.Serializable;

public class ChapterPraiseItemInfo implements Serializable {
    public String bookId;
    public Long chapterId;
}
