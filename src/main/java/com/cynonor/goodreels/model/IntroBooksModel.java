/*
 * Read-only data for an introduction page: the main Book, a title, store items and related majors.
 * Each list getter returns the stored list, so callers need a null check when a list was never
 * populated.
 */
package com.cynonor.goodreels.model;

import com.cynonor.goodreels.db.entity.Book;

import java.io.Serializable;
import java.util.List;

public class IntroBooksModel implements Serializable {
    private Book bookInfo;
    private List<StoreItemInfo> items;
    private List<RelationMajorModel> relationMajors;
    private String title;

    public Book getBookInfo() {
        return bookInfo;
    }

    public List<StoreItemInfo> getItems() {
        return items;
    }

    public List<RelationMajorModel> getRelationMajors() {
        return relationMajors;
    }

    public String getTitle() {
        return title;
    }
}
