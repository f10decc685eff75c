/*
 * Tells whether a drama is still updating by comparing its write status with ONGOING, starting
 * from a raw status, a Book or a store item.
 */
package com.cynonor.goodreels.utils;

import com.cynonor.goodreels.db.entity.Book;
import com.cynonor.goodreels.model.StoreItemInfo;

/**
 * Serial (still updating) dramas: a book whose writeStatus is "ONGOING".
 */
public class SerialDramaUtils {

    public static final String ONGOING = "ONGOING";

    public static boolean isOngoing(String writeStatus) {
        // The comparison is called on the constant, so a null status is simply false and case is
        // ignored.
        return ONGOING.equalsIgnoreCase(writeStatus);
    }

    public static boolean isOngoing(Book book) {
        return book != null && isOngoing(book.writeStatus);
    }

    public static boolean isOngoing(StoreItemInfo item) {
        return item != null && isOngoing(item.getWriteStatus());
    }
}
