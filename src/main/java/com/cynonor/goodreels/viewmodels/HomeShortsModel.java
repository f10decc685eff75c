/*
 * Gives the shorts tab a view model with no data or requests of its own.
 */
package com.cynonor.goodreels.viewmodels;

import android.app.Application;

import androidx.annotation.NonNull;

import com.cynonor.goodreels.base.BaseViewModel;

/**
 * View model of the shorts tab, bound to its layout.
 */
public class HomeShortsModel extends BaseViewModel {

    public HomeShortsModel(@NonNull Application application) {
        super(application);
    }
}
