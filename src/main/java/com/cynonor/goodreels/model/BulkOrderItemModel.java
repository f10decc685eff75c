/*
 * One bulk purchase option: chapter count, coin cost, an all flag and a writable selection state.
 */
package com.cynonor.goodreels.model;

import java.io.Serializable;

public class BulkOrderItemModel implements Serializable {
    public boolean all;
    public int chapterCount;
    public int coins;
    public boolean isSelect;
}
