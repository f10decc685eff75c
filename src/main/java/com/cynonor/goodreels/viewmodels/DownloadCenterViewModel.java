/*
 * Gives the download center screen a view model with no data or requests of its own.
 */
package com.cynonor.goodreels.viewmodels;

import android.app.Application;

import androidx.annotation.NonNull;

import com.cynonor.goodreels.base.BaseViewModel;

/**
 * View model of the download center; the screen reads its downloads from the local video store itself.
 */
public class DownloadCenterViewModel extends BaseViewModel {

    public DownloadCenterViewModel(@NonNull Application application) {
        super(application);
    }
}
