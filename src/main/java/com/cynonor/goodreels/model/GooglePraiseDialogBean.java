/*
 * Read-only gender and show-status values for a praise dialog, both kept as strings and null when
 * absent.
 */
package com.cynonor.goodreels.model;

import java.io.Serializable;

public class GooglePraiseDialogBean implements Serializable {
    private String gender;
    private String showStatus;

    public String getGender() {
        return gender;
    }

    public String getShowStatus() {
        return showStatus;
    }
}
