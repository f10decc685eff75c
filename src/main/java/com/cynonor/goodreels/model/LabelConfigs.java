/*
 * A label configuration that can nest, because rankLabelConfigs holds child LabelConfigs of the
 * same type. A tree of rank labels is therefore built from this one class.
 */
package com.cynonor.goodreels.model;

import java.io.Serializable;
import java.util.List;

public class LabelConfigs implements Serializable {
    private String comment;
    private int curRankType;
    private int labelType;
    /**
     * A recursive list. Walking it needs a null check at every level, since any node may leave it
     * unset.
     */
    private List<LabelConfigs> rankLabelConfigs;
    private int rankType;
    private String title;

    public String getComment() {
        return comment;
    }

    public int getCurRankType() {
        return curRankType;
    }

    public int getLabelType() {
        return labelType;
    }

    public List<LabelConfigs> getRankLabelConfigs() {
        return rankLabelConfigs;
    }

    public int getRankType() {
        return rankType;
    }

    public String getTitle() {
        return title;
    }
}
