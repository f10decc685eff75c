/*
 * An eager singleton whose reset reads the stored auto-pay book ids and clears the stored list at
 * once on the calling thread. It then switches each book's flag off in the database on a
 * background thread.
 */
package com.cynonor.goodreels.ui.wallet;

import com.cynonor.goodreels.db.DBUtils;
import com.cynonor.goodreels.net.GnSchedulers;
import com.cynonor.goodreels.utils.SpData;

import java.util.List;

/** The books with auto-unlock on; reset when the user signs out. */
public final class AutoPayHelper {
    private static final AutoPayHelper INSTANCE = new AutoPayHelper();

    private AutoPayHelper() {
    }

    public static AutoPayHelper getInstance() {
        return INSTANCE;
    }

    /** Turns auto-unlock off on every listed book and empties the list. */
    public void reset() {
        final List<String> bookIds = SpData.getAutoPayBookIds();
        // The ids are read into bookIds before the stored list is cleared, so the database pass
        // still has them.
        SpData.putString("sp.auto.pay.list.book", "");
        if (bookIds == null) {
            return;
        }
        GnSchedulers.child(() -> {
            for (String bookId : bookIds) {
                DBUtils.getBookInstance().setAutoPay(bookId, false);
            }
        });
    }
}
