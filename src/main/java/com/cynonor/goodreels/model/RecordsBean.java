/*
 * Carries one book entry of a SearchResultInfo page: identity, names, actors, cover, labels,
 * corner text and tracking strings such as sessionId and experimentId. Most fields are private and
 * only read through getters, so they keep whatever values were filled in from outside. bookId and
 * inLibrary are public fields that code may write directly.
 */
package com.cynonor.goodreels.model;

import java.io.Serializable;
import java.util.List;

public class RecordsBean implements Serializable {
    private String actorImage;
    private List<String> actors;
    private String actorsName;
    private String aliasInfos;
    private int aliasMatch;
    /**
     * Public and also returned by getBookId, so a direct write is exactly what the getter later
     * sees; there is no setter.
     */
    public String bookId;
    private String bookName;
    private boolean clickableTags;
    private String cornerText;
    private int cornerType;
    private String cover;
    private String displayName;
    private String entityId;
    private String experimentId;
    private String ext;
    /**
     * Public with no accessor, so it is read and written only as a field; it is false until set.
     */
    public boolean inLibrary;
    private String introduction;
    /**
     * labelInfos and labels are separate lists returned as held, so either may be null, and a
     * caller that changes a returned list changes this entry.
     */
    private List<LabelInfos> labelInfos;
    private List<String> labels;
    private String language;
    private String moduleId;
    private String recommendSource;
    private String series;
    private String sessionId;
    private String style;
    private int type;
    private int viewType;
    private boolean vipOnly;

    public String getActorImage() {
        return actorImage;
    }

    public List<String> getActors() {
        return actors;
    }

    public String getActorsName() {
        return actorsName;
    }

    public String getAliasInfos() {
        return aliasInfos;
    }

    public int getAliasMatch() {
        return aliasMatch;
    }

    public String getBookId() {
        return bookId;
    }

    public String getBookName() {
        return bookName;
    }

    public String getCornerText() {
        return cornerText;
    }

    public int getCornerType() {
        return cornerType;
    }

    public String getCover() {
        return cover;
    }

    public String getDisplayName() {
        return displayName;
    }

    public String getEntityId() {
        return entityId;
    }

    public String getExperimentId() {
        return experimentId;
    }

    public String getExt() {
        return ext;
    }

    public String getIntroduction() {
        return introduction;
    }

    public List<LabelInfos> getLabelInfos() {
        return labelInfos;
    }

    public List<String> getLabels() {
        return labels;
    }

    public String getLanguage() {
        return language;
    }

    public String getModuleId() {
        return moduleId;
    }

    public String getRecommendSource() {
        return recommendSource;
    }

    public String getSeries() {
        return series;
    }

    public String getSessionId() {
        return sessionId;
    }

    public String getStyle() {
        return style;
    }

    public boolean isClickableTags() {
        return clickableTags;
    }

    public boolean isVipOnly() {
        return vipOnly;
    }

    /**
     * Setters exist only for actorImage, displayName, entityId, series, type and viewType; each
     * stores its argument as given, null included.
     */
    public void setActorImage(String actorImage) {
        this.actorImage = actorImage;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public void setEntityId(String entityId) {
        this.entityId = entityId;
    }

    public void setSeries(String series) {
        this.series = series;
    }

    public int getType() {
        return type;
    }

    /**
     * Any int is accepted and getType returns it unchanged; type is 0 until set.
     */
    public void setType(int type) {
        this.type = type;
    }

    public void setViewType(int viewType) {
        this.viewType = viewType;
    }
}
