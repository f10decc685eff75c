/*
 * Holds no state or requests of its own; the constructor only hands the Application to
 * BaseViewModel.
 */
package com.cynonor.goodreels.viewmodels;

import android.app.Application;

import androidx.annotation.NonNull;

import com.cynonor.goodreels.base.BaseViewModel;

/**
 * View model of the auto-unlock management screen, bound to its layout.
 */
public class UnlockMangerViewModel extends BaseViewModel {

    public UnlockMangerViewModel(@NonNull Application application) {
        super(application);
    }
}
