/*
 * One search hot word with its action, action type, hot status and tags. All are strings read
 * through getters, so tags is one string rather than a list.
 */
package com.cynonor.goodreels.model;

import java.io.Serializable;

public class HotWord implements Serializable {
    private String action;
    private String actionType;
    private String hotStatus;
    private String tags;

    public String getAction() {
        return action;
    }

    public String getActionType() {
        return actionType;
    }

    public String getHotStatus() {
        return hotStatus;
    }

    public String getTags() {
        return tags;
    }
}
