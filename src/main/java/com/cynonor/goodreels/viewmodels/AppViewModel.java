/*
 * Holds state that lives as long as the app and is read from many screens. prepare loads the store
 * navigation once. initialize resets the pop-up and the page stack at startup. Billing code fills
 * the product and price LiveData, and the screens read them. Several getters hand out the same
 * LiveData under different names, so a value posted through any one of them reaches the observers
 * of all of them.
 */
package com.cynonor.goodreels.viewmodels;

import androidx.lifecycle.MutableLiveData;

import com.android.billingclient.api.ProductDetails;
import com.cynonor.goodreels.base.BaseViewModel;
import com.cynonor.goodreels.config.Global;
import com.cynonor.goodreels.model.DialogModel;
import com.cynonor.goodreels.model.StoreNavModel;
import com.cynonor.goodreels.net.BaseObserver;
import com.cynonor.goodreels.net.RequestApiLib;
import com.cynonor.goodreels.utils.SpData;
import com.lib.recharge.bean.LocalizationInfo;

import java.util.List;

/**
 * App-wide state shared by every screen (stored on the Application): the store navigation, the
 * billing products and their localized prices, the pending activity pop-up and the web page stack.
 */
public class AppViewModel extends BaseViewModel {
    /**
     * Filled by prepare. It stays null until a request succeeds with non-null data.
     */
    public MutableLiveData<StoreNavModel> storeNavModel = new MutableLiveData<>();
    /** Set once, when the first in-app product query has finished. */
    public MutableLiveData<Boolean> inAppQueryFinished = new MutableLiveData<>();
    /** The activity pop-up waiting to be shown (the unlock pages set it from the order info). */
    public MutableLiveData<DialogModel> dialogModelData = new MutableLiveData<>();

    /**
     * The in-app prices, shared by all the localization getters and read by getPayStyle.
     */
    private final MutableLiveData<List<LocalizationInfo>> inAppSkuDetails = new MutableLiveData<>();
    private final MutableLiveData<List<LocalizationInfo>> subsSkuDetails = new MutableLiveData<>();
    private final MutableLiveData<List<ProductDetails>> productListLiveData = new MutableLiveData<>();
    /**
     * Cleared by initialize.
     */
    private final MutableLiveData<List<String>> stackData = new MutableLiveData<>();

    /** Created by the Application's own ViewModelProvider, whose default factory passes no arguments. */
    public AppViewModel() {
        // Global.getApplication must already be set when this is created, because it is passed to
        // the base class.
        super(Global.getApplication());
    }

    /** Called when the splash starts: loads the store navigation so the home page has it early. */
    public void prepare() {
        // Already loaded: the request is skipped. Because errors are not handled, a failed load
        // leaves this null and the next prepare tries again.
        if (storeNavModel.getValue() != null) {
            return;
        }
        RequestApiLib.getInstance().getStoreNav(new BaseObserver<StoreNavModel>() {
            @Override
            protected void onNetSuccess(StoreNavModel data) {
                if (data != null) {
                    // postValue because the callback may run off the main thread; observers see
                    // the value later, on the main thread.
                    storeNavModel.postValue(data);
                }
            }
        });
    }

    /** Called once the splash has initialised the app: clears state left from an earlier session. */
    public void initialize() {
        // postValue is asynchronous, so a value set just before this call on the main thread is
        // still replaced by null once the posted task runs.
        dialogModelData.postValue(null);
        stackData.postValue(null);
    }

    public MutableLiveData<List<LocalizationInfo>> getInAppSkuDetails() {
        return inAppSkuDetails;
    }

    public MutableLiveData<List<LocalizationInfo>> getSubsSkuDetails() {
        return subsSkuDetails;
    }

    /** Localized prices of the in-app products (the screens read them under several names). */
    public MutableLiveData<List<LocalizationInfo>> getLocalizationInfos() {
        // Returns the same object as getInAppSkuDetails, as do the next four getters, so every one
        // sees the same list.
        return inAppSkuDetails;
    }

    public MutableLiveData<List<LocalizationInfo>> getLocalizationList() {
        return inAppSkuDetails;
    }

    public MutableLiveData<List<LocalizationInfo>> getLocalizationData() {
        return inAppSkuDetails;
    }

    public MutableLiveData<List<LocalizationInfo>> getLocalizationInfoList() {
        return inAppSkuDetails;
    }

    public MutableLiveData<List<LocalizationInfo>> getRechargeMoneyList() {
        return inAppSkuDetails;
    }

    public MutableLiveData<List<ProductDetails>> getProductListLiveData() {
        return productListLiveData;
    }

    /**
     * Both pop-up getters return dialogModelData itself.
     */
    public MutableLiveData<DialogModel> getPopDialogLiveData() {
        return dialogModelData;
    }

    public MutableLiveData<DialogModel> getPopActivityLiveData() {
        return dialogModelData;
    }

    /** The urls of the web pages open in the app, oldest first. */
    public MutableLiveData<List<String>> getStackData() {
        return stackData;
    }

    public String getUserId() {
        // Read from SpData on every call, so it reflects the latest stored user rather than a
        // value kept here.
        return SpData.getUserId();
    }

    public String getCurrencyCode() {
        return SpData.getCurrencyCode();
    }

    public String getChannelId() {
        return SpData.getMemberChannelId();
    }

    /**
     * The pay style for a member page show type: 0 (plain list) until the in-app prices are known,
     * then the show type itself.
     */
    public int getPayStyle(int showType) {
        // For example, with no prices loaded, getPayStyle(2) gives 0; once a non-empty list is
        // set, it gives 2.
        List<LocalizationInfo> infos = inAppSkuDetails.getValue();
        return infos == null || infos.isEmpty() ? 0 : showType;
    }
}
