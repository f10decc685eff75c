/*
 * Holds one cover string, set by the one-argument constructor or left null by the empty one.
 */
package com.cynonor.goodreels.model;

import java.io.Serializable;

public class BookCoverListModel implements Serializable {
    private String cover;

    public BookCoverListModel() {
    }

    public BookCoverListModel(String cover) {
        this.cover = cover;
    }

    public String getCover() {
        return cover;
    }
}
