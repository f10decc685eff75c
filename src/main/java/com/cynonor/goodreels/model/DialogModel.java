/*
 * Describes a dialog through a mix of public fields (awardNum, id, type, uniqueKey, actionType)
 * and private fields read through getters (img, name, popNum, version). imgPath is the only
 * private field with a setter.
 */
package com.cynonor.goodreels.model;

import java.io.Serializable;

public class DialogModel implements Serializable {
    public int awardNum;
    public String id;
    private String img;
    private String imgPath;
    /**
     * Typed Object, so callers must check its runtime type before using it as text or as anything
     * else.
     */
    private Object name;
    private int popNum;
    public int type;
    private int version;
    public String uniqueKey;
    public String actionType;

    public String getId() {
        return id;
    }

    public String getImg() {
        return img;
    }

    public String getImgPath() {
        return imgPath;
    }

    public Object getName() {
        return name;
    }

    public int getPopNum() {
        return popNum;
    }

    public int getVersion() {
        return version;
    }

    public void setImgPath(String imgPath) {
        this.imgPath = imgPath;
    }
}
