/*
 * Holds a list of AssociativeInfo suggestions, returned as held and null until filled.
 */
package com.cynonor.goodreels.model;

import java.io.Serializable;
import java.util.List;

public class SearchSuggestModel implements Serializable {
    private List<AssociativeInfo> suggestions;

    public List<AssociativeInfo> getSuggestions() {
        return suggestions;
    }
}
