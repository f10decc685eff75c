/*
 * One page of RecordsBean results with the paging ints current, pages and size, which all read 0
 * when unset; the records list is returned as held and may be null.
 */
package com.cynonor.goodreels.model;

import java.io.Serializable;
import java.util.List;

public class SearchResultInfo implements Serializable {
    private int current;
    private int pages;
    private List<RecordsBean> records;
    private int size;

    public int getCurrent() {
        return current;
    }

    public int getPages() {
        return pages;
    }

    public List<RecordsBean> getRecords() {
        return records;
    }

    public int getSize() {
        return size;
    }
}
