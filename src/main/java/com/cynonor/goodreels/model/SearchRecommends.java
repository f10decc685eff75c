/*
 * Groups search recommendation data: public hotWordsInfo and recommendInfo fields, a read-only
 * SearchPageConfig and a list of SectionInfo columns returned as held.
 */
package com.cynonor.goodreels.model;

import java.io.Serializable;
import java.util.List;

public class SearchRecommends implements Serializable {
    public HotWordsInfo hotWordsInfo;
    public SectionInfo recommendInfo;
    private SearchPageConfig searchPageConfig;
    private List<SectionInfo> webColumns;

    public SearchPageConfig getSearchPageConfig() {
        return searchPageConfig;
    }

    public List<SectionInfo> getWebColumns() {
        return webColumns;
    }

    /**
     * Static nested, read-only config; resultConfig is an untyped Object, so readers must check or
     * cast it before use.
     */
    public static class SearchPageConfig implements Serializable {
        private Object resultConfig;
        private String modelId;
        /**
         * An int that reads 0 when absent.
         */
        private int showRanks;
        private String searchHistoryPosition;

        public String getModelId() {
            return modelId;
        }

        public int getShowRanks() {
            return showRanks;
        }

        public String getSearchHistoryPosition() {
            return searchHistoryPosition;
        }

        public Object getResultConfig() {
            return resultConfig;
        }
    }
}
