/*
 * Loads the pop-up activities for the home tabs and decides when they are stale. refresh and
 * reload both call load. load stamps the time and asks the server, sending the widget state, the
 * notification permission and two stored counters. needRefresh combines that timestamp with the
 * failure flag, so the tabs can call it before asking for a reload. On success, the activity list
 * goes to two LiveData. A failure only sets the flag, and the next needRefresh then returns true.
 */
package com.cynonor.goodreels.viewmodels;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.cynonor.goodreels.base.BaseViewModel;
import com.cynonor.goodreels.helper.PushGuideHelper;
import com.cynonor.goodreels.model.DialogActivityModel;
import com.cynonor.goodreels.net.BaseObserver;
import com.cynonor.goodreels.net.RequestApiLib;
import com.cynonor.goodreels.utils.AppWidgetUtils;
import com.cynonor.goodreels.utils.SpData;

import java.util.List;

/**
 * Operation data shared by the home tabs (scoped to the main activity): the pendant, the pop-up
 * lists of each tab, and when the activities were last loaded. refresh and reload load the
 * activities again; the tabs pick their part from the LiveData.
 */
public class CommonViewModel extends BaseViewModel {
    /** Activities older than this are loaded again when a tab asks (needRefresh). */
    public static final long REFRESH_INTERVAL_MILLIS = 5 * 60 * 1000L;

    /**
     * Among these LiveData, load posts only to dialogInfos and pendingDialogInfos; this class
     * never writes the others.
     */
    public MutableLiveData<DialogActivityModel.Info> pendantInfo = new MutableLiveData<>();
    public MutableLiveData<DialogActivityModel.Info> dialogInfo = new MutableLiveData<>();
    public MutableLiveData<DialogActivityModel.Info> dialogData = new MutableLiveData<>();
    public MutableLiveData<DialogActivityModel.Info> activityDialogInfo = new MutableLiveData<>();
    public MutableLiveData<List<DialogActivityModel.Info>> dialogInfos = new MutableLiveData<>();
    public MutableLiveData<List<DialogActivityModel.Info>> pendingDialogInfos = new MutableLiveData<>();
    public MutableLiveData<List<DialogActivityModel.Info>> aggregateList = new MutableLiveData<>();
    public MutableLiveData<List<DialogActivityModel.Info>> bannerList = new MutableLiveData<>();
    public MutableLiveData<List<DialogActivityModel.Info>> bookListData = new MutableLiveData<>();
    public MutableLiveData<List<DialogActivityModel.Info>> otherListData = new MutableLiveData<>();

    /**
     * 0 until the first load, so needRefresh is true from the start. The time since 1970 far
     * exceeds the interval.
     */
    private long lastLoadTime;
    /**
     * Set in the network callbacks and read by needRefresh and isLoadFailed.
     */
    private boolean loadFailed;

    public CommonViewModel(@NonNull Application application) {
        super(application);
    }

    public boolean isLoadFailed() {
        return loadFailed;
    }

    /** True when the activities never loaded, failed, or are older than REFRESH_INTERVAL_MILLIS. */
    public boolean needRefresh() {
        // With the interval at 300000 ms, a load stamped at t counts as fresh at t+299999 and
        // stale at t+300001, unless it failed.
        return loadFailed || System.currentTimeMillis() - lastLoadTime > REFRESH_INTERVAL_MILLIS;
    }

    public boolean shouldRefresh() {
        // Gives the same answer as needRefresh.
        return needRefresh();
    }

    public void refresh() {
        load();
    }

    public void reload() {
        load();
    }

    /** Loads the pop-up activities of the signed-in user; their list becomes the pending pop-ups. */
    private void load() {
        // Stamped before the request, not on success, so a request still in flight already counts
        // as fresh. Only a failure marks it stale early.
        lastLoadTime = System.currentTimeMillis();
        int widget = AppWidgetUtils.getWebViewIsAddedWidget();
        // Sent as 1 or 0, not as a boolean.
        int notificationPermission = PushGuideHelper.INSTANCE.hasNotifyPermission() ? 1 : 0;
        RequestApiLib.getInstance().getDialogActivity(widget, notificationPermission, SpData.getMemberCouponDialogShowTime(),
                SpData.getContinue3Days(), new BaseObserver<DialogActivityModel>() {
                    @Override
                    protected void onNetSuccess(DialogActivityModel data) {
                        // An answer with no activities still counts as a success, so the flag
                        // clears.
                        loadFailed = false;
                        // With no activities, nothing is posted and the lists from the last load
                        // stay in place.
                        if (data != null && data.getActivities() != null && !data.getActivities().isEmpty()) {
                            dialogInfos.postValue(data.getActivities());
                            // Both LiveData get the same list object.
                            pendingDialogInfos.postValue(data.getActivities());
                        }
                    }

                    @Override
                    protected void onNetError(int code, String message) {
                        // Neither list is touched, so the tabs keep what they had; needRefresh now
                        // returns true at once.
                        loadFailed = true;
                    }
                });
    }
}
