/*
 * Holds a single status string, read through getStatus and null when unset.
 */
package com.cynonor.goodreels.model;

import java.io.Serializable;

public class EmailModel implements Serializable {
    private String status;

    public String getStatus() {
        return status;
    }
}
