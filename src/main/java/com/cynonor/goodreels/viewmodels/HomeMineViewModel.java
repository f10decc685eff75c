/*
 * Backs the "mine" tab with four independent requests whose results go to their own LiveData: user
 * info, member offer, ad-free rights, and a recharge list preloaded into the disk cache. Only the
 * user info request reports failures, through errorData and walletClearData. The other requests
 * ignore errors, and only the user info subscription is added to rxManager.
 */
package com.cynonor.goodreels.viewmodels;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.cynonor.goodreels.base.BaseViewModel;
import com.cynonor.goodreels.cache.DBCache;
import com.cynonor.goodreels.model.BasicUserInfo;
import com.cynonor.goodreels.model.ErrorModel;
import com.cynonor.goodreels.model.MineMemberInfo;
import com.cynonor.goodreels.model.RechargeInfo;
import com.cynonor.goodreels.model.UserAdFreeRightsInfo;
import com.cynonor.goodreels.net.BaseObserver;
import com.cynonor.goodreels.net.RequestApiLib;

import io.reactivex.disposables.Disposable;

/**
 * The "mine" tab: user info, the member offer, the ad-free rights and a preloaded recharge list.
 */
public class HomeMineViewModel extends BaseViewModel {
    /** How long a preloaded recharge list stays in the cache. */
    public static final long RECHARGE_CACHE_MILLIS = 10 * 60 * 1000L;

    /**
     * May hold null, since getUserInfo posts the answer unchecked.
     */
    public MutableLiveData<BasicUserInfo> userInfoData = new MutableLiveData<>();
    public MutableLiveData<MineMemberInfo> memberInfoData = new MutableLiveData<>();
    public MutableLiveData<UserAdFreeRightsInfo> adFreeRightsData = new MutableLiveData<>();
    public MutableLiveData<ErrorModel> errorData = new MutableLiveData<>();
    /** Posted when the user info could not be loaded: the wallet then shows no balance. */
    public MutableLiveData<Boolean> walletClearData = new MutableLiveData<>();

    public HomeMineViewModel(@NonNull Application application) {
        super(application);
    }

    public void getUserInfo(int scene) {
        // scene is passed through to the request unchanged.
        RequestApiLib.getInstance().getBasicUserInfo(scene, new BaseObserver<BasicUserInfo>() {
            @Override
            protected void onNetSuccess(BasicUserInfo data) {
                userInfoData.postValue(data);
            }

            @Override
            protected void onNetError(int code, String message) {
                errorData.postValue(new ErrorModel(code, message, 0));
                // Both LiveData are posted, so the tab can show the error and clear the balance.
                walletClearData.postValue(true);
            }

            @Override
            public void onSubscribe(Disposable d) {
                super.onSubscribe(d);
                rxManager.add(d);
            }
        });
    }

    /** Loads the member offer priced in currencyCode. */
    public void loadMemberInfo(String currencyCode, AppViewModel appViewModel) {
        RequestApiLib.getInstance().getMineMember(currencyCode, new BaseObserver<MineMemberInfo>() {
            @Override
            protected void onNetSuccess(MineMemberInfo data) {
                // The answer is posted even when null, and a failure posts nothing, so the member
                // offer from an earlier load stays visible.
                memberInfoData.postValue(data);
            }
        });
    }

    public void requestAdFreeRights() {
        RequestApiLib.getInstance().getAdFreeRights(new BaseObserver<UserAdFreeRightsInfo>() {
            @Override
            protected void onNetSuccess(UserAdFreeRightsInfo data) {
                // As with the member offer, a failure posts nothing.
                adFreeRightsData.postValue(data);
            }
        });
    }

    /** Loads the recharge list into the "recharge" cache so the recharge page opens at once; "-1" means no currency. */
    public void preloadRechargeInfo(String currencyCode) {
        // For example, "" and "-1" return before any request, while "USD" goes ahead. The currency
        // code only decides whether to load; it is not sent.
        if (TextUtils.isEmpty(currencyCode) || TextUtils.equals("-1", currencyCode)) {
            return;
        }
        RequestApiLib.getInstance().getRechargeInfo("", new BaseObserver<RechargeInfo>() {
            @Override
            protected void onNetSuccess(RechargeInfo data) {
                if (data != null) {
                    // Kept for 600000 ms. A null answer is not cached, so an older entry under
                    // "recharge" stays until it expires.
                    DBCache.getInstance().put("recharge", data, RECHARGE_CACHE_MILLIS);
                }
            }
        });
    }
}
