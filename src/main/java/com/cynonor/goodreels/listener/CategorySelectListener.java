/*
 * An empty interface declaring no callback methods for implementers.
 */
package com.cynonor.goodreels.listener;

public interface CategorySelectListener {
}
