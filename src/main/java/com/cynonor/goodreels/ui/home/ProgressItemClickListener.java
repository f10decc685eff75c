/*
 * Handles the two choices of the progress dialog. Each one opens the video player for the book, at
 * either the liked chapter or the chapter held as latestChapterId, after checking that the
 * fragment's activity is still alive.
 */
package com.cynonor.goodreels.ui.home;

import com.cynonor.goodreels.base.BaseActivity;
import com.cynonor.goodreels.ui.dialog.ProgressSelectDialog;
import com.cynonor.goodreels.utils.CheckUtils;
import com.cynonor.goodreels.utils.JumpPageUtils;

public class ProgressItemClickListener implements ProgressSelectDialog.onItemClickListener {
    private final HomeLikeListFragment fragment;
    private final String bookId;
    private final long chapterId;
    private final long latestChapterId;

    /**
     * Keeps the fragment so its activity is looked up when the user chooses, not when the dialog
     * is built.
     */
    public ProgressItemClickListener(HomeLikeListFragment fragment, String bookId, long chapterId, long latestChapterId) {
        this.fragment = fragment;
        this.bookId = bookId;
        this.chapterId = chapterId;
        this.latestChapterId = latestChapterId;
    }

    @Override
    public void onLikeSelected() {
        if (CheckUtils.activityIsDestroy(fragment.getActivity())) return;
        JumpPageUtils.launchVideoPlayerActivity((BaseActivity) fragment.getActivity(), bookId, String.valueOf(chapterId), Boolean.FALSE, "");
    }

    @Override
    public void onLatestSelected() {
        if (CheckUtils.activityIsDestroy(fragment.getActivity())) return;
        JumpPageUtils.launchVideoPlayerActivity((BaseActivity) fragment.activity, bookId, String.valueOf(latestChapterId), Boolean.FALSE, "");
    }
}
