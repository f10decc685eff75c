/*
 * Serializable pair of payload and resource strings in public fields.
 */
package com.cynonor.goodreels.model;

import java.io.Serializable;

public class VideoSecInfo implements Serializable {
    public String payload;
    public String resource;
}
