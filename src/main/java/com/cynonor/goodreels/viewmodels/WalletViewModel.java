/*
 * Keeps no balance and sends no request of its own; the constructor only hands the Application to
 * BaseViewModel.
 */
package com.cynonor.goodreels.viewmodels;

import android.app.Application;

import androidx.annotation.NonNull;

import com.cynonor.goodreels.base.BaseViewModel;

/**
 * View model of the wallet screen; the screen reads the balance from the saved user data.
 */
public class WalletViewModel extends BaseViewModel {

    public WalletViewModel(@NonNull Application application) {
        super(application);
    }
}
