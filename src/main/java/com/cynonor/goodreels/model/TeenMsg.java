/*
 * Serializable teen message: title, middle content and button texts plus an int type.
 * AgeRestrictionsDialog picks one message by type and shows its three texts.
 */
package com.cynonor.goodreels.model;

import java.io.Serializable;

public class TeenMsg implements Serializable {
    private String buttonMsg;
    private String midContentMsg;
    private String titleMsg;
    private int type;

    public String getButtonMsg() {
        return buttonMsg;
    }

    public String getMidContentMsg() {
        return midContentMsg;
    }

    public String getTitleMsg() {
        return titleMsg;
    }

    public int getType() {
        return type;
    }
}
