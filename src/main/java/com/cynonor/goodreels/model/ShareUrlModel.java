/*
 * Holds one public shareUrl string that is read and written directly and is null until set.
 */
package com.cynonor.goodreels.model;

import java.io.Serializable;

public class ShareUrlModel implements Serializable {
    public String shareUrl;
}
