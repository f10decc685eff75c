/*
 * An eager singleton that looks the store page up through the current activity on each call
 * instead of keeping a reference to it.
 */
package com.cynonor.goodreels.utils;

import android.app.Activity;

import androidx.fragment.app.Fragment;

import com.cynonor.goodreels.AppContext;
import com.cynonor.goodreels.ui.home.HomeStoreFragment;
import com.cynonor.goodreels.ui.home.MainActivity;

/**
 * Finds the pages of MainActivity's bottom tabs; MainActivity adds them with tags "tab0".."tab5".
 */
public class BottomTabUtils {

    private static final BottomTabUtils INSTANCE = new BottomTabUtils();

    public static BottomTabUtils getInstance() {
        return INSTANCE;
    }

    /** The store page (tab 0) when MainActivity is the current activity, else null. */
    public HomeStoreFragment getHomeStoreFragment() {
        // A null from either the holder or its get() fails the instanceof check below, so both
        // cases return null.
        Activity activity = AppContext.currentActivity == null ? null : AppContext.currentActivity.get();
        if (!(activity instanceof MainActivity)) return null;
        Fragment fragment = ((MainActivity) activity).getSupportFragmentManager().findFragmentByTag("tab0");
        // Before MainActivity has added tab0, or when another type holds that tag, the method
        // returns null instead of failing a cast.
        return fragment instanceof HomeStoreFragment ? (HomeStoreFragment) fragment : null;
    }
}
