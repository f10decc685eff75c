/*
 * Fetches the member banner shown above the my-list lists and publishes it through
 * memberBannerModel. loadInitData is just the first call of requestMemberBanner, which can be
 * called again to fetch the banner anew. Each subscription is handed to rxManager from
 * BaseViewModel.
 */
package com.cynonor.goodreels.viewmodels.newshelf;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.cynonor.goodreels.base.BaseViewModel;
import com.cynonor.goodreels.model.ShelfMemberBannerModel;
import com.cynonor.goodreels.net.BaseObserver;
import com.cynonor.goodreels.net.RequestApiLib;

import io.reactivex.disposables.Disposable;

/**
 * "My list" container: the member banner above the lists.
 */
public class HomeMyListContainerViewModel extends BaseViewModel {
    public MutableLiveData<ShelfMemberBannerModel> memberBannerModel = new MutableLiveData<>();

    public HomeMyListContainerViewModel(@NonNull Application application) {
        super(application);
    }

    /** First load after launch. */
    public void loadInitData() {
        requestMemberBanner();
    }

    public void requestMemberBanner() {
        RequestApiLib.getInstance().getShelfMemberBanner(new BaseObserver<ShelfMemberBannerModel>() {
            @Override
            protected void onNetSuccess(ShelfMemberBannerModel data) {
                // Only a success posts; onNetError is not overridden here, so a failure leaves the
                // last banner value in place.
                memberBannerModel.postValue(data);
            }

            @Override
            public void onSubscribe(Disposable d) {
                super.onSubscribe(d);
                rxManager.add(d);
            }
        });
    }
}
