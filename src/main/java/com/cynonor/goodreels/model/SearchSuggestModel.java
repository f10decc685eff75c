package com.cynonor.goodreels.model;

import java.io.Serializable;
import java.util.List;

public class SearchSuggestModel implements Serializable {
    private List<String> suggestions;

    public List<String> getSuggestions() {
        return suggestions;
    }
}
