/*
 * Holds no state or requests of its own; the constructor only passes the Application to
 * BaseViewModel.
 */
package com.cynonor.goodreels.viewmodels;

import android.app.Application;

import androidx.annotation.NonNull;

import com.cynonor.goodreels.base.BaseViewModel;

/**
 * View model of the store ranking page, bound to its layout.
 */
public class StoreRankViewModel extends BaseViewModel {

    public StoreRankViewModel(@NonNull Application application) {
        super(application);
    }
}
