/*
 * Listens to the member page's scroll layout, installed by setupScrollListener with the card
 * view's scroll position: whenever the scroll state changes at scrollY 0, it tells the top card
 * view to stop there, and plain scroll changes are ignored.
 */
package com.cynonor.goodreels.ui.setting;

import androidx.core.widget.NestedScrollView;

import com.cynonor.goodreels.widget.member.MemberScrollView;

public class ScrollStopListener implements MemberScrollView.OnScrollListener{

    private final MemberPageActivity activity;
    private final int topTab;

    public ScrollStopListener(MemberPageActivity activity, int topTab) {
        this.activity = activity;
        this.topTab = topTab;
    }

    @Override
    public void onScrollChanged(int l, int t, int oldl, int oldt) {
    }

    @Override
    public void onScrollStateChanged(NestedScrollView view, int scrollY, boolean isStop) {
        if (scrollY == 0) {
            activity.binding.mTopMemberCardView.setScrollViewStop(topTab);
        }
    }
}
