/*
 * Read-only serializable pair of a popup flag and an int type, exposed through getters.
 */
package com.cynonor.goodreels.model;

import java.io.Serializable;

public class TeenInfoReportModel implements Serializable {
    private boolean showPopup;
    private int type;

    public int getType() {
        return type;
    }

    public boolean isShowPopup() {
        return showPopup;
    }
}
