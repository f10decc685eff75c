/*
 * Serves the BaseFragment objects in fragments as ViewPager pages, with tab titles taken from
 * titles at the same index. After the list changes and notifyDataSetChanged runs, pages move to
 * their new index and pages no longer listed are destroyed.
 */
package com.cynonor.goodreels.base;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.fragment.app.FragmentTransaction;

import com.cynonor.goodreels.utils.ListUtils;

import java.util.List;

public class BaseFragmentPagerAdapter extends FragmentPagerAdapter {

    /**
     * Must be assigned before the pager queries this adapter, since getCount reads its size
     * directly.
     */
    public List<BaseFragment> fragments;
    public List<String> titles ;//对应标签list
    public FragmentManager fragmentManager;

    protected BaseFragmentPagerAdapter(FragmentManager fm) {
        super(fm);
        fragmentManager = fm;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        super.destroyItem(container, position, object);
        // When the list has shrunk, a page past the new end is removed from the FragmentManager,
        // not just detached; e.g. three pages cut to two removes the fragment at position 2.
        if (position >= getCount()) {
            FragmentTransaction trans = fragmentManager.beginTransaction();
            trans.remove((Fragment) object);
            trans.commitAllowingStateLoss();
        }
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        if (object instanceof BaseFragment) {
            if (fragments.contains(object)) {
                BaseFragment fragment = (BaseFragment) object;
                return fragments.indexOf(fragment);

            }
        }
        // Fragments that are not listed, or are not BaseFragment, report POSITION_NONE so the
        // pager destroys their pages.
        return POSITION_NONE;
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {

        if (!ListUtils.isEmpty(titles)) {
            return titles.get(position);
        }

        return super.getPageTitle(position);

    }
}
