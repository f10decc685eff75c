/*
 * Shows a fixed list of fragments as pages of a FragmentPagerAdapter. Each position maps straight
 * to the list entry at that index, and the page count comes from the list size.
 */
package com.cynonor.goodreels.ui.home.newshelf.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.cynonor.goodreels.base.BaseFragment;

import java.util.List;

/** Pages of the shelf container (my list, history). */
public class HomeShelfContainerAdapter extends FragmentPagerAdapter {
    private final List<BaseFragment> fragments;

    public HomeShelfContainerAdapter(@NonNull FragmentManager fm, int behavior, List<BaseFragment> fragments) {
        super(fm, behavior);
        this.fragments = fragments;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        // A null list gives zero pages. The pager asks getItem only for positions below this
        // count, so the unguarded get in getItem is never reached with a null list.
        return fragments == null ? 0 : fragments.size();
    }
}
