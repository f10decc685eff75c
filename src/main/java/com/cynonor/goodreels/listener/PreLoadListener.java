/*
 * Receives a chapter once its preload has finished.
 */
package com.cynonor.goodreels.listener;

import com.cynonor.goodreels.db.entity.Chapter;

public interface PreLoadListener {
    void onPreLoaded(Chapter chapter);
}
