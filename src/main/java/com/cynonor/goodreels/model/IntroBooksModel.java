package com.cynonor.goodreels.model;

import java.io.Serializable;
import java.util.List;

public class IntroBooksModel implements Serializable {
    private String bookInfo;
    private List<StoreItemInfo> items;
    private List<RelationMajorModel> relationMajors;
    private String title;

    public String getBookInfo() {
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
