/*
 * Listener with one callback, taking no arguments, for a flow event.
 */
package com.cynonor.goodreels.ui.home.player.dialog;

public interface ChapterEndRecommendFlowListener {
    void onFlowEvent();
}
