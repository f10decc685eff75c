/*
 * Handles taps on hot words from the trending view. A word whose action type is "BOOK" opens the
 * video player with its action as the id, if that action is non-empty. Any other word puts its
 * tags into the activity's search field and runs an untracked search.
 */
package com.cynonor.goodreels.ui.search;

import android.text.TextUtils;
import android.view.View;

import com.cynonor.goodreels.model.HotWord;
import com.cynonor.goodreels.utils.JumpPageUtils;
import com.cynonor.goodreels.view.search.SearchTrendingView;

public class TrendingWordListener implements SearchTrendingView.TrendingListener {
    public final SearchActivity searchActivity;
    public TrendingWordListener( SearchActivity activity ) {
        searchActivity = activity;
    }

    @Override
    public void onWordClick(HotWord word) {
        String tags = word.getTags();

        String actionType = word.getActionType();
        String action = word.getAction();
        if (TextUtils.equals("BOOK", actionType)) {
            if (!TextUtils.isEmpty(action)) {
                JumpPageUtils.launchVideoPlayerActivity( searchActivity, action, "", false, "ssym");
            }
        } else {
            // Cleared first so that setting the tags text does not fetch suggestions.
            searchActivity.suggestEnabled = false;

            searchActivity.binding.searchEdit.setText(tags);
            searchActivity.startSearch( false);
            searchActivity.binding.searchEdit.setSelection(0);
            searchActivity.binding.searchClear.setVisibility(View.VISIBLE);
        }
    }
}
