/*
 * Backs the main screen: it starts server and SDK requests, copies their results into SpData, Sp26
 * and AppConst, and hands them to the screen through MutableLiveData fields or RxBus events. Many
 * fetch methods return early when no user id is saved, and most add their subscription to the
 * inherited rxManager. The age check is a chain. requestAgeAccess gets an id from the flow
 * controller, asks the Play age-signals manager for access, checks signals for SHARED status,
 * reports to the server and then applies the young-man switch, and each handler checks that id
 * before acting. Splash images are downloaded off the main thread, and their local paths are saved
 * in the splash JSON so an identical activity is not fetched again.
 */
package com.cynonor.goodreels.viewmodels;

import android.app.Activity;
import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.MutableLiveData;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.play.agesignals.AgeSignalsAccessRequest;
import com.google.android.play.agesignals.AgeSignalsAccessResult;
import com.google.android.play.agesignals.AgeSignalsException;
import com.google.android.play.agesignals.AgeSignalsManager;
import com.google.android.play.agesignals.AgeSignalsManagerFactory;
import com.google.android.play.agesignals.AgeSignalsRequest;
import com.google.android.play.agesignals.AgeSignalsResult;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.gson.Gson;
import com.lib.admanager.core.AdHelper;
import com.lib.admanager.core.AdSdkBridge;
import com.lib.admanager.model.AdUnitVir;
import com.lib.http.HttpGlobal;
import com.cynonor.goodreels.AppConst;
import com.cynonor.goodreels.AppContext;
import com.cynonor.goodreels.base.BaseActivity;
import com.cynonor.goodreels.base.BaseViewModel;
import com.cynonor.goodreels.cache.CacheObserver;
import com.cynonor.goodreels.cache.DBCache;
import com.cynonor.goodreels.config.Global;
import com.cynonor.goodreels.db.entity.Cache;
import com.cynonor.goodreels.db.manager.EventsManager;
import com.cynonor.goodreels.helper.AttributeHelper;
import com.cynonor.goodreels.helper.ContinuePlayHelper;
import com.cynonor.goodreels.helper.PushGuideHelper;
import com.cynonor.goodreels.helper.PushHelper;
import com.cynonor.goodreels.helper.WatchDurationBenefitPopupHelper;
import com.cynonor.goodreels.inner.InitBookManager;
import com.cynonor.goodreels.log.AdjustLog;
import com.cynonor.goodreels.log.NRTrackLog;
import com.cynonor.goodreels.log.SensorLog;
import com.cynonor.goodreels.model.AppGlobalApiBean;
import com.cynonor.goodreels.model.AppLinkModel;
import com.cynonor.goodreels.model.AuthorizationModel;
import com.cynonor.goodreels.model.BootStrpModel;
import com.cynonor.goodreels.model.ClipInfo;
import com.cynonor.goodreels.model.CommonConfInfo;
import com.cynonor.goodreels.model.CompleteAuthorize;
import com.cynonor.goodreels.model.DialogActivityModel;
import com.cynonor.goodreels.model.ErrorModel;
import com.cynonor.goodreels.model.HomeSearchHotBean;
import com.cynonor.goodreels.model.HotDramasInfo;
import com.cynonor.goodreels.model.IapModel;
import com.cynonor.goodreels.model.InaMsgModel;
import com.cynonor.goodreels.model.InnerModel;
import com.cynonor.goodreels.model.MemberAwardApiBean;
import com.cynonor.goodreels.model.NoticationBean;
import com.cynonor.goodreels.model.PayCheckModel;
import com.cynonor.goodreels.model.TeenInfoReportModel;
import com.cynonor.goodreels.model.TripleSpeedConfigModel;
import com.cynonor.goodreels.model.UserInfo;
import com.cynonor.goodreels.net.BaseObserver;
import com.cynonor.goodreels.net.GnSchedulers;
import com.cynonor.goodreels.net.RequestApiLib;
import com.cynonor.goodreels.utils.ALog;
import com.cynonor.goodreels.utils.AppUtils;
import com.cynonor.goodreels.utils.AppWidgetUtils;
import com.cynonor.goodreels.utils.BusEvent;
import com.cynonor.goodreels.utils.FileUtils;
import com.cynonor.goodreels.utils.GnIoPoolMonitor;
import com.cynonor.goodreels.utils.GsonUtils;
import com.cynonor.goodreels.utils.ImageLoaderUtils;
import com.cynonor.goodreels.utils.JsonUtils;
import com.cynonor.goodreels.utils.ListUtils;
import com.cynonor.goodreels.utils.LogUtils;
import com.cynonor.goodreels.utils.RechargeUtils;
import com.cynonor.goodreels.utils.SpData;
import com.cynonor.goodreels.utils.StringUtil;
import com.cynonor.goodreels.utils.rxbus.RxBus;
import com.cynonor.goodreels.utils.sp.Sp26;
import com.cynonor.goodreels.widget.member.ThirdPayHelper;
import com.cynonor.goodreels.widget.newprocess.TaskInfiltrateHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MainViewModel extends BaseViewModel {
    /**
     * Holds the subscription of the most recently started splash download. saveNewOpenScreenImg
     * subscribes twice in a row, so after it returns this field refers to the book-cover download,
     * and disposeOpenScreenTask can only reach that one.
     */
    public Disposable openScreenDisposable;

    /**
     * Play age-signals client used for both the access request and the signals check. The
     * three-argument constructor lets a caller supply it.
     */
    public final AgeSignalsManager ageSignalsManager;
    /**
     * Tracks which age-check request id is current. Handlers in the chain compare their captured
     * id with it before doing anything, and onCleared cancels it.
     */
    public final AgeSignalsFlowController ageSignalsFlowController;

    /**
     * Set on the main thread by fetchDialogActivities, only when the response has activities or a
     * benefit popup that may be shown. The same object is returned by getDialogActivityLiveData.
     */
    public MutableLiveData<DialogActivityModel> dialogActivityLiveData = new MutableLiveData<>();

    public MutableLiveData<Boolean> toggleLiveData = new MutableLiveData<>();
    /**
     * Set to true by fetchAppGlobalConfig when it was called with isRefresh, even if the config
     * body turned out to be null.
     */
    public MutableLiveData<Boolean> refreshLiveData = new MutableLiveData<>();

    public MutableLiveData<String> textLiveData = new MutableLiveData<>();
    /**
     * 刷新用户信息
     */
    public MutableLiveData<String> userIdLiveData = new MutableLiveData<>();

    /**
     * Receives the server's message text after a verified purchase, and only when that text is
     * non-empty.
     */
    public MutableLiveData<String> messageLiveData = new MutableLiveData<>();

    /**
     * Posted by failed purchase verification, dialog-activity and book-init requests, with the
     * server code and message. The third ErrorModel argument is 0 at every call here.
     */
    public MutableLiveData<ErrorModel> errorLiveData = new MutableLiveData<>();

    /**
     * Set to whatever fetchHotDramas receives on success, including null.
     */
    public MutableLiveData<HotDramasInfo> hotDramasLiveData = new MutableLiveData<>();

    public MutableLiveData<String> stringLiveData = new MutableLiveData<>();

    public MutableLiveData<Integer> intLiveData = new MutableLiveData<>();

    /**
     * Updated with the completeTaskAuthorize response, including a null body.
     */
    public MutableLiveData<CompleteAuthorize> completeAuthorizeLiveData = new MutableLiveData<>();
    /**
     * 会员奖励
     */
    public MutableLiveData<MemberAwardApiBean> memberAwardLiveData = new MutableLiveData<>();
    /**
     * 热搜
     */
    public MutableLiveData<List<HomeSearchHotBean>> searchHotLiveData = new MutableLiveData<>();
    /**
     * 书架角标
     */
    public MutableLiveData<BootStrpModel.ShelfSerialBubble> shelfSerialBubbleLiveData = new MutableLiveData<>();
    /**
     * APP全局配置
     */
    public MutableLiveData<AppGlobalApiBean> appGlobalLiveData = new MutableLiveData<>();

    /**
     * Creates the age-signals manager from the application and a new flow controller, then
     * delegates to the full constructor.
     */
    public MainViewModel(@NonNull Application application) {
        this(application, AgeSignalsManagerFactory.create(application), new AgeSignalsFlowController());
    }

    /**
     * Lets a caller pass its own age-signals manager and flow controller instead of the defaults
     * built by the one-argument constructor.
     */
    public MainViewModel(@NonNull Application application,
                  @NonNull AgeSignalsManager ageSignalsManager,
                  @NonNull AgeSignalsFlowController ageSignalsFlowController) {
        super(application);
        this.ageSignalsManager = ageSignalsManager;
        this.ageSignalsFlowController = ageSignalsFlowController;
    }

    /**
     * Requests the authorization result for the given task type. No onNetError is overridden here,
     * so a failed request leaves completeAuthorizeLiveData unchanged.
     */
    public void fetchCompleteAuthorize(int type) {
        RequestApiLib.getInstance().completeTaskAuthorize(type, new BaseObserver<CompleteAuthorize>() {
            @Override
            public void onNetSuccess(CompleteAuthorize data) {
                // setValue is only legal on the main thread, unlike the postValue calls used by
                // several other callbacks in this class.
                completeAuthorizeLiveData.setValue(data);
            }
        });
    }

    /**
     * 订阅或取消订阅FCM主题
     */
    public void syncFcmTopics() {
        // Each topic is registered with the time-zone helper unless its time-zone flag is already
        // saved. These two calls run even when the channel subscription below is skipped.
        if (!SpData.getFCMTopicPromoteTimeZone()) {
            registerTimeZoneTopic("topic_android_promote");
        }
        if (!SpData.getFCMTopicOriginTimeZone()) {
            registerTimeZoneTopic("topic_android_origin");
        }

        // 避免重复订阅
        if(SpData.getFCMTopicChannel()){
            // The channel flag is only set by a successful subscribe below. After that, later
            // calls stop here, so the origin unsubscribe is not repeated either.
            return;
        }

        // Subscribes to the promote topic and saves the channel flag on success. On failure the
        // flag stays unset, so the next call tries again.
        FirebaseMessaging.getInstance().subscribeToTopic("topic_android_promote").addOnCompleteListener(new OnCompleteListener<Void>() {
            @Override
            public void onComplete(@NonNull Task<Void> task) {
                if (task.isSuccessful()) {
                    SpData.setFCMTopicChannel(true);
                    if (LogUtils.isDebuggable()) {
                        LogUtils.e("订阅Channel Topic成功！");
                    }
                } else {
                    if (LogUtils.isDebuggable()) {
                        LogUtils.e("订阅Channel Topic失败！");
                    }
                }
            }
        });
        // Runs alongside the subscribe above; the two tasks complete in no fixed order. Success
        // clears the origin flag, and failure leaves it as it was and only logs.
        FirebaseMessaging.getInstance().unsubscribeFromTopic("topic_android_origin").addOnCompleteListener(new OnCompleteListener<Void>() {
            @Override
            public void onComplete(@NonNull Task<Void> task) {
                if (task.isSuccessful()) {
                    SpData.setFCMTopicOrigin(false);
                } else {
                    if (LogUtils.isDebuggable()) {
                        ALog.e("取消订阅Origin Topic失败！");
                    }
                }
            }
        });
    }

    /**
     * 订阅 topic_android_origin 话题
     */
    public void subscribeOriginTopic() {
        // Does the same time-zone registration as syncFcmTopics, but only for the origin topic,
        // and before the guards below.
        if (!SpData.getFCMTopicOriginTimeZone()) {
            registerTimeZoneTopic("topic_android_origin");
        }
        // 避免重复订阅
        if(SpData.getFCMTopicChannel()){
            return;
        }
        // The origin subscribe is skipped when the promote channel is already recorded and when
        // origin itself is already recorded. A device therefore joins origin only while
        // syncFcmTopics has not yet succeeded.
        if(SpData.getFCMTopicOrigin()){
             return;
        }
        // Success sets the origin flag. A later successful unsubscribe in syncFcmTopics clears it
        // again.
        FirebaseMessaging.getInstance().subscribeToTopic("topic_android_origin").addOnCompleteListener(new OnCompleteListener<Void>() {
            @Override
            public void onComplete(@NonNull Task<Void> task) {
                if (task.isSuccessful()) {
                    SpData.setFCMTopicOrigin(true);
                    if (LogUtils.isDebuggable()) {
                        LogUtils.e("订阅Origin Topic成功！");
                    }
                } else {
                    if (LogUtils.isDebuggable()) {
                        LogUtils.e("订阅Origin Topic失败！");
                    }
                }
            }
        });
    }

    /**
     * Sends the code and type to the activity-pop endpoint and ignores the reply. onNext is
     * overridden without calling super, so BaseObserver's own onNext does not run for this call.
     * The subscription is not added to rxManager.
     */
    public void submitEventRecord(String code, String type) {
        RequestApiLib.getInstance().getActivityPopByType(code, type, new BaseObserver<Object>() {
            @Override
            public void onNetSuccess(Object data) {
            }

            @Override
            public void onNext(Object data) {
            }
        });
    }

    /**
     * Last step of the age-check chain: sends the age bounds, install id and protocol status to
     * the server. The failure paths pass nulls for all four. It returns at once if requestId is no
     * longer active, so a late callback from an older chain sends nothing.
     */
    public final void reportTeenInfo(long requestId, @Nullable Integer ageLower, @Nullable Integer ageUpper,
                                @Nullable String installId, @Nullable String protocolStatus) {
        if (!ageSignalsFlowController.isActiveRequest(requestId)) {
            return;
        }
        RequestApiLib.getInstance().reportTeenInfo(ageLower, ageUpper, installId, protocolStatus, new BaseObserver<TeenInfoReportModel>() {
            @Override
            public void onNetError(int code, String msg) {
                // A server error ends the chain: terminal is true, so the flow controller finishes
                // this id.
                trackAgeSignalsEvent(requestId, "report", "api_error", String.valueOf(code), null, protocolStatus, true);
            }

            @Override
            public void onNetSuccess(TeenInfoReportModel data) {
                // Checked again after the network round trip, because the active id may have
                // changed while the call was in flight.
                if (!ageSignalsFlowController.isActiveRequest(requestId)) {
                    return;
                }
                // A null body is logged as a terminal report failure, and nothing is applied.
                if (data == null) {
                    trackAgeSignalsEvent(requestId, "report", "null_result", "", null, protocolStatus, true);
                    return;
                }
                // Finishes the request before the server's type and popup flag are applied to the
                // young-man switch. The tracking call below then buckets the age range through
                // resolveAgeGroup.
                ageSignalsFlowController.finishRequest(requestId);
                handleAgeVerification(data.getType(), protocolStatus, data.isShowPopup());
                // 埋点
                NRTrackLog.INSTANCE.logAgeAssuranceResult(resolveAgeGroup(ageLower, ageUpper, protocolStatus), Sp26.getYoungManSwitch(), protocolStatus);

            }

            @Override
            public void onSubscribe(Disposable d) {
                super.onSubscribe(d);
                // Adds the subscription to the inherited rxManager, the same pattern used by most
                // requests in this class.
                rxManager.add(d);
            }
        });
    }

    /**
     * Passes the arguments straight to the age-assurance failure log. trackAgeSignalsEvent routes
     * every age-check problem through here after its active-id check.
     */
    public void trackEvent(String step, String operation, String reason, String exceptionClass, String protocolStatus) {
        NRTrackLog.INSTANCE.logAgeAssuranceFailure(step, operation, reason, exceptionClass, protocolStatus);
    }

    /**
     * Copies the saved external-link support flag into RechargeUtils.
     */
    public void syncExternalLinkSupport() {
        RechargeUtils.syncExternalLinkSupport(Sp26.getSupportExternalLink());
    }

    /**
     * Like submitEventRecord, but calls getActivityPop with an empty first argument, then the code
     * and event. The subscription is added to rxManager and the reply is ignored.
     */
    public void submitAppEvent(String event, String code) {
        RequestApiLib.getInstance().getActivityPop("", code, event, new BaseObserver<Object>() {
            @Override
            public void onNetSuccess(Object data) {

            }

            @Override
            public void onNext(Object data) {
            }

            @Override
            public void onSubscribe(Disposable d) {
                super.onSubscribe(d);
                rxManager.add(d);
            }
        });
    }

    public void onLoaded() {
    }

    /**
     * Starts a new age-check chain. When startRequest returns -1L nothing is started. Otherwise
     * the returned id is captured by every later callback in the chain.
     */
    public void requestAgeAccess(@NonNull Activity activity) {
        long requestId = ageSignalsFlowController.startRequest();
        if (requestId == -1L) {
            return;
        }

        AgeSignalsAccessRequest request;
        // Building the request with the activity can throw. That is logged as a terminal access
        // failure, which releases the id without any report to the server.
        try {
            request = AgeSignalsAccessRequest.builder().setActivity(activity).build();
        } catch (Exception e) {
            trackAgeSignalsEvent(requestId, "access", "request_build_exception", "", e, "", true);
            return;
        }

        // Both listeners pass the captured id on. Results arrive asynchronously, possibly after
        // the view model has cancelled the controller.
        ageSignalsManager.requestAgeSignalsAccess(request)
                .addOnSuccessListener(result -> handleAccessResult(requestId, result))
                .addOnFailureListener(e -> handleAccessFailure(requestId, e));
    }

    /**
     * Turns the SDK access status into a protocol status string. An unmapped status, where
     * protocolStatusFor returns null, still sends an all-null report. SHARED goes on to read the
     * actual age signals, and any other mapped status is reported at once without ages.
     */
    public final void handleAccessResult(long requestId, @Nullable AgeSignalsAccessResult result) {
        if (!ageSignalsFlowController.isActiveRequest(requestId)) {
            return;
        }
        if (result == null) {
            trackAgeSignalsEvent(requestId, "access", "null_result", "", null, "", true);
            return;
        }

        Integer status = result.ageSignalsStatus();
        String protocolStatus = AgeSignalsFlowController.protocolStatusFor(status);
        if (protocolStatus == null) {
            // The invalid_status log after this call is non-terminal. The id therefore stays
            // active, and the report just sent can still finish the chain when its reply arrives.
            reportTeenInfo(requestId, null, null, null, null);
            trackAgeSignalsEvent(requestId, "access", "invalid_status", status == null ? "" : String.valueOf(status), null, "", false);
            return;
        }
        // Only SHARED leads to a second SDK call. For example, a mapped status that is not SHARED
        // is reported with null ages and null install id, but keeps its status string.
        if ("SHARED".equals(protocolStatus)) {
            checkAgeSignals(requestId, protocolStatus);
        } else {
            reportTeenInfo(requestId, null, null, null, protocolStatus);
        }
    }

    /**
     * A failure to obtain access still sends an empty report to the server. The log is
     * non-terminal, so the report's reply decides when the chain ends. For an AgeSignalsException
     * the error code becomes the reason: code -1 is logged as "-1". Other exceptions give an empty
     * reason.
     */
    public final void handleAccessFailure(long requestId, @NonNull Exception exception) {
        reportTeenInfo(requestId, null, null, null, null);
        trackAgeSignalsEvent(requestId, "access", "sdk_exception", ageSignalsErrorCode(exception), exception, "", false);
    }

    /**
     * Runs only for SHARED access. It fetches the age range and install id, and carries
     * protocolStatus along so the report keeps the SHARED label.
     */
    public final void checkAgeSignals(long requestId, @NonNull String protocolStatus) {
        if (!ageSignalsFlowController.isActiveRequest(requestId)) {
            return;
        }
        ageSignalsManager.checkAgeSignals(AgeSignalsRequest.builder().build())
                .addOnSuccessListener(result -> handleCheckResult(requestId, protocolStatus, result))
                .addOnFailureListener(e -> handleCheckFailure(requestId, protocolStatus, e));
    }

    /**
     * A null result sends an all-null report, which drops the SHARED status too, and then logs a
     * non-terminal check failure. Otherwise the lower and upper ages and the install id go to the
     * server with the SHARED status.
     */
    public final void handleCheckResult(long requestId, @NonNull String protocolStatus, @Nullable AgeSignalsResult result) {
        if (!ageSignalsFlowController.isActiveRequest(requestId)) {
            return;
        }
        if (result == null) {
            reportTeenInfo(requestId, null, null, null, null);
            trackAgeSignalsEvent(requestId, "check", "null_result", "", null, protocolStatus, false);
            return;
        }
        reportTeenInfo(requestId, result.ageLower(), result.ageUpper(), result.installId(), protocolStatus);
    }

    /**
     * As with access failures, the server report carries nulls. The log still records SHARED as
     * the status together with the exception's error code.
     */
    public final void handleCheckFailure(long requestId, @NonNull String protocolStatus, @NonNull Exception exception) {
        reportTeenInfo(requestId, null, null, null, null);
        trackAgeSignalsEvent(requestId, "check", "sdk_exception", ageSignalsErrorCode(exception), exception, protocolStatus, false);
    }

    /**
     * Common exit for age-check problems, ignored for inactive ids. terminal=true ends the request
     * before logging. It is used where no server report is pending: a build exception, a null
     * access result, a report error or a null report body. Non-terminal events only log.
     */
    public final void trackAgeSignalsEvent(long requestId, @NonNull String step, @NonNull String operation,
                                      @NonNull String reason, @Nullable Exception exception,
                                      @Nullable String protocolStatus, boolean terminal) {
        if (!ageSignalsFlowController.isActiveRequest(requestId)) {
            return;
        }
        if (terminal) {
            ageSignalsFlowController.finishRequest(requestId);
        }
        trackEvent(step, operation, reason, exceptionType(exception), protocolStatus);
    }

    @NonNull
    private static String ageSignalsErrorCode(@NonNull Exception exception) {
        return exception instanceof AgeSignalsException
                ? String.valueOf(((AgeSignalsException) exception).getErrorCode())
                : "";
    }

    @NonNull
    private static String exceptionType(@Nullable Exception exception) {
        return exception == null ? "" : exception.getClass().getSimpleName();
    }

    /**
     * Applies the server's type to the stored young-man switch. If the flow controller says
     * verification should be shown, which depends on the protocol status and the server's popup
     * flag, young mode is turned off now, and a bus event tells whether the young-man screen
     * should appear. Otherwise applyYoungManSwitch sets the mode directly.
     */
    public void handleAgeVerification(int type, @Nullable String protocolStatus, boolean shouldShow) {
        if (AgeSignalsFlowController.shouldShowVerification(protocolStatus, shouldShow)) {
            // Young mode is cleared first in this branch, whatever the type.
            AppConst.isYoungMode = false;
            boolean showYoungman = false;
            // Type 1 with the switch not yet 1 stores 1, refetches messages and asks for the
            // screen. Example: switch 0 and type 1 leave the switch at 1, and the event carries
            // true.
            if (type == 1 && Sp26.getYoungManSwitch() != 1) {
                Sp26.setYoungManSwitch(1);
                fetchInaMessages(-1);
                showYoungman = true;
            } else if (type == 2) {
                showYoungman = Sp26.getYoungManSwitch() == 1;
                Sp26.setYoungManSwitch(0);
            } else {
                // Any other type, or type 1 when the switch is already 1, only refetches messages.
                // The event then carries false.
                fetchInaMessages(-1);
            }
            RxBus.getDefault().post(new BusEvent(10118, showYoungman));
        } else {
            applyYoungManSwitch(type);
        }
    }

    /**
     * Used when no verification is shown. Type 1 with the switch not yet 1 enables young mode and
     * fetches with status 1, whose success posts the young-mode event. Type 2 disables the mode.
     * Every other case fetches with -1, which fetchInaMessages treats as store-only.
     */
    public final void applyYoungManSwitch(int type) {
        if (type == 1 && Sp26.getYoungManSwitch() != 1) {
            Sp26.setYoungManSwitch(1);
            AppConst.isYoungMode = true;
            fetchInaMessages(1);
        } else if (type == 2) {
            Sp26.setYoungManSwitch(0);
            AppConst.isYoungMode = false;
        } else {
            fetchInaMessages(-1);
        }
    }

    /**
     * Loads the app-wide config for the given action and spreads it into preferences, AppConst,
     * the continue-play helper, the ad helper and appGlobalLiveData. Nothing is requested without
     * a saved user id. postEvent is passed to the request unchanged.
     */
    public void fetchAppGlobalConfig(int action, boolean isRefresh, boolean postEvent) {
        // 获取APP全局配置
        if (TextUtils.isEmpty(SpData.getUserId())) {
            return;
        }
        RequestApiLib.getInstance().getGlobalConfig(action, postEvent, new BaseObserver<AppGlobalApiBean>() {
            @Override
            public void onNetError(int code, String msg) {
                // On failure only the continue-play helper is told. All stored settings keep their
                // previous values.
                ContinuePlayHelper.getHelper().onGlobalConfigError();
            }

            @Override
            public void onNetSuccess(AppGlobalApiBean data) {
                // Stored before the null check, so a null body also clears
                // AppConst.appGlobalApiBean.
                AppConst.appGlobalApiBean = data;

                // The refresh signal fires before the null check, so a null body still triggers
                // it.
                if (isRefresh) {
                    refreshLiveData.setValue(true);
                }
                if (data == null) {
                    return;
                }
                //下载开关
                SpData.setMineCenterDownloadEntrance(data.getGlobalDownloadEnable());
                //倍速开关
                SpData.setSpeedPlayEnabled(data.getPlaybackSpeedSwitch());
                //云广告小弹窗提示开关
                SpData.setCloudAdTipsSwitch(data.getShowColdStartToast());

                //下载清晰度开关
                SpData.setMineCenterDownloadResolution(data.getGlobalFullHDEnable());
                // Posted after the download, speed, tip and resolution flags are saved, so
                // listeners read the new values.
                RxBus.getDefault().post(new BusEvent(10107));

                // The float style is applied whenever the continue-watch block is present.
                if (data.getContinueWatchConfig() != null) {
                    ContinuePlayHelper.getHelper().setSerialFloatStyle(data.getContinueWatchConfig().getSerialFloatStyle());

                    // Server defaults for the watched video, style, positions and book id are used
                    // only when the helper has no local watched records. Existing local history is
                    // left as it is.
                    if (ListUtils.isEmpty(ContinuePlayHelper.getHelper().getWatchedRecords())) {
                        ContinuePlayHelper.getHelper().setWatchedVideo(data.getContinueWatchConfig().getWatchedVideo());
                        ContinuePlayHelper.getHelper().setWatchedStyle(data.getContinueWatchConfig().getWatchedStyle());
                        ContinuePlayHelper.getHelper().setWatchedShowPositions(data.getContinueWatchConfig().getWatchedShowPositions());
                        ContinuePlayHelper.getHelper().setWatchedBookId(data.getContinueWatchConfig().getWatchedBookId());
                    }
                }

                //充值方式
                SpData.setRechargeStyleType(data.getRechargeDisplayStyle());
                // Posted after the recharge display style is saved.
                RxBus.getDefault().post(new BusEvent(10105));

                //新样式简介标识
                SpData.setNewIntroduceStyle(data.getForuIntroductionEnable());
                //新样式去掉简介标识
                SpData.setIntroduceNewStyle(data.getNewStyle());

                // Each ad setting is passed to AdHelper only when its block is present. A missing
                // block leaves the earlier value in place.
                if (data.getPrivacyAuthorizationVo() != null && data.getPrivacyAuthorizationVo().getMaxPrivacyAuthorization() != null) {
                    AdHelper.Companion.getInstance().setMaxPrivacyAuthorization(data.getPrivacyAuthorizationVo().getMaxPrivacyAuthorization());
                }

                if (data.getUmpPopupConfVo() != null && data.getUmpPopupConfVo().getUmpTypeList() != null) {
                    AdHelper.Companion.getInstance().setUmpTypeList(data.getUmpPopupConfVo().getUmpTypeList());
                }

                if (data.getEstimatePrVo() != null) {
                    AdHelper.Companion.getInstance().setEstimatePrVo(data.getEstimatePrVo());
                }

                // Runs before the LiveData update, so the disabled-unit list has already reached
                // the ad SDK when observers are notified.
                disableB2BAdUnits(data);

                appGlobalLiveData.setValue(data);

                //判断今日是否已领取奖励
                if (data.getReceiveAwardToday()) {
                    // Posted only when the server says today's reward was already received.
                    // Nothing is posted otherwise.
                    RxBus.getDefault().post(new BusEvent(10205));
                }
                TripleSpeedConfigModel tripleSpeedConfig = data.getTripleSpeedConfig();
                // Triple-speed settings are copied only when the block is present. Without it, the
                // earlier Sp26 values stay.
                if (tripleSpeedConfig != null) {
                    Sp26.setThreeSpeedSwitch(tripleSpeedConfig.isShowTripleSpeed());
                    Sp26.setShowSpeedBubble(tripleSpeedConfig.isShowBubble());
                    Sp26.setSpeedBubbleTimes(tripleSpeedConfig.getBubbleTimes());
                    Sp26.setThreeSpeedTipsTime(tripleSpeedConfig.getBubbleDuration());
                    Sp26.setControlPlayerUiShowTime(tripleSpeedConfig.getPlayerOverlayDuration());
                }
            }
        });
    }

    /**
     * Reports the stored FCM client id together with the saved gender. Both the client id and a
     * user id must be non-empty. On success it sets the push flag and refreshes the shelf bubble
     * from the response, as refreshUserInfo does.
     */
    public void pushFcmClientId() {
        String gaid = SpData.getFCMClientId();
        if (StringUtil.isEmpty(gaid)) {
            return;
        }

        if (TextUtils.isEmpty(SpData.getUserId())) {
            return;
        }

        String gender = SpData.getUserGender();

        RequestApiLib.getInstance().reportPushId(gaid, gender, new BaseObserver<BootStrpModel>() {
            @Override
            public void onNetError(int code, String msg) {
                //上报失败
                SpData.setFcmIsPush(false);
            }

            @Override
            public void onNetSuccess(BootStrpModel data) {
                //上报成功
                SpData.setFcmIsPush(true);

                // A null body still counts as a successful report, because the push flag was
                // already set. Only the bubble update is skipped.
                if (data == null) {
                    return;
                }

                BootStrpModel.ShelfSerialBubble bubble = data.getShelfSerialBubble();
                AppConst.shelfSerialBubble = bubble;
                // postValue can be called from any thread. A null bubble is posted too, and its
                // frequency is then stored as 0.
                shelfSerialBubbleLiveData.postValue(bubble);
                Sp26.setShelfSerialBubbleFrequency(bubble != null ? bubble.getFrequencyInteger() : 0);
            }

            @Override
            public void onSubscribe(Disposable d) {
                super.onSubscribe(d);

                rxManager.add(d);
            }
        });
    }

    public void fetchMemberAward() {
        //获取会员奖励
        if (TextUtils.isEmpty(SpData.getUserId()) || AppConst.isMemberAwardRequesting) {
            return;
        }
        // The AppConst flag is set before the request goes out and cleared by both callbacks. A
        // second call made before the reply arrives therefore returns at once instead of sending a
        // duplicate request.
        AppConst.isMemberAwardRequesting = true;
        RequestApiLib.getInstance().getMemberAward(new BaseObserver<MemberAwardApiBean>() {
            @Override
            public void onNetError(int code, String msg) {
                AppConst.isMemberAwardRequesting = false;
            }

            @Override
            public void onNetSuccess(MemberAwardApiBean data) {
                AppConst.isMemberAwardRequesting = false;

                // A null award body is posted as well.
                memberAwardLiveData.postValue(data);
            }
        });
    }

    /**
     * The request is skipped without a saved user id. Only success sets the language-status flag,
     * so after a failure the flag keeps its previous value.
     */
    public void submitUserLanguage(String lang) {
        if (TextUtils.isEmpty(SpData.getUserId())) {
            return;
        }
        RequestApiLib.getInstance().updateUserLanguage(lang, new BaseObserver<Object>() {

            @Override
            public void onNetError(int code, String msg) {
                //上报失败
            }

            @Override
            public void onNetSuccess(Object data) {
                //上报成功
                SpData.setUserLanguageStatus(true);
            }

            @Override
            public void onSubscribe(Disposable d) {
                super.onSubscribe(d);

                rxManager.add(d);
            }
        });
    }

    public void refreshAttribution() {
        AttributeHelper.getHelper().fetchCampaignByGaid();
    }


    /**
     * Calls getRecommendInfo and discards the reply. onNext is overridden without super, and the
     * subscription is not added to rxManager.
     */
    public void submitDeviceInfo() {
        RequestApiLib.getInstance().getRecommendInfo(new BaseObserver<Object>() {
            @Override
            public void onNetSuccess(Object data) {
            }

            @Override
            public void onNext(Object data) {
            }
        });
    }

    /**
     * 在后台线程清理过期的埋点事件
     */
    public void checkEventsDB() {
        GnSchedulers.child(() -> {
            // clearOldData returns how many events it removed, and that count goes to the tracking
            // log.
            long clearedCount = EventsManager.getInstance().clearOldData();
            NRTrackLog.INSTANCE.logEventsDbCleared(clearedCount);
        });
    }

    /**
     * 新样式活动弹窗保存等操作
     */
    public void saveNewOpenScreenImg(DialogActivityModel.Info info, BaseActivity baseActivity) {
        // Caches a splash activity with an optional background and a required book cover, each
        // named after its URL's last path segment under FileUtils.getLogoPath(). If the saved JSON
        // describes the same activity and its files still exist, the method stops. Otherwise it
        // saves the info, stops if the activity has expired, deletes the old files and downloads
        // both images in parallel. Each download rewrites the JSON once its copy is done.
        LogUtils.i("OPEN_SCREEN: 展示新样式");
        if (TextUtils.isEmpty(info.getImg())) {
            LogUtils.d("OPEN_SCREEN: 有书封 没有底图");
        } else {
            LogUtils.d("OPEN_SCREEN: 有书封 有底图");
        }
        long startTime = info.getStartTime();
        long endTime = info.getEndTime();
        long currentTime = System.currentTimeMillis();
        int time = info.getSkipTime();
        final String homeBgUrl = info.getImg();
        final String openBookCoverUrl = info.getBookCover();
        // Example: a URL ending in /img/a1.jpg gives a1.jpg. With no slash, lastIndexOf returns -1
        // and the whole URL is kept. An empty background URL gives an empty name and an empty
        // destination path.
        String homeImgName = TextUtils.isEmpty(homeBgUrl) ? "" : homeBgUrl.substring(homeBgUrl.lastIndexOf("/") + 1);
        String openBookCoverImgName = openBookCoverUrl.substring(openBookCoverUrl.lastIndexOf("/") + 1);
        final String destHomeBg = TextUtils.isEmpty(homeBgUrl) ? "" : FileUtils.getLogoPath() + homeImgName;
        final String destOpenBookCover = FileUtils.getLogoPath() + openBookCoverImgName;
        // With an empty destHomeBg this File has an empty path. The match test only looks at it
        // when a background URL exists.
        File headImgFile = new File(destHomeBg);
        File openBookCoverFile = new File(destOpenBookCover);

        // 判断缓存里面时间数据是否相同
        if (!TextUtils.isEmpty(SpData.getSplashJson())) {
            // A previous call saved this JSON with imgPath and coverPath set. The path comparisons
            // below check the new destinations against those values.
            DialogActivityModel.Info cartTimes = new Gson().fromJson(SpData.getSplashJson(), DialogActivityModel.Info.class);
            // 判断是否是同一个活动(底图+书封)
            if (cartTimes.getSkipTime() == time
                    && startTime == cartTimes.getStartTime()
                    && endTime == cartTimes.getEndTime()
                    && (TextUtils.isEmpty(homeBgUrl) || headImgFile.exists())
                    && openBookCoverFile.exists()
                    && destHomeBg.equals(cartTimes.getImgPath())
                    && destOpenBookCover.equals(cartTimes.getCoverPath())
            ) {
                LogUtils.d("OPEN_SCREEN: 活动已经存在");
                return;
            }
        }

        // Saved before the expiry test, so even an expired activity replaces the stored one. Here
        // info does not yet carry the local paths: they are set below and reach storage only when
        // a download callback writes the JSON again.
        SpData.setSplashJson(JsonUtils.toString(info));

        // 整个活动结束时间
        if (endTime < currentTime) {
            // Reached when endTime is earlier than System.currentTimeMillis(). The activity has
            // already been stored, but nothing is deleted or downloaded.
            LogUtils.d("OPEN_SCREEN: 活动过期");
            return;
        }

        // 删除旧的图片
        if (FileUtils.fileExists(destHomeBg) || FileUtils.fileExists(destOpenBookCover)) {
            FileUtils.delete(destHomeBg);
            FileUtils.delete(destOpenBookCover);
        }

        // Sets the local paths on the same info object that both download callbacks later
        // serialize.
        info.setImgPath(destHomeBg);
        info.setCoverPath(destOpenBookCover);

        // 缓存底图
        Observable.create((ObservableOnSubscribe<File>) emitter -> {
                    // Downloads and observes on GnSchedulers.scheduler(), so the file copy also
                    // runs off the main thread. A null file is reported through tryOnError.
                    // RxJava's emitter ignores the onComplete that follows an error.
                    File homeImageFile = ImageLoaderUtils.with(baseActivity).downloadFile(homeBgUrl);
                    if (homeImageFile == null) {
                        emitter.tryOnError(new NullPointerException());
                    } else {
                        emitter.onNext(homeImageFile);
                    }
                    emitter.onComplete();
                })
                .subscribeOn(GnSchedulers.scheduler())
                .observeOn(GnSchedulers.scheduler())
                .subscribe(new Observer<File>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // The cover download subscribes right after this one and overwrites the
                        // field.
                        openScreenDisposable = d;
                    }

                    @Override
                    public void onNext(File homeImage) {
                        if (homeImage == null) {
                            return;
                        }
                        // 下载成功--》缓存--》路径
                        File folderFile = new File(FileUtils.getLogoPath());
                        // Creates the logo folder if it is missing, before the copy.
                        if (!folderFile.exists()) {
                            folderFile.mkdirs();
                        }
                        //将文件复制到目标文件（文件夹+文件名）
                        File file = new File(destHomeBg);// 目标文件
                        try {
                            // A failed copy is only printed. The JSON below is still written with
                            // the local path.
                            FileUtils.copyFileTo(homeImage, file);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                        // Writes info with both local paths. Whichever download finishes second
                        // writes the same content again.
                        SpData.setSplashJson(JsonUtils.toString(info));
                        LogUtils.e("OPEN_SCREEN: 开屏背景下载donNext");
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed download leaves in storage only the JSON written before the
                        // paths were set, so a later call will not match and will download again.
                        LogUtils.e("OPEN_SCREEN: 开屏背景下载donError");
                    }

                    @Override
                    public void onComplete() {
                    }

                });

        // 书封背景下载
        Observable.create((ObservableOnSubscribe<File>) emitter -> {
                    // The same pipeline for the book cover, which is copied to destOpenBookCover.
                    File homeImageFile = ImageLoaderUtils.with(baseActivity).downloadFile(openBookCoverUrl);
                    if (homeImageFile == null) {
                        emitter.tryOnError(new NullPointerException());
                    } else {
                        emitter.onNext(homeImageFile);
                    }
                    emitter.onComplete();
                })
                .subscribeOn(GnSchedulers.scheduler())
                .observeOn(GnSchedulers.scheduler())
                .subscribe(new Observer<File>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // This later assignment is the one that stays in openScreenDisposable.
                        openScreenDisposable = d;
                    }

                    @Override
                    public void onNext(File homeImage) {
                        if (homeImage == null) {
                            return;
                        }
                        // 下载成功--》缓存--》路径
                        File folderFile = new File(FileUtils.getLogoPath());
                        if (!folderFile.exists()) {
                            folderFile.mkdirs();
                        }
                        //将文件复制到目标文件（文件夹+文件名）
                        File file = new File(destOpenBookCover);// 目标文件
                        try {
                            FileUtils.copyFileTo(homeImage, file);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                        SpData.setSplashJson(JsonUtils.toString(info));
                        LogUtils.e("OPEN_SCREEN: 开屏书封下载donNext");
                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtils.e("OPEN_SCREEN: 开屏书封下载donError");
                    }

                    @Override
                    public void onComplete() {
                    }

                });
    }

    public void fetchGclid() {
        // Skipped on a first install. Otherwise it reads the cached "gclid" entry and stores the
        // gclid of the parsed ClipInfo.
        if (SpData.isFirstInstall()) {
            return;
        }
        DBCache.getInstance().findCache("gclid", new CacheObserver() {
            @Override
            public void onCacheError(int errorCode, String msg) {
                // A cache error stores an empty gclid, the same result as a missing entry or
                // unparsable JSON below.
                SpData.setGclid("");
                if (LogUtils.isDebuggable()) {
                    LogUtils.d("gclid:: 空");
                }
            }

            @Override
            public void onCacheLoaded(Cache data) {
                if (data == null) {
                    SpData.setGclid("");
                    LogUtils.d("gclid:: 空");
                    return;
                }
                String info = data.getData();
                LogUtils.d("gclid:: " + info);
                //转json
                ClipInfo clipInfo = GsonUtils.fromJson(info, ClipInfo.class);
                // GsonUtils.fromJson gave no object, so an empty gclid is stored, as for a missing
                // entry.
                if (clipInfo == null) {
                    LogUtils.d("gclid:: 空");
                    SpData.setGclid("");
                    return;
                }
                SpData.setGclid(clipInfo.getGclid());
            }
        });
    }


    /**
     * 开屏底图保存等操作
     */
    public void saveOpenScreenImg(DialogActivityModel.Info info, BaseActivity baseActivity) {

        // Single-image variant of saveNewOpenScreenImg. Without a background URL nothing is
        // compared, saved or downloaded.
        if (TextUtils.isEmpty(info.getImg())) {
            return;
        }

        long startTime = info.getStartTime();
        long endTime = info.getEndTime();
        long currentTime = System.currentTimeMillis();
        int time = info.getSkipTime();
        final String openScreenBgUrl = info.getImg();
        // Same naming rule as the new-style method: the part after the last slash, placed under
        // the logo folder.
        String backgroundImgName = openScreenBgUrl.substring(openScreenBgUrl.lastIndexOf("/") + 1);
        final String destOpenScreenBg = FileUtils.getLogoPath() + backgroundImgName;
        File openScreenFile = new File(destOpenScreenBg);

        // 判断缓存里面时间数据是否相同
        if (!TextUtils.isEmpty(SpData.getSplashJson())) {
            // The same match test as in saveNewOpenScreenImg, but only the background file and its
            // saved path are compared.
            DialogActivityModel.Info cartTimes = new Gson().fromJson(SpData.getSplashJson(), DialogActivityModel.Info.class);

            // 判断是否是同一个活动--》底图
            if (cartTimes.getSkipTime() == time
                    && startTime == cartTimes.getStartTime()
                    && endTime == cartTimes.getEndTime()
                    && openScreenFile.exists()
                    && destOpenScreenBg.equals(cartTimes.getImgPath())
            ) {
                // 本地存储路径一致
                return;
            }
        }
        // Saved before the expiry check, as in saveNewOpenScreenImg, so an expired activity still
        // replaces the stored JSON.
        SpData.setSplashJson(JsonUtils.toString(info));

        // 整个活动结束时间
        if (endTime < currentTime) {
            return;
        }

        // Removes any file at the destination so the new download replaces it.
        if (FileUtils.fileExists(destOpenScreenBg)) {
            FileUtils.delete(destOpenScreenBg);
        }
        // The local path is added to info before the download, so the callback writes it to the
        // JSON.
        info.setImgPath(destOpenScreenBg);

        // 缓存底图
        Observable.create((ObservableOnSubscribe<File>) emitter -> {
                    // Downloads and copies off the main thread. A null file ends the stream
                    // through tryOnError.
                    File homeImageFile = ImageLoaderUtils.with(baseActivity).downloadFile(openScreenBgUrl);
                    if (homeImageFile == null) {
                        emitter.tryOnError(new NullPointerException());
                    } else {
                        emitter.onNext(homeImageFile);
                    }
                    emitter.onComplete();
                })
                .subscribeOn(GnSchedulers.scheduler())
                .observeOn(GnSchedulers.scheduler())
                .subscribe(new Observer<File>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Replaces any earlier splash subscription in the field.
                        openScreenDisposable = d;
                    }

                    @Override
                    public void onNext(File homeImage) {
                        if (homeImage == null) {
                            return;
                        }
                        // 下载成功--》缓存--》路径
                        File folderFile = new File(FileUtils.getLogoPath());
                        if (!folderFile.exists()) {
                            folderFile.mkdirs();
                        }
                        //将文件复制到目标文件（文件夹+文件名）
                        File file = new File(destOpenScreenBg);// 目标文件
                        try {
                            FileUtils.copyFileTo(homeImage, file);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                        // Rewrites the splash JSON with the local path once the copy step has run.
                        SpData.setSplashJson(JsonUtils.toString(info));
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onComplete() {
                    }

                });
    }

    /**
     * Verifies an in-app order from an app link using its order id, product id, token and query
     * string. It needs a non-null link and a saved user id. Success updates the stored coins and
     * bonus, shows the server message and logs the order with first argument "2". Failure posts
     * the error and logs "3" with the link's own ids.
     */
    public void verifyPurchase(AppLinkModel linkModel) {
        if (linkModel == null) {
            return;
        }

        if (TextUtils.isEmpty(SpData.getUserId())) {
            return;
        }
        // 数据请求
        String orderId = linkModel.getOrderId();
        String productId = linkModel.getProductId();
        RequestApiLib.getInstance().verifyIapOrder(orderId, productId,
                linkModel.getToken(),
                linkModel.getQueryStr(),
                new BaseObserver<IapModel>() {
                    @Override
                    public void onNetSuccess(IapModel data) {
                        if (data == null) {
                            return;
                        }

                        // Runs before the message and logging, so the stored balance is updated
                        // even when the server sends no message.
                        setCoinInfo(data);

                        if (!TextUtils.isEmpty(data.getMsg())) {
                            messageLiveData.setValue(data.getMsg());
                        }

                        // Null or empty response fields are logged as empty strings, and a zero
                        // code as 0.
                        String realOrderId = !TextUtils.isEmpty(data.getOrderId()) ? data.getOrderId() : "";
                        String realProductId = !TextUtils.isEmpty(data.getProductId()) ? data.getProductId() : "";
                        int realCode = data.getCode() != 0 ? data.getCode() : 0;
                        String realTargetUserId = !TextUtils.isEmpty(data.getTargetUserId()) ? data.getTargetUserId() : "";
                        NRTrackLog.INSTANCE.logRechargeOrder("2", realOrderId, realProductId, "", realCode, realTargetUserId, data.getCoins(), data.getBonus());
                    }

                    @Override
                    public void onNetError(int code, String msg) {
                        // postValue here, while the success path uses setValue.
                        errorLiveData.postValue(new ErrorModel(code, msg, 0));

                        String realOrderId = !TextUtils.isEmpty(orderId) ? orderId : "";
                        String realProductId = !TextUtils.isEmpty(productId) ? productId : "";
                        NRTrackLog.INSTANCE.logRechargeOrder("3", realOrderId, realProductId, "", 0, "", 0, 0);
                    }

                });
    }

    private static void setCoinInfo(@Nullable IapModel data) {
        if (data == null) {
            return;
        }
        // The totals become text by concatenation, so 120 is stored as "120". After both values
        // are saved, the analytics profile is sent again.
        String coins = data.getAllCoins() + "";
        String bonus = data.getAllBonus() + "";
        if (!StringUtil.isEmpty(coins)) {
            SpData.setUserCoins(coins);
        } else {
            SpData.setUserCoins("0");
        }
        if (!StringUtil.isEmpty(bonus)) {
            SpData.setUserBonus(bonus);
        } else {
            SpData.setUserBonus("0");
        }
        SensorLog.getInstance().profileSet();
    }

    /**
     * 禁用 agentCode 为 1 的广告位
     */
    public final void disableB2BAdUnits(AppGlobalApiBean appGlobalApiBean) {
        // Nothing is done when the server sent no ad units, or when SpData reports that total
        // memory is unavailable.
        if (appGlobalApiBean.getAdUnits() == null || SpData.getTotalMemoryUnavailable()) {
            return;
        }

        String disableB2BId = "";
        // Builds a comma-separated list of the ids of units whose agentCode is 1. For example, A
        // with 1, B with 0 and C with 1 give "A,C".
        for (int i = 0; i < appGlobalApiBean.getAdUnits().size(); i++) {
            AdUnitVir adUnitVir = appGlobalApiBean.getAdUnits().get(i);
            if (adUnitVir.getAgentCode() == 1) {
                if (TextUtils.isEmpty(disableB2BId)) {
                    disableB2BId = adUnitVir.getAdUnitId();
                } else {
                    disableB2BId = disableB2BId + "," + adUnitVir.getAdUnitId();
                }
            }
        }
        // Only a non-empty list is passed to AdSdkBridge.
        if (!TextUtils.isEmpty(disableB2BId)) {
            // 过滤掉B2B的广告
            AdSdkBridge.setDisableB2BAdUnitIds(AppContext.getInstance(), disableB2BId);
        }
    }

    /**
     * Asks the server for the latest payment state and hands the result to ThirdPayHelper.
     * posEvent decides whether a bus event follows. When the payment succeeded, it marks the user
     * as paid in TaskInfiltrateHelper and sends the price, product, order and payload to
     * AdjustLog.
     */
    public void checkPayment(boolean posEvent) {
        //支付校验
        RequestApiLib.getInstance().checkPayStatus(new BaseObserver<PayCheckModel>() {
            @Override
            public void onSubscribe(Disposable d) {
                super.onSubscribe(d);

                rxManager.add(d);
            }

            @Override
            public void onNetSuccess(PayCheckModel data) {
                ThirdPayHelper.getHelper().handlePayCheckResult(data);
                // Posted before the success check, so a null or unpaid result still sends the
                // event when posEvent is true.
                if (posEvent) {
                    RxBus.getDefault().post(new BusEvent(10207));
                }

                if (data != null && data.paySuccess) {
                    //修改投放本地用户支付状态
                    TaskInfiltrateHelper.getHelper().isPaid = true;
                    HashMap<String, String> paramsMap = new HashMap<>();

                    paramsMap.put("recharge_server_price", data.discountPrice);
                    paramsMap.put("recharge_product_id", data.productId);
                    paramsMap.put("recharge_order_num", data.orderId);
                    // The payload is serialized to JSON text only when present, and the key is
                    // left out otherwise.
                    if (data.rechargePayload != null) {
                        paramsMap.put("recharge_return_payload", JsonUtils.toString(data.rechargePayload));
                    }
                    // orderType 18 is labelled SUB, and every other type REC.
                    paramsMap.put("recType", data.orderType == 18 ? "SUB" : "REC");

                    AdjustLog.setReport(paramsMap);
                }
            }
        });
    }

    public void refreshUserInfo() {
        // Status 2 is set while the boot request is in flight, so a second call made before the
        // reply returns at once.
        if (AppConst.getRefreshStatus() == 2) {
            return;
        }

        // Set before the request. Failure sets 1 and success sets 0, and either one lets a later
        // call run.
        AppConst.setRefreshStatus(2);

        // The analytics distinct and anonymous ids are sent with the boot request.
        String distinctId = SensorsDataAPI.sharedInstance().getDistinctId();
        String anonymousId = SensorsDataAPI.sharedInstance().getAnonymousId();
        RequestApiLib.getInstance().startBoot(anonymousId, distinctId,
                false, 0, new BaseObserver<BootStrpModel>() {
                    @Override
                    public void onNetError(int code, String msg) {
                        AppConst.setRefreshStatus(1);
                    }

                    @Override
                    public void onNetSuccess(BootStrpModel data) {
                        AppConst.setRefreshStatus(0);
                        // A missing body or user skips every update below, including the shelf
                        // bubble and the CDN check.
                        if (data == null || data.getUser() == null) {
                            return;
                        }
                        UserInfo user = data.getUser();
                        // 保存userId , userToken ,userRole
                        if (!TextUtils.isEmpty(user.getUid())) {
                            // uid, token and role are each saved only when non-empty, so a partial
                            // response keeps the older values of the missing fields.
                            Global.updateUserId(user.getUid());
                            SpData.setUserId(user.getUid());
                            userIdLiveData.postValue(user.getUid());
                        }

                        if (!TextUtils.isEmpty(user.getToken())) {
                            SpData.setUserToken(user.getToken());
                            // Sets the Authorization header for later HTTP calls. For example,
                            // token abc gives "Bearer abc".
                            String token = "Bearer " + user.getToken();
                            HttpGlobal.getInstance().addHeader("Authorization", token);
                        }

                        if (!TextUtils.isEmpty(user.getRole())) {
                            SpData.setUserRole(user.getRole());
                            SensorLog.getInstance().updateRole(user.getRole());
                        }

                        // Posted after the user fields are saved and before the store style and
                        // other boot settings.
                        RxBus.getDefault().post(new BusEvent(10003));
                        // 记录服务器返回
                        SpData.setStoreStyle(data.getUiStyle());

                        SpData.setLoginStatus(data.isBindLogin());
                        SpData.setThirdPayUrl(data.getInnerH5RechargeUrl());
                        Sp26.setAppSmallWindowPosition(data.getAppSmallWindowPosition());
                        Sp26.setNotifyBarPlayControlEnabled(data.isNotifyBarPlayControl());

                        // The same bubble handling as pushFcmClientId: AppConst, LiveData and the
                        // stored frequency, with 0 when the bubble is null.
                        BootStrpModel.ShelfSerialBubble bubble = data.getShelfSerialBubble();
                        AppConst.shelfSerialBubble = bubble;
                        shelfSerialBubbleLiveData.postValue(bubble);
                        Sp26.setShelfSerialBubbleFrequency(bubble != null ? bubble.getFrequencyInteger() : 0);

                        // The CDN is checked only when a test URL or a backup list is present.
                        if(!TextUtils.isEmpty(data.getCdnTestUrl()) || data.getPicCdnBackup() != null){
                            ImageLoaderUtils.checkUrlAvailable(data.getCdnTestUrl(), data.getPicCdnBackup());
                        }
                    }
                });
    }

    /**
     * 保存全局配置
     */
    public final void saveGlobalConfig(String json) {
        // Parsing and storing run on a GnSchedulers child thread. An empty string resets the cache
        // time to -1 and sets both switches to false. A missing cacheTime is stored as -1.
        GnSchedulers.child(new Runnable() {
            @Override
            public void run() {
                boolean isWebResponseGuardDisable = false;
                boolean isGoogleLoginV2Enable = false;
                try {
                    if (TextUtils.isEmpty(json)) {
                        SpData.setCacheTime(-1);
                    } else {
                        JSONObject jsonObject = new JSONObject(json);
                        long cacheTime = jsonObject.optLong("cacheTime", -1);
                        isWebResponseGuardDisable = jsonObject.optBoolean("webResponseGuardDisable", false);
                        isGoogleLoginV2Enable = jsonObject.optBoolean("googleLoginV2Enable", false);
                        // cacheTime 0 clears the whole DB cache, and then 0 is stored. Any other
                        // value is stored without clearing.
                        if (cacheTime == 0) {
                            //当cacheTime为0时，删除本地缓存
                            DBCache.getInstance().clearAll();
                        }
                        SpData.setCacheTime(cacheTime);
                    }
                    Sp26.setWebResponseGuardDisable(isWebResponseGuardDisable);
                    Sp26.setGoogleLoginV2Enabled(isGoogleLoginV2Enable);
                } catch (JSONException e) {
                    // Malformed JSON falls back to cache time -1 and Google login v2 off. The
                    // web-response-guard switch is not written on this path.
                    e.printStackTrace();
                    //json解析异常，按默认缓存时间处理
                    SpData.setCacheTime(-1);
                    Sp26.setGoogleLoginV2Enabled(false);
                }
            }
        });
    }

    /**
     * 保存广告上报配置，格式是json
     * {"reportCh":"...","duration":...}
     */
    public final void saveAdReportConfig(String json) {
        // Stores reportCh and duration, using "" and 0 when a key is missing. Empty input clears
        // only the channel and keeps the saved duration. Malformed JSON throws before any setter
        // runs, so nothing changes.
        try {
            if (!TextUtils.isEmpty(json)) {
                JSONObject adReportObject = new JSONObject(json);
                //渠道
                String channel = adReportObject.optString("reportCh", "");
                // 时长
                int duration = adReportObject.optInt("duration", 0);

                SpData.setReportAD(channel);
                SpData.setReportADTime(duration);
                if (LogUtils.isDebuggable()) {
                    LogUtils.d("[Report]  iaa  ADReportConf" + json);
                }
            } else {
                SpData.setReportAD("");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 保存facebook上报配置
     */
    public final void saveFbReportCode(String json) {
        // Stores reportCode, or "" for empty input or a missing key. Malformed JSON is printed and
        // changes nothing.
        try {
            if (!TextUtils.isEmpty(json)) {
                JSONObject adReportObject = new JSONObject(json);
                //渠道
                String reportCode = adReportObject.optString("reportCode", "");
                SpData.setFBReportCode(reportCode);
                if (LogUtils.isDebuggable()) {
                    LogUtils.d("[Report]  facebook  reportCode str = " + (reportCode));
                }
            } else {
                SpData.setFBReportCode("");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 保存 gnioPoolSwitch 开关并启动或停止 GnIoPoolMonitor
     *
     * @param json 后端下发的 gnioPoolSwitch 文本
     */
    public final void saveGnIoPoolMonitorConfig(String json) {
        boolean enable = parseGnIoPoolMonitorSwitchConfig(json);
        // The stored switch and the running monitor change together. Empty or malformed input
        // therefore stores true and starts the monitor.
        Sp26.setGnIoPoolMonitorSwitch(enable);
        if (enable) {
            GnIoPoolMonitor.start();
        } else {
            GnIoPoolMonitor.stop();
        }
    }

    /**
     * 解析 gnioPoolSwitch 开关，默认开启
     */
    public static boolean parseGnIoPoolMonitorSwitchConfig(String json) {
        // Defaults to true for null, empty or unparsable input and for JSON without enable. For
        // example, {"enable":false} gives false, while {} gives true.
        if (json == null || json.length() <= 0) {
            return true;
        }

        try {
            JSONObject jsonObject = new JSONObject(json);
            return jsonObject.has("enable") ? jsonObject.optBoolean("enable", true) : true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return true;
    }

    public boolean shouldShowDialog() {
        // Throttles dialog fetches. It returns false within 1000*30*60 = 1,800,000 ms of the saved
        // time: 10 minutes is 600,000, which is still blocked. A saved time of 0 never throttles.
        // The time is only read here and not updated.
        long time = SpData.getLeastDialogTime();
        // 30分钟内不重复获取活动弹窗信息
        if (time != 0 && System.currentTimeMillis() - time < 1000 * 30 * 60) {
            return false;
        }

        // The fetch starts only after the throttle check passes, and the method returns true
        // without waiting for it.
        this.fetchDialogActivities();
        return true;
    }

    /**
     * 保存LC上报配置，格式如下
     * {"channels":"...","conf":"..."}
     */
    public final void saveLcReportConfig(String json) {
        // Stores channels and conf, each "" when missing. Empty input clears both, and malformed
        // JSON changes nothing.
        try {
            if (!TextUtils.isEmpty(json)) {
                JSONObject adReportObject = new JSONObject(json);
                //渠道
                String channel = adReportObject.optString("channels", "");
                //config
                String config = adReportObject.optString("conf", "");

                SpData.setReportLC(channel);
                SpData.setReportLCValue(config);

                if (LogUtils.isDebuggable()) {
                    LogUtils.d("[Report]  LC  LCReportConf = " + (json));
                }
            } else {
                SpData.setReportLC("");
                SpData.setReportLCValue("");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 保存播放器质量配置（低端机默认 540p）
     */
    public final void savePlayerQualityConfig(String json) {
        // Empty or malformed input leads to false being stored, following
        // parsePlayerQualityConfig.
        boolean lowEndDefault540p = parsePlayerQualityConfig(json);
        Sp26.setLowEndDefault540p(lowEndDefault540p);
    }

    /**
     * 解析 playResolution 中的低端机默认 540p 开关，默认关闭
     */
    public static boolean parsePlayerQualityConfig(String json) {
        // Same shape as parseGnIoPoolMonitorSwitchConfig with the opposite default. Only an
        // explicit lowEndDefault540p of true gives true.
        if (json == null || json.length() <= 0) {
            return false;
        }

        try {
            JSONObject jsonObject = new JSONObject(json);
            return jsonObject.has("lowEndDefault540p") ? jsonObject.optBoolean("lowEndDefault540p", false) : false;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * 保存firebase上报配置，格式如下：
     * {"reportCode":"...","first24h":{"recharge":[...],"subscription":[...]}}
     */
    public final void saveFirebaseReportConfig(String json) {
        // Stores reportCode and the first24h recharge and subscription arrays as JSON text. For
        // example, {"first24h":{"recharge":[1,2]}} stores "" as the code, "[1,2]" for recharge and
        // "" for subscription.
        try {
            if (!TextUtils.isEmpty(json)) {
                JSONObject adReportObject = new JSONObject(json);
                //渠道
                String reportCode = adReportObject.optString("reportCode", "");
                SpData.setReportCode(reportCode);
                if (LogUtils.isDebuggable()) {
                    LogUtils.d("[Report]  firebase  reportCode str = " + (reportCode));
                }


                //首次充值 or 首次订阅
                if (adReportObject.has("first24h")) {
                    // A first24h key whose value is not an object leaves the saved ranges
                    // unchanged, while a missing key clears them below.
                    JSONObject first24h = adReportObject.optJSONObject("first24h");
                    if (first24h != null) {
                        JSONArray recharge = first24h.optJSONArray("recharge");
                        SpData.setFirst24hRechargeRanges(recharge != null ? recharge.toString() : "");

                        JSONArray subscription = first24h.optJSONArray("subscription");
                        SpData.setFirst24hSubscriptionRanges(subscription != null ? subscription.toString() : "");

                        if (LogUtils.isDebuggable()) {
                            LogUtils.d("[Report]  first24h  recharge = " + (recharge) + ", subscription = " + subscription);
                        }
                    }
                } else {
                    SpData.setFirst24hRechargeRanges("");
                    SpData.setFirst24hSubscriptionRanges("");
                }
            } else {
                // Empty input clears the code and both range lists.
                SpData.setReportCode("");
                SpData.setFirst24hRechargeRanges("");
                SpData.setFirst24hSubscriptionRanges("");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 取消开屏图任务
     */
    public void disposeOpenScreenTask() {
        // Does nothing when no download has subscribed yet or the last subscription is already
        // disposed.
        if (openScreenDisposable == null || openScreenDisposable.isDisposed()) {
            return;
        }
        openScreenDisposable.dispose();
    }

    public MutableLiveData<DialogActivityModel> getDialogActivityLiveData() {
        return dialogActivityLiveData;
    }

    /**
     * Buckets the reported ages for tracking. Outside SHARED every input gives UNKNOW. For SHARED,
     * both bounds null gives "null", and an upper bound from 1 to 12 gives under_13. Both bounds
     * within 13–15 or within 16–17 give those groups. Everything else falls to Age_18_PLUS,
     * including spans such as 13–17 or a lower bound alone.
     */
    public String resolveAgeGroup(@Nullable Integer ageLower, @Nullable Integer ageUpper, @Nullable String protocolStatus) {
        if (TextUtils.equals("SHARED", protocolStatus)) {
            if (ageLower == null && ageUpper == null) {
                return "null";
            }
            // An upper bound of 0 or less skips this branch and the two below, so it ends up as
            // Age_18_PLUS.
            if (ageUpper != null && ageUpper < 13 && ageUpper > 0) {
                return "under_13";
            }
            if (ageLower != null && ageUpper != null && ageLower >= 13 && ageUpper <= 15) {
                return "Age_13-15";
            }
            if (ageLower != null && ageUpper != null && ageLower >= 16 && ageUpper <= 17) {
                return "Age_16_17";
            }
            return "Age_18_PLUS";
        } else {
            return "UNKNOW";
        }
    }

    /**
     * Copies the web-notify authorization and push task into AppConst and posts a bus event, but
     * only when the web-notify part is present. Otherwise nothing changes.
     */
    public void fetchAuthorization() {
        RequestApiLib.getInstance().getAuthorizationInfo(new BaseObserver<AuthorizationModel>() {
            @Override
            public void onNetSuccess(AuthorizationModel data) {
                if (data != null && data.getWebNotifyAuthorizeVo() != null) {
                    AppConst.webNotifyAuthorizeVo = data.getWebNotifyAuthorizeVo();
                    AppConst.pushAuthorizationTask = data.getPushAuthorizationTask();
                    RxBus.getDefault().post(new BusEvent(10411));
                }
            }
        });
    }

    /**
     * Requests the common config for the single key EVENT_PUSH.
     */
    public void fetchEventPushConfig() {
        List<String> confs = new ArrayList<>();
        confs.add("EVENT_PUSH");

        RequestApiLib.getInstance().getCommonConf(confs, new BaseObserver<CommonConfInfo>() {
            @Override
            public void onNetSuccess(CommonConfInfo data) {
                if (data == null || data.eventPush == null) {
                    return;
                }

                // Left in AppContext.pendingPush. A null body or a missing eventPush leaves the
                // old value there.
                AppContext.pendingPush = data.eventPush;
            }
        });
    }

    /**
     * Skipped without a saved user id. Otherwise it sends the widget state, the notification
     * permission as 1 or 0, the last member-coupon dialog time and the continue-three-days value.
     */
    public void fetchDialogActivities() {
        if (TextUtils.isEmpty(SpData.getUserId())) {
            return;
        }

        int widget = AppWidgetUtils.getWebViewIsAddedWidget();
        int notificationPermission = PushGuideHelper.INSTANCE.hasNotifyPermission() ? 1 : 0;
        RequestApiLib.getInstance().getDialogActivity(widget, notificationPermission, SpData.getMemberCouponDialogShowTime(), SpData.getContinue3Days(), new BaseObserver<DialogActivityModel>() {
            @Override
            public void onNetError(int code, String msg) {
                errorLiveData.postValue(new ErrorModel(code, msg, 0));
            }

            @Override
            public void onNetSuccess(DialogActivityModel data) {
                if (data == null) return;
                // A response with no activities is published only if
                // WatchDurationBenefitPopupHelper allows its benefit popup.
                if (data.getActivities() == null && !WatchDurationBenefitPopupHelper.canShowBenefitPopup(data.getBenefitPopup())) return;

                dialogActivityLiveData.setValue(data);

                // Runs after setValue, which notifies active observers at once. Those observers
                // see the original notification id. The reset to 0 for users who are not logged in
                // only affects later reads of the same object.
                if (!SpData.getLoginStatus())
                    data.setLastNotificationsId(0);
            }

            @Override
            public void onSubscribe(Disposable d) {
                super.onSubscribe(d);

                rxManager.add(d);
            }
        });
    }

    public void fetchAdReportConfig() {
        if (TextUtils.isEmpty(SpData.getUserId())) {
            return;
        }

        // Fetches the adReport content string and saves it. Errors are ignored, so the saved
        // settings stay.
        RequestApiLib.getInstance().getContentByType("adReport", new BaseObserver<String>() {
            @Override
            public void onNetError(int code, String msg) {
            }

            @Override
            public void onNetSuccess(String json) {
                saveAdReportConfig(json);
            }

            @Override
            public void onSubscribe(Disposable d) {
                super.onSubscribe(d);

                rxManager.add(d);
            }
        });
    }

    public void fetchFbReportConfig() {
        if (TextUtils.isEmpty(SpData.getUserId())) {
            return;
        }

        // Fetches the fbReport content and saves its report code. Errors leave the saved code as
        // it was.
        RequestApiLib.getInstance().getContentByType("fbReport", new BaseObserver<String>() {
            @Override
            public void onNetError(int code, String msg) {
            }

            @Override
            public void onNetSuccess(String json) {
                saveFbReportCode(json);
            }

            @Override
            public void onSubscribe(Disposable d) {
                super.onSubscribe(d);

                rxManager.add(d);
            }
        });
    }

    public void initAttribution() {
        AttributeHelper.getHelper().scheduleMetaCheck();
        AttributeHelper.getHelper().fetchReferrerDetails();
        AttributeHelper.getHelper().scheduleClipCheck();
    }

    public void fetchGlobalSwitchConfig() {
        if (TextUtils.isEmpty(SpData.getUserId())) {
            return;
        }

        // Fetches the global switch content. saveGlobalConfig then parses and stores it on a
        // background thread.
        RequestApiLib.getInstance().getContentByType("global", new BaseObserver<String>() {
            @Override
            public void onNetError(int code, String msg) {
            }

            @Override
            public void onNetSuccess(String json) {
                saveGlobalConfig(json);
            }

            @Override
            public void onSubscribe(Disposable d) {
                super.onSubscribe(d);

                rxManager.add(d);
            }
        });
    }

    public void fetchGnIoPoolMonitorConfig() {
        if (TextUtils.isEmpty(SpData.getUserId())) {
            return;
        }

        // Fetches gnioPoolSwitch. A successful empty body turns the monitor on, while an error
        // leaves it as it is.
        RequestApiLib.getInstance().getContentByType("gnioPoolSwitch", new BaseObserver<String>() {
            @Override
            public void onNetError(int code, String msg) {
            }

            @Override
            public void onNetSuccess(String json) {
                saveGnIoPoolMonitorConfig(json);
            }

            @Override
            public void onSubscribe(Disposable d) {
                super.onSubscribe(d);

                rxManager.add(d);
            }
        });
    }

    /**
     * Publishes the hot-dramas response on the main thread. Failures do not touch the LiveData
     * here.
     */
    public void fetchHotDramas() {
        RequestApiLib.getInstance().getHotDramas(new BaseObserver<HotDramasInfo>() {
            @Override
            public void onNetSuccess(HotDramasInfo data) {
                hotDramasLiveData.setValue(data);
            }
        });
    }

    /**
     * Requests inner message 1001 and stores the result in AppConst. Status 1 turns young mode on
     * and posts its event. Status 2 posts the verify event only if
     * AppConst.needShowYoungModeVerify is set. Any other status, such as -1, only stores the
     * model.
     */
    public void fetchInaMessages(int status) {
        if (TextUtils.isEmpty(SpData.getUserId())) {
            return;
        }

        List<Integer> ids = new ArrayList<>();
        ids.add(1001);
        RequestApiLib.getInstance().getInnerMessages(ids, new BaseObserver<InaMsgModel>() {
            @Override
            public void onNetSuccess(InaMsgModel data) {
                // A null body leaves the previous model in place, and no status action runs.
                if (data == null) {
                    return;
                }

                AppConst.inaMsgModel = data;
                if (status == 1) {
                    AppConst.isYoungMode = true;
                    RxBus.getDefault().post(new BusEvent(10117));
                } else if (status == 2) {
                    if (AppConst.needShowYoungModeVerify) {
                        RxBus.getDefault().post(new BusEvent(100575));
                    }
                }
            }

            @Override
            public void onSubscribe(Disposable d) {
                super.onSubscribe(d);

                rxManager.add(d);
            }
        });
    }

    public void fetchLcReportConfig() {
        if (TextUtils.isEmpty(SpData.getUserId())) {
            return;
        }

        // Fetches lcReport and stores its channels and config. Errors change nothing.
        RequestApiLib.getInstance().getContentByType("lcReport", new BaseObserver<String>() {
            @Override
            public void onNetError(int code, String msg) {
            }

            @Override
            public void onNetSuccess(String json) {
                saveLcReportConfig(json);
            }

            @Override
            public void onSubscribe(Disposable d) {
                super.onSubscribe(d);

                rxManager.add(d);
            }
        });
    }

    public void fetchVideoLevelConfig() {
        if (TextUtils.isEmpty(SpData.getUserId())) {
            return;
        }

        // Fetches videoLevel and stores the showVideoLevel flag. An error leaves the stored flag
        // unchanged.
        RequestApiLib.getInstance().getContentByType("videoLevel", new BaseObserver<String>() {
            @Override
            public void onNetError(int code, String msg) {

            }

            @Override
            public void onNetSuccess(String data) {
                boolean mode;
                try {
                    // An empty body, a missing showVideoLevel key or bad JSON each store false.
                    if (!TextUtils.isEmpty(data)) {
                        LogUtils.d("====videoLevel" + data);
                        JSONObject jsonObject = new JSONObject(data);
                        mode = jsonObject.optBoolean("showVideoLevel", false);
                        SpData.setLimitLabelMode(mode);
                        LogUtils.d("showVideoLevel mode = " + (mode));
                    } else {
                        SpData.setLimitLabelMode(false);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    //json解析异常，默认关闭
                    SpData.setLimitLabelMode(false);
                }
            }

            @Override
            public void onSubscribe(Disposable d) {
                super.onSubscribe(d);

                rxManager.add(d);
            }
        });
    }

    @Override
    public void onCleared() {
        // Cancels the age-check flow controller before the base view model's cleanup runs.
        ageSignalsFlowController.cancel();
        super.onCleared();
    }

    public void fetchNotification() {
        RequestApiLib.getInstance().getNotification(new BaseObserver<NoticationBean>() {
            @Override
            public void onNetSuccess(NoticationBean data) {
                // Hands the body to PushHelper, even when it is null.
                PushHelper.INSTANCE.handleNotification(data);
            }

            @Override
            public void onSubscribe(Disposable d) {
                super.onSubscribe(d);

                rxManager.add(d);
            }
        });
    }

    public void fetchPlayResolutionConfig() {
        if (TextUtils.isEmpty(SpData.getUserId())) {
            return;
        }

        // Fetches playResolution and stores the low-end 540p default. Errors leave the stored
        // value unchanged.
        RequestApiLib.getInstance().getContentByType("playResolution", new BaseObserver<String>() {
            @Override
            public void onNetError(int code, String msg) {
            }

            @Override
            public void onNetSuccess(String json) {
                savePlayerQualityConfig(json);
            }

            @Override
            public void onSubscribe(Disposable d) {
                super.onSubscribe(d);

                rxManager.add(d);
            }
        });
    }

    public void fetchReportConfig() {
        if (TextUtils.isEmpty(SpData.getUserId())) {
            return;
        }

        // Fetches reportConf, which saveFirebaseReportConfig splits into the report code and the
        // first-24h ranges.
        RequestApiLib.getInstance().getContentByType("reportConf", new BaseObserver<String>() {
            @Override
            public void onNetError(int code, String msg) {
            }

            @Override
            public void onNetSuccess(String json) {
                saveFirebaseReportConfig(json);
            }

            @Override
            public void onSubscribe(Disposable d) {
                super.onSubscribe(d);

                rxManager.add(d);
            }
        });
    }

    public void fetchSearchHot() {
        RequestApiLib.getInstance().getSearchHot(new BaseObserver<List<HomeSearchHotBean>>() {
            @Override
            public void onNetError(int code, String msg) {
                // Runs the base error handling, then clears the hot-search list.
                super.onNetError(code, msg);

                searchHotLiveData.setValue(null);
            }

            @Override
            public void onNetSuccess(List<HomeSearchHotBean> data) {
                // An empty list is published as null, the same as an error.
                if (data != null && data.size() > 0) {
                    searchHotLiveData.setValue(data);
                } else {
                    searchHotLiveData.setValue(null);
                }
            }
        });
    }

    public final void registerTimeZoneTopic(String topic) {
        // Pairs the topic with the device time-zone string from AppUtils. The FCM sync methods
        // call this only while the topic's time-zone flag is unset.
        String timeZone = AppUtils.getTimeZoneConvertStr();
        AppUtils.registerTimeZoneTopic(timeZone, topic);
    }

    public void fetchBookInitList() {
        RequestApiLib.getInstance().getInnerModel(new BaseObserver<InnerModel>() {
            @Override
            public void onNetError(int code, String msg) {
                // A failure posts the error and keeps the previously saved book list.
                errorLiveData.postValue(new ErrorModel(code, msg, 0));
            }

            @Override
            public void onNetSuccess(InnerModel data) {
                // Gson turns the response back into JSON for storage. A null body is stored as the
                // text "null".
                String newCacheList = new Gson().toJson(data);
                LogUtils.d(newCacheList);
                // InitBookManager.init() runs after the list is saved, so it rebuilds from the new
                // data.
                SpData.setBookInitList(newCacheList);
                // 重新初始化
                InitBookManager.init();
            }

            @Override
            public void onSubscribe(Disposable d) {
                super.onSubscribe(d);
                rxManager.add(d);
            }
        });
    }
}
