/*
 * Looks up the result of an order by its number, reloads the user's coins and bonus after a
 * recharge, and reports that a comment pop-up was shown, each with a single network call. The
 * callbacks post into the LiveData fields, keeping results and failures apart: rechargeResult or
 * errorModel for the order, and resetMain (true on success, false on failure) plus errorModel for
 * the refresh. The refresh writes coins and bonus into SpData before posting resetMain, so an
 * observer of resetMain finds the new values already stored. checkOrderStatus and
 * reportCommentPopShown only forward to queryOrder and reportCommentPop.
 */
package com.cynonor.goodreels.viewmodels;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.cynonor.goodreels.base.BaseViewModel;
import com.cynonor.goodreels.model.BasicUserInfo;
import com.cynonor.goodreels.model.ErrorModel;
import com.cynonor.goodreels.model.OtherResultInfo;
import com.cynonor.goodreels.model.TipModel;
import com.cynonor.goodreels.net.BaseObserver;
import com.cynonor.goodreels.net.RequestApiLib;
import com.cynonor.goodreels.net.RequestService;
import com.cynonor.goodreels.utils.SpData;
import com.lib.http.HttpGlobal;
import com.lib.http.api.RequestApi;

import java.util.HashMap;

import io.reactivex.disposables.Disposable;

/**
 * Web pages (activity and fragment): the result of an order paid on the web page, the user info
 * refresh after a recharge, and the comment pop-up report. Each LiveData is read under two names.
 */
public class WebViewModel extends BaseViewModel {
    public MutableLiveData<OtherResultInfo> rechargeResult = new MutableLiveData<>();
    /**
     * Each alias holds the same LiveData object as the field above it, so a value posted through
     * one name reaches observers of both.
     */
    public MutableLiveData<OtherResultInfo> rechargeResultLiveData = rechargeResult;
    public MutableLiveData<ErrorModel> errorModel = new MutableLiveData<>();
    public MutableLiveData<ErrorModel> errorLiveData = errorModel;
    public MutableLiveData<TipModel> tipModel = new MutableLiveData<>();
    public MutableLiveData<TipModel> tipLiveData = tipModel;
    /** true once the user info is refreshed after a recharge: the main page is then reset. */
    public MutableLiveData<Boolean> resetMain = new MutableLiveData<>();
    public MutableLiveData<Boolean> resetMainLiveData = resetMain;

    public WebViewModel(@NonNull Application application) {
        super(application);
    }

    public void queryOrder(String orderNo) {
        RequestApiLib.getInstance().getOrderResult(orderNo, new BaseObserver<OtherResultInfo>() {
            @Override
            protected void onNetSuccess(OtherResultInfo data) {
                // postValue may be called from the callback's thread; LiveData delivers on the
                // main thread, and of several posts made before delivery only the last arrives.
                rechargeResult.postValue(data);
            }

            @Override
            protected void onNetError(int code, String message) {
                errorModel.postValue(new ErrorModel(code, message, 0));
            }

            @Override
            public void onSubscribe(Disposable d) {
                super.onSubscribe(d);
                // Only this query's subscription is added to rxManager, inherited from
                // BaseViewModel.
                rxManager.add(d);
            }
        });
    }

    public void checkOrderStatus(String orderNo) {
        queryOrder(orderNo);
    }

    public void refreshUserInfo() {
        RequestApiLib.getInstance().getBasicUserInfo(0, new BaseObserver<BasicUserInfo>() {
            @Override
            protected void onNetSuccess(BasicUserInfo data) {
                // A null answer leaves the stored coins and bonus unchanged, yet resetMain still
                // gets true.
                if (data != null) {
                    SpData.setUserCoins(data.getCoins());
                    SpData.setUserBonus(data.getBonus());
                }
                resetMain.postValue(true);
            }

            @Override
            protected void onNetError(int code, String message) {
                errorModel.postValue(new ErrorModel(code, message, 0));
                // Failure posts both the error and false, so an observer of resetMain gets an
                // answer on either outcome.
                resetMain.postValue(false);
            }
        });
    }

    /** Reports that the comment pop-up with this id was shown. */
    public void reportCommentPop(String id) {
        // The request body is a map with the single key "id".
        HashMap<String, Object> map = new HashMap<>();
        map.put("id", id);
        RequestApi api = HttpGlobal.getApi().getRequestApi();
        // The answer is not used: onNetSuccess is empty and this observer overrides no onNetError.
        api.applySchedulers(api.createService(RequestService.class).reportCommentPopExposure(map))
                .subscribe(new BaseObserver<Object>() {
                    @Override
                    protected void onNetSuccess(Object data) {
                    }
                });
    }

    public void reportCommentPopShown(String id) {
        reportCommentPop(id);
    }
}
