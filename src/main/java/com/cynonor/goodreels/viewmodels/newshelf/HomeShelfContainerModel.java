/*
 * Holds one flag, languageResult, for the shelf tab to observe; nothing here sends a request or
 * sets it.
 */
package com.cynonor.goodreels.viewmodels.newshelf;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.cynonor.goodreels.base.BaseViewModel;

/**
 * Shelf container tab: the result of a language change (true: the main page restarts in it).
 */
public class HomeShelfContainerModel extends BaseViewModel {
    public MutableLiveData<Boolean> languageResult = new MutableLiveData<>();

    public HomeShelfContainerModel(@NonNull Application application) {
        super(application);
    }
}
