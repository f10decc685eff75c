/*
 * Bundles a search response: the main SearchResultInfo page, a list of other results, a
 * recommendation SectionInfo and a CPSModel. Everything is read-only and nested objects are
 * returned as held, so any of them may be null.
 */
package com.cynonor.goodreels.model;

import java.io.Serializable;
import java.util.List;

public class SearchResultModel implements Serializable {
    private CPSModel cpsModel;
    private List<SearchOtherResultModel> otherSearchResults;
    private SectionInfo recommendInfo;
    private SearchResultInfo resultInfo;

    public CPSModel getCpsModel() {
        return cpsModel;
    }

    public List<SearchOtherResultModel> getOtherSearchResults() {
        return otherSearchResults;
    }

    public SectionInfo getRecommendInfo() {
        return recommendInfo;
    }

    public SearchResultInfo getResultInfo() {
        return resultInfo;
    }

    /**
     * Static nested, read-only record tying a keyWord to one book, with an int effective value and
     * a tips string; effective reads 0 when unset.
     */
    public static class CPSModel implements Serializable {
        private String bookId;
        private String bookName;
        private String keyWord;
        private int effective;
        private String tips;

        public String getBookId() {
            return bookId;
        }

        public String getBookName() {
            return bookName;
        }

        public String getKeyWord() {
            return keyWord;
        }

        public int getEffective() {
            return effective;
        }

        public String getTips() {
            return tips;
        }
    }
}
