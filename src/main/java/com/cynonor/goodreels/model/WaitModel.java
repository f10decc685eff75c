/*
 * Serializable container for a list of WaitBookInfo entries, a list of popular RecordsBean items
 * and a tips string, with plain accessors.
 */
package com.cynonor.goodreels.model;

import java.io.Serializable;
import java.util.List;

public class WaitModel implements Serializable {

    private static final long serialVersionUID = 4011125606400625838L;
    /**
     * Lists are stored and returned by reference, so callers share the same list instance.
     */
    private List<WaitBookInfo> list;
    private List<RecordsBean> popular;
    private String tips;

    public List<WaitBookInfo> getList() {
        return list;
    }

    public List<RecordsBean> getPopular() {
        return popular;
    }

    public String getTips() {
        return tips;
    }

    public void setList(List<WaitBookInfo> list) {
        this.list = list;
    }

    public void setPopular(List<RecordsBean> popular) {
        this.popular = popular;
    }

    public void setTips(String tips) {
        this.tips = tips;
    }
}
