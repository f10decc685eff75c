/*
 * Immutable-by-convention pair of an int type and a resource id. The constructor sets both once,
 * and no setters exist.
 */
package com.cynonor.goodreels.model;

import java.io.Serializable;

public class TipModel implements Serializable {
    private int resId;
    private int type;

    public int getResId() {
        return resId;
    }

    public int getType() {
        return type;
    }

    public TipModel(int type, int resId) {
        this.type = type;
        this.resId = resId;
    }
}
