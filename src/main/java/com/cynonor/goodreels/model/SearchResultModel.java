package com.cynonor.goodreels.model;

import java.io.Serializable;
import java.util.List;

public class SearchResultModel implements Serializable {
    private CPSModel cpsModel;
    private List<SearchOtherResultModel> otherSearchResults;
    private String recommendInfo;
    private SearchResultInfo resultInfo;

    public CPSModel getCpsModel() {
        return cpsModel;
    }

    public List<SearchOtherResultModel> getOtherSearchResults() {
        return otherSearchResults;
    }

    public String getRecommendInfo() {
        return recommendInfo;
    }

    public SearchResultInfo getResultInfo() {
        return resultInfo;
    }

    public static class CPSModel implements Serializable {
    }
}
