/*
 * Wraps a list of StoreItemInfo entries, read through getList and null when never set.
 */
package com.cynonor.goodreels.model;

import java.io.Serializable;
import java.util.List;

public class BookDoubleRawItemModel implements Serializable {
    private List<StoreItemInfo> list;

    public List<StoreItemInfo> getList() {
        return list;
    }
}
