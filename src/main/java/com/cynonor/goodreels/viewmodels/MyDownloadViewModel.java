/*
 * Adds nothing to BaseViewModel: the constructor only hands the application up, so every field and
 * call the screen uses comes from the base class.
 */
package com.cynonor.goodreels.viewmodels;

import android.app.Application;

import androidx.annotation.NonNull;

import com.cynonor.goodreels.base.BaseViewModel;

/**
 * View model of the my-downloads screen; the screen reads the downloads itself.
 */
public class MyDownloadViewModel extends BaseViewModel {

    public MyDownloadViewModel(@NonNull Application application) {
        super(application);
    }
}
