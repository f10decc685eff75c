/*
 * Hosts an H5 page in a WebView. initData reads the launch extras, rewrites the URL with query
 * parameters, installs the chrome and web clients, loads the page and starts a 10-second
 * visibility timer. The page talks back through public methods such as setRechargeOrderNum,
 * setPendingCallback and setBackPressBlocked, and the app answers by calling page JavaScript from
 * bus events and view-model observers. A submitted recharge order flows to viewModel.queryOrder,
 * and the rechargeResult observer then updates the stored coin balances and closes the screen. The
 * webView field is nulled when the WebView is released or its renderer dies, so later handlers
 * check it before use.
 */
package com.cynonor.goodreels.ui.h5;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.ConsoleMessage;
import android.webkit.PermissionRequest;
import android.webkit.RenderProcessGoneDetail;
import android.webkit.SslErrorHandler;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.Nullable;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.lifecycle.Observer;

import com.lib.admanager.core.AdHelper;
import com.lib.admanager.core.AdSdkBridge;
import com.lib.admanager.model.TracksBean;
import com.lib.recharge.bean.LocalizationInfo;
import com.lib.recharge.constant.RechargeMsgResult;
import com.cynonor.goodreels.AppConst;
import com.cynonor.goodreels.AppContext;
import com.cynonor.goodreels.R;
import com.cynonor.goodreels.base.BaseActivity;
import com.cynonor.goodreels.config.Global;
import com.cynonor.goodreels.databinding.ActivityWebBinding;
import com.cynonor.goodreels.helper.OutSideUserHelper;
import com.cynonor.goodreels.helper.WebViewRenderProcessHelper;
import com.cynonor.goodreels.helper.WebViewSafeHelper;
import com.cynonor.goodreels.listener.PraiseListener;
import com.cynonor.goodreels.log.GnLog;
import com.cynonor.goodreels.log.NRTrackLog;
import com.cynonor.goodreels.log.SensorLog;
import com.cynonor.goodreels.manager.InterceptManager;
import com.cynonor.goodreels.model.CommentPopResult;
import com.cynonor.goodreels.model.ErrorModel;
import com.cynonor.goodreels.model.OtherResultInfo;
import com.cynonor.goodreels.model.TipModel;
import com.cynonor.goodreels.net.GnSchedulers;
import com.cynonor.goodreels.ui.dialog.DialogCommonTwo;
import com.cynonor.goodreels.ui.dialog.PraiseDialog;
import com.cynonor.goodreels.utils.ALog;
import com.cynonor.goodreels.utils.AppUtils;
import com.cynonor.goodreels.utils.BusEvent;
import com.cynonor.goodreels.utils.CheckUtils;
import com.cynonor.goodreels.utils.ErrorUtils;
import com.cynonor.goodreels.utils.GooglePlayCore;
import com.cynonor.goodreels.utils.GsonUtils;
import com.cynonor.goodreels.utils.IntentUtils;
import com.cynonor.goodreels.utils.LanguageUtils;
import com.cynonor.goodreels.utils.ListUtils;
import com.cynonor.goodreels.utils.LogUtils;
import com.cynonor.goodreels.utils.MemberUtils;
import com.cynonor.goodreels.utils.RateUsUtil;
import com.cynonor.goodreels.utils.RechargeUtils;
import com.cynonor.goodreels.utils.SpData;
import com.cynonor.goodreels.utils.StringUtil;
import com.cynonor.goodreels.utils.WebUtils;
import com.cynonor.goodreels.utils.rxbus.RxBus;
import com.cynonor.goodreels.view.common.TitleCommonView;
import com.cynonor.goodreels.view.toast.ToastAlone;
import com.cynonor.goodreels.viewmodels.AppViewModel;
import com.cynonor.goodreels.viewmodels.WebViewModel;
import com.cynonor.goodreels.viewmodels.SettingViewModel;
import com.cynonor.goodreels.web.WebManager;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.sensorsdata.analytics.android.sdk.jsbridge.JSHookAop;

import io.reactivex.disposables.Disposable;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * H5 页面容器
 */
public class WebActivity extends BaseActivity<ActivityWebBinding, WebViewModel> {

    /**
     * The same view as binding.commonWeb, assigned in buildUrlParams. releaseWebView and
     * onRenderProcessGone set it to null, so every caller must check it first.
     */
    public WebView webView;
    /**
     * Set only by initTitleBarState. It holds the stored status-bar height when the title bar is
     * hidden for sign or member-center pages, and 0 otherwise.
     */
    private int statusBarHeight;
    /**
     * Pending answers to a WebView file chooser. Each is answered once, in onActivityResult or
     * cancelPendingFileChooser, and then cleared.
     */
    private ValueCallback<Uri> filePathCallback;
    private ValueCallback<Uri[]> filePathCallbacks;
    private PraiseDialog praiseDialog;
    /**
     * Starts as the "url" extra and is rewritten by buildUrlParams before loading. The rewritten
     * value is what origin checks, error reports and bus events compare against.
     */
    private String webUrl;
    private String targetPage;
    private String pageSource;
    /**
     * The order number the page reported through setRechargeOrderNum. It is copied into the
     * recharge log in the rechargeResult observer.
     */
    private String rechargeOrderNum;
    private String pageTitle;
    private long createTimestamp = 0;
    private String signSource;
    /**
     * Name of a page JavaScript function to call back. Events 10002, 10073 and 10012 call it and
     * keep it; event 10068 and onResume clear it after use.
     */
    private String pendingCallback;
    /**
     * Read with a default of false, so it is true only when the ten-argument launch passed true.
     * It gates reading finalPayType, rechargeFrom and needFinish, which otherwise stay null.
     */
    private Boolean fromRechargeUtils;
    private String finalPayType;
    private String rechargeFrom;
    /**
     * Read only on the fromRechargeUtils success path, where true also finishes the app's attached
     * activity.
     */
    private Boolean needFinish;
    private WebManager webManager;
    /**
     * Set by the page. When true, any back action that would leave the activity returns without
     * acting, but stepping back through WebView history still works.
     */
    private boolean backPressBlocked;
    /**
     * Becomes true in onPageCommitVisible. While it is false, logPageEvent reports that no page
     * content has been shown yet.
     */
    private boolean pageCommitVisible = false;
    private boolean webViewInitFailed = false;
    /**
     * Handle of the 10-second task started by startWaitTimer, disposed in onDestroy.
     */
    private Disposable waitTimeDisposable = null;

    /**
     * Closes this screen and opens a new WebActivity on the third-party pay URL. The query appends
     * the user id, language, "&s=ANDROID", channel code, version code and appLocation. The new
     * instance gets targetPage "webRecharge", this pageSource in the signSource slot, and "" as
     * its pageSource. It therefore skips the json parameter and uses the empty-pageSource back
     * handling.
     */
    public void launchThirdPayRecharge() {
        finish();
        String params = SpData.getUserId() + "";
        params += LanguageUtils.getCurrentLanguage();
        params += "&s=" + "ANDROID";
        params += "&cc=" + AppUtils.getOriginalChannelCode();
        params += AppUtils.getAppVersionCode() + "";
        params += "&appLocation=" + pageSource;

        WebActivity.launch(this, SpData.getThirdPayUrl() + params, "webRecharge", pageSource, "", null);
    }

    /**
     * 充值页面-提交充值后的订单号
     */
    public void setRechargeOrderNum(String orderNo) {
        // The loading dialog is shown only for signSource "order". The rechargeResult observer
        // dismisses it when queryOrder answers.
        this.rechargeOrderNum = orderNo;
        if (TextUtils.equals(signSource, "order")) {
            showLoading();
        }
        viewModel.queryOrder(orderNo);
    }


    /**
     * 充值页面-充值成功
     */
    public void onRechargeFinished() {
        // The loading dialog stays up until one of the observers registered in initObserver
        // dismisses it.
        showLoading();
        viewModel.refreshUserInfo();
    }

    public void setPendingCallback(String pendingCallback) {
        this.pendingCallback = pendingCallback;
    }

    public void setBackPressBlocked(boolean backPressBlocked) {
        this.backPressBlocked = backPressBlocked;
    }

    /**
     * Detaches the WebView from its parent before destroying it; a failure during detaching is
     * ignored so destruction still happens. The field is then nulled so null-checking handlers
     * skip it. The ad SDK is destroyed whether or not a WebView existed.
     */
    public void releaseWebView() {
        if (webView != null) {
            try {
                ViewGroup parent = (ViewGroup) webView.getParent();
                if (parent != null) {
                    parent.removeView(webView);
                }
            } catch (Exception ignored) {
            }
            webView.freeMemory();
            webView.removeAllViews();
            webView.destroy();
            webView = null;
            System.gc();
        }
        AdSdkBridge.destroyAd();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // The base onCreate is wrapped so that a WebView start-up failure finishes the screen
        // instead of crashing. Only throwables that WebViewSafeHelper classifies as WebView init
        // failures are handled; all others are rethrown.
        try {
            super.onCreate(savedInstanceState);
        } catch (Throwable throwable) {
            if (!WebViewSafeHelper.isWebViewInitFailure(throwable)) {
                throw throwable;
            }
            // Records the failure, reports it and shows a failure toast. The toast is wrapped
            // because showing it may fail too, and finish() must still run.
            webViewInitFailed = true;
            WebViewSafeHelper.reportInitFailure("WebActivity", throwable);
            try {
                ToastAlone.showFailure(getString(R.string.str_fail));
            } catch (Throwable ignored) {
            }
            finish();
        }
    }

    /**
     * Puts the extras that initData reads. No recharge extras are set, so fromRechargeUtils ends
     * up false.
     */
    public static void launch(Context context, String url, String targetPage, String signSource, String pageSource, TracksBean tracks) {
        Intent intent = new Intent();
        intent.setClass(context, WebActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("targetPage", targetPage);
        intent.putExtra("signSource", signSource);
        intent.putExtra("pageSource", pageSource);
        intent.putExtra("tracks", tracks);
        context.startActivity(intent);
    }

    /**
     * The extra keys "isFromRechargeUtils", "finalPayType", "RechargeUtils_from" and
     * "isNeedFinish" must match the keys read in initData.
     */
    public static void launch(Context context, String url, String targetPage, String signSource, String pageSource, TracksBean tracks,
                              Boolean isFromRechargeUtils, String finalPayType, String rechargeFrom, boolean needFinish) {
        Intent intent = new Intent();
        intent.setClass(context, WebActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("targetPage", targetPage);
        intent.putExtra("signSource", signSource);
        intent.putExtra("pageSource", pageSource);
        intent.putExtra("tracks", tracks);
        intent.putExtra("isFromRechargeUtils", isFromRechargeUtils);
        intent.putExtra("finalPayType", finalPayType);
        intent.putExtra("RechargeUtils_from", rechargeFrom);
        intent.putExtra("isNeedFinish", needFinish);
        context.startActivity(intent);
    }

    public int getStatusBarHeight() {
        return statusBarHeight;
    }

    @Override
    public WebViewModel createViewModel() {
        return getActivityViewModel(WebViewModel.class);
    }


    /**
     * 隐藏标题栏
     */
    public void hideTitleBar() {
        updateTitleBar(false);
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_web;
    }


    @Override
    public void initData() {
        // Order matters here. initTitleBarState needs webUrl and targetPage. buildUrlParams must
        // run before loadWebUrl because it both finalises webUrl and assigns webView, which
        // loadWebUrl dereferences.
        Intent intent = getIntent();
        if (intent == null) {
            return;
        }
        webUrl = intent.getStringExtra("url");
        targetPage = intent.getStringExtra("targetPage");
        signSource = intent.getStringExtra("signSource");
        pageSource = intent.getStringExtra("pageSource");
        fromRechargeUtils = intent.getBooleanExtra("isFromRechargeUtils", false);
        if (fromRechargeUtils) {
            finalPayType = intent.getStringExtra("finalPayType");
            rechargeFrom = intent.getStringExtra("RechargeUtils_from");
            needFinish = intent.getBooleanExtra("isNeedFinish", false);
        }
        if (LogUtils.isDebuggable()) {
            LogUtils.d("url : " + webUrl);
        }
        // In Arabic (right-to-left) layouts, the progress bar is forced to left-to-right.
        if (LanguageUtils.isAr()) {
            binding.progressBar.setLayoutDirection(View.LAYOUT_DIRECTION_LTR);
        }
        initTitleBarState();
        TracksBean tracks = (TracksBean) intent.getSerializableExtra("tracks");
        webManager = new WebManager(this, binding.commonWeb, pageSource, tracks, signSource);
        webManager.init();
        buildUrlParams();
        loadWebUrl();
        logPageView();
        startWaitTimer();
        setupWindowInsets();
        createTimestamp = System.currentTimeMillis();
        webManager.setCreateTimestamp(System.currentTimeMillis());

        // Only sign pages attach the ad helper. onResume still forwards to it for every page.
        if (TextUtils.equals("sign", targetPage)) {
            AdHelper.Companion.getInstance().attach(this);
        }
    }

    /**
     * Passes the keyboard's visibility and bottom inset to updateImeInset. The insets are returned
     * unconsumed so child views still receive them.
     */
    private WindowInsetsCompat onWindowInsetsChanged(View view, WindowInsetsCompat insets) {
        boolean imeVisible = insets.isVisible(WindowInsetsCompat.Type.ime());
        int imeHeight = insets.getInsets(WindowInsetsCompat.Type.ime()).bottom;
        updateImeInset(imeVisible, imeHeight);
        return insets;
    }

    private void setupWindowInsets() {
        if (binding == null) {
            return;
        }
        ViewCompat.setOnApplyWindowInsetsListener(binding.llRoot, this::onWindowInsetsChanged);
    }

    /**
     * Hands the URL to the analytics SDK's JavaScript hook before the real load, so both see the
     * same final URL.
     */
    private void loadWebUrl() {
        JSHookAop.loadUrl(webView, webUrl);
        webView.loadUrl(webUrl);
    }

    @Override
    protected void initListener() {
        // Mirrors onBackPressed, except that it calls finish() directly instead of
        // super.onBackPressed. If the WebView is already gone, the screen closes at once.
        binding.reViewed.setOnLeftClickListener(new TitleCommonView.ClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                if (webView == null) {
                    finish();
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                // The decision runs in the WebView's message queue. The code therefore checks
                // webView for null again inside the Runnable.
                webView.post(new Runnable() {
                    @Override
                    public void run() {
                        if (pageSource.equals("")) {
                            if (webView != null && webView.canGoBack()) {
                                webView.goBack();
                            } else {
                                if (backPressBlocked) {
                                    return;
                                }
                                showRatingDialog();
                            }
                        } else {
                            if (webView != null && webView.canGoBack()) {
                                // Even when history exists, a URL containing the recharge page
                                // path closes the whole screen instead of stepping back through
                                // intermediate recharge pages.
                                if (webView.getUrl().contains(Global.getWebRechargePageUrl())) {//充值单独处理（多级充值过程）
                                    if (backPressBlocked) {
                                        return;
                                    }
                                    finish();
                                } else {
                                    webView.goBack();
                                }
                            } else {
                                if (backPressBlocked) {
                                    return;
                                }
                                finish();
                            }
                        }
                    }
                });
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        binding.reViewed.setOnRightClickListener(view -> {
            //签到规则说明
            if (webView != null) {
                WebUtils.callWebByJs(WebActivity.this, webView, "handleSignRuleCallback");
            }
        });
    }

    /**
     * 显示标题栏
     * 默认为true
     */
    private void initTitleBarState() {
        // Sign and member-center pages hide the title bar and expose the status-bar height, so the
        // page can pad itself. If a Global getter throws, the height falls back to 0 and the title
        // bar stays shown.
        boolean showTitleBar = true;
        try {
            if (!TextUtils.isEmpty(webUrl) && (webUrl.contains(Global.getSignUrl())
                    || webUrl.contains(Global.getMemberCenterUrl()))) {
                statusBarHeight = SpData.getStatusBarHeight();
                showTitleBar = false;
            } else {
                statusBarHeight = 0;
            }
        } catch (Exception ignored) {
            statusBarHeight = 0;
        }
        updateTitleBar(showTitleBar);
    }

    public void hideRightIcon() {
        binding.reViewed.getRightView().setVisibility(View.GONE);
    }


    private void buildUrlParams() {
        // A sign-in page opened from "player_unlock_task" also gets showMediaAd set to "1" or "0"
        // from AppConst.isShowMediaAd.
        if (!TextUtils.isEmpty(webUrl) && webUrl.contains("sign_in/sign_in.html") && TextUtils.equals("player_unlock_task", signSource)) {
            webUrl = StringUtil.putUrlValue(webUrl, "showMediaAd", AppConst.isShowMediaAd ? "1" : "0");
        }
        // The common header is URL-encoded as UTF-8 so it can sit in one query value. Java
        // guarantees UTF-8 support, so the catch keeps the raw header only in theory.
        String params = Global.getCommonHeader();
        try {
            params = URLEncoder.encode(params, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            ALog.printStackTrace(e);
        }

        // Every page except third-party recharge gets the json header parameter. pageSource is
        // added only for the sign sources listed.
        if (!TextUtils.equals(targetPage, "webRecharge")) {
            webUrl = StringUtil.putUrlValue(webUrl, "json", params);
            if (!StringUtil.isEmpty(signSource)) {
                if (TextUtils.equals("", signSource) || TextUtils.equals("mylist_signin", signSource)
                        || TextUtils.equals("checkin_signin", signSource) || TextUtils.equals("rewards_funcset", signSource)) {
                    webUrl = StringUtil.putUrlValue(webUrl, "pageSource", signSource);
                }
            }
        } else {//第三方充值页面
            // Third-party recharge pages show the loading dialog instead of the progress bar.
            // onProgressChanged dismisses it at 98.
            showLoading();
        }

        if (LogUtils.isDebuggable()) {
            LogUtils.d(webUrl);
        }

        webView = binding.commonWeb;
        // Consumes long presses and turns off their haptic feedback. Returning true stops the
        // WebView's default long-press handling.
        webView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                view.setHapticFeedbackEnabled(false);
                return true;
            }
        });
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
                if (LogUtils.isDebuggable()) {
                    LogUtils.d("onConsoleMessage_msg=" + consoleMessage.message());
                }
                String consoleMsg = consoleMessage.message();
                if (consoleMsg.contains("BusinessError")) {
                    sendWebError(consoleMsg, "6", webUrl, -999);
                }else if(consoleMsg.contains("SyntaxError") || consoleMsg.contains("ReferenceError") || consoleMsg.contains("RangeError")
                        || consoleMsg.contains("TypeError") || consoleMsg.contains("URIError") || consoleMsg.contains("EvalError") || consoleMsg.contains("Error")){
                    sendWebError(consoleMsg, "2", webUrl, -999);
                }
                return super.onConsoleMessage(consoleMessage);
            }

            @Override
            @TargetApi(Build.VERSION_CODES.LOLLIPOP)
            public void onPermissionRequest(PermissionRequest request) {
                if (isLoadedPageOrigin(request.getOrigin())) {
                    request.grant(request.getResources());
                } else {
                    request.deny();
                }
            }

            @Override
            public void onProgressChanged(WebView view, int currentProgress) {
                if (TextUtils.equals(targetPage, "webRecharge")) {
                    if (currentProgress >= 98) {
                        dismissLoading();
                    }
                } else {
                    if (currentProgress >= 98) {
                        binding.progressBar.setVisibility(View.GONE);
                    } else {
                        if (binding.progressBar.getVisibility() != View.VISIBLE) {
                            binding.progressBar.setVisibility(View.VISIBLE);
                        }
                        binding.progressBar.setProgress(currentProgress);
                    }
                }
                super.onProgressChanged(view, currentProgress);
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                if (LogUtils.isDebuggable()) {
                    LogUtils.d("title : " + title);
                }
                if (!TextUtils.isEmpty(title)) {
                    setPageTitle(title);
                    if (pageSource.equals("recharge")) {
                        binding.reViewed.setCenterText(title);
                    } else {
                        binding.reViewed.setSITHText(title);
                    }
                }
            }

            /**
             * Android 5.0及更高版本
             */
            @Override
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams){
                filePathCallbacks = filePathCallback;
                openImageChooser();
                return true;
            }
        });
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void doUpdateVisitedHistory(WebView view, String url, boolean isReload) {
                super.doUpdateVisitedHistory(view, url, isReload);
                if (LogUtils.isDebuggable()) {
                    LogUtils.d("doUpdateVisitedHistory");
                }
            }

            @Override
            public void onPageCommitVisible(WebView view, String url) {
                super.onPageCommitVisible(view, url);
                // Once set, logPageEvent stops reporting for this screen.
                pageCommitVisible = true;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                if (LogUtils.isDebuggable()) {
                    LogUtils.d("onPageFinished");
                }
                // Also hides the progress bar when a load finishes without a progress report of 98
                // or more.
                binding.progressBar.setVisibility(View.GONE);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                if (LogUtils.isDebuggable()) {
                    LogUtils.d("onPageStarted");
                }
            }

            @Override
            public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
                return super.shouldInterceptRequest(view, url);
            }

            @Nullable
            @Override
            public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
                String url = null;
                if (null != request && request.getUrl() != null) {
                    url = request.getUrl().toString();
                }
                if (!TextUtils.isEmpty(url)) {
                    WebResourceResponse response = InterceptManager.INSTANCE.interceptRequest(url);
                    if (response != null) {
                        return response;
                    }
                }
                return super.shouldInterceptRequest(view, request);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                return super.shouldOverrideUrlLoading(view, webUrl);
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                if (LogUtils.isDebuggable()) {
                    LogUtils.d("onReceivedError_" + description);
                }
                view.stopLoading();
                sendWebError(description, "1", failingUrl, errorCode);
            }

            @Override
            @TargetApi(Build.VERSION_CODES.O)
            public boolean onRenderProcessGone(WebView view, RenderProcessGoneDetail detail) {
                cancelPendingFileChooser();
                if (webManager != null) {
                    webManager.detachDeadWebView(view);
                    webManager = null;
                }
                WebViewRenderProcessHelper.handleRenderProcessGone("WebActivity:" + pageSource,
                        view, detail);
                if (view == webView) {
                    webView = null;
                }
                ToastAlone.showFailure(R.string.str_fail);
                finish();
                return true;
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                if (LogUtils.isDebuggable()) {
                    LogUtils.d("onReceivedSslError");
                }
                DialogCommonTwo common = new DialogCommonTwo(WebActivity.this);
                common.setOnSelectClickListener(new DialogCommonTwo.OnSelectClickListener() {
                    @Override
                    public void onConfirm() {
                        handler.proceed();
                    }

                    @Override
                    public void onCancel() {
                        handler.cancel();
                    }
                });
                common.setCanceledOnTouchOutside(false);
                common.setOnCancelListener(dialog -> handler.cancel());
                common.showDialog(getString(R.string.str_warm_tips), getString(R.string.str_ssl_tips)
                        , getString(R.string.str_continue), getString(R.string.str_cancel));
            }
        });
    }

    /**
     * Compares scheme and host without regard to case and ignores the port. A same-host origin
     * over http is refused when the page was loaded over https. A null origin or empty webUrl
     * yields false.
     */
    private boolean isLoadedPageOrigin(Uri origin) {
        if (origin == null || TextUtils.isEmpty(webUrl)) {
            return false;
        }
        Uri page = Uri.parse(webUrl);
        String pageHost = page.getHost();
        String pageScheme = page.getScheme();
        return pageHost != null && pageHost.equalsIgnoreCase(origin.getHost())
                && pageScheme != null && pageScheme.equalsIgnoreCase(origin.getScheme());
    }

    /**
     * Reports only while no content has become visible. It is called from the 10-second timer and
     * from onDestroy, so a page that never showed content is reported for both.
     */
    private void logPageEvent(String action) {
        if (pageCommitVisible) {
            return;
        }
        NRTrackLog.INSTANCE.logH5PageCommit(pageCommitVisible, action, "WebActivity", webUrl);
    }

    /**
     * Drops everything from the first "?" before reporting. For example, "page.html?uid=1&t=2" is
     * reported as "page.html".
     */
    private void sendWebError(String errorMsg, String errorType, String failUrl, int errorCode) {
        if (!TextUtils.isEmpty(failUrl)) {
            if (failUrl.contains("?")) {
                failUrl = failUrl.substring(0, failUrl.indexOf("?"));
            }
        }
        SensorLog.getInstance().webError(errorMsg, errorType, failUrl, errorCode);
    }

    public void callJsPrivonor(String args, String urlStr) {
        // Uses the current webView, which may already be null after release or a renderer crash.
        WebUtils.callWebByJsPrivonor(WebActivity.this, webView, args, urlStr);
    }

    /** Calls the page's JavaScript function method with param. */
    public void callJsMethod(String method, String param) {
        WebUtils.callWebByJs(WebActivity.this, webView, method, param);
    }

    /** The account-cancellation page reports the account closed: the user is signed out and the main screen rebuilt. */
    public void onAccountCancelled() {
        // The bus events are posted before the main screen is rebuilt, so listeners react while
        // the old stack still exists.
        SpData.setCancelAccount(false);
        getActivityViewModel(SettingViewModel.class).resetUserInfo();
        RxBus.getDefault().post(new BusEvent(10022));
        RxBus.getDefault().post(new BusEvent(10085));
        IntentUtils.resetMainActivity(this);
    }

    /**
     * Returns "" when the view model, its live data or the list is missing or empty. Otherwise it
     * returns the list as a JSON array.
     */
    public String getLocalizationInfoJson() {
        AppViewModel vm = getAppViewModel(AppViewModel.class);
        if (vm != null && vm.getLocalizationInfos() != null) {
            List<LocalizationInfo> infoList = vm.getLocalizationInfos().getValue();
            if (ListUtils.isEmpty(infoList)) {
                return "";
            }
            return GsonUtils.toJson(infoList);
        }
        return "";
    }

    @Override
    public void initObserver() {
        // The loading dialog is dismissed before the null check, so it closes even on an empty
        // answer. state 1 is the success path: stored coins and bonus are replaced with the server
        // totals and event 10012 is posted.
        viewModel.rechargeResult.observe(this, new Observer<OtherResultInfo>() {
            @Override
            public void onChanged(OtherResultInfo otherResultInfo) {
                dismissLoading();
                if (otherResultInfo == null) {
                    return;
                }
                Map<String, String> params = new HashMap<>();
                params.put("recharge_control", "1");
                params.put(RechargeMsgResult.RECHARGE_MSG_TYPE, "5");
                params.put("recharge_order_num", rechargeOrderNum);
                params.put("recharge_this_time_sum", otherResultInfo.coins + "");
                params.put("recharge_this_time_vouchers_sum", otherResultInfo.bonus + "");
                params.put("recharge_product_id", otherResultInfo.discountPrice + "");
                RechargeUtils.logRechargeEvent(WebActivity.this, params, "", otherResultInfo.state, "ApkList", "");
                // Orders opened with signSource "order" close on success. On failure they stay
                // open with a failure toast.
                if (TextUtils.equals(signSource, "order")) {
                    if (otherResultInfo.state == 1) {
                        SpData.setUserCoins(otherResultInfo.allCoins + "");
                        SpData.setUserBonus(otherResultInfo.allBonus + "");
                        RxBus.getDefault().post(new BusEvent(10012));
                        finish();
                    } else {
                        ToastAlone.showFailure(getString(R.string.str_fail));
                    }
                } else {
                    if (otherResultInfo.state == 1) {
                        SpData.setUserCoins(otherResultInfo.allCoins + "");
                        SpData.setUserBonus(otherResultInfo.allBonus + "");
                        RxBus.getDefault().post(new BusEvent(10012));
                        // Screens opened by RechargeUtils post extra events. With needFinish set,
                        // they also finish the app's attached context, which is cast to Activity,
                        // before closing themselves.
                        if (fromRechargeUtils) {
                            if(!TextUtils.isEmpty(pageSource) && pageSource.equals("")){
                                RxBus.getDefault().post(new BusEvent(410005));
                            }else {
                                RxBus.getDefault().post(new BusEvent(10034));
                                RxBus.getDefault().post(new BusEvent(10035));
                            }
                            if (needFinish) {
                                if (AppContext.getInstance().getAttachedContext() != null) {
                                    Activity activity = (Activity) AppContext.getInstance().getAttachedContext();
                                    if (activity != null && !activity.isFinishing()) {
                                        activity.finish();
                                    }
                                }
                            }
                        }
                        finish();
                    } else {
                        ToastAlone.showFailure(getString(R.string.str_fail));
                    }
                }
            }
        });
        //更新到首页
        viewModel.resetMain.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean resetMain) {
                // Dismisses the loading dialog shown by onRechargeFinished. The main screen is
                // rebuilt only when the value is true.
                dismissLoading();
                if (resetMain) {
                    IntentUtils.resetMainActivity(WebActivity.this);
                }
            }
        });
        viewModel.tipModel.observe(this, errorModel -> showTipToast(errorModel));
        viewModel.errorModel.observe(this, errorInfo -> showErrorToast(errorInfo));
    }

    private void showTipToast(TipModel errorModel) {
        ToastAlone.showToastInfo(this, errorModel);
    }

    private void showErrorToast(ErrorModel errorInfo) {
        ErrorUtils.errorToast(this, errorInfo);
    }

    /**
     * 设置左侧图标
     *
     * @param resId 为1时显示关闭图标，否则显示返回图标
     */
    public void updateLeftIcon(int resId) {
        // The change is posted to the title view, so it runs on the UI thread whatever thread
        // calls this method.
        binding.reViewed.post(new Runnable() {
            @Override
            public void run() {
                if (resId == 1) {
                    binding.reViewed.setLeftIcon(R.drawable.ic_recharge_close);
                } else {
                    binding.reViewed.setLeftIcon(R.drawable.ic_common_back);
                }
            }
        });
    }

    public int getTitleHeight() {
        return 44;
    }

    /**
     * 显示标题栏
     *
     * @param show
     */
    private void updateTitleBar(boolean show) {
        if (LogUtils.isDebuggable()) {
            LogUtils.d("showTitleBar : " + show);
        }

        // When shown, the top padding equals the status-bar height so the content sits below it.
        // When hidden, the padding is zeroed so the page draws under the status bar. This branch
        // does not make a hidden bar visible again.
        if (show) {
            binding.reViewed.setLeftIcon(R.drawable.ic_common_back);
            if (TextUtils.equals(targetPage, "sign")) {
                binding.reViewed.setRightIcon(R.drawable.ic_qusetion);
            }
            binding.llRoot.setPadding(0, SpData.getStatusBarHeight(), 0, 0);
        } else {
            binding.reViewed.setVisibility(View.GONE);
            binding.llRoot.setPadding(0, 0, 0, 0);
        }
    }

    public void showRatingDialog() {
        // Both branches end the screen: the praise dialog finishes the screen when dismissed, and
        // the other branch finishes directly.
        CommentPopResult commentPop = RateUsUtil.showCommentPop(3);
        if (commentPop.getShowDialog()) {
            showPraiseDialog(commentPop.getId(), commentPop.getTriggerCondition(), commentPop.getType());
        } else {
            RxBus.getDefault().post(new BusEvent(300001));
            finish();
        }
    }

    /**
     * A rating above 3 with from 1 or 2 starts the store review flow, and the dialog closes when
     * that flow completes or fails. For example, rating 5 from 1 opens the flow; rating 5 from 3,
     * or rating 3 from 1, just shows the thanks toast.
     */
    public void showPraiseDialog(String id, int type, int from) {
        praiseDialog = new PraiseDialog(WebActivity.this, "",
                new PraiseListener() {
                    @Override
                    public void onPraiseChanged(int praiseValue) {
                        praiseDialog.logPraiseEvent(2, from + "", type + "", praiseValue + "");
                        if (praiseValue > 3 && (from == 1 || from == 2)) {
                            GooglePlayCore.launchGooglePlay(getActivity(), new GooglePlayCore.GooglePlayFlowListener() {
                                @Override
                                public void onFlowComplete() {
                                    praiseDialog.dismiss();
                                    ToastAlone.showShort(getResources().getString(R.string.str_thank_your_rating));
                                }

                                @Override
                                public void onFlowFailed() {
                                    praiseDialog.dismiss();
                                }
                            });
                        } else {
                            praiseDialog.dismiss();
                            ToastAlone.showShort(getResources().getString(R.string.str_thank_your_rating));
                        }
                    }

                    @Override
                    public void cancel() {
                        praiseDialog.logPraiseEvent(1, from + "", type + "", "");
                        praiseDialog.dismiss();
                    }
                });
        praiseDialog.setDialogTag("RateNewUsDialog");
        praiseDialog.show();
        // Logs action 0 when shown, 1 when cancelled and 2 when rated. The show is recorded
        // locally and reported to the server by id.
        praiseDialog.logPraiseEvent(0, from + "", type + "", "");
        SpData.setPraiseShow(true);
        viewModel.reportCommentPopShown(id + "");
        // Every dismissal, whether rated, cancelled or after the store flow, finishes the screen.
        praiseDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                finish();
            }
        });
    }

    public void showRightHelpIcon() {
        binding.reViewed.setRightIcon(R.drawable.ic_qusetion);
        binding.reViewed.getRightView().setVisibility(View.VISIBLE);
    }


    /**
     * Sign and third-party recharge pages log their own page-view events. Every page logs a web
     * page view.
     */
    private void logPageView() {
        // 页面打点
        if (TextUtils.equals(targetPage, "sign")) {
            HashMap<String, Object> params = new HashMap<>();
            params.put("signSource", signSource);
            params.put("pageSource", pageSource);
            GnLog.getInstance().logPageViewEvent("signPage", params, null);
        } else if (TextUtils.equals(targetPage, "webRecharge")) {
            HashMap<String, Object> params = new HashMap<>();
            GnLog.getInstance().logPageViewEvent("", params, null);
        }
        NRTrackLog.INSTANCE.logWebPv(webUrl, "WebActivity");
    }

    public void pauseWebView() {
        if (webView != null) {
            webView.onPause();
        }
    }

    public void resumeWebView() {
        if (webView != null) {
            webView.onResume();
        }
    }

    /**
     * Request code 36865 is the value onActivityResult matches before delivering the chosen image.
     */
    private void openImageChooser() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.setType("image/*");
        startActivityForResult(Intent.createChooser(intent, "Choose"), 36865);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        if (resultCode == RESULT_OK) {
            if (requestCode == 36865) {
                if (filePathCallback != null) {
                    Uri result = intent == null ? null : intent.getData();
                    filePathCallback.onReceiveValue(result);
                    filePathCallback = null;
                }
                if (filePathCallbacks != null) {
                    Uri result = intent == null ? null : intent.getData();
                    filePathCallbacks.onReceiveValue(new Uri[]{result});
                    filePathCallbacks = null;
                }
            }
        } else if (resultCode == RESULT_CANCELED) {
            if (filePathCallback != null) {
                filePathCallback.onReceiveValue(null);
                filePathCallback = null;
            }
            if (filePathCallbacks != null) {
                filePathCallbacks.onReceiveValue(null);
                filePathCallbacks = null;
            }
        }
    }

    @Override
    public void onBackPressed() {
        if (pageSource.equals("")) {
            if (webView != null && webView.canGoBack()) {
                webView.goBack();
            } else {
                if (backPressBlocked) {
                    return;
                }
                showRatingDialog();
            }
        } else {
            if (webView != null && webView.canGoBack()) {
                if (webView.getUrl().contains(Global.getWebRechargePageUrl())) {//充值单独处理（多级充值过程）
                    if (backPressBlocked) {
                        return;
                    }
                    super.onBackPressed();
                } else {
                    webView.goBack();
                }
            } else {
                if (backPressBlocked) {
                    return;
                }
                super.onBackPressed();
            }
        }
    }

    @Override
    public void finish() {
        super.finish();
        RxBus.getDefault().post(new BusEvent(410000));
    }

    /**
     * Each field is cleared before its callback is invoked, so a callback that throws or re-enters
     * cannot be answered twice. Throwables are logged so teardown continues.
     */
    private void cancelPendingFileChooser() {
        ValueCallback<Uri> singleFileCallback = filePathCallback;
        filePathCallback = null;
        if (singleFileCallback != null) {
            try {
                singleFileCallback.onReceiveValue(null);
            } catch (Throwable throwable) {
                LogUtils.e("Failed to cancel single WebView file chooser callback: " + throwable);
            }
        }
        ValueCallback<Uri[]> containerCallback = filePathCallbacks;
        filePathCallbacks = null;
        if (containerCallback != null) {
            try {
                containerCallback.onReceiveValue(null);
            } catch (Throwable throwable) {
                LogUtils.e("Failed to cancel WebView file chooser callback: " + throwable);
            }
        }
    }

    @Override
    public void onDestroy() {
        cancelPendingFileChooser();
        super.onDestroy();
        releaseWebView();
        logPageEvent("onDestroy");
        if (waitTimeDisposable != null && !waitTimeDisposable.isDisposed()) {
            waitTimeDisposable.dispose();
        }
    }


    @Override
    protected void onPause() {
        super.onPause();
        pauseWebView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        resumeWebView();
        AdHelper.Companion.getInstance().onResume(this);
        if (webView != null && !TextUtils.isEmpty(pendingCallback)) {
            if (TextUtils.equals(pendingCallback, "openAppWidgetDialogCB")) {
                WebUtils.callWebByJs(WebActivity.this, webView, "openAppWidgetDialogCB", "0");
                pendingCallback = "";
            }
        }
    }

    private void setPageTitle(String pageTitle) {
        this.pageTitle = pageTitle;
    }


    @Override
    public void onBusEvent(BusEvent event) {
        if (webView == null) {
            return;
        }
        switch (event.code) {

            case 10002:
                if (!TextUtils.isEmpty(pendingCallback)) {
                    WebUtils.callWebByJs(WebActivity.this, webView, pendingCallback);
                }
                break;

            case 10101:
                String url = "";
                try {
                    // The event data must be a JSON string with a "url" key.
                    JSONObject jsonObject = new JSONObject(event.getData().toString());
                    url = jsonObject.getString("url");
                } catch (JSONException e) {
                    throw new RuntimeException(e);
                }
                if (TextUtils.equals(webUrl, url)) {
                    // The title bar is hidden only when the event's URL equals this screen's final
                    // URL. The change is dispatched through GnSchedulers.main because it touches
                    // views.
                    GnSchedulers.main(() -> WebActivity.this.hideTitleBar());
                }
                break;

            case 10068:
                // The event data must be an Integer, or the cast throws. The callback gets the
                // value and the currency code, and is then cleared even if it was empty.
                int promotion = (int) event.getData();
                if (!TextUtils.isEmpty(pendingCallback)) {
                    WebUtils.callWebByJs(WebActivity.this, webView, pendingCallback, promotion + "", SpData.getCurrencyCode());
                }
                pendingCallback = "";
                break;
            case 52014:
                int status = (int) event.getData();
                WebUtils.callWebByJs(WebActivity.this, webView, "getSubscribeStyle", status + "", SpData.getCurrencyCode());
                break;

            case 10073:
                if (!TextUtils.isEmpty(pendingCallback)) {
                    WebUtils.callWebByJs(WebActivity.this, webView, pendingCallback);
                }
                break;

            case 10110:
                WebUtils.callWebByJs(WebActivity.this, webView, "openAppWidgetDialogCB", "1");
                break;

            case 50017:
                if (isForeground) {
                    OutSideUserHelper.getHelper().showMergeDialog(this, "WebActivity");
                }
                break;

            case 10012:
                if (!TextUtils.isEmpty(pendingCallback)) {
                    WebUtils.callWebByJs(WebActivity.this, webView, pendingCallback);
                }
                break;

            case 10207:
                if (isForeground) {
                    // Only foreground third-party or activation pay pages receive the pay status.
                    if (webView != null && !TextUtils.isEmpty(webUrl) && (webUrl.contains(Global.thirdPayUrl) || webUrl.contains(Global.activationThirdPayUrl))) {
                        WebUtils.callWebByJs(WebActivity.this, webView, "getWebPayStatusCB", MemberUtils.getVipCenterThirdPayStatus());
                    }
                }
                break;

            case 10022:
                if (isForeground) {
                    // Only a foreground VIP center page is reloaded.
                    if (webView != null && !TextUtils.isEmpty(webUrl) && webUrl.contains("other/vip/vip_center.html")) {
                        webView.reload();
                    }
                }
                break;

            default:
                break;
        }
    }

    /**
     * 键盘弹出处理
     *
     * @param imeVisible 是否显示
     * @param imeHeight  键盘高度
     */
    private void updateImeInset(boolean imeVisible, int imeHeight) {
        // With the keyboard up, the bottom padding equals the keyboard height, for example 800 px.
        // With the keyboard down, it returns to getBottomInset(). Top padding is kept in both
        // cases.
        if (LogUtils.isDebuggable()) {
            LogUtils.d("imeVisible : " + imeVisible + ", imeHeight : " + imeHeight);
        }
        if (binding != null) {
            if (imeVisible) {
                binding.llRoot.setPadding(0, binding.llRoot.getPaddingTop(), 0, imeHeight);
            } else {
                binding.llRoot.setPadding(0, binding.llRoot.getPaddingTop(), 0, getBottomInset());
                if (webView != null && webView.getScrollY() != 0) {
                    webView.scrollTo(0, -webView.getScrollY());
                }
            }
        }
    }

    /**
     * After 10000 ms (10 s) the task logs "waitTime" unless the activity is destroyed.
     * logPageEvent then logs only if no page content has become visible.
     */
    private void startWaitTimer() {
        long delayMillis = 10000;
        waitTimeDisposable = GnSchedulers.childDelay(new Runnable() {
            @Override
            public void run() {
                if (CheckUtils.activityIsDestroy(WebActivity.this)) {
                    return;
                }
                logPageEvent("waitTime");
            }
        }, delayMillis);
    }

}
