/*
 * Wraps a list of TeenMsg entries, returned as the stored list itself and null when unset.
 */
package com.cynonor.goodreels.model;

import java.io.Serializable;
import java.util.List;

public class InaMsgModel implements Serializable {
    private List<TeenMsg> teenMsgList;

    public List<TeenMsg> getTeenMsgList() {
        return teenMsgList;
    }
}
