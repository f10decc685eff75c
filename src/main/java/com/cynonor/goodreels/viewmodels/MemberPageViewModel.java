/*
 * Loads the member offers of one channel and sorts the result into three LiveData: the page data,
 * an empty flag, and a network error flag. An answer with no time-member payments sets only the
 * empty flag. A failed request sets only the error flag.
 */
package com.cynonor.goodreels.viewmodels;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.cynonor.goodreels.base.BaseViewModel;
import com.cynonor.goodreels.model.MemberPageInfo;
import com.cynonor.goodreels.net.BaseObserver;
import com.cynonor.goodreels.net.RequestApiLib;

import io.reactivex.disposables.Disposable;

/**
 * Member page: loads the member offers for a channel.
 */
public class MemberPageViewModel extends BaseViewModel {
    /**
     * Posted only for answers that have offers, so an empty or failed load keeps the previous
     * page.
     */
    public MutableLiveData<MemberPageInfo> pageInfoData = new MutableLiveData<>();
    private final MutableLiveData<Boolean> emptyState = new MutableLiveData<>();
    /**
     * This class only ever posts true to it, never false, so a later success does not reset it.
     */
    private final MutableLiveData<Boolean> networkError = new MutableLiveData<>();

    public MemberPageViewModel(@NonNull Application application) {
        super(application);
    }

    public MutableLiveData<Boolean> getEmptyState() {
        return emptyState;
    }

    public MutableLiveData<Boolean> getNetworkError() {
        return networkError;
    }

    /** An answer without member offers counts as empty; a failed request as a network error. */
    public void loadMemberPageInfo(String channelCode, String priceCurrencyCode, boolean onlyPayment) {
        // The currency and the payment-only flag are passed through unchanged.
        RequestApiLib.getInstance().getMemberPageInfo(channelCode, priceCurrencyCode, onlyPayment, 0,
                new BaseObserver<MemberPageInfo>() {
                    @Override
                    protected void onNetSuccess(MemberPageInfo data) {
                        boolean empty = data == null || data.getTimeMemberPaymentList() == null
                                || data.getTimeMemberPaymentList().isEmpty();
                        // Posted on every success, before the page data: false when offers exist,
                        // true otherwise.
                        emptyState.postValue(empty);
                        if (!empty) {
                            pageInfoData.postValue(data);
                        }
                    }

                    @Override
                    protected void onNetError(int code, String message) {
                        // emptyState is left as it was on failure.
                        networkError.postValue(true);
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        rxManager.add(d);
                    }
                });
    }
}
