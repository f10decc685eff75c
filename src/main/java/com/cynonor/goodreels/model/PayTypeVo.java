/*
 * One payment method: an id, an image, an addition value and a support flag, which is the only
 * field with a setter.
 */
package com.cynonor.goodreels.model;

import java.io.Serializable;

public class PayTypeVo implements Serializable {
    private int addition;
    private String id;
    private String img;
    private boolean support;

    public int getAddition() {
        return addition;
    }

    public String getId() {
        return id;
    }

    public String getImg() {
        return img;
    }

    public boolean isSupport() {
        return support;
    }

    /**
     * The only setter, so support can be switched after the object is loaded while id and the rest
     * stay fixed.
     */
    public void setSupport(boolean support) {
        this.support = support;
    }

    /** Every pay type other than Google Play ("2") is paid on the web page. */
    public boolean needOutSide() {
        // A null id also yields true; for example "2" gives false, while "5" or null gives true.
        return !"2".equals(id);
    }
}
