/*
 * Handles a launch Intent that carries book, chapter, channel and campaign extras, either as plain
 * extras or as a JSON ClipInfo. handleIntentData reads and normalises the extras. It then sends
 * them to handleClipInfo or handleIntentParams, which record the first-install channel, fetch
 * variable config, open the book and may post a direct-recharge event; verify codes and book
 * params are submitted afterwards. Most steps check SpData.getUserId() and, when it is empty,
 * store their inputs in AppConst pending fields or SpData flags instead of sending the request.
 * initAsync runs the whole chain off the main thread, and state is shared through static AppConst
 * fields and SpData.
 */
package com.cynonor.goodreels.service;

import android.content.Intent;
import android.text.TextUtils;

import com.cynonor.goodreels.AppConst;
import com.cynonor.goodreels.cache.DBCache;
import com.cynonor.goodreels.config.Global;
import com.cynonor.goodreels.db.DBUtils;
import com.cynonor.goodreels.db.entity.Book;
import com.cynonor.goodreels.helper.AttributeHelper;
import com.cynonor.goodreels.helper.OutSideUserHelper;
import com.cynonor.goodreels.log.GHUtils;
import com.cynonor.goodreels.log.GnLog;
import com.cynonor.goodreels.log.SensorLog;
import com.cynonor.goodreels.model.ClipInfo;
import com.cynonor.goodreels.model.CodeModel;
import com.cynonor.goodreels.model.ReportSingleBookModel;
import com.cynonor.goodreels.net.BaseObserver;
import com.cynonor.goodreels.net.GnSchedulers;
import com.cynonor.goodreels.net.RequestApiLib;
import com.cynonor.goodreels.utils.ALog;
import com.cynonor.goodreels.utils.BusEvent;
import com.cynonor.goodreels.utils.GsonUtils;
import com.cynonor.goodreels.utils.LogUtils;
import com.cynonor.goodreels.utils.SpData;
import com.cynonor.goodreels.utils.rxbus.RxBus;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

public class NRDBSManager {

    /**
     * 全局单例必须用 volatile - 多线程操作全局单例
     */
    public volatile static NRDBSManager instance;

    public final String TAG = "NRDBSManager";
    /**
     * Collects the subscription created by each initAsync call.
     */
    public final CompositeDisposable disposables = new CompositeDisposable();


    public NRDBSManager() {
    }

    /**
     * Double-checked locking: the outer null check skips the lock once the instance exists, and
     * the inner check stops two threads that both passed the first check from each constructing
     * one.
     */
    public static NRDBSManager getInstance() {
        if (instance == null) {
            synchronized (NRDBSManager.class) {
                if (instance == null) {
                    instance = new NRDBSManager();
                }
            }
        }
        return instance;
    }


    /**
     * Acts only when there is no real book id (empty or "0") and mCode is neither empty nor "0".
     * For example bookId "0" with mCode "M1" posts an event, while bookId "123" does nothing. The
     * case is only reachable through handleIntentParams after openBook has returned early.
     */
    public final void handleDirectRecharge(String bookId, String mCode, String actCode) {

        if ((TextUtils.isEmpty(bookId) || TextUtils.equals(bookId, "0")) && !TextUtils.isEmpty(mCode) && !TextUtils.equals(mCode, "0")) {
            // With no user id the codes are stored in AppConst and nothing is posted.
            if (TextUtils.isEmpty(SpData.getUserId())) {
                LogUtils.d("XXX====> uid is null");
                AppConst.pendingMCode = mCode;
                AppConst.pendingActCode = actCode;

                return;
            }

            CodeModel codeModel = new CodeModel();
            codeModel.setmCode(mCode);
            codeModel.setActCode(actCode);
            // Subscribers match on the "sticky_direct_recharge" tag; the CodeModel carries both
            // codes.
            RxBus.getDefault().postWithTag(codeModel, "sticky_direct_recharge"); // 粘性事件

        }

    }

    /**
     * Returns true when the book is already in the local DB, or when the open is deferred because
     * there is no user. Returns false for an empty or "0" id, after starting a remote open through
     * openQuickBook, or when an exception is caught.
     */
    public final boolean openBook(String bookId, String cId, boolean isClip, String paramType) {
        //是否自动开打书 根据bookId判断，存在即打开，不存在记录code，等书籍请求完成，再自动触发
        if (TextUtils.isEmpty(bookId) || TextUtils.equals(bookId, "0")) {
            ALog.e("bookId is null");
            GnLog.getInstance().logHwdbsWithStartTime(bookId, "20", "");
            return false;
        }

        long toChapterIndex = 0;
        try {
            if (!TextUtils.isEmpty(cId)) {
                // A non-numeric cId is caught and logged, leaving the index at 0. A negative value
                // such as "-5" is clamped to 0 below.
                toChapterIndex = Long.parseLong(cId);
            }
        } catch (Exception e){
            LogUtils.e(e.getMessage());
        }
        if (toChapterIndex < 0) {
            toChapterIndex = 0;
        }
        // Written before any branch, so the chapter index is global even when the book open is
        // deferred or fails.
        AppConst.openChapterIndex = toChapterIndex;

        Book bookDb;
        // isClip only chooses the log action string, which is also kept in AppConst.openBookAction
        // for later use.
        final String commonLogAction = isClip ? "jqbnzs" : "dbnzs";
        AppConst.openBookAction = commonLogAction;
        try {
            //查询本地缓存是否存在
            bookDb = DBUtils.getBookInstance().findBookInfo(bookId);
            if (bookDb != null) {
                String isVip = bookDb.isVipOnly() ? "1" : "";
                //老用户 判断VIP
                String readLocation = GHUtils.getGhInfo(commonLogAction, commonLogAction, "SingleBook", "0", "zone_nzs",
                        "SingleBook", "0", bookId, bookDb.bookName, "0", "BOOK",
                        "", "", "", "", isVip, "").
                        toString();
                // The GHUtils info string becomes the stored read-from location of the cached
                // book. The VIP flag in it is "1" or empty.
                DBUtils.getBookInstance().updateDBBookReadFrom(bookId, readLocation, 0L, 0, paramType);

                ALog.e("old book is exist！");
                GnLog.getInstance().logHwdbsWithStartTime(bookId, "8", "");
                SensorLog.getInstance().hwdbs(bookId, "3", AppConst.paramType);
                // Same tag and code as the quick-open callback below, so subscribers see one event
                // whichever path found the book.
                RxBus.getDefault().postWithTag(10014, "adjust_open_book");
                return true;
            } else {
                // The deferral happens only once. If pendingOpenBook is already true and there is
                // still no user id, the call falls through to openQuickBook.
                if (TextUtils.isEmpty(SpData.getUserId()) && !AppConst.pendingOpenBook) {
                    LogUtils.d("XXX====> uid is null");
                    AppConst.pendingOpenBook = true;
                    AppConst.pendingChapterIndex = toChapterIndex;
                    return true;
                }
                // The callback stores logFrom and posts the open event asynchronously; this branch
                // still returns false whatever the callback does.
                AttributeHelper.getHelper().openQuickBook(bookId, toChapterIndex, commonLogAction, paramType, new AttributeHelper.CallBack() {
                    @Override
                    public void onResult(String logFrom) {
                        SpData.setAdjustInternalBookId(logFrom);
                        RxBus.getDefault().postWithTag(10014, "adjust_open_book");
                    }
                });


            }
        } catch (Exception e) {
            ALog.printStackTrace(e);
        }
        return false;
    }


    /**
     * Wraps handleIntentData so Single.fromCallable has a value to emit. It always yields true,
     * and any exception reaches onInitError instead.
     */
    public final Boolean processIntent(Intent intent) throws Exception {
        handleIntentData(intent);
        return true;
    }

    /**
     * Logs only in debuggable builds; the result value is not used.
     */
    public final void onInitSuccess(Boolean result) throws Exception {
        if (LogUtils.isDebuggable()) {
            LogUtils.e(TAG + " 初始化成功 ");
        }
    }

    public final void onInitError(Throwable error) throws Exception {
        if (LogUtils.isDebuggable()) {
            LogUtils.e(TAG + " 初始化失败: " + error);
        }
    }

    /**
     * Both verifyCode and verifyType must be non-empty, while bookId may be empty or null. Without
     * a user id all three are kept in AppConst pending fields.
     */
    public final void handleVerifyCode(String verifyCode, String verifyType, String bookId) {

        if (!TextUtils.isEmpty(verifyCode) && !TextUtils.isEmpty(verifyType)) {
            if (TextUtils.isEmpty(SpData.getUserId())) {
                AppConst.pendingVerifyCode = verifyCode;
                AppConst.pendingVerifyType = verifyType;
                AppConst.pendingVerifyBookId = bookId;
                return;
            }
            // 上传审核code
            RequestApiLib.getInstance().submitVerifyCode(verifyCode, verifyType, bookId, new BaseObserver() {
                @Override
                public void onNetError(int code, String msg) {
                    super.onNetError(code, msg);
                }

                @Override
                public void onNetSuccess(Object result) {
                    // The pending fields are cleared only after the server accepts the code, so a
                    // failed submit leaves them set.
                    AppConst.pendingVerifyCode = "";
                    AppConst.pendingVerifyType = "";
                    AppConst.pendingVerifyBookId = "";

                }
            });
        }
    }

    /**
     * Skips the request when either argument is empty.
     */
    public final void fetchBookParam(String bookId, String pType) {

        if (TextUtils.isEmpty(bookId) || TextUtils.isEmpty(pType)) return;

        RequestApiLib.getInstance().getBookParam(bookId, pType, new BaseObserver() {
            @Override
            public void onNetError(int code, String msg) {
                super.onNetError(code, msg);
            }

            @Override
            public void onNetSuccess(Object result) {
                // Clearing pendingReportBook here marks the deferred report from handleIntentData
                // as done.
                AppConst.pendingReportBook = null;
                // BusEvent 50015 is posted 200 ms later via GnSchedulers.childDelay rather than
                // inside the callback.
                GnSchedulers.childDelay(() -> {
                    RxBus.getDefault().post(new BusEvent(50015));
                }, 200L);
            }
        });
    }

    /**
     * Reads all extras, lets a clipInfo JSON extra override them, and may hand off to
     * OutSideUserHelper and return early. Otherwise it routes to one of two handlers and then
     * logs, submits the verify code and reports or defers the book params.
     */
    public final void handleIntentData(Intent intent) {
        String bookId = intent.getStringExtra("bid");
        String chapterId = intent.getStringExtra("cid");
        int cIndex = intent.getIntExtra("index", 0);
        String channelCode = intent.getStringExtra("channelCode");
        String token = intent.getStringExtra("token");
        String pixelId = intent.getStringExtra("pixelId");
        String paramType = intent.getStringExtra("paramType");

        // 记录当前事件类型
        AppConst.paramType = paramType;

        String shareCode = intent.getStringExtra("shareCode");
        String mCode = intent.getStringExtra("mCode"); // 真实的M码
        String actCode = intent.getStringExtra("actCode");

        String clipCampaign = intent.getStringExtra("cam");
        String deeplink = intent.getStringExtra("deeplink");
        String media = intent.getStringExtra("media");
        int ignoreWtk = intent.getIntExtra("ignoreWtk", 0);
        String verifyCode = intent.getStringExtra("extCode");
        String verifyType = intent.getStringExtra("extType");

        // 兼容token verifyCode
        if (TextUtils.isEmpty(verifyCode)) {
            // Fallback when extCode is absent. Token "a-b-c" splits into three parts, so
            // verifyCode is "b" and verifyType is "c"; "a-b" gives only two parts and is ignored.
            if (!TextUtils.isEmpty(token) && token.contains("-")) {
                String[] tokens = token.split("-");
                if (tokens.length >= 3) {
                    verifyCode = tokens[1];
                    verifyType = tokens[2];
                }
            }
        }

        // 存放在extra里面的扩展参数
        String clipInfoStr = intent.getStringExtra("clipInfo");
        ClipInfo clipInfo = null;
        if (!TextUtils.isEmpty(clipInfoStr)) {
            // A parsed ClipInfo overwrites bookId, channelCode, media and the verify code and
            // type, even when its values are null.
            clipInfo = GsonUtils.fromJson(clipInfoStr, ClipInfo.class);

            if (clipInfo != null) {
                bookId = clipInfo.getBookId();
                channelCode = clipInfo.getChannelCode();

                final String gclid = clipInfo.getGclid();
                media = clipInfo.getMedia();
                clipInfo.getExt();
                verifyCode = clipInfo.getExtCode();
                verifyType = clipInfo.getExtType();

                if (!TextUtils.isEmpty(gclid)) {
                    SpData.setGclid(gclid);
                    // Cached for 5184000000 ms, which is 60 days.
                    DBCache.getInstance().put("gclid", clipInfo, 5184000000L);
                    LogUtils.d("CLIP-gclid--" + gclid);
                }
                if (!TextUtils.isEmpty(media))
                    SpData.setClipMedia(media);

                SpData.setSupportRef(clipInfo.isAndRef());

            }
        }

        // When ignoreWtk is 0 and the helper reports media for this media value, the intent is
        // handed off and everything below is skipped. That includes trimming, logging, the verify
        // code and the book param report.
        if (ignoreWtk == 0 && !TextUtils.isEmpty(media) && OutSideUserHelper.getHelper().hasMediaWtk(media)) {
            //直接处理事件
            if (clipInfo == null) {
                // A minimal ClipInfo is built from media and channelCode so checkMediaToken always
                // receives one.
                clipInfo = new ClipInfo();
                clipInfo.setMedia(media);
                clipInfo.setChannelCode(channelCode);
            }
            OutSideUserHelper.getHelper().checkMediaToken(media, clipInfo, intent);
            //拦截外部事件
            return;
        }


        if (TextUtils.equals(AppConst.paramType, "9")) {
            SpData.setSupportRef(true);
        }


        // 清理bid参数中的空格
        if (!TextUtils.isEmpty(bookId)) {
            // handleClipInfo reads its own bookId from clipInfo, so this trim reaches it only
            // through SpData and the later logging and report calls.
            bookId = bookId.trim();
        }
        if (channelCode != null) {
            // 清理channelCode中的空格
            channelCode = channelCode.trim();
        }


        SpData.setTFBIid(bookId);
        SpData.setVariableChannelCode(channelCode);

        // The ClipInfo path takes chapter and pixel values from the JSON; the plain path uses the
        // raw extras.
        if (clipInfo != null) {
            AppConst.chapterId = clipInfo.getChapterId();
            AppConst.chapterIndex = clipInfo.getcIndex();
            AppConst.pixelId = clipInfo.getPixelId();
            handleClipInfo(clipInfo, paramType);
        } else {
            AppConst.chapterId = chapterId;
            AppConst.chapterIndex = cIndex;
            AppConst.pixelId = pixelId;
            handleIntentParams(bookId, chapterId, channelCode, token, shareCode, mCode, actCode, paramType, clipCampaign, media);
        }

        // 更新全局变量参数
        Global.updateVariableParam(channelCode, bookId, AttributeHelper.getHelper().resolveLqParam(paramType, media));

        // Milliseconds elapsed since AppConst.getStartTemp(), turned into a string by
        // concatenation.
        String costTime = System.currentTimeMillis() - AppConst.getStartTemp() + "";
        // 关键链路日志上报
        GnLog.getInstance().logHwdbs(bookId, "1", paramType, costTime, "", mCode, actCode, deeplink);

        // 更新sa事件归属
        SensorLog.getInstance().updateTrackSource();
        SensorLog.getInstance().hwdbs(bookId, "1", paramType, deeplink);

        // 处理审核码
        handleVerifyCode(verifyCode, verifyType, bookId);

        // Only the literal "0" is skipped. An empty or null bookId still reaches this branch, and
        // fetchBookParam then returns without a request.
        if (!TextUtils.equals("0", bookId)) {

            // 如果已经登录-就直接发起请求
            if (!TextUtils.isEmpty(SpData.getUserId())) {
                fetchBookParam(bookId, paramType);
            } else {
                // 未登录 做缓存
                ReportSingleBookModel param = new ReportSingleBookModel();
                param.setBookId(bookId);
                param.setParamType(paramType);
                AppConst.pendingReportBook = param;
            }
        }
    }

    /**
     * Fetches config, records first-install channel data from the ClipInfo, then opens the book as
     * a clip.
     */
    public final void handleClipInfo(ClipInfo clipInfo, String paramType) {
        if (null == clipInfo) return;

        String bookId = clipInfo.getBookId();

        SpData.setAdjustInternalBookId(bookId);

        // 拉取调控参数配置接口
        fetchVariableConfig(clipInfo.getChannelCode(), bookId);

        // 是否更改渠道号
        boolean changeChannel = SpData.isFirstInstall() && !SpData.getSpChangedChnannel();

        if (changeChannel) {

            // Cached for 3600000 ms, one hour.
            DBCache.getInstance().put("clip", clipInfo, 3600000L);

            LogUtils.d("CHIDTEST-执行修改渠道号流程");
            String channelCode = clipInfo.getChannelCode();
            if (!TextUtils.isEmpty(channelCode)) {
                SpData.setChannelCode(channelCode);
                Global.updateChannel(channelCode);
                // The changed flag is set only when channelCode is non-empty, so an empty code
                // leaves the flag false and a later call can still change the channel.
                SpData.setSpChangedChnannel(true);
            }

            SpData.setEventToken(clipInfo.getToken());
            SpData.setshareCode(clipInfo.getShareCode());

            // 回写营销参数
            SpData.setClipCampaign(clipInfo.getCampaign());

            //上传真实的渠道号信息
            reportClipEvent(clipInfo);

        }


        // Set on every call, even when the campaign is null; the intent-param path writes it only
        // when non-empty.
        SpData.setMCampaign(clipInfo.getCampaign());
        openBook(bookId, clipInfo.getChapterId(), true, paramType);
    }


    /**
     * Runs the same first-install channel capture as handleClipInfo, but limited to 30 minutes
     * after install. It then stores campaign and media, opens the book and checks for direct
     * recharge.
     */
    public final void handleIntentParams(String bookId, String chapterId, String channelCode, String token, String shareCode, String mCode, String actCode, String paramType, String mCampaign, String media) {

        SpData.setAdjustInternalBookId(bookId);

        // 拉取调控参数配置接口
        fetchVariableConfig(channelCode, bookId);

        // 用来收集3个参数(渠道号、token、shareCode),且安装时间30分钟内
        if (SpData.isFirstInstall() && !SpData.getSpChangedChnannel()) {

            // 总共30分钟
            long verify = 0;
            // A missing, unparsable or zero install timestamp leaves verify at 0, which counts as
            // inside the window.
            try {
                String installTimeStamp = SpData.getInstallTimeStamp();
                if (!TextUtils.isEmpty(installTimeStamp)) {
                    long installTime = Long.parseLong(installTimeStamp);
                    long current = System.currentTimeMillis();
                    verify = current - installTime;
                    if (installTime == 0) verify = 0;
                }
            } catch (Exception e) {
                LogUtils.d(e.getMessage());
            }

            // 1800000 ms is 30 minutes. Installed 20 minutes ago gives 1,200,000, so the channel
            // is written; 40 minutes gives 2,400,000, so it is skipped.
            if (verify < 1800000L) {

                LogUtils.d("CHIDTEST-执行修改渠道号流程");
                if (!TextUtils.isEmpty(channelCode)) {
                    SpData.setChannelCode(channelCode);
                    Global.updateChannel(channelCode);
                    SpData.setSpChangedChnannel(true);
                }

                SpData.setEventToken(token);
                SpData.setshareCode(shareCode);

                reportChannel(token, channelCode, shareCode);
            } else {
                LogUtils.d("CHIDTEST-不执行修改渠道号流程");
            }

            //  只有第一次安装才取值
            if (!TextUtils.isEmpty(mCampaign)) {
                SpData.setClipCampaign(mCampaign);
            }

        }

        if (!TextUtils.isEmpty(mCampaign)) {
            SpData.setMCampaign(mCampaign);
        }
        if (!TextUtils.isEmpty(media)) {
            SpData.setClipMedia(media);
        }

        // handleDirectRecharge must run after openBook. It only fires when bookId is empty or "0",
        // which is exactly when openBook returns false at once.
        openBook(bookId, chapterId, false, paramType);

        // 根据code-进行充值
        handleDirectRecharge(bookId, mCode, actCode);
    }


    /**
     * processIntent runs on GnSchedulers.scheduler(), and the result is delivered on the main
     * thread. After 600 seconds without a result, onInitError receives a timeout error.
     */
    public void initAsync(Intent intent) {
        Disposable disposable = Single.fromCallable(() -> processIntent(intent))
                .subscribeOn(GnSchedulers.scheduler())
                .observeOn(AndroidSchedulers.mainThread())
                .timeout(600L, TimeUnit.SECONDS)
                .subscribe(this::onInitSuccess, this::onInitError);
        disposables.add(disposable);
    }

    /**
     * Does nothing after the first install. Without a user id it sets NeedUploadChid and returns;
     * a network error leaves the flags unchanged.
     */
    public void reportChannel(String token, String chanelCode, String shareCode) {
        // 只在首次安装时处理
        if (!SpData.isFirstInstall()) return;
        if (TextUtils.isEmpty(SpData.getUserId())) {
            SpData.setNeedUploadChid(true);
            return;
        }
        RequestApiLib.getInstance().reportShareChannel(chanelCode, token, shareCode, new BaseObserver() {
            @Override
            public void onNetError(int code, String msg) {
            }

            @Override
            public void onNetSuccess(Object result) {
                SpData.setNeedUploadChid(false);
                SpData.setChannelBind(true);
            }
        });
    }

    /**
     * Same guards and flags as reportChannel, but it sends the full ClipInfo attribution fields
     * through reportOutSideEvent.
     */
    public void reportClipEvent(ClipInfo clipInfo) {
        // 只在首次安装时处理
        if (!SpData.isFirstInstall()) return;
        if (TextUtils.isEmpty(SpData.getUserId())) {
            SpData.setNeedUploadChid(true);
            return;
        }

        RequestApiLib.getInstance().reportOutSideEvent(clipInfo.getChannelCode(),
                clipInfo.getToken(),
                clipInfo.getShareCode(),
                clipInfo.getFbp(),
                clipInfo.getFbc(),
                clipInfo.getUrl(),
                clipInfo.getCampaign(),
                clipInfo.getUa(),
                clipInfo.getIp(),
                clipInfo.getGclid(),
                clipInfo.getPixelId(),
                clipInfo.getMedia(),
                new BaseObserver() {
                    @Override
                    public void onNetError(int code, String msg) {
                    }

                    @Override
                    public void onNetSuccess(Object result) {
                        SpData.setNeedUploadChid(false);
                        SpData.setChannelBind(true);
                    }
                });

    }


    /**
     * Has no first-install check. Without a user id it sets the upload flag and returns; success
     * clears the flag, and a network error leaves it as it was.
     */
    public void fetchVariableConfig(String mChId, String bookId) {

        if (TextUtils.isEmpty(SpData.getUserId())) {
            AppConst.setIsNeedUploadMchid(true);
            return;
        }

        RequestApiLib.getInstance().getVariableConfig(mChId, bookId, new BaseObserver() {
            @Override
            public void onNetError(int code, String msg) {
            }

            @Override
            public void onNetSuccess(Object result) {
                AppConst.setIsNeedUploadMchid(false);
            }
        });
    }


}
