/*
 * Backs a ViewPager2 of store channels from a list copied at construction. ViewPager2 asks
 * getItemCount for the page count, then calls createFragment for each position it shows. Each
 * created page is also kept in a position map, so the store page can reach it later through
 * getFragment, through getFragments, or by channel id via getPosition. The map is filled only as
 * pages are created and is emptied only by resetFragments.
 */
package com.cynonor.goodreels.adapter.storeAdapter;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.cynonor.goodreels.listener.StoreStatusChangedListener;
import com.cynonor.goodreels.model.NavItemInfo;
import com.cynonor.goodreels.ui.home.store.StoreNativeFragment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The store's channel pages: one StoreNativeFragment per channel, given the channel's id, type,
 * name, position and layer id, and reporting its scroll state to the store page.
 */
public class StorePageAdapter extends FragmentStateAdapter {

    /**
     * A copy of the list passed in, so later changes to the caller's list never change the page
     * count; a null list gives zero pages.
     */
    private final List<NavItemInfo> channels = new ArrayList<>();
    private final StoreStatusChangedListener statusListener;
    /**
     * Maps a position to the last page createFragment made for it; a re-created position
     * overwrites the earlier entry.
     */
    private final Map<Integer, StoreNativeFragment> fragments = new HashMap<>();

    public StorePageAdapter(@NonNull FragmentManager fragmentManager, @NonNull Lifecycle lifecycle,
                            List<NavItemInfo> channels, StoreStatusChangedListener statusListener) {
        super(fragmentManager, lifecycle);
        if (channels != null) {
            this.channels.addAll(channels);
        }
        this.statusListener = statusListener;
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        NavItemInfo channel = channels.get(position);
        StoreNativeFragment fragment = new StoreNativeFragment();
        Bundle args = new Bundle();
        args.putString("channelId", channel.getChannelId());
        args.putInt("channelType", channel.getChannelType());
        args.putString("channelName", channel.getTitle());
        args.putInt("channelPos", position);
        args.putString("layerId", channel.getLayerId());
        fragment.setArguments(args);
        // Only pages made here get the listener, since it is set on the instance and is not part
        // of the arguments.
        fragment.setStatusListener(statusListener);
        fragments.put(position, fragment);
        return fragment;
    }

    @Override
    public int getItemCount() {
        return channels.size();
    }

    /** The page created for position, or null before it is created or after resetFragments. */
    public StoreNativeFragment getFragment(int position) {
        return fragments.get(position);
    }

    public List<StoreNativeFragment> getFragments() {
        List<StoreNativeFragment> list = new ArrayList<>();
        // Walks positions 0 to count-1, so the list is in channel order and skips pages not yet
        // created; with 3 channels and pages made at 0 and 2, it returns those two.
        for (int i = 0; i < channels.size(); i++) {
            StoreNativeFragment fragment = fragments.get(i);
            if (fragment != null) {
                list.add(fragment);
            }
        }
        return list;
    }

    /** The position of the channel with this id, or 0 when there is none. */
    public int getPosition(String channelId) {
        for (int i = 0; i < channels.size(); i++) {
            if (TextUtils.equals(channels.get(i).getChannelId(), channelId)) {
                return i;
            }
        }
        return 0;
    }

    /**
     * Forgets the references only; the pager's fragments stay, and getFragment returns null for a
     * position until createFragment runs for it again.
     */
    public void resetFragments() {
        fragments.clear();
    }
}
