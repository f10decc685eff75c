/*
 * Result of deciding whether to show a comment dialog, pairing the show flag with the dialog's id,
 * trigger condition and type. It has no setters, so the values are fixed by one of the two
 * constructors.
 */
package com.cynonor.goodreels.model;

import java.io.Serializable;

public class CommentPopResult implements Serializable {
    private String id;
    private boolean showDialog;
    private int triggerCondition;
    private int type;

    public String getId() {
        return id;
    }

    public boolean getShowDialog() {
        return showDialog;
    }

    public int getTriggerCondition() {
        return triggerCondition;
    }

    public int getType() {
        return type;
    }

    public CommentPopResult(boolean showDialog, String id, int triggerCondition, int type) {
        this.showDialog = showDialog;
        this.id = id;
        this.triggerCondition = triggerCondition;
        this.type = type;
    }

    /**
     * Overload for numeric ids: String.valueOf turns 42 into "42" and delegates, so both
     * constructors store the id as text and callers always read back a String.
     */
    public CommentPopResult(boolean showDialog, int id, int triggerCondition, int type) {
        this(showDialog, String.valueOf(id), triggerCondition, type);
    }
}
