/*
 * Bundles a Book, its Chapter list and two version numbers in public fields; the list is null when
 * absent.
 */
package com.cynonor.goodreels.model;

import com.cynonor.goodreels.db.entity.Book;
import com.cynonor.goodreels.db.entity.Chapter;
import java.io.Serializable;
import java.util.List;

public class QuickBookModel implements Serializable {
    public Book book;
    public int chapterContentVersion;
    public int chapterListVersion;
    public List<Chapter> list;
}
