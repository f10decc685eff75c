/*
 * Public bookId and chapterId; chapterId is a boxed Long and may be null.
 */
package com.cynonor.goodreels.model;

import java.io.Serializable;

public class BookDetailRefreshInfo implements Serializable {
    public Long chapterId;
    public String bookId;
}
