/*
 * Groups hot words under a layer id. getSearchWordsVos hands back the stored list, which is null
 * when unset.
 */
package com.cynonor.goodreels.model;

import java.io.Serializable;
import java.util.List;

public class HotWordsInfo implements Serializable {
    private String layerId;
    private List<HotWord> searchWordsVos;

    public String getLayerId() {
        return layerId;
    }

    public List<HotWord> getSearchWordsVos() {
        return searchWordsVos;
    }
}
