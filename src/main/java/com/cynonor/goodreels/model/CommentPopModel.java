/*
 * Describes a comment popup by id, position, trigger condition and type. All four are read through
 * getters only, and the three int fields default to 0 when unset.
 */
package com.cynonor.goodreels.model;

import java.io.Serializable;

public class CommentPopModel implements Serializable {
    private String id;
    private int position;
    private int triggerCondition;
    private int type;

    public String getId() {
        return id;
    }

    public int getPosition() {
        return position;
    }

    public int getTriggerCondition() {
        return triggerCondition;
    }

    public int getType() {
        return type;
    }
}
