/*
 * Gives the rewards tab a view model with no data or requests of its own.
 */
package com.cynonor.goodreels.viewmodels;

import android.app.Application;

import androidx.annotation.NonNull;

import com.cynonor.goodreels.base.BaseViewModel;

/**
 * View model of the rewards tab; the tab is a web page and loads its data itself.
 */
public class HomeRewardsViewModel extends BaseViewModel {

    public HomeRewardsViewModel(@NonNull Application application) {
        super(application);
    }
}
