/*
 * Holds no state or requests of its own; the constructor only passes the Application on to
 * BaseViewModel.
 */
package com.cynonor.goodreels.viewmodels.skit;

import android.app.Application;

import androidx.annotation.NonNull;

import com.cynonor.goodreels.base.BaseViewModel;

/**
 * View model of the For-You feed, bound to its layout.
 */
public class ForUViewModel extends BaseViewModel {

    public ForUViewModel(@NonNull Application application) {
        super(application);
    }
}
