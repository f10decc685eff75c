/*
 * Loads the store channel navigation and reports whether it could be shown. loadStoreNav posts the
 * navigation only when it has tabs. It posts errorState on every outcome, while errorModel gets
 * the server's error only on failure. setStoreNavModel lets a caller supply a navigation directly.
 */
package com.cynonor.goodreels.viewmodels;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.cynonor.goodreels.base.BaseViewModel;
import com.cynonor.goodreels.model.ErrorModel;
import com.cynonor.goodreels.model.StoreNavModel;
import com.cynonor.goodreels.net.BaseObserver;
import com.cynonor.goodreels.net.RequestApiLib;

import io.reactivex.disposables.Disposable;

/**
 * Store tab: the channel navigation (the tabs of the store pager).
 */
public class HomeStoreViewModel extends BaseViewModel {
    public MutableLiveData<ErrorModel> errorModel = new MutableLiveData<>();
    /**
     * The code shown here never posts languageResult.
     */
    public MutableLiveData<Boolean> languageResult = new MutableLiveData<>();
    private final MutableLiveData<StoreNavModel> storeNavModel = new MutableLiveData<>();
    private final MutableLiveData<Boolean> errorState = new MutableLiveData<>();

    public HomeStoreViewModel(@NonNull Application application) {
        super(application);
    }

    public MutableLiveData<StoreNavModel> getStoreNavModel() {
        return storeNavModel;
    }

    /**
     * The same LiveData as getStoreNavModel.
     */
    public MutableLiveData<StoreNavModel> getNavModel() {
        return storeNavModel;
    }

    public void setStoreNavModel(StoreNavModel model) {
        // setValue must run on the main thread, unlike the postValue calls in loadStoreNav.
        storeNavModel.setValue(model);
    }

    public MutableLiveData<Boolean> getErrorState() {
        return errorState;
    }

    /** An answer without tabs counts as an error, like a failed request. */
    public void loadStoreNav() {
        RequestApiLib.getInstance().getStoreNav(new BaseObserver<StoreNavModel>() {
            @Override
            protected void onNetSuccess(StoreNavModel data) {
                boolean empty = data == null || data.getNavList() == null || data.getNavList().isEmpty();
                // errorState is posted before the navigation, and both arrive later on the main
                // thread. An empty answer posts true without an errorModel.
                errorState.postValue(empty);
                // On an empty answer, the navigation from before stays in place.
                if (!empty) {
                    storeNavModel.postValue(data);
                }
            }

            @Override
            protected void onNetError(int code, String message) {
                errorModel.postValue(new ErrorModel(code, message, 0));
                // Only a failure posts errorModel, with the code and message from the server.
                errorState.postValue(true);
            }

            @Override
            public void onSubscribe(Disposable d) {
                super.onSubscribe(d);
                rxManager.add(d);
            }
        });
    }
}
