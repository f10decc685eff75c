/*
 * Runs startup network work on a JobIntentService queue: an intent whose "task" extra is 101
 * triggers the open-screen activity request and then the bootstrap request. The open-screen path
 * picks an OPEN_SCREEN activity, compares it with the JSON cached in SpData, and downloads its
 * images into the logo directory, posting BusEvent 10036 when it stops using cached data, gives
 * up, or the cover download ends. The bootstrap path saves the returned user id, token, role,
 * backup hosts and feature flags, then runs the follow-up reports (crash user, channel, FCM id,
 * variable channel, attribution, recharge code, referral, single book) in a fixed order. State is
 * shared through SpData, static AppConst fields, and RxBus events and sticky posts.
 */
package com.cynonor.goodreels.service;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.core.app.JobIntentService;

import com.appsflyer.AppsFlyerLib;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.gson.Gson;
import com.lib.http.HttpGlobal;
import com.lib.http.model.BaseEntity;
import com.cynonor.goodreels.AppConst;
import com.cynonor.goodreels.cache.CacheObserver;
import com.cynonor.goodreels.cache.DBCache;
import com.cynonor.goodreels.config.Global;
import com.cynonor.goodreels.db.entity.Cache;
import com.cynonor.goodreels.helper.AttributeHelper;
import com.cynonor.goodreels.helper.OutSideUserHelper;
import com.cynonor.goodreels.helper.PushGuideHelper;
import com.cynonor.goodreels.helper.VipPointsGuideController;
import com.cynonor.goodreels.log.GnLog;
import com.cynonor.goodreels.log.SensorLog;
import com.cynonor.goodreels.manager.MemberManager;
import com.cynonor.goodreels.model.AuthorizationModel;
import com.cynonor.goodreels.model.BootStrpModel;
import com.cynonor.goodreels.model.ClipInfo;
import com.cynonor.goodreels.model.CodeModel;
import com.cynonor.goodreels.model.DialogActivityModel;
import com.cynonor.goodreels.model.ReportSingleBookModel;
import com.cynonor.goodreels.model.UserInfo;
import com.cynonor.goodreels.net.BaseObserver;
import com.cynonor.goodreels.net.GnSchedulers;
import com.cynonor.goodreels.net.RequestApiLib;
import com.cynonor.goodreels.utils.AppUtils;
import com.cynonor.goodreels.utils.AppWidgetUtils;
import com.cynonor.goodreels.utils.BusEvent;
import com.cynonor.goodreels.utils.FileUtils;
import com.cynonor.goodreels.utils.GsonUtils;
import com.cynonor.goodreels.utils.ImageLoaderUtils;
import com.cynonor.goodreels.utils.JsonUtils;
import com.cynonor.goodreels.utils.LogUtils;
import com.cynonor.goodreels.utils.SpData;
import com.cynonor.goodreels.utils.StringUtil;
import com.cynonor.goodreels.utils.rxbus.RxBus;
import com.cynonor.goodreels.widget.newprocess.TaskInfiltrateHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 在后台队列中执行开屏数据和 bootstrap 请求
 */
public class BootService extends JobIntentService {
    /**
     * 通知授权请求失败时只重试一次
     */
    public boolean authRetried;

    /**
     * Every enqueue uses job id 101 for this class, as JobIntentService expects one id per
     * service; onHandleWork still acts only when the intent's "task" extra is also 101.
     */
    public static void enqueueWork(Context context, Intent intent) {
        enqueueWork(context, BootService.class, 101, intent);
    }

    /**
     * 上报 FCM clientId，成功后不再重复上报
     */
    public void syncFcmPush() {
        // The flag is set only by a successful report, so once the server has accepted the id,
        // later calls return here without a request.
        if (SpData.getFcmIsPush()) {
            return;
        }

        String clientId = SpData.getFCMClientId();
        // Without a stored FCM client id there is nothing to send, and the flag is left as it is
        // so a later run can report once an id exists.
        if (StringUtil.isEmpty(clientId)) {
            return;
        }

        String gender = SpData.getUserGender();
        // The stored user gender is sent together with the client id.
        RequestApiLib.getInstance().reportPushId( clientId, gender, new BaseObserver<BootStrpModel>() {
            @Override
            public void onNetError(int code, String msg) {
                // A failure explicitly clears the flag, so the next bootstrap tries the report
                // again.
                SpData.setFcmIsPush(false);
            }

            @Override
            public void onNetSuccess(BootStrpModel model) {
                SpData.setFcmIsPush(true);
            }

            @Override
            public void onSubscribe(Disposable d) {
                super.onSubscribe(d);
            }
        });
    }

    /**
     * The code is posted as a sticky event so subscribers that register later still receive it.
     * Both static codes are then cleared, so a second call posts nothing.
     */
    public final void dispatchDirectRechargeCode() {
        // 分发直充渠道码
        if (AppConst.isAdjustAttribution) {
            // In requestBootStrap, sendAdjustAttribution runs just before this method and resets
            // the flag, so this return is reached only when that method stopped early because no
            // book id was stored. In that case mCode and actCode are kept.
            return;
        }
        // A code of "0" is treated like an empty one: nothing is posted, but both fields are still
        // cleared below.
        if (!TextUtils.isEmpty(AppConst.mCode) && !TextUtils.equals(AppConst.mCode, "0")) {
            CodeModel codeModel = new CodeModel();
            codeModel.setmCode(AppConst.mCode);
            codeModel.setActCode(AppConst.actCode);
            RxBus.getDefault().postSticky(codeModel, "sticky_direct_recharge");
        }
        AppConst.mCode = "";
        AppConst.actCode = "";
    }

    /**
     * On the first network error the method calls itself once more, and authRetried prevents any
     * further retry. The flag belongs to the service instance and is not reset here, so an
     * instance retries at most once across all its calls.
     */
    public final void loadNotificationAuthorization() {
        RequestApiLib.getInstance().getAuthorizationInfo(new BaseObserver<AuthorizationModel>() {
            @Override
            public void onNetError(int code, String msg) {
                // 失败重试一次
                if (!authRetried) {
                    authRetried = true;
                    loadNotificationAuthorization();
                }
            }

            @Override
            public void onNetSuccess(AuthorizationModel model) {
                // Both AppConst fields are copied only when the web notify object is present;
                // pushAuthorizationTask is copied from the same model even if it is null. The
                // sticky post of 1 lets subscribers that register later read the new values.
                if (model != null && model.getWebNotifyAuthorizeVo() != null) {
                    AppConst.webNotifyAuthorizeVo = model.getWebNotifyAuthorizeVo();
                    AppConst.pushAuthorizationTask = model.getPushAuthorizationTask();
                    RxBus.getDefault().postSticky(1, "sticky_notification_authorization_data");
                }
            }
        });
    }

    public void requestOpenScreenData() {

        // Without a stored user id, or before the app is marked as initialised, the method returns
        // without posting anything, so no 10036 event is sent in these cases.
        if (TextUtils.isEmpty(SpData.getUserId())) {
            return;
        }
        if (!SpData.isAppInit()) {
            return;
        }
        if (LogUtils.isDebuggable()) {
            LogUtils.d("OPEN_SCREEN: 开始请求开屏即时数据");
        }
        // The request carries whether a widget has been added, notification permission as 1 or 0,
        // the stored member coupon dialog show time and the continue-3-days value.
        int isWidget = AppWidgetUtils.getWebViewIsAddedWidget();
        int status = PushGuideHelper.INSTANCE.hasNotifyPermission() ? 1 : 0;
        RequestApiLib.getInstance().getDialogActivity(isWidget,status, SpData.getMemberCouponDialogShowTime(), SpData.getContinue3Days(), new BaseObserver<DialogActivityModel>() {
            @Override
            public void onNetError(int code, String msg) {
                if (LogUtils.isDebuggable()) {
                    LogUtils.d("OPEN_SCREEN: onNetError");
                }
                // Event 10036 is posted even on a network error, so whatever waits on it can go on
                // without splash data.
                RxBus.getDefault().post(new BusEvent(10036));
            }

            @Override
            public void onNetSuccess(DialogActivityModel info) {
                // If several OPEN_SCREEN entries have an id, the last one wins because infoModel
                // is overwritten each time; entries with an empty id are collected instead.
                // Example: [A(id=1), B(id=""), C(id=3)] gives infoModel C and the not-match list
                // [B].
                List<DialogActivityModel.Info> notMatchNewUi = new ArrayList<>();
                DialogActivityModel.Info infoModel = null;
                for (DialogActivityModel.Info infoIter : info.getActivities()) {
                    // 开屏位置的活动
                    if ("OPEN_SCREEN".equals(infoIter.getPosition())) {
                        if (!TextUtils.isEmpty(infoIter.getId())) {
                            infoModel = infoIter;
                        } else {
                            notMatchNewUi.add(infoIter);
                        }
                    }
                }

                // This is written on every success, even when the list is empty, so the previous
                // not-match list is always replaced.
                SpData.setSplashJsonNotMatch(JsonUtils.toString(notMatchNewUi));
                // When no OPEN_SCREEN entry has an id, nothing is cached and this success path
                // posts no 10036 event.
                if (infoModel != null) {
                    // 新样式
                    if (infoModel.getImgStyle() == 1) {
                        // imgStyle 1 selects the path that caches a book cover plus an optional
                        // background; any other value caches a single image.
                        cacheNewStyleSplash(infoModel);
                        // 老样式
                    } else {
                        cacheSplashImage(infoModel);
                    }
                }
            }
        });
    }

    /**
     * 上报 adjust 的归因，并复原变量
     */
    public void sendAdjustAttribution() {
        // This runs only while an attribution is pending and a book id is stored. Either early
        // return leaves isAdjustAttribution and the attribution time unchanged.
        if (!AppConst.isAdjustAttribution) {
            return;
        }
        String adjustInternalBookId = SpData.getAdjustInternalBookId();
        if (TextUtils.isEmpty(adjustInternalBookId)) {
            return;
        }

        // The callback saves the book id the helper returns and posts a sticky 10014 under
        // "adjust_open_book". The flag and time are reset right after the call is issued, not in
        // the callback, so a second bootstrap does not issue it again.
        AttributeHelper.getHelper().openQuickBook(adjustInternalBookId, AppConst.adjustAttributionTime, AppConst.adjustAttributionSource, AppConst.adjustAttributionExtra, new AttributeHelper.CallBack() {
            @Override
            public void onResult(String internalBookId) {
                SpData.setAdjustInternalBookId(internalBookId);
                RxBus.getDefault().postSticky(10014, "adjust_open_book");
            }
        });
        AppConst.isAdjustAttribution = false;
        AppConst.adjustAttributionTime = 0;
    }


    /**
     * It is called from bootstrap success after the returned uid has been saved, so crash reports
     * are tagged with the new id when the server sends one.
     */
    public final void setCrashlyticsUser() {
        FirebaseCrashlytics.getInstance().setUserId(SpData.getUserId());
        FirebaseCrashlytics.getInstance().setCustomKey("Channel", AppUtils.getChannelCode());
    }


    public final void uploadPendingReferral() {
        // Both key and value must be non-empty. They are cleared only on success, so after a
        // failed upload they stay pending for the next bootstrap.
        if (!TextUtils.isEmpty(AppConst.pendingReferralKey) && !TextUtils.isEmpty(AppConst.pendingReferralValue)) {
            RequestApiLib.getInstance().uploadReferral(AppConst.pendingReferralKey, AppConst.pendingReferralValue, new BaseObserver() {
                @Override
                public void onNetError(int code, String msg) {
                    super.onNetError(code, msg);
                }

                @Override
                public void onNetSuccess(Object data) {
                    AppConst.pendingReferralKey = "";
                    AppConst.pendingReferralValue = "";
                }
            });
        }

    }

    /**
     * Empty arguments return without touching AppConst.reportSingleBookModel. Otherwise both error
     * and success clear that field, so bootstrap does not send the same book again.
     */
    public final void reportSingleBook(String bookId,String paramType) {

        if(TextUtils.isEmpty(bookId) || TextUtils.isEmpty(paramType)) {
            return;
        }
        RequestApiLib.getInstance().getBookParam(bookId, paramType, new BaseObserver() {
            @Override
            public void onNetError(int code, String msg) {
                super.onNetError(code, msg);
                AppConst.reportSingleBookModel = null;
            }

            @Override
            public void onNetSuccess(Object data) {
                AppConst.reportSingleBookModel = null;
                // Event 50015 is passed to GnSchedulers.childDelay with a delay argument of 200
                // instead of being posted straight away.
                GnSchedulers.childDelay(() -> {
                    RxBus.getDefault().post(new BusEvent(50015));
                },200);
            }
        });
    }

    /**
     * This is the new-style splash: a required book cover and an optional background image, each
     * saved under the logo directory with the file name from its URL.
     */
    public void cacheNewStyleSplash(DialogActivityModel.Info info) {

        if (LogUtils.isDebuggable()) {
            LogUtils.i("OPEN_SCREEN: 展示新样式");
            if (TextUtils.isEmpty(info.getImg())) {
                LogUtils.d("OPEN_SCREEN: 有书封 没有底图");
            } else {
                LogUtils.d("OPEN_SCREEN: 有书封 有底图");
            }
        }

        long startTime = info.getStartTime();
        long endTime = info.getEndTime();
        long now = System.currentTimeMillis();

        int skipSecond = info.getSkipTime();

        String img = info.getImg();
        String cover = info.getBookCover();

        // A file name is the text after the last '/' of its URL, e.g. ".../a/b/cover.jpg" gives
        // "cover.jpg"; a URL with no '/' keeps its whole text because lastIndexOf returns -1. With
        // no background URL, the name and path are empty strings.
        String imgName = TextUtils.isEmpty(img) ? "" : img.substring(img.lastIndexOf("/") + 1);
        String coverName = cover.substring(cover.lastIndexOf("/") + 1);

        // 底图
        String imgSavePath = TextUtils.isEmpty(img) ? "" : FileUtils.getLogoPath() + imgName;
        // 书籍封面
        String coverSavePath = FileUtils.getLogoPath() + coverName;

        File imgFile = new File(imgSavePath);
        File coverFile = new File(coverSavePath);

        // 本地缓存 和 接口数据差异化
        if (!TextUtils.isEmpty(SpData.getSplashJson())) {
            // The stored JSON is whatever was saved last, possibly by the old-style path. That
            // path never sets coverPath, so its entry cannot pass the coverPath comparison here.
            DialogActivityModel.Info spInfo = new Gson().fromJson(SpData.getSplashJson(), DialogActivityModel.Info.class);
            // A cache hit needs skip time, start and end unchanged, the cover file present (and the
            // background file, when there is a background), and stored paths equal to the ones
            // derived from the current URLs. Any difference falls through to a fresh download.
            if (spInfo.getSkipTime() == skipSecond && startTime == spInfo.getStartTime() && endTime == spInfo.getEndTime() &&
                    (TextUtils.isEmpty(img) || imgFile.exists()) && coverFile.exists() && imgSavePath.equals(spInfo.getImgPath()) && coverSavePath.equals(spInfo.getCoverPath())) {
                if (LogUtils.isDebuggable()) {
                    LogUtils.d("OPEN_SCREEN: 活动已经存在");
                }
                // A cache hit still posts 10036, so the waiting side goes on with the files
                // already on disk.
                RxBus.getDefault().post(new BusEvent(10036));
                return;
            }
        }

        // The new info is saved before the expiry check, so even an expired activity replaces the
        // cached one. Its paths are not set yet at this point; they are added before the downloads
        // and saved again when a download finishes.
        SpData.setSplashJson(JsonUtils.toString(info));

        // endTime is compared with System.currentTimeMillis, so it is treated as epoch
        // milliseconds. startTime is only part of the cache comparison and is not checked against
        // now.
        if (endTime < now) {
            if (LogUtils.isDebuggable()) {
                LogUtils.d("OPEN_SCREEN: 活动过期");
            }
            RxBus.getDefault().post(new BusEvent(10036));
            return;
        }
        // If either file exists, both delete calls run, so the old images at these paths are
        // removed before fresh ones are downloaded.
        if (FileUtils.fileExists(imgSavePath) || FileUtils.fileExists(coverSavePath)) {
            FileUtils.delete(imgSavePath);
            FileUtils.delete(coverSavePath);
        }

        // The paths are set before either download starts. Each observer saves info after copying,
        // so the stored JSON then has the paths the cache check expects.
        info.setImgPath(imgSavePath);
        info.setCoverPath(coverSavePath);

            // 底图
            Observable.create((ObservableOnSubscribe<File>) e -> {
                // This runs on the io scheduler. A null result becomes an error via tryOnError,
                // and the following onComplete has no effect once the error has been delivered.
                File file = ImageLoaderUtils.with(Global.getApplication()).downloadFile(img);
                if (file == null) {
                    e.tryOnError(new NullPointerException());
                } else {
                    e.onNext(file);
                }
                e.onComplete();
            }).subscribeOn(Schedulers.io()).observeOn(Schedulers.newThread()).subscribe(new Observer<File>() {
                @Override
                public void onSubscribe(Disposable d) {

                }

                // Only the cover observer posts 10036; the background download posts nothing,
                // whether it finishes or fails.
                @Override
                public void onNext(File file) {
                    // 写入到本地
                    if (file == null) {
                        return;
                    }

                    // The logo directory is created on demand, because the copy target lives
                    // inside it.
                    File savePath = new File(FileUtils.getLogoPath());
                    if (!savePath.exists()) {
                        savePath.mkdirs();
                    }

                    File copyFile = new File(imgSavePath);

                    try {
                        // A copy failure is only printed, and info is still saved with imgPath
                        // set. The next cache check then fails on imgFile.exists() and downloads
                        // the image again.
                        FileUtils.copyFileTo(file, copyFile);
                        //copyFile 为保存后文件
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    SpData.setSplashJson(JsonUtils.toString(info));
                    if (LogUtils.isDebuggable()) {
                        LogUtils.e("OPEN_SCREEN: 开屏背景下载onNext");
                    }
                }

                @Override
                public void onError(Throwable e) {
                    if (LogUtils.isDebuggable()) {
                        LogUtils.e("OPEN_SCREEN: 开屏背景下载onError");
                    }
                }

                @Override
                public void onComplete() {

                }
            });
            // 封面
            Observable.create((ObservableOnSubscribe<File>) e -> {
                // This repeats the background pattern for the cover URL, on its own io
                // subscription, independent of the background download.
                File file = ImageLoaderUtils.with(Global.getApplication()).downloadFile(cover);
                if (file == null) {
                    e.tryOnError(new NullPointerException());
                } else {
                    e.onNext(file);
                }
                e.onComplete();
            }).subscribeOn(Schedulers.io()).observeOn(Schedulers.newThread()).subscribe(new Observer<File>() {
                @Override
                public void onSubscribe(Disposable d) {
                }

                @Override
                public void onNext(File file) {
                    // 写入到本地
                    if (file == null) {
                        return;
                    }

                    File savePath = new File(FileUtils.getLogoPath());
                    if (!savePath.exists()) {
                        savePath.mkdirs();
                    }

                    File copyFile = new File(coverSavePath);

                    try {
                        FileUtils.copyFileTo(file, copyFile);
                        //copyFile 为保存后文件
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    // Both observers save the same info object, which already holds both paths, so
                    // whichever finishes last writes the final JSON.
                    SpData.setSplashJson(JsonUtils.toString(info));
                    if (LogUtils.isDebuggable()) {
                        LogUtils.e("OPEN_SCREEN: 开屏书封下载onNext");
                    }
                    // 10036 is posted after the cover copy and also when the cover fails, whatever
                    // state the background download is in.
                    RxBus.getDefault().post(new BusEvent(10036));
                }

                @Override
                public void onError(Throwable e) {
                    if (LogUtils.isDebuggable()) {
                        LogUtils.e("OPEN_SCREEN: 开屏书封下载onError");
                    }
                    RxBus.getDefault().post(new BusEvent(10036));
                }

                @Override
                public void onComplete() {

                }

            });


    }

    /**
     * This is the old-style splash with a single image. Without an image URL it posts 10036 and
     * returns, leaving the stored splash JSON unchanged.
     */
    public void cacheSplashImage(DialogActivityModel.Info info) {

        if (TextUtils.isEmpty(info.getImg())) {
            if (LogUtils.isDebuggable()) {
                LogUtils.d("OPEN_SCREEN: 没有图片");
            }
            RxBus.getDefault().post(new BusEvent(10036));
            return;
        }

        long startTime = info.getStartTime();
        int skipSecond = info.getSkipTime();
        long endTime = info.getEndTime();
        long now = System.currentTimeMillis();

        String img = info.getImg();

        // The file name is the text after the last '/' of the URL, e.g. ".../s/splash.png" is
        // saved as splash.png in the logo directory.
        String imgName = img.substring(img.lastIndexOf("/") + 1);
        String imgSavePath = FileUtils.getLogoPath() + imgName;
        File imgFile = new File(imgSavePath);

        // 本地缓存 和 接口数据差异化
        if (!TextUtils.isEmpty(SpData.getSplashJson())) {
            DialogActivityModel.Info spInfo = new Gson().fromJson(SpData.getSplashJson(), DialogActivityModel.Info.class);
            // A hit needs skip time, start and end unchanged, the file on disk, and the stored
            // imgPath equal to the derived path. Any difference falls through to a new download.
            if (spInfo.getSkipTime() == skipSecond && startTime == spInfo.getStartTime() && endTime == spInfo.getEndTime() &&
                    imgFile.exists() && imgSavePath.equals(spInfo.getImgPath())) {
                if (LogUtils.isDebuggable()) {
                    LogUtils.d("OPEN_SCREEN: 活动已经存在");
                }
                RxBus.getDefault().post(new BusEvent(10036));
                return;
            }
        }

        // The activity is saved before the expiry check, so an expired one still replaces the
        // cached entry and later runs compare against it.
        SpData.setSplashJson(JsonUtils.toString(info));

        if (endTime < now) {
            if (LogUtils.isDebuggable()) {
                LogUtils.d("OPEN_SCREEN: 活动过期");
            }
            RxBus.getDefault().post(new BusEvent(10036));
            return;
        }
        // An existing file at the target path is removed before the fresh download replaces it.
        if (FileUtils.fileExists(imgSavePath)) {
            FileUtils.delete(imgSavePath);
        }
        // imgPath is set before the download, so the JSON saved after the copy matches the cache
        // check.
        info.setImgPath(imgSavePath);

            // 底图
            Observable.create((ObservableOnSubscribe<File>) e -> {
                // A null download result becomes a NullPointerException error, which onError turns
                // into a 10036 post.
                File file = ImageLoaderUtils.with(Global.getApplication()).downloadFile(img);
                if (file == null) {
                    e.tryOnError(new NullPointerException());
                } else {
                    e.onNext(file);
                }
                e.onComplete();
            }).subscribeOn(Schedulers.io()).observeOn(Schedulers.newThread()).subscribe(new Observer<File>() {
                @Override
                public void onSubscribe(Disposable d) {
                }

                @Override
                public void onNext(File file) {
                    // 写入到本地
                    if (file == null) {
                        return;
                    }

                    File savePath = new File(FileUtils.getLogoPath());
                    if (!savePath.exists()) {
                        savePath.mkdirs();
                    }
                    File copyFile = new File(imgSavePath);
                    try {
                        // A copy failure is only printed; info is still saved and 10036 is still
                        // posted below.
                        FileUtils.copyFileTo(file, copyFile);
                        //copyFile 为保存后文件
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    SpData.setSplashJson(JsonUtils.toString(info));
                    if (LogUtils.isDebuggable()) {
                        LogUtils.d("OPEN_SCREEN: 图片下载完成");
                    }
                    RxBus.getDefault().post(new BusEvent(10036));
                }

                @Override
                public void onError(Throwable e) {
                    if (LogUtils.isDebuggable()) {
                        LogUtils.d("OPEN_SCREEN: 图片下载onError");
                    }
                    RxBus.getDefault().post(new BusEvent(10036));
                }

                @Override
                public void onComplete() {

                }

            });
    }
    /**
     * startTime is the device clock before the request. onNext later subtracts it from the
     * response's server timestamp, e.g. start 1000 and server timestamp 1350 give dif 350, which
     * is logged under "jshs".
     */
    public final void requestBootStrap() {

        long startTime = System.currentTimeMillis();
        // Both the logged-in and the anonymous Sensors Data ids are sent, together with the
        // first-install flag, the widget state and notification permission as 1 or 0.
        String sensorId = SensorsDataAPI.sharedInstance().getDistinctId();
        String sensorIdNoLogin = SensorsDataAPI.sharedInstance().getAnonymousId();

        boolean isNewInstall = SpData.isFirstInstall();
        int isWidget = AppWidgetUtils.getWebViewIsAddedWidget();
        int status = PushGuideHelper.INSTANCE.hasNotifyPermission() ? 1 : 0;
        RequestApiLib.getInstance().startBootWithInstall(isWidget, status,sensorIdNoLogin, sensorId, isNewInstall, 0, new BaseObserver<BootStrpModel>() {

            @Override
            public void onNetError(int code, String msg) {
                // bootStrapStatus is reset to 0 on both error and success. On error, refresh
                // status 1 and event 10204 are posted only when no user id is stored yet.
                AppConst.bootStrapStatus = 0;
                if (TextUtils.isEmpty(SpData.getUserId())) {
                    AppConst.setRefreshStatus(1);
                    RxBus.getDefault().post(new BusEvent(10204));
                }
            }

            @Override
            public void onNext(BaseEntity<BootStrpModel> entity) {
                // super.onNext keeps the base observer's handling of the entity; the timing log is
                // added after it.
                super.onNext(entity);

                long endTime = entity.getTimestamp();// 服务器时间
                long dif = endTime - startTime;

                HashMap<String, Object> map = new HashMap<>();
                map.put("dif", dif); // 请求接口时长

                GnLog.getInstance().logEvent("jshs", map);
            }

            @Override
            public void onNetSuccess(BootStrpModel model) {
                AppConst.bootStrapStatus = 0;
                // Everything below needs a user object. A null model or user leaves all stored
                // settings unchanged and runs none of the follow-up reports.
                if (model != null && model.getUser() != null) {
                    boolean needNotifyRefreshBookstore = false;
                    UserInfo user_info = model.getUser();

                    // This is decided before the uid is saved, so it is true only when this
                    // bootstrap supplies the first user id; event 10003 is then posted further
                    // down.
                    if (TextUtils.isEmpty(SpData.getUserId())) {
                        needNotifyRefreshBookstore = true;
                    }

                    if (user_info != null && !TextUtils.isEmpty(user_info.getUid())) {
                        // Global and SpData both get the uid, and the sticky post lets subscribers
                        // that register later read it.
                        Global.updateUserId(user_info.getUid());
                        SpData.setUserId(user_info.getUid());

                        RxBus.getDefault().postSticky(user_info.getUid(), "sticky_app_start_user_id");

                        // The AppsFlyer customer user id is set only once per stored flag; the
                        // flag is set just before the call.
                        if(!SpData.getAFBindUidState()){
                            SpData.setAFBindUidState(true);
                            AppsFlyerLib.getInstance().setCustomerUserId(user_info.getUid());

                        }
                    }

                    if (user_info != null && !TextUtils.isEmpty(user_info.getToken())) {
                        SpData.setUserToken(user_info.getToken());
                        // The token is saved and registered with HttpGlobal as the Authorization
                        // header, e.g. token "abc" becomes "Bearer abc".
                        String header = "Bearer " + user_info.getToken();
                        HttpGlobal.getInstance().addHeader("Authorization", header);
                    }

                    if (user_info != null && !TextUtils.isEmpty(user_info.getRole())) {
                        SpData.setUserRole(user_info.getRole());
                        SensorLog.getInstance().updateRole(user_info.getRole());
                    }
                    if (user_info != null) {
                        MemberManager.getInstance().setUserMember(user_info.isMember());
                        MemberManager.getInstance().setSecondCardTime(user_info.getTimesLimitedRemaining());
                    }
                    // Backup hosts and CDNs are saved as JSON only when the lists are non-empty,
                    // so an empty or missing list keeps the values saved before. The expiry
                    // minutes are saved only when positive.
                    if (model.getDomainBackup() != null && model.getDomainBackup().size() > 0) {
                        SpData.setBackUpHost(new Gson().toJson(model.getDomainBackup()));
                    }
                    if (model.getCdnBackup() != null && model.getCdnBackup().size() > 0) {
                        SpData.setBackUpCDN(new Gson().toJson(model.getCdnBackup()));
                    }
                    if (model.getDomainBackupExpireMins() > 0) {
                        SpData.setHostChangeTime(model.getDomainBackupExpireMins());
                    }

                    // 评分弹窗
                    SpData.setRatePopUp(model.isRatePopUp());
                    // 是否展示新版会员中心
                    SpData.setNewMemberCenter(model.isShowMemberCenter());
                    // 任务中心入口配置
                    if(model.getTaskCenterEntranceConf() !=null){
                        TaskInfiltrateHelper.getHelper().setEntranceConfig(model.getTaskCenterEntranceConf());
                    }
                    // Event 51019 is posted after the task center config has had its chance to be
                    // set.
                    RxBus.getDefault().post(new BusEvent(51019));
                    // H5 充值地址
                    SpData.setThirdPayUrl(model.getInnerH5RechargeUrl());
                    if (needNotifyRefreshBookstore) {
                        RxBus.getDefault().post(new BusEvent(10003));
                    }
                    // A missing appOpen block clears the open config to an empty string rather
                    // than keeping the old value.
                    if (model.getAppOpen() != null) {
                        SpData.setOpenConfig(model.getAppOpen().getActionType());
                    } else {
                        SpData.setOpenConfig("");
                    }
                    // 书城样式
                    SpData.setStoreStyle(model.getUiStyle());
                    // 是否已绑定登录
                    SpData.setLoginStatus(model.isBindLogin());
                    // 小窗开关
                    SpData.setPipEnabled(model.isAppSmallWindowSwitch());

                    // 设置崩溃上报的用户信息
                    setCrashlyticsUser();

                    // 获取渠道信息后进行上报（仅首次安装生效）
                    uploadClipChannel();

                    // 上报 FCM clientId
                    syncFcmPush();

                    // 上报可变渠道码
                    uploadVariableChannel();

                    // 上报 adjust 归因
                    sendAdjustAttribution();

                    // 分发直充渠道码
                    dispatchDirectRechargeCode();

                    // Each follow-up checks its own stored flag or pending value and returns at
                    // once when nothing is pending. They run after the uid and token above are
                    // saved.
                    uploadPendingReferral();

                    // 谷歌 onhold 弹窗开关
                    AppConst.googleOnholdPopUp = model.isGoogleOnholdPopUp();

                    RxBus.getDefault().post(new BusEvent(410027));
                    OutSideUserHelper.getHelper().checkOutSideUser(OutSideUserHelper.getHelper().getOutSideToken());

                    // Notification authorization is loaded only on API 33 (TIRAMISU) and above.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        loadNotificationAuthorization();
                    }
                    // 10002 is posted whenever a token is stored, including one saved just above.
                    if (!TextUtils.isEmpty(SpData.getUserToken())) {
                        RxBus.getDefault().post(new BusEvent(10002));
                    }
                    AttributeHelper.getHelper().setBizInfo(model.getBizInfo());

                    // A single-book report queued before bootstrap is sent now; reportSingleBook
                    // clears the field when its request ends.
                    ReportSingleBookModel reportSingleBookModel = AppConst.reportSingleBookModel;
                    if (reportSingleBookModel != null) {
                        reportSingleBook(reportSingleBookModel.getBookId(), AppConst.reportSingleBookModel.getParamType());
                    }

                    // The flag is only read here and not cleared.
                    if(AppConst.pendingPushInit) {
                        RxBus.getDefault().post(new BusEvent(50006));
                    }

                    //图片资源可用性校验
                    if(!TextUtils.isEmpty(model.getCdnTestUrl()) || model.getPicCdnBackup() != null) {
                        // This runs when either a test URL or a backup list is present, so one of
                        // the two arguments may be empty or null.
                        ImageLoaderUtils.checkUrlAvailable(model.getCdnTestUrl(),model.getPicCdnBackup());
                    }
                    VipPointsGuideController.INSTANCE.setMemberBenefitPop(model.getMemberBenefitPop());
                }
            }
        });
    }

    /**
     * This is used when the cached "clip" entry is missing or unusable. It reports the stored
     * channel code with the event token and share code, and success sets the bound flag that
     * uploadClipChannel checks first. Errors are ignored and leave both flags as they were.
     */
    public void uploadChannelBind() {

        String channelCode = SpData.getChannelCode();
        String token = SpData.getEventToken();
        String shareCode = SpData.getshareCode();

        if (TextUtils.isEmpty(channelCode)) {
            return;
        }

        RequestApiLib.getInstance().reportShareChannel(channelCode, token, shareCode, new BaseObserver() {
            @Override
            public void onNetError(int code, String msg) {
            }

            @Override
            public void onNetSuccess(Object data) {
                SpData.setNeedUploadChid(false);
                SpData.setChannelBind(true);
            }
        });

    }

    @Override
    public void onHandleWork(@NonNull Intent intent) {
        if (intent == null) return;
        if (LogUtils.isDebuggable()) {
            LogUtils.d("BootService: " + System.currentTimeMillis());
        }

        // The extra defaults to -1, so an intent without it does nothing. Task 101 issues the
        // open-screen request first, then the bootstrap request.
        int task = intent.getIntExtra("task", -1);
        if (task == 101) {
            requestOpenScreenData();
            requestBootStrap();
        }
    }

    /**
     * There are three stored guards: first install, channel not yet bound, and upload still
     * needed. If any guard fails, the method returns before reading the cache.
     */
    public void uploadClipChannel() {
        // 仅首次安装
        if (!SpData.isFirstInstall()) {
            return;
        }

        boolean isBind = SpData.getChannelBind();
        if (isBind) {
            return;
        }

        boolean needUploadCid = SpData.isNeedUploadChid();
        if (!needUploadCid) {
            return;
        }
        // The "clip" entry holds ClipInfo JSON. A cache error, a missing entry or data that parses
        // to null all fall back to uploadChannelBind.
        DBCache.getInstance().findCache("clip", new CacheObserver() {
            @Override
            public void onCacheError(int code, String msg) {
                uploadChannelBind();
            }

            @Override
            public void onCacheLoaded(Cache cacheInfo) {
                if (cacheInfo == null) {
                    uploadChannelBind();
                    return;
                }
                ClipInfo clipInfo = GsonUtils.fromJson(cacheInfo.getData(), ClipInfo.class);

                if (clipInfo == null) {
                    uploadChannelBind();
                    return;
                }

                // Success sets the same two flags as uploadChannelBind; errors are ignored, so a
                // later first-install bootstrap can try again.
                RequestApiLib.getInstance().reportOutSideEvent(clipInfo.getChannelCode(), clipInfo.getToken(), clipInfo.getShareCode(), clipInfo.getFbp(), clipInfo.getFbc(), clipInfo.getUrl(), clipInfo.getCampaign(), clipInfo.getUa(), clipInfo.getIp(), clipInfo.getGclid(), clipInfo.getPixelId(),clipInfo.getMedia(), new BaseObserver() {
                    @Override
                    public void onNetError(int code, String msg) {
                    }

                    @Override
                    public void onNetSuccess(Object data) {
                        SpData.setNeedUploadChid(false);
                        SpData.setChannelBind(true);
                    }
                });
            }
        });

    }


    /**
     * This needs AppConst's upload flag and a stored variable channel code. Only success clears
     * the flag, so after a failed request, or when the code is missing, it stays set for the next
     * bootstrap.
     */
    public void uploadVariableChannel() {
        if (!AppConst.isIsNeedUploadMchid()) {
            return;
        }

        String channelCode = SpData.getVariableChannelCode();
        String tfbId = SpData.getTFBIid();

        if (TextUtils.isEmpty(channelCode)) {
            return;
        }

        RequestApiLib.getInstance().getVariableConfig(channelCode, tfbId, new BaseObserver() {
            @Override
            public void onNetError(int code, String msg) {
            }

            @Override
            public void onNetSuccess(Object data) {
                AppConst.setIsNeedUploadMchid(false);
            }
        });

    }

}
