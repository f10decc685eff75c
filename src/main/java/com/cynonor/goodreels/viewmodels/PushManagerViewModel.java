/*
 * Adds nothing to BaseViewModel; the constructor only hands the application to the base class,
 * which supplies whatever the bound layout reads.
 */
package com.cynonor.goodreels.viewmodels;

import android.app.Application;

import androidx.annotation.NonNull;

import com.cynonor.goodreels.base.BaseViewModel;

/**
 * View model of the push settings screen, bound to its layout.
 */
public class PushManagerViewModel extends BaseViewModel {

    public PushManagerViewModel(@NonNull Application application) {
        super(application);
    }
}
