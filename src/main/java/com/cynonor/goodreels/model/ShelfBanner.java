/*
 * Empty Serializable type that holds no data and defines no methods.
 */
package com.cynonor.goodreels.model;

import java.io.Serializable;

public class ShelfBanner implements Serializable {
}
