/*
 * Reports on-screen list items to exposure tracking once per book id. getVisibleViews first checks
 * that the RecyclerView is actually visible, then asks a LinearLayoutManager for the last visible
 * position and walks the bound item views up to it. Each view that implements ExposureTrackable
 * and fits within the screen height gets onExposure called. Its id is then added to the caller's
 * set, so later scrolls skip it.
 */
package com.cynonor.goodreels.utils;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cynonor.goodreels.listener.ExposureTrackable;

import java.util.HashSet;
import java.util.List;

public class RecyclerViewExposureUtils {

    private static int[] findRangerLinear(LinearLayoutManager linearManager) {
        return new int[]{linearManager.findFirstVisibleItemPosition(), linearManager.findLastVisibleItemPosition()};
    }


    public static void getVisibleViews(RecyclerView recyclerView, List<?> list, HashSet<String> bookIds, Activity activity) {
        if (recyclerView == null) {
            return;
        }

        if (recyclerView.getVisibility() != View.VISIBLE) {
            return;
        }

        if (!recyclerView.isShown()) {
            return;
        }

        if (!recyclerView.getGlobalVisibleRect(new Rect())) {
            return;
        }

        // Layout managers other than LinearLayoutManager leave this at {0, 0}, so only position 0
        // is examined.
        int[] positions = new int[2];

        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (layoutManager instanceof LinearLayoutManager) {
            positions = findRangerLinear((LinearLayoutManager) layoutManager);
        }

        int length = positions.length;
        if (length < 2) {
            return;
        }

        if (!ListUtils.isNotEmpty(list)) {
            return;
        }

        // The walk starts at 0, not at the first visible position, and findViewByPosition returns
        // null for positions without a laid-out view, which the instanceof test rejects. If the
        // last visible position is not below list.size(), for example 12 for a list of 10, nothing
        // is reported.
        if (positions[1] < list.size()) {
            for (int i = 0; i <= positions[1]; i++) {
                View itemView = layoutManager.findViewByPosition(i);

                if (itemView instanceof ExposureTrackable && isCoverScreenVisibleRect(itemView, activity)) {
                    ExposureTrackable trackable = ((ExposureTrackable) itemView);
                    String bookId = trackable.getBookId();

                    if (!bookIds.contains(bookId)) {
                        trackable.onExposure();
                        bookIds.add(bookId);
                    }
                }

            }
        }
    }


    /**
     * Compares the view's local visible rect with the screen height; a rect whose bottom extends
     * past the screen height fails.
     */
    private static boolean isCoverScreenVisibleRect(View view, Activity activity) {
        int screenHeight = ScreenUtils.getScreenHeight(activity);
        Rect rect = new Rect();
        view.getLocalVisibleRect(rect);

        return rect.top >= 0 && rect.bottom <= screenHeight;
    }
}
