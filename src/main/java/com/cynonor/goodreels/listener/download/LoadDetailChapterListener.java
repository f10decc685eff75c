/*
 * Reports an action on one episode row, with its video id and list position.
 */
package com.cynonor.goodreels.listener.download;

public interface LoadDetailChapterListener {
    void onDetailAction(int action, String videoId, String episodeName, int position);
}
