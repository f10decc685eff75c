/*
 * Wraps a list of RecordsBean records, which is null when never set.
 */
package com.cynonor.goodreels.model;

import java.io.Serializable;
import java.util.List;

public class BookContentInfo implements Serializable {
    private List<RecordsBean> records;

    public List<RecordsBean> getRecords() {
        return records;
    }
}
