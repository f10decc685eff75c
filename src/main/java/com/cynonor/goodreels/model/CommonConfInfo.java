/*
 * Wraps one public EventPush field, which stays null until something assigns it.
 */
package com.cynonor.goodreels.model;

import java.io.Serializable;

public class CommonConfInfo implements Serializable {
    public EventPush eventPush;
}
