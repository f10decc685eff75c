/*
 * Pairs an int resource id with a message. Both are public fields set by the only constructor.
 */
package com.cynonor.goodreels.model;

import java.io.Serializable;

public class IconModel implements Serializable {
    public String msg;
    public int resId;

    public IconModel(int resId, String msg) {
        this.resId = resId;
        this.msg = msg;
    }
}
