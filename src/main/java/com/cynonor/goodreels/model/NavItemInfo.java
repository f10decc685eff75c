/*
 * Describes one navigation entry: private identifiers, title, url and type codes read through
 * getters, plus a list of search-condition groups. Each GenerSearchConditions names a field and
 * holds its Fields options, and each option is a title and value pair, so the data nests from
 * entry to condition groups to options. All three classes are Serializable, so every element
 * placed in the nested lists must be Serializable too.
 */
package com.cynonor.goodreels.model;

import java.io.Serializable;
import java.util.List;

public class NavItemInfo implements Serializable {
    private String channelId;
    private int channelType;
    public String fieldValue;
    private List<GenerSearchConditions> generSearchConditionsList;
    private String layerId;
    private int pageType;
    private int quickFavorites;
    private String title;
    private String url;

    public String getChannelId() {
        return channelId;
    }

    public int getChannelType() {
        return channelType;
    }

    /**
     * Returns the stored list itself, not a copy, so changes made by the caller show up in this
     * entry; it is null when no conditions were set.
     */
    public List<GenerSearchConditions> getGenerSearchConditionsList() {
        return generSearchConditionsList;
    }

    public String getLayerId() {
        return layerId;
    }

    public int getPageType() {
        return pageType;
    }

    public int getQuickFavorites() {
        return quickFavorites;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }

    public static class Fields implements Serializable {
        public String fieldTitle;
        public String fieldValue;

        public Fields(String fieldTitle, String fieldValue) {
            this.fieldTitle = fieldTitle;
            this.fieldValue = fieldValue;
        }

        public String getFieldTitle() {
            return fieldTitle;
        }

        public String getFieldValue() {
            return fieldValue;
        }
    }

    /**
     * Both fields are public as well as having getters, so they can be replaced after construction
     * without going through the constructor.
     */
    public static class GenerSearchConditions implements Serializable {
        public String fieldName;
        public List<Fields> fieldsList;

        public String getFieldName() {
            return fieldName;
        }

        public List<Fields> getFieldsList() {
            return fieldsList;
        }

        public GenerSearchConditions(String fieldName, List<Fields> fieldsList) {
            this.fieldName = fieldName;
            this.fieldsList = fieldsList;
        }
    }
}
