/*
 * Pairs a SearchActorInfo header with a SearchResultInfo page; both getters return the held
 * objects, which may be null.
 */
package com.cynonor.goodreels.model;

import java.io.Serializable;

public class SearchSubResultModel implements Serializable {
    private SearchActorInfo searchInfo;
    private SearchResultInfo searchResult;

    public SearchActorInfo getSearchInfo() {
        return searchInfo;
    }

    public SearchResultInfo getSearchResult() {
        return searchResult;
    }
}
