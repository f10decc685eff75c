/*
 * A store page's section records, plus a public aggregate book count and the list of shown tag
 * ids.
 */
package com.cynonor.goodreels.model;

import java.io.Serializable;
import java.util.List;

public class BookStoreModel implements Serializable {
    public int aggregateBookCount;
    public List<String> aggregateShownTagIds;
    private List<SectionInfo> records;

    public List<SectionInfo> getRecords() {
        return records;
    }
}
