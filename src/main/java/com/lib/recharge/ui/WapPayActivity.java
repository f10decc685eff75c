/*
 * Shows a payment page for a recharge flow, either by handing the pay URL to an external app or by
 * loading it in an embedded WebView, and broadcasts an update action when it closes so other parts
 * of the app can refresh payment state. launch packs the url, payload and payType extras. onCreate
 * runs bindViews before loadPayPage, because loadPayPage and every WebView callback use the views
 * bound there. While the page is open, shouldOverrideUrlLoading routes intent: URIs and
 * non-http(s) schemes to other apps. submitPayment reports a token and payer id to the server and
 * broadcasts the reply before finishing.
 */
package com.lib.recharge.ui;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lib.http.HttpGlobal;
import com.lib.http.api.RequestApi;
import com.lib.recharge.R;
import com.lib.recharge.bean.NotifyInfo;
import com.lib.recharge.net.RechargeRequstService;
import com.lib.recharge.utils.PayLog;
import com.lib.recharge.utils.SystemUtils;
import com.lib.recharge.view.CommonLoading;
import com.nr.RequestObserver;
import com.nr.WebViewConfigurator;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

public class WapPayActivity extends Activity {

    public WebView webView;
    /**
     * When false, only the system back key is ignored; the title bar back button never checks this
     * flag.
     */
    public boolean allowBack = true;
    /**
     * Schemes the WebView keeps loading itself. handleUrlOverride passes any other scheme,
     * including a URI with no scheme, to startUrl.
     */
    public List<String> httpSchemes = Arrays.asList(new String[]{
            "http",
            "https"
    });
    /**
     * Order id taken from the "payload" extra in loadPayPage; submitPayment sends it as orderId,
     * so it is null until loadPayPage has run.
     */
    public String payload;
    public LinearLayout webLayout;
    public LinearLayout titleLayout;
    public TextView titleView;
    public CommonLoading loadingView;
    public ImageView backButton;

    /**
     * The extra keys must match what loadPayPage reads. payType "7" opens the URL externally, "8"
     * loads it in the WebView without the title bar, and any other value, including null, loads it
     * with the title bar.
     */
    public static void launch(Context context, String url, String payLoad, String payType) {
        Intent intent = new Intent();
        intent.setClass(context, WapPayActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("payType", payType);
        intent.putExtra("payload", payLoad);
        context.startActivity(intent);
    }

    public void closeAndNotify() {
        sendUpdateBroadcast();
        finish();
    }

    public final void bindViews() {
        webView = findViewById(R.id.common_web);
        webLayout = findViewById(R.id.layout_web);
        titleLayout = findViewById(R.id.title_layout);
        titleView = findViewById(R.id.title);
        loadingView = findViewById(R.id.loading_view);
        backButton = findViewById(R.id.back);
        setTitleForApp();

        // The work is posted to the WebView's queue, so the null check is repeated inside run
        // because destroyWebView may clear the field between the click and the run. Analytics
        // tracking is recorded on both paths.
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                if (webView == null) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                webView.post(new Runnable() {
                    @Override
                    public void run() {
                        if (webView != null && webView.canGoBack()) {
                            webView.goBack();
                        } else {
                            sendUpdateBroadcast();
                            finish();
                        }
                    }
                });
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    /**
     * The title comes from a case-insensitive substring match on the host package name. If nothing
     * matches, the layout's default text stays until onReceivedTitle replaces it.
     */
    public final void setTitleForApp() {
        String pn = getPayPackageName();
        if (isEmpty(pn)) return;
        {
            if (pn.toLowerCase().contains("goodfm")) {
                titleView.setText("GoodFM");
            } else if (pn.toLowerCase().contains("goodnovel")) {
                titleView.setText("GoodNovel");
            } else if (pn.toLowerCase().contains("meganovel")) {
                titleView.setText("MegaNovel");
            } else if (pn.toLowerCase().contains("buenovela")) {
                titleView.setText("BueNovela");
            } else if (pn.toLowerCase().contains("filinovel")) {
                titleView.setText("FiliNovel");
            }
        }
    }

    /**
     * Also treats the literal text "null" as empty: "  " and "null" return true, while "NULL"
     * returns false because equals is case-sensitive.
     */
    public static boolean isEmpty(String msg) {
        if (msg == null || msg.trim().length() == 0 || msg.equals("null")) {
            return true;
        }
        return false;
    }

    /**
     * 加载支付页面
     */
    public final void loadPayPage() {
        setupWebView();
        Intent intent = getIntent();
        if (intent == null) return;
        String url = intent.getStringExtra("url");
        payload = intent.getStringExtra("payload");
        String payType = intent.getStringExtra("payType");
        // External payments skip the WebView entirely, and the result comes back through
        // onActivityResult.
        if (TextUtils.equals(payType, "7")) {//外部跳转
            launchExternalIntent(url);
        } else {
            if (TextUtils.equals(payType, "8")) { //隐藏标题栏
                titleLayout.setVisibility(View.GONE);
            }
            // The spinner stays visible until progress passes 70 or a page title arrives.
            loadingView.setVisibility(View.VISIBLE);
            webLayout.setVisibility(View.VISIBLE);
            webView.loadUrl(url);
            SensorsDataAutoTrackHelper.loadUrl2(webView, url);
        }
    }

    /**
     * 启动外部应用打开地址
     */
    public final void launchExternalIntent(String url) {
        Intent intent = buildViewIntent(url);
        try {
            // Request code 1001 is matched in onActivityResult. If no app can take the intent, the
            // activity closes at once and still sends the update broadcast.
            startActivityForResult(intent, 1001);
        } catch (Exception e) {
            e.printStackTrace();
            closeAndNotify();
        }
    }

    /**
     * @noinspection deprecation
     */
    @SuppressLint("SetJavaScriptEnabled")
    public final void setupWebView() {
        WebViewConfigurator helper = new WebViewConfigurator(this, webView);
        helper.configure();
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                // The spinner hides before the page is fully loaded: at progress 71 it hides, at
                // 70 it stays. The visibility check stops a hide from being posted on every later
                // progress tick.
                if (loadingView.getVisibility() == View.VISIBLE && newProgress > 70) {
                    loadingView.post(new Runnable() {
                        @Override
                        public void run() {
                            loadingView.setVisibility(View.GONE);
                        }
                    });
                }
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                if (!TextUtils.isEmpty(title)) {
                    titleView.setText(title);
                }
                // Any received title hides the spinner, even an empty one that leaves the title
                // text unchanged.
                loadingView.post(new Runnable() {
                    @Override
                    public void run() {
                        loadingView.setVisibility(View.GONE);
                    }
                });
            }
        });
        webView.setWebViewClient(new WebViewClient() {

            @Override
            public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
                return super.shouldInterceptRequest(view, url);
            }

            @Override
            public void doUpdateVisitedHistory(WebView view, String url, boolean isReload) {
                super.doUpdateVisitedHistory(view, url, isReload);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                // Every new navigation, including redirects, shows the spinner again until
                // progress or a title hides it.
                loadingView.post(new Runnable() {
                    @Override
                    public void run() {
                        loadingView.setVisibility(View.VISIBLE);
                    }
                });
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                // Loading stops on the error and the spinner hides, so the WebView keeps whatever
                // it currently displays.
                view.stopLoading();
                loadingView.post(new Runnable() {
                    @Override
                    public void run() {
                        loadingView.setVisibility(View.GONE);
                    }
                });
            }

            @Override
            public void onReceivedSslError(final WebView view, final SslErrorHandler handler, SslError error) {
                // The handler waits for the user's choice. Confirm calls proceed, while the cancel
                // button or dismissing the dialog calls cancel; touching outside the dialog does
                // not dismiss it.
                RetryDialog retryDialog = new RetryDialog(WapPayActivity.this);
                retryDialog.setOnCheckListener(new RetryDialog.OnCheckListener() {
                    @Override
                    public void onCancel() {
                        handler.cancel();
                    }

                    @Override
                    public void onConfirm() {
                        handler.proceed();
                    }
                });
                retryDialog.setCanceledOnTouchOutside(false);
                retryDialog.setOnCancelListener(dialog -> handler.cancel());
                retryDialog.showDialog(getString(R.string.str_warm_tips), getString(R.string.str_ssl_tips));
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                PayLog.d("WapPayActivity: weburl=" + url);
                // Returning true means the WebView does not load this URL itself.
                if (handleUrlOverride(view, url)) {
                    return true;
                }
                return super.shouldOverrideUrlLoading(view, url);
            }
        });
    }

    /**
     * Returns true when the URL was handled outside the normal WebView load: an app was started, a
     * fallback was loaded, or a non-http(s) URI was sent to startUrl. Returns false for empty
     * input and for http(s) URLs.
     */
    public final boolean handleUrlOverride(WebView view, String uri) {
        if (!TextUtils.isEmpty(uri)) {
            Uri parsedUri = Uri.parse(uri);

            if (parsedUri == null) {
                return false;
            }

            if ("intent".equals(parsedUri.getScheme())) {
                try {
                    Intent intent = Intent.parseUri(parsedUri.toString(), Intent.URI_INTENT_SCHEME);
                    if (intent != null) {
                        intent.addCategory(Intent.CATEGORY_BROWSABLE);
                        // Clearing the component and selector leaves only the action, data and
                        // categories for resolution, so the URI cannot name a specific component.
                        intent.setComponent(null);
                        intent.setSelector(null);
                        // MATCH_DEFAULT_ONLY limits the match to activities that accept implicit
                        // intents with the default category.
                        ResolveInfo info = getPackageManager().resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY);
                        if (info != null) {
                            startActivity(intent);
                            return true;
                        }
                        // No installed app matched, so the URI's own fallback extra decides where
                        // to go next.
                        String fallbackUrl = intent.getStringExtra("browser_fallback_url");
                        if (!TextUtils.isEmpty(fallbackUrl)) {
                            if (fallbackUrl.startsWith("market://")) {
                                startAppMarketWithUrl(this, fallbackUrl, false);
                            } else {
                                view.loadUrl(fallbackUrl);
                                SensorsDataAutoTrackHelper.loadUrl2(view, fallbackUrl);
                            }
                            return true;
                        }
                    }
                } catch (Exception e) {
                    // ignore
                }
            }

            if (!httpSchemes.contains(parsedUri.getScheme())) {
                //加载地址非http，尝试调用其他应用打开
                startUrl(this, uri, true);
                return true;
            }
        }
        return false;
    }

    /**
     * 构造外部跳转Intent，优先交给 Aptoide 或 AppCoins 钱包处理
     */
    public final Intent buildViewIntent(String url) {
        // Without the package pinning below, this is a plain VIEW intent that the system resolves
        // normally.
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(url));
        try {
            List<ResolveInfo> resolveInfoList = getApplicationContext().getPackageManager().queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
            // The first package returns at once. The second is pinned but the loop keeps going, so
            // the first package still wins if it appears later in the list. If the query throws,
            // the intent is returned unpinned.
            for (ResolveInfo resolveInfo : resolveInfoList) {
                if (resolveInfo.activityInfo.packageName.equals("cm.aptoide.pt")) {
                    intent.setPackage(resolveInfo.activityInfo.packageName);
                    return intent;
                }
                if (resolveInfo.activityInfo.packageName.equals("com.appcoins.wallet")) {
                    intent.setPackage(resolveInfo.activityInfo.packageName);
                }
            }
        } catch (Exception e) {
            //ignore
        }
        return intent;
    }

    /**
     * 调用其他应用打开地址
     */
    public static void startUrl(Context context, String url, boolean needNewTask) {
        // Does nothing for a null context or empty URL. Any start failure is swallowed, so an
        // unresolvable URL fails silently.
        if (context == null || TextUtils.isEmpty(url)) return;
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            if (needNewTask) {
                // NEW_TASK is needed when the context is not an activity.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(intent);
        } catch (Exception e) {
        }
    }

    /**
     * Returns true only if one of the activities matching the intent belongs to packageName.
     */
    public static boolean hasActivity(Context context, Intent intent, String packageName) {
        List<ResolveInfo> list = context.getPackageManager().queryIntentActivities(intent,
                PackageManager.MATCH_DEFAULT_ONLY);

        for (ResolveInfo resolveInfo : list) {
            if (resolveInfo.activityInfo.packageName.equals(packageName)) {
                return true;
            }
        }
        return false;
    }

    public static void startAppMarketWithUrl(Context context, String url, boolean forceGooglePlay) {
        final String GOOGLE_PLAY = "com.android.vending";
        try {
            final Uri uri = Uri.parse(url);
            final Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            //判断Google Play是否安装
            if (forceGooglePlay || hasActivity(context, intent, GOOGLE_PLAY)) {
                intent.setPackage(GOOGLE_PLAY);
            }
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } catch (Exception e) {
            try {
                startUrl(context, url, true);
            } catch (Exception ignored) {

            }
        }
    }

    public void destroyWebView() {
        if (webView != null) {
            try {
                // The view is detached from its parent before destroy is called. A failure to
                // detach is ignored so that destruction still runs.
                ViewGroup parent = (ViewGroup) webView.getParent();
                if (parent != null) {
                    parent.removeView(webView);
                }
            } catch (Exception ignored) {
            }
            webView.removeAllViews();
            webView.destroy();
            // Nulling the field lets the back button and onBackPressed null checks see that the
            // view is gone.
            webView = null;
            System.gc();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.wap_layout);
        bindViews();
        // The page loads only on creation. onNewIntent passes the new intent to the push tracking
        // helper but does not reload the page.
        loadPayPage();
    }

    @Override
    @SensorsDataInstrumented
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        PushAutoTrackHelper.onNewIntent(this, intent);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Runs after super.onDestroy, so isDestroyed is already true and getPayPackageName would
        // return "" from here on.
        destroyWebView();
    }

    public void disableBack() {
        allowBack = false;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // RESULT_OK (-1) for request 1001 closes the page after a 5000 ms delay posted on the back
        // button. RESULT_CANCELED (0) closes it at once for any request code, and other codes
        // leave the page open.
        if (resultCode == RESULT_OK && requestCode == 1001) {
            PayLog.d("onActivityResult: -1");
            backButton.postDelayed(new Runnable() {
                @Override
                public void run() {
                    PayLog.d("onActivityResult: deal");
                    closeAndNotify();
                }
            }, 5000);
        } else if (resultCode == 0) {
            closeAndNotify();
        }
    }

    @Override
    public void onBackPressed() {
        // Once disableBack has been called, the system back key is ignored for the rest of this
        // activity's life.
        if (!allowBack) return;
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
        } else {
            // The broadcast is sent before the activity leaves, the same as in closeAndNotify.
            sendUpdateBroadcast();
            super.onBackPressed();
        }
    }

    /**
     * The same action as sendResultAndFinish, but with no notifyInfo extra.
     */
    public final void sendUpdateBroadcast() {
        Intent intent = new Intent("com.lib.recharge.ebanx.update");
        sendBroadcast(intent);
    }

    /**
     * Sends payload as orderId with paywayType "1". Success or failure both end in
     * sendResultAndFinish, with null meaning failure.
     */
    public void submitPayment(String payerId, String token) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("orderId", payload);
        params.put("paywayType", "1");
        params.put("ppToken", token);
        params.put("ppPayerId", payerId);
        RequestObserver<NotifyInfo> observer = new RequestObserver<NotifyInfo>() {
            @Override
            public void onFailure(int code, String msg) {
                sendResultAndFinish(null);
            }

            @Override
            public void onSuccess(NotifyInfo notifyInfo) {
                sendResultAndFinish(notifyInfo);
            }
        };
        // Returns "" once the activity is destroyed, which selects the generic notifyPayPal call.
        String packageName = getPayPackageName();
        RequestApi api = HttpGlobal.getApi().getRequestApi();
        RechargeRequstService service = api.create(RechargeRequstService.class);
        // 按宿主应用选择对应的通知接口
        api.schedule(packageName.toLowerCase().contains("goodfm") ? service.notifyPayPalGoodFm(params)
                : packageName.toLowerCase().contains("goodreels") ? service.notifyPayPalGoodReels(params)
                : service.notifyPayPal(params)).subscribe(observer);
    }

    /**
     * Receivers of the update action tell a reported result apart from a plain close by the
     * presence of the notifyInfo extra.
     */
    public void sendResultAndFinish(NotifyInfo notifyInfo) {
        Intent intent = new Intent("com.lib.recharge.ebanx.update");
        intent.putExtra("notifyInfo", notifyInfo);
        sendBroadcast(intent);
        finish();
    }

    public final String getPayPackageName() {
        // Guards against asking for the package name after destruction, for example from a late
        // network callback.
        if (!isDestroyed()) {
            return SystemUtils.getPkn(WapPayActivity.this);
        }
        return "";
    }
}
