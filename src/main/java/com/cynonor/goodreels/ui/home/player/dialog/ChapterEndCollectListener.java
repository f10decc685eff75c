/*
 * Callback that receives a Book and whether it was added (true) or removed (false).
 */
package com.cynonor.goodreels.ui.home.player.dialog;

import com.cynonor.goodreels.db.entity.Book;

public interface ChapterEndCollectListener {
    void onCollectChanged(Book book, boolean add);
}
