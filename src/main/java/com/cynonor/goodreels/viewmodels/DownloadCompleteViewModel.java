/*
 * Gives the downloaded-episodes screen a view model with no data or requests of its own.
 */
package com.cynonor.goodreels.viewmodels;

import android.app.Application;

import androidx.annotation.NonNull;

import com.cynonor.goodreels.base.BaseViewModel;

/**
 * View model of the downloaded-episodes screen; the screen reads the finished downloads itself.
 */
public class DownloadCompleteViewModel extends BaseViewModel {

    public DownloadCompleteViewModel(@NonNull Application application) {
        super(application);
    }
}
