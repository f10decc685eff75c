/*
 * Both methods have defaults. Override callBack to receive only the ids, or override onItemClick
 * to also receive the Chapter.
 */
package com.cynonor.goodreels.adapter;

import com.cynonor.goodreels.db.entity.Chapter;

/**
 * A tap on an episode of the episode lists. Lists that have the episode report it through
 * onItemClick, which by default hands the book and chapter ids to callBack.
 */
public interface OnItemClick {

    default void callBack(String bookId, Long chapterId) {
    }

    default void onItemClick(String bookId, Long chapterId, Chapter episode) {
        callBack(bookId, chapterId);
    }
}
