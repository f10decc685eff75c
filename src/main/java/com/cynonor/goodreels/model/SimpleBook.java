/*
 * Serializable holder of one book id, sent as an entry of a shelf sync request.
 */
package com.cynonor.goodreels.model;

import java.io.Serializable;

public class SimpleBook implements Serializable {
    public String bookId;
}
