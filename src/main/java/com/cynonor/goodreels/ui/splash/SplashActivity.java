/*
 * Runs the launch screen: it reads the launching Intent to decide whether to close at once or to
 * initialize the app and show a start page. It closes at once for an app already running, a chat
 * ticket, a push, a widget tap or a deep link. Initialization goes through initSplash or
 * startOpenScreenDelay, which share the splashInitialized flag so only the first one runs. On an
 * initialized app it waits 800 ms and calls loadSplash; otherwise it plays the first-run
 * animation. loadSplash shows a cached image or open-screen promotion with an optional countdown
 * and arms SplashTimeoutHandler. The countdown end, the skip button, a promotion click and the
 * animation end all go through jumpNextPage, which cancels the timeout before launching the guide
 * or main page.
 */
package com.cynonor.goodreels.ui.splash;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.cynonor.goodreels.AppConst;
import com.cynonor.goodreels.R;
import com.cynonor.goodreels.base.BaseActivity;
import com.cynonor.goodreels.cache.DBCache;
import com.cynonor.goodreels.cache.FontManager;
import com.cynonor.goodreels.config.ActionType;
import com.cynonor.goodreels.databinding.ActivitySplashNewBinding;
import com.cynonor.goodreels.db.DBUtils;
import com.cynonor.goodreels.db.entity.Book;
import com.cynonor.goodreels.db.manager.BookManager;
import com.cynonor.goodreels.helper.AttributeHelper;
import com.cynonor.goodreels.helper.OutSideUserHelper;
import com.cynonor.goodreels.log.GHUtils;
import com.cynonor.goodreels.log.GnLog;
import com.cynonor.goodreels.log.NRTrackLog;
import com.cynonor.goodreels.log.SensorLog;
import com.cynonor.goodreels.model.DialogActivityModel;
import com.cynonor.goodreels.model.NoticationBean;
import com.cynonor.goodreels.net.GnSchedulers;
import com.cynonor.goodreels.push.BadgeUtils;
import com.cynonor.goodreels.service.BootManager;
import com.cynonor.goodreels.ui.home.MainActivity;
import com.cynonor.goodreels.utils.AppUtils;
import com.cynonor.goodreels.utils.AppWidgetUtils;
import com.cynonor.goodreels.utils.BusEvent;
import com.cynonor.goodreels.utils.CheckDoubleClick;
import com.cynonor.goodreels.utils.CheckUtils;
import com.cynonor.goodreels.utils.DimensionPixelUtil;
import com.cynonor.goodreels.utils.JsonUtils;
import com.cynonor.goodreels.utils.JumpPageUtils;
import com.cynonor.goodreels.utils.ListUtils;
import com.cynonor.goodreels.utils.LogUtils;
import com.cynonor.goodreels.utils.SpData;
import com.cynonor.goodreels.utils.StartupPerfTrace;
import com.cynonor.goodreels.utils.ThemisUtils;
import com.cynonor.goodreels.utils.TimeUtils;
import com.cynonor.goodreels.utils.rxbus.RxBus;
import com.cynonor.goodreels.utils.sp.Sp26;
import com.cynonor.goodreels.view.OpenScreenView;
import com.cynonor.goodreels.viewmodels.AppViewModel;
import com.cynonor.goodreels.viewmodels.SplashViewModel;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.sobot.chat.api.model.SobotUserTicketInfo;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.io.File;
import java.io.Serializable;
import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

public class SplashActivity extends BaseActivity<ActivitySplashNewBinding,SplashViewModel> {

    /**
     * Subscription of the one-second countdown. It is stored in onSubscribe when a countdown
     * starts and disposed by the skip button, the last tick, onError and onDestroy.
     */
    public Disposable skipTimerDisposable;
    //跳过过期时间、毫秒
    public int skipTimeoutMs = 10;
    /**
     * Next-page tag, set from a push action type or by markNextPage. setStartPageType fills it
     * with "mainPage" or "guide" only while it is still empty.
     */
    public String startPageType;
    // 超时跳转处理器
    public final SplashTimeoutHandler timeoutHandler = new SplashTimeoutHandler(this);
    /**
     * Inflated from stubOpenScreen on the first open-screen splash and kept for later calls. It is
     * null until then, or if inflation fails.
     */
    public OpenScreenView openScreenView;
    /**
     * Guard shared by initSplash and startOpenScreenDelay: whichever runs first sets it, and any
     * later call of either one does nothing.
     */
    public boolean splashInitialized = false;
    /**
     * Handler and runnable of the delayed first-install initSplash, kept so both initSplash and
     * startOpenScreenDelay can cancel the post.
     */
    public Handler initHandler;
    public Runnable initRunnable;
    /**
     * Read from the "isWidget" extra; widget routing only acts when the app is already
     * initialized.
     */
    public boolean isWidgetStart;
    /**
     * Set once a promotion passes its checks. loadSplash and both show methods return early when
     * it is true, so at most one promotion is displayed per activity.
     */
    public boolean splashShown = false;
    /**
     * Launch source: "launch" by default, and "push" when the Intent carries an FCM notification
     * bundle.
     */
    public String startType = "launch";
    /**
     * Time at which initSplash or startOpenScreenDelay scheduled loadSplash; event 10036 logs the
     * milliseconds passed since then.
     */
    public long openScreenStartTime = 0;
    /**
     * Last countdown tick index, counted from 0, reported to logSplashEnd. It stays 0 if no tick
     * has arrived.
     */
    public long elapsedSeconds = 0;
    /**
     * Id reported with splash-end events: the promotion's linked activity id, or its action for
     * BOOK and READER types.
     */
    public String linkedActivityId;

    @Override
    public int getLayoutId() {
        return R.layout.activity_splash_new;
    }

    /**
     * Fills startPageType with "mainPage" (initialized app) or "guide" only when nothing set it
     * earlier, so a push target wins. It then asks the view model to load config. Without a view
     * model nothing happens, not even the config load.
     */
    public void setStartPageType(boolean grStart) {
        if(viewModel==null){
            return;
        }
        if (TextUtils.isEmpty(startPageType)) {
            startPageType = grStart ? "mainPage" : "guide";
        }

        viewModel.loadConfig();
    }

    /** Marks the page that opens after the splash (e.g. a push opening the player). */
    public void markNextPage(String page) {
        startPageType = page;
    }

    @Override
    public void initBinding() {

    }

    @Override
    public void initListeners() {
        // The skip button stops the countdown, logs the last tick as "skip" and launches the next
        // page with isClick true. skipTimerDisposable is set when a countdown starts, which is
        // also where the shown code makes this button visible.
        binding.logoTurn.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                if (!skipTimerDisposable.isDisposed()) {
                    skipTimerDisposable.dispose();
                }
                logSplashEnd("skip", elapsedSeconds);
                jumpNextPage(true);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    @Override
    public boolean hasStatusBar() {
        return false;
    }

    @Override
    public boolean isImmersive() {
        return true;
    }

    @Override
    public int getPageId() {
        return 34;
    }

    @Override
    public void finish() {
        super.finish();
        // 去除 finish 的切换动画
        overridePendingTransition(0, 0);
    }

    @Override
    public void initData() {
        StartupPerfTrace.mark("Splash.initData start");
        if(LogUtils.isDebuggable()){
            LogUtils.d("app: splash");
        }
        Intent intent = getIntent();

        // 处理外部跳转导致已经启动应用，又重复进来Splash页的情况
        if(intent != null && (intent.getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0 && !AppConst.isIsMainActivityActive()){
            finish();
            return;
        }

        if (intent != null){
            String from = intent.getStringExtra("from");
            // A launch from GrService logs a popup event with the notification title and content
            // extras, and the launch then continues normally.
            if (TextUtils.equals(from,"GrService")) {
                String title = intent.getStringExtra("mTitle");
                String msg = intent.getStringExtra("mContent");
                NRTrackLog.INSTANCE.logFwPopup("2",title,msg);
            }
        }

        // Per-launch state is reset before anything reads it: the launch flag and the widget hot
        // dramas cache are cleared, and the shelf book ids start loading asynchronously.
        AppConst.launchFlag = false;
        AppWidgetUtils.hotDramasInfo = null;
        GnLog.getInstance().loadShelfBookIdsAsync();

        // prepare runs before any early close for chat, push or widget; initialize comes later, in
        // initSplash.
        if(appViewModel != null) appViewModel.prepare();

        // The closed-recharge-dialog counter is cleared only on the first launch of a new natural
        // day.
        if (TimeUtils.isNewNaturalDay()){
            Sp26.setClearCloseRechargeDialogCount();
        }
        SpData.checkReflow();
        SpData.setPVDay();

        //聊天中心跳转
        if(intent != null){
            String msgRelId = intent.getStringExtra("intent_key_uid");
            String companyId = intent.getStringExtra("intent_key_companyid");
            // A chat notification tap with both ids, while the main activity is already running,
            // opens the ticket detail and closes the splash without any initialization. The ticket
            // info is passed only if the extra really is a SobotUserTicketInfo; otherwise it is
            // null.
            if (!TextUtils.isEmpty(msgRelId) && !TextUtils.isEmpty(companyId) && AppConst.isIsMainActivityActive()) {
                SobotUserTicketInfo userTicketInfo = null;
                if (intent.hasExtra("sobot_intent_key_ticket_info")) {
                    Serializable serializable = intent.getSerializableExtra("sobot_intent_key_ticket_info");
                    if (serializable instanceof SobotUserTicketInfo) {
                        userTicketInfo = (SobotUserTicketInfo) serializable;
                    }
                }
                JumpPageUtils.launchSobotTicketDetail(this, msgRelId,companyId,userTicketInfo);
                finish();
                return;
            }
        }

        if (intent != null) {
            isWidgetStart = intent.getBooleanExtra("isWidget", false);
            boolean isScreen = intent.getBooleanExtra("isScreen", false);
            AppConst.isOutsideUser = false;
            OutSideUserHelper.getHelper().resetNeedDelayOpenBook();
            // isScreen means the splash only shows the promotion: intent handling and
            // startOpenScreenDelay run. Because that call sets splashInitialized, the initSplash
            // below returns without doing the app initialization.
            if (isScreen) {
                initSplashDelayed(true);
                startOpenScreenDelay();
            } else {
                AppUtils.initLastPackage(this);
                SensorLog.getInstance().updateTrackMediaName();

                // A notification tap delivers its NoticationBean inside the "FCM" bundle, and its
                // action type becomes the next-page tag.
                Bundle bundle = intent.getBundleExtra("FCM");
                if (bundle != null && bundle.getSerializable("notification") != null) {
                    NoticationBean notication = (NoticationBean) bundle.getSerializable("notification");
                    startType = "push";
                    startPageType = notication.getActionType();
                    AppUtils.setStartType("push");
                    if (LogUtils.isDebuggable()) {
                        LogUtils.d("[PUSH]: setStartType - push");
                    }
                    // With MainActivity running the push is handled now and the splash closes.
                    // Otherwise it is kept as a sticky event under "sticky_notification_fcm_data"
                    // for the main page to pick up, hasPendingPush is set, and the launch goes on
                    // to the main page as a normal start.
                    if(AppConst.isIsMainActivityActive()){
                        if (ActionType.isOfferwall(startPageType)) {
                            RxBus.getDefault().post(new BusEvent(51021, notication));
                        } else {
                            JumpPageUtils.commonNotificationJump(SplashActivity.this, notication);
                        }
                        finish();
                    }else {
                        AppConst.hasPendingPush = true;
                        RxBus.getDefault().postSticky(notication, "sticky_notification_fcm_data");
                    }
                    // handleNotification runs in both branches. The method returns only if
                    // finish() was called above, so on a cold start the flow continues into the
                    // widget and launcher checks and the initialization.
                    viewModel.handleNotification(notication);
                    if (isFinishing()) {
                        return;
                    }
                }

                // widget 跳转
                if (isWidgetStart && SpData.isAppInit()) {
                    AppUtils.setStartType("widget");
                    handleWidgetIntent(intent);
                } else {
                    // App 已在运行时从桌面图标启动，直接结束Splash
                    if (AppConst.isIsMainActivityActive() && Intent.ACTION_MAIN.equals(intent.getAction()) && intent.hasCategory(Intent.CATEGORY_LAUNCHER)
                            && (intent.getFlags() & (Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED)) != 0) {
                        finish();
                        return;
                    }

                    // Attribution and URI handling run with isAppInit false on this path.
                    initSplashDelayed(false);

                }

            }
            //此处开始初始化
            if (SpData.isFirstInstall()) {
                LogUtils.d("initSplash: gaid-null");
                long delay = 1500;
                initRunnable = new Runnable() {
                    @Override
                    public void run() {
                        LogUtils.d("initSplash: 执行Runnable");
                        initSplash();
                    }
                };
                initHandler = new Handler();
                initHandler.postDelayed(initRunnable, delay);
            } else {
                if(LogUtils.isDebuggable()){
                    LogUtils.d("initSplash: gaid—非空");
                }
                initSplash();
            }
        }

        // This also runs when handleWidgetIntent has already finished the splash.
        SpData.setShowBottomInboxNum(true);
        RxBus.getDefault().post(new BusEvent(10023));

        // Device memory is measured only once; a stored 0 means it has not been measured yet.
        if (SpData.getTotalMemory() == 0) {
            long totalMemory = ThemisUtils.getMemory(this);
            SpData.setTotalMemory(totalMemory);
        }
        StartupPerfTrace.mark("Splash.initData end");
    }
    @Override
    public void initView() {
        super.initView();
        // Places the skip button 8 dp below the status bar height, since the page is immersive and
        // reports no status bar of its own.
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) binding.logoTurn.getLayoutParams();
        params.topMargin = SpData.getStatusBarHeight() + DimensionPixelUtil.dip2px(getApplicationContext(), 8);
        binding.logoTurn.setLayoutParams(params);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        LogUtils.d("initSplash: onDestroy");
        // 清理超时Handler
        timeoutHandler.removeMessages(1001);
        if (skipTimerDisposable != null && !skipTimerDisposable.isDisposed()) {
            skipTimerDisposable.dispose();
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        StartupPerfTrace.mark("Splash.onResume");
    }

    /**
     * Routes a widget tap by its "mainPos" extra. Positions 9, 10 and 11 open the target page
     * directly when the main activity runs; otherwise they hand all widget extras to MainActivity.
     * Positions 12 and 13 always go through MainActivity with only the position and page source.
     * Both groups finish the splash; any other value, including the -1 default, does nothing here.
     */
    public void handleWidgetIntent(Intent intent) {
        if (intent != null) {
            int posIndex = intent.getIntExtra("mainPos", -1);
            String pageSource = intent.getStringExtra("pageSource");
            String bookId = intent.getStringExtra("bookId");
            String chapterId = intent.getStringExtra("chapterId");
            boolean isKeepGHInfo = intent.getBooleanExtra("isKeepGHInfo", true);
            String bookName = intent.getStringExtra("bookName");
            int bookIndex = intent.getIntExtra("bookIndex", -1);

            NRTrackLog.INSTANCE.logWidgetClick(pageSource,bookId);

            // A missing chapter id becomes "" so the player and MainActivity receive a non-null
            // value.
            if(TextUtils.isEmpty(chapterId)) {
                chapterId = "";
            }
            if (posIndex == 9 || posIndex == 10 || posIndex == 11) {
                if(AppConst.isIsMainActivityActive()){
                    LogUtils.logLongMsg("appWidgetJump", "hot true");
                    // Position 9 opens the player. For "mylist_player" the book must be in the
                    // local book table and not a scheduled release; otherwise the main tab with
                    // index 3 opens instead.
                    if(posIndex == 9) {
                        if (TextUtils.equals(pageSource, "hot_recommend_player") && !TextUtils.isEmpty(bookId) && !TextUtils.isEmpty(bookName)) {
                            NRTrackLog.INSTANCE.logWidgetBookClick(bookId,bookName,bookIndex);
                        }
                        if (TextUtils.equals(pageSource, "mylist_player")) {
                            Book bookInfo = BookManager.getInstance().findBookInfo(bookId);
                            if (bookInfo != null && !bookInfo.scheduledReleaseBook)
                                JumpPageUtils.launchVideoPlayerActivity(this, bookId, chapterId, isKeepGHInfo, pageSource);
                            else
                                JumpPageUtils.launchMainTab(this, 3);
                        } else {
                            JumpPageUtils.launchVideoPlayerActivity(this, bookId, chapterId, isKeepGHInfo, pageSource);
                        }
                    }else if(posIndex == 10) {
                        // Position 10 opens the rewards page unless the young-mode switch equals
                        // 1. In that case nothing opens, and the splash still finishes below.
                        int youngMarkState = Sp26.getYoungManSwitch();
                        if (youngMarkState != 1) {
                            markNextPage("WebActivity");
                            JumpPageUtils.launchRewardsPage(this, pageSource,0);
                        }
                    }else if(posIndex == 11) {
                        //搜索
                        markNextPage("SearchActivity");
                        JumpPageUtils.openSearch(this,pageSource);
                    }
                }else{
                    LogUtils.logLongMsg("appWidgetJump", "hot false");
                    // With no main activity running, the extras are forwarded so MainActivity can
                    // route after it starts.
                    Intent mainIntent = new Intent(this, MainActivity.class);
                    mainIntent.putExtra("mainPos", posIndex);
                    mainIntent.putExtra("pageSource", pageSource);
                    mainIntent.putExtra("bookId", bookId);
                    mainIntent.putExtra("chapterId",chapterId);
                    mainIntent.putExtra("bookName",bookName);
                    mainIntent.putExtra("bookIndex",bookIndex);
                    mainIntent.putExtra("isKeepGHInfo", isKeepGHInfo);
                    startActivity(mainIntent);
                }
                finish();
            } else if(posIndex == 12 || posIndex == 13){
                Intent mainIntent = new Intent(this, MainActivity.class);
                mainIntent.putExtra("mainPos", posIndex);
                mainIntent.putExtra("pageSource", pageSource);
                startActivity(mainIntent);
                finish();
            }
        }
    }

    /**
     * On Android 10 and later handleSplashEnd runs after initData has returned. Below that it runs
     * inline, before the init steps that follow in initData.
     */
    public final void initSplashDelayed(boolean isAppInit) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // Android 10及以上推迟到 DecorView 的消息队列中执行
            Window window = getWindow();
            View decorView = window.getDecorView();
            decorView.post(new Runnable() {
                @Override
                public void run() {
                    handleSplashEnd(isAppInit);
                }
            });
        } else {
            // Android 10以下直接执行
            handleSplashEnd(isAppInit);
        }
    }

    /**
     * Attribution and the launch URI are both handled each time, and pending attribution is
     * cleared either way. The splash closes only when the main activity already runs and one of
     * them reported a jump; otherwise the normal splash flow continues.
     */
    public final void handleSplashEnd(boolean isAppInit) {
        boolean isJump = AttributeHelper.getHelper().handleAttribution(isAppInit);
        AttributeHelper.getHelper().clearPending();
        boolean handleUri = handleIntentUri(isAppInit);
        if (AppConst.isIsMainActivityActive() && (isJump || handleUri)) {
            finish();
        }
    }

    @Override
    public void onBusEvent(BusEvent event) {
        if (event == null) return;
        // 10013 starts initSplash early if it has not run yet, cancelling the first-install delay.
        // 10036 logs how long ago loadSplash was scheduled, then shows the cached splash on the
        // main thread.
        switch (event.code) {
            case 10013:
                initSplash();
                break;
            case 10036:
                // 计算差值
                HashMap<String, Object> map = new HashMap<>();
                map.put("difTime",System.currentTimeMillis() - openScreenStartTime);
                GnLog.getInstance().logEvent("jskpxx",map);

                GnSchedulers.main(() -> showSplashFromCache());
                break;
        }
    }

    public final boolean handleIntentUri(boolean isAppStart) {
        if (getIntent() == null) {
            return false;
        }

        Uri uri = getIntent().getData();
        boolean success = false;

        if (uri != null && (TextUtils.equals(uri.getScheme(), "https")
                || TextUtils.equals(uri.getScheme(), "http"))) {
            success = AttributeHelper.getHelper().handleAppLink(uri);
        } else if (uri != null && TextUtils.equals(uri.getHost(), "openpage") && TextUtils.equals(uri.getScheme(), "goodreels")) {
            handleDeepLink(uri);
        } else if (viewModel != null) {
            success = viewModel.handleIntent(getIntent(), this);
        }

        return success;

    }

    /**
     * 处理 goodreels://openpage 深链
     *
     * @param uri
     */
    public final void handleDeepLink(Uri uri) {

        String scheme = uri.getScheme();
        if (TextUtils.equals(uri.getHost(), "openpage") && TextUtils.equals("goodreels", scheme)) {

            String actionType = uri.getQueryParameter("actionType");
            String action = uri.getQueryParameter("action");
            String name = uri.getQueryParameter("name");

            // Without actionType the link is ignored and the splash flow continues.
            if (TextUtils.isEmpty(actionType)) {
                return;
            }

            // NOHREF opens no page; it only closes the splash when the main activity is already
            // running.
            if (TextUtils.equals(actionType, "NOHREF")) {
                if (AppConst.isIsMainActivityActive()) {
                    finish();
                    if (!TextUtils.isEmpty(AppConst.openSource))
                        AppConst.openSource = "click";
                }
                return;
            }

            // With the main activity running, the target opens now. On a cold start the action is
            // posted as a sticky event, under the same key as pushes, for the main page to pick up
            // after the splash.
            if (AppConst.isIsMainActivityActive()) {
                JumpPageUtils.dealDeepLink(this, actionType, action, name);
                finish();
            } else {
                DialogActivityModel.Info linkInfo = new DialogActivityModel.Info();
                linkInfo.setAction(action);
                linkInfo.setActionType(actionType);
                RxBus.getDefault().postSticky(linkInfo, "sticky_notification_fcm_data");
            }

        }
    }

    @Override
    public SplashViewModel createViewModel() {
        // appViewModel is assigned here because initData calls appViewModel.prepare and initSplash
        // calls appViewModel.initialize.
        appViewModel = getAppViewModel(AppViewModel.class);
        return getActivityViewModel(SplashViewModel.class);
    }

    // 首次启动动画
    public final void showStartAnimation() {
        // Runs only for an app that is not yet initialized, from initSplash. The animation sits
        // 200 dp plus the status bar height from the top. Its end sets the page tag (guide unless
        // already set) and leaves through jumpNextPage, which launches the guide while isAppInit
        // is false.
        GnSchedulers.main(new Runnable() {
            @Override
            public void run() {

                FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) binding.splashLot.getLayoutParams();
                params.topMargin = getResources().getDimensionPixelSize(R.dimen.gn_dp_200) + SpData.getStatusBarHeight();
                binding.splashLot.setLayoutParams(params);

                binding.gfStart.setVisibility(View.VISIBLE);
                binding.splashLot.setVisibility(View.VISIBLE);

                binding.splashLot.addAnimatorListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        setStartPageType(false);
                        jumpNextPage(false);
                    }
                });
                binding.splashLot.playAnimation();
            }
        });
    }

    // 超时Handler（静态内部类+弱引用，防止内存泄漏）
    public static class SplashTimeoutHandler extends Handler {
        public WeakReference<SplashActivity> activityRef;

        public SplashTimeoutHandler(SplashActivity activity) {
            this.activityRef = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            if (activityRef == null || activityRef.get() == null) return;
            LogUtils.d("OPEN_SCREEN: timeout");
            SplashActivity activity = activityRef.get();
            if (activity != null && !activity.isFinishing()) {
                JumpPageUtils.launchMain(activity, false);
            }
        }
    }

    /**
     * Runs at most one display: it returns once a promotion is shown or the activity is closing.
     * Not-matched tactic records are logged first; then the cached config picks the view by
     * imgStyle (1 means open screen, anything else means image). The timeout is armed after the
     * show call so it uses any skipTime set there. With no config, or one outside its time window,
     * it fires after the default 10 ms.
     */
    public final void loadSplash() {
        StartupPerfTrace.mark("Splash.loadSplash start");
        if (splashShown || isFinishing() || isDestroyed()) {
            return;
        }
        String jsonNotMatch = SpData.getSplashJsonNotMatch();
        if (!TextUtils.isEmpty(jsonNotMatch)) {
            List<DialogActivityModel.Info> infoList = JsonUtils.getList(jsonNotMatch, DialogActivityModel.Info.class);
            if (!ListUtils.isEmpty(infoList)) {
                for (DialogActivityModel.Info infoNotMatch : infoList) {
                    NRTrackLog.INSTANCE.logTacticsHit(infoNotMatch.getTrack());
                }
            }
        }

        String json = SpData.getSplashJson();
        if (!TextUtils.isEmpty(json)) {
            // 解析开屏数据
            Gson gson = new Gson();
            DialogActivityModel.Info info = gson.fromJson(json, DialogActivityModel.Info.class);

            if(info.getImgStyle() == 1) {
                showOpenScreenSplash(info);
            }else {
                showImageSplash(info);
            }
        }

        // 设置超时跳转
        if (timeoutHandler != null) {
            // Removing first leaves only one pending 1001 message even if loadSplash is reached
            // more than once.
            timeoutHandler.removeMessages(1001);
            timeoutHandler.sendEmptyMessageDelayed(1001, skipTimeoutMs);
        }
        StartupPerfTrace.mark("Splash.loadSplash end isSet="+splashShown + " timeout=" + skipTimeoutMs);
    }

    @SensorsDataInstrumented
    public final void onImageSplashClicked(DialogActivityModel.Info info, View view) {
        // A fast second tap is only tracked. Otherwise the promotion is posted as a sticky
        // "sticky_splash_jump" event before launching, so the next page can still read it after it
        // starts.
        if (CheckDoubleClick.isFastDoubleClick()) {
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        // 跳转
        RxBus.getDefault().postSticky(info, "sticky_splash_jump");
        jumpNextPage(true);
        logSplashEnd("openAd", elapsedSeconds);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @SensorsDataInstrumented
    public final void onOpenScreenClicked(DialogActivityModel.Info info, View view) {
        // Same handling as the image click, for the open-screen view.
        if (CheckDoubleClick.isFastDoubleClick()) {
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        // 跳转
        RxBus.getDefault().postSticky(info, "sticky_splash_jump");
        jumpNextPage(true);
        logSplashEnd("openAd", elapsedSeconds);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * Shows an image promotion. The screen id and linkedActivityId are recorded before the checks,
     * so they change even when the promotion is not shown. It is shown only strictly between
     * startTime and endTime.
     */
    public final void showImageSplash(DialogActivityModel.Info info) {
        // 记录上一个
        SpData.setSpScreenId(info.getId());

        long currentTimeMillis = System.currentTimeMillis();
        String imgPath = info.getImgPath();
        String action = info.getAction();
        String logExtStr = info.getLogExtStr();
        String actionType = info.getActionType();

        linkedActivityId = info.getLinkedActivityId();
        if (TextUtils.equals(actionType, "BOOK") || TextUtils.equals(actionType, "READER")) {
            linkedActivityId = action;
        }

        if (splashShown || CheckUtils.activityIsDestroy(this) || currentTimeMillis <= info.getStartTime() || currentTimeMillis >= info.getEndTime()) {
            return;
        }

        // From here splashShown stays true even when the image file is missing. In that case
        // nothing is displayed, and the unchanged 10 ms timeout moves on to the main page.
        splashShown = true;

        File imageCoverFile = new File(imgPath != null ? imgPath : "");
        // The result log's last two flags are 1, 1 when the cached image exists and 0, 0 when it
        // does not. The second argument is 0 here and 1 in showOpenScreenSplash.
        if (imageCoverFile.exists()) {
            NRTrackLog.INSTANCE.logActivityResult(info.getId(), 0, 1, 1, "kpgg");
        } else {
            NRTrackLog.INSTANCE.logActivityResult(info.getId(), 0, 0, 0, "kpgg");
        }

        if (!TextUtils.isEmpty(info.getImgPath()) && imageCoverFile.exists()) {
            Animation fadeAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.image_alpha);
            binding.logoTurn.startAnimation(fadeAnimation);

            LogUtils.e("splash load imageUri:" + imageCoverFile.getAbsolutePath());

            // The exposure id is the linked activity id as text, or the action for BOOK and
            // READER, which is then also sent as extra.
            String idCover = info.getLinkedActivityId() + "";
            String extra = "";
            if(TextUtils.equals(info.getActionType(), "BOOK") || TextUtils.equals(info.getActionType(), "READER")) {
                extra = info.getAction();
                idCover = info.getAction();
            }

            if (!CheckUtils.activityIsDestroy(this)) {
                Glide.with(this)
                        .load(imageCoverFile)
                        .into(binding.image);

                int skipTime = info.getSkipTime();
                // skipTime is in seconds; the timeout that loadSplash arms next uses it in
                // milliseconds, so 5 becomes 5000.
                skipTimeoutMs = info.getSkipTime() * 1000;
                SpData.setLeastScreenTime(System.currentTimeMillis());

                // Countdown with skipTime 3: the label starts at 3, and the ticks at 1 s and 2 s
                // show 2 and 1. At 3 s tick index 2 equals skipTime - 1, so the label shows 0, the
                // timer stops, the next page opens and "wait" is logged with 2. With skipTime 0 or
                // less no label or timer appears, and only the timeout moves on.
                if (skipTime > 0) {// 跳转时间倒计时
                    FontManager.applyFont(binding.logoTurn, R.font.pop_regular);
                    binding.logoTurn.setVisibility(View.VISIBLE);
                    // Locale.ENGLISH keeps the number in Western digits whatever the device
                    // locale.
                    binding.logoTurn.setText(String.format(Locale.ENGLISH, "%s %d", getString(R.string.jump), skipTime));

                    LogUtils.e("XXX====>:Observable-value:" + 0);

                    Observable.interval(1, TimeUnit.SECONDS,
                                    AndroidSchedulers.mainThread())
                            .subscribe(new io.reactivex.Observer<Long>() {

                                @Override
                                public void onSubscribe(Disposable d) {
                                    // onSubscribe runs during subscribe, so the field is set
                                    // before the first tick arrives.
                                    skipTimerDisposable = d;
                                }

                                @Override
                                public void onNext(Long aLong) {
                                    LogUtils.e("XXX====>:Observable-value:" + (aLong + 1));
                                    binding.logoTurn.setText(String.format(Locale.ENGLISH, "%s %d", getString(R.string.jump), (skipTime - aLong - 1)));
                                    elapsedSeconds = aLong;
                                    if (aLong == skipTime - 1) {
                                        if (!skipTimerDisposable.isDisposed()) {
                                            skipTimerDisposable.dispose();
                                        }
                                        jumpNextPage(false);
                                        LogUtils.d("OPEN_SCREEN: 看完跳转");
                                        logSplashEnd("wait", elapsedSeconds);
                                    }
                                }

                                @Override
                                public void onError(Throwable e) {
                                    if (!skipTimerDisposable.isDisposed()) {
                                        skipTimerDisposable.dispose();
                                    }
                                }

                                @Override
                                public void onComplete() {
                                }

                            });


                }




            }

            // Track match fields are added only when both track and match exist. The click
            // listener is attached last, after exposure and tactic logging.
            SplashActivity splashActivity = this;
            HashMap<String, Object> logExtMap = new HashMap<>();
            if (info.getTrack() != null && info.getTrack().getMatch() != null) {
                logExtMap.put("conf_id", String.valueOf(info.getTrack().getMatch().getConfId()));
                logExtMap.put("group_id", String.valueOf(info.getTrack().getMatch().getGroupId()));
                logExtMap.put("group_name", info.getTrack().getMatch().getGroupName());
                logExtMap.put("user_set_id", String.valueOf(info.getTrack().getMatch().getUserSetId()));
                logExtMap.put("user_set_name", info.getTrack().getMatch().getUserSetName());
                logExtMap.put("resource_id", info.getTrack().getMatch().getResourceId());
                logExtMap.put("resource_name", info.getTrack().getMatch().getResourceName());
            }
            logExtMap = GHUtils.addReaderFrom(logExtMap, logExtStr);
            GnLog.getInstance().logExposureShort("logo_expo", "1", "logo_expo", "Splash", "0", "kpgg",
                    "WelcomePageOperating", "0", idCover, info.getName(), "0", actionType,
                    TimeUtils.getFormatDate(), "", extra, JsonUtils.toString(logExtMap));

            SensorLog.getInstance().splash();
            NRTrackLog.INSTANCE.logTacticsHit(info.getTrack());
            binding.image.setOnClickListener(view -> splashActivity.onImageSplashClicked(info, view));
        }
    }

    /**
     * Same time-window check and countdown as the image style, but for the open-screen layout,
     * which takes a cover path and an image path.
     */
    public final void showOpenScreenSplash(DialogActivityModel.Info info) {
        // 记录上一个
        SpData.setSpScreenId(info.getId());

        long currentTimeMillis = System.currentTimeMillis();
        String imgPath = info.getCoverPath();
        String imgPathCover = info.getImgPath();
        String action = info.getAction();
        String logExtStr = info.getLogExtStr();
        String actionType = info.getActionType();

        linkedActivityId = info.getLinkedActivityId();
        if (TextUtils.equals(actionType, "BOOK") || TextUtils.equals(actionType, "READER")) {
            linkedActivityId = action;
        }


        if (splashShown || CheckUtils.activityIsDestroy(this) || currentTimeMillis <= info.getStartTime() || currentTimeMillis >= info.getEndTime()) {
            return;
        }

        // 布局控件
        if (openScreenView == null &&  binding.stubOpenScreen.getViewStub() != null) {
            try {
                View inflatedView = binding.stubOpenScreen.getViewStub().inflate();
                openScreenView = (OpenScreenView) inflatedView;
            } catch (Exception e) {}
        }
        if (openScreenView == null) {
            LogUtils.e("XXX====>SPLASH :openScreenView is null");
            return;
        }



        splashShown = true;

        File coverFile = new File(imgPath != null ? imgPath : "");
        File imageCoverFile = new File(imgPathCover != null ? imgPathCover : "");
        // The flags are style 1, then whether the cover file exists, then whether the image file
        // exists. Unlike the image style, the view is shown even when both files are missing.
        if (coverFile.exists()) {
            if (imageCoverFile.exists()) {
                NRTrackLog.INSTANCE.logActivityResult(info.getId(), 1, 1, 1, "kpgg");
            } else {
                NRTrackLog.INSTANCE.logActivityResult(info.getId(), 1, 1, 0, "kpgg");
            }
        } else {
            if (imageCoverFile.exists()) {
                NRTrackLog.INSTANCE.logActivityResult(info.getId(), 1, 0, 1, "kpgg");

            } else {
                NRTrackLog.INSTANCE.logActivityResult(info.getId(), 1, 0, 0, "kpgg");

            }
        }

        Animation fadeAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.image_alpha);
        binding.logoTurn.startAnimation(fadeAnimation);

        openScreenView.setVisibility(View.VISIBLE);
        // The open-screen view replaces the plain image view.
        binding.image.setVisibility(View.GONE);


        String idCover = info.getLinkedActivityId() + "";
        String extra = "";
        if(TextUtils.equals(info.getActionType(), "BOOK") || TextUtils.equals(info.getActionType(), "READER")) {
            extra = info.getAction();
            idCover = info.getAction();
        }

        if (!CheckUtils.activityIsDestroy(this)) {

            // Null fields become "" so setContent always receives strings.
            openScreenView.setContent(info.getCoverPath() != null ? info.getCoverPath() : "",
                    info.getImgPath() != null ? info.getImgPath() : "",
                    info.getIntroduction() != null ? info.getIntroduction() : "",
                    info.getFontColor() != null ? info.getFontColor() : "",
                    info.getBackgroundColor() != null ? info.getBackgroundColor() : "",
                    info.getButtonFontColor() != null ? info.getButtonFontColor() : "",
                    info.getIndependentButton());

            int skipTime = info.getSkipTime();
            skipTimeoutMs = info.getSkipTime() * 1000;
            SpData.setLeastScreenTime(System.currentTimeMillis());

            if (skipTime > 0) {// 跳转时间倒计时
                FontManager.applyFont(binding.logoTurn, R.font.pop_regular);
                binding.logoTurn.setVisibility(View.VISIBLE);
                binding.logoTurn.setText(String.format(Locale.ENGLISH, "%s %d", getString(R.string.jump), skipTime));

                LogUtils.e("XXX====>:Observable-value:" + 0);

                Observable.interval(1, TimeUnit.SECONDS,
                                AndroidSchedulers.mainThread())
                        .subscribe(new io.reactivex.Observer<Long>() {

                            @Override
                            public void onSubscribe(Disposable d) {
                                skipTimerDisposable = d;
                            }

                            @Override
                            public void onNext(Long aLong) {
                                LogUtils.e("XXX====>:Observable-value:" + (aLong + 1));
                                binding.logoTurn.setText(String.format(Locale.ENGLISH, "%s %d", getString(R.string.jump), (skipTime - aLong - 1)));
                                elapsedSeconds = aLong;
                                if (aLong == skipTime - 1) {
                                    if (!skipTimerDisposable.isDisposed()) {
                                        skipTimerDisposable.dispose();
                                    }
                                    jumpNextPage(false);
                                    LogUtils.d("OPEN_SCREEN: 看完跳转");
                                    logSplashEnd("wait", elapsedSeconds);
                                }
                            }

                            @Override
                            public void onError(Throwable e) {
                                if (!skipTimerDisposable.isDisposed()) {
                                    skipTimerDisposable.dispose();
                                }
                            }

                            @Override
                            public void onComplete() {
                            }

                        });


            }


        }

        SplashActivity splashActivity = this;
        HashMap<String, Object> logExtMap = new HashMap<>();
        if (info.getTrack() != null && info.getTrack().getMatch() != null) {
            logExtMap.put("conf_id", String.valueOf(info.getTrack().getMatch().getConfId()));
            logExtMap.put("group_id", String.valueOf(info.getTrack().getMatch().getGroupId()));
            logExtMap.put("group_name", info.getTrack().getMatch().getGroupName());
            logExtMap.put("user_set_id", String.valueOf(info.getTrack().getMatch().getUserSetId()));
            logExtMap.put("user_set_name", info.getTrack().getMatch().getUserSetName());
            logExtMap.put("resource_id", info.getTrack().getMatch().getResourceId());
            logExtMap.put("resource_name", info.getTrack().getMatch().getResourceName());
        }
        logExtMap = GHUtils.addReaderFrom(logExtMap, logExtStr);
        GnLog.getInstance().logExposureShort("logo_expo", "1", "logo_expo", "Splash", "0", "kpgg",
                "NewWelcomePageOperating", "0", idCover, info.getName(), "0", actionType,
                TimeUtils.getFormatDate(), "", extra, JsonUtils.toString(logExtMap));

        SensorLog.getInstance().splash();
        NRTrackLog.INSTANCE.logTacticsHit(info.getTrack());

        openScreenView.setOnClickListener(view -> splashActivity.onOpenScreenClicked(info, view));
    }

    /**
     * type is "skip", "openAd" or "wait" in this file; the seconds are the last tick index.
     */
    public final void logSplashEnd(String type,long timeSeconds){
        SensorLog.getInstance().splashEnd(type, linkedActivityId, timeSeconds);
    }

    public final void startBootManager() {
        BootManager.getInstance().startInit();
    }

    /**
     * Show-only path for isScreen launches. It cancels a pending first-install init, takes
     * splashInitialized and loads the splash after 800 ms. It runs none of initSplash's boot and
     * view model initialization.
     */
    public void startOpenScreenDelay() {
        if (initHandler != null && initRunnable != null) {
            initHandler.removeCallbacks(initRunnable);
            LogUtils.d("initSplash: removeCallbacks");
        }
        if (!splashInitialized && !isFinishing()) {
            splashInitialized = true;
            GnLog.getInstance().logStartup(1);
            LogUtils.d("OPEN_SCREEN: 延时一秒开始");
            openScreenStartTime = System.currentTimeMillis();
            // With a cached config, the centre logo gives way to the bottom logo before the
            // promotion appears.
            if (!TextUtils.isEmpty(SpData.getSplashJson())) {
                binding.logo.setVisibility(View.GONE);
                binding.llBottomLogo.setVisibility(View.VISIBLE);
            }
            GnSchedulers.mainDelay(new Runnable() {
                @Override
                public void run() {
                    LogUtils.d("OPEN_SCREEN: 延时一秒结束");
                    loadSplash();
                }
            }, 800L);
        }
    }

    /**
     * Cancels the delayed post first, so a call from event 10013 or from the immediate path is not
     * repeated 1500 ms later; the flag then makes the body run once.
     */
    public final void initSplash() {
        StartupPerfTrace.mark("Splash.initSplash start");
        if (initHandler != null && initRunnable != null) {
            initHandler.removeCallbacks(initRunnable);
            LogUtils.d("initSplash: removeCallbacks");
        }
        if (!CheckUtils.activityIsDestroy(this) && !splashInitialized) {
            splashInitialized = true;
            startBootManager();
            appViewModel.initialize();
            AttributeHelper.getHelper().initialize();
            viewModel.initialize();
            BadgeUtils.clearBadgeCount(this);
            // On a background thread, recommended books are deleted and, on the first start after
            // an update, the DB cache is cleared.
            GnSchedulers.child(() -> {
                DBUtils.getBookInstance().deleteRecommendBooks();
                if (SpData.isUpdateFirstStart()) {
                    DBCache.getInstance().clearCache();
                }
            });
            GnLog.getInstance().logStartup(1);
            // An initialized app sets the page tag to mainPage unless already set, and shows a
            // promotion after 800 ms; a first run plays the start animation instead.
            if (SpData.isAppInit()) {
                if (!TextUtils.isEmpty(SpData.getSplashJson())) {
                    binding.logo.setVisibility(View.GONE);
                    binding.llBottomLogo.setVisibility(View.VISIBLE);
                }
                setStartPageType(true);
                if (LogUtils.isDebuggable()) {
                    LogUtils.d("OPEN_SCREEN: 延时一秒开始");
                }
                openScreenStartTime = System.currentTimeMillis();
                GnSchedulers.mainDelay(new Runnable() {
                    @Override
                    public void run() {
                        if (LogUtils.isDebuggable()) {
                            LogUtils.d("OPEN_SCREEN: 延时一秒结束");
                        }
                        loadSplash();
                    }
                }, 800L);
            } else {
                showStartAnimation();
            }
            StartupPerfTrace.mark("Splash.initSplash end");
        }
    }

    /**
     * Clearing every message first means a pending timeout cannot launch the main page a second
     * time. Both branches only launch a page; this method does not call finish itself.
     */
    public final void jumpNextPage(boolean isClick) {
        StartupPerfTrace.mark("Splash.jumpNextPage needLoading="+isClick);
        if (timeoutHandler != null) {
            // 取消所有延迟消息（包括超时）
            timeoutHandler.removeCallbacksAndMessages(null);
        }
        if (!SpData.isAppInit()) {
            JumpPageUtils.launchGuide(this);

        } else {
            JumpPageUtils.launchMain(this, isClick);
        }
    }

    /**
     * Called for event 10036. loadSplash's splashShown guard makes this do nothing once a
     * promotion has already shown.
     */
    public final void showSplashFromCache() {
        if(!TextUtils.isEmpty(SpData.getSplashJson())) {
            binding.logo.setVisibility(View.GONE);
            binding.llBottomLogo.setVisibility(View.VISIBLE);
        }

        loadSplash();
    }

}
