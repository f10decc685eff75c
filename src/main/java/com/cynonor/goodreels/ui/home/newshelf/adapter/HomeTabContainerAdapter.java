/*
 * Backs a ViewPager2 with a list of fragments passed in by the caller. The state adapter is bound
 * to the given fragment manager and lifecycle, which decide when pages are created and saved. Each
 * position simply indexes into the list.
 */
package com.cynonor.goodreels.ui.home.newshelf.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.cynonor.goodreels.base.BaseFragment;

import java.util.List;

/** Pages of a ViewPager2 tab container (shorts: all dramas / for you; my list: its tabs). */
public class HomeTabContainerAdapter extends FragmentStateAdapter {
    private final List<BaseFragment<?, ?>> fragments;

    public HomeTabContainerAdapter(@NonNull FragmentManager fm, @NonNull Lifecycle lifecycle, List<BaseFragment<?, ?>> fragments) {
        super(fm, lifecycle);
        this.fragments = fragments;
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        // Returns the instance already held in the list instead of building a new one. Every call
        // for one position therefore yields the same fragment object.
        return fragments.get(position);
    }

    @Override
    public int getItemCount() {
        // A null list is treated as empty, so the pager shows no pages and never calls
        // createFragment.
        return fragments == null ? 0 : fragments.size();
    }
}
