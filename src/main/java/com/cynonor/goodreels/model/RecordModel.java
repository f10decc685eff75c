/*
 * Wraps a list of RecordInfo entries, and getList returns the held list itself, which may be null.
 */
package com.cynonor.goodreels.model;

import java.io.Serializable;
import java.util.List;

public class RecordModel implements Serializable {
    private List<RecordInfo> list;

    public List<RecordInfo> getList() {
        return list;
    }
}
