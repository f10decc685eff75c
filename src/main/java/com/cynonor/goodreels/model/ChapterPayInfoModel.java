/*
 * Holds one list value, kept as a single string rather than as a collection.
 */
package com.cynonor.goodreels.model;

import java.io.Serializable;

public class ChapterPayInfoModel implements Serializable {
    private String list;

    public String getList() {
        return list;
    }
}
