/*
 * Preloads a URL in an off-screen WebView at most once per calendar day, with the day stored
 * through SpData, 20 seconds after schedulePreload. Normal devices load directly. Low-end devices
 * first scan this process's memory map on a background scheduler and skip the load unless a
 * WebView provider library is already mapped. The WebView blocks every navigation, is released 2
 * seconds after a page finishes or at once on a load error, and destroy() cancels pending work and
 * releases it. The destroyed flag is checked at each step, so callbacks that arrive late do
 * nothing.
 */
package com.cynonor.goodreels.helper;

import android.content.Context;
import android.text.TextUtils;
import android.webkit.RenderProcessGoneDetail;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.VisibleForTesting;

import com.cynonor.goodreels.net.GnSchedulers;
import com.cynonor.goodreels.utils.LogUtils;
import com.cynonor.goodreels.utils.SpData;
import com.cynonor.goodreels.utils.device.LowEndDeviceUtils;
import com.cynonor.goodreels.view.LollipopFixedWebView;
import com.sensorsdata.analytics.android.sdk.jsbridge.JSHookAop;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.io.BufferedReader;
import java.io.FileReader;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class WebViewPreloadHelper {

    public final Context appContext;
    public WebView preloadWebView;
    public Disposable preloadTask;
    public Disposable preparePreloadTask;

    public Disposable pageFinishedTask;

    /**
     * Set only by destroy() and never reset; volatile so scheduled tasks and callbacks see the
     * change.
     */
    public volatile boolean destroyed = false;

    public WebViewPreloadHelper(Context context) {
        // Holding the application context keeps the helper from retaining an Activity.
        appContext = context.getApplicationContext();
    }

    /**
     * Returns early when a preload has already been recorded for today.
     */
    public void schedulePreload(final String url) {
        if (!isPreloadDue() || destroyed) {
            return;
        }
        scheduleDelayedPreload(url);
    }


    public void destroy() {
        if (LogUtils.isDebuggable()) {
            LogUtils.e("WebViewPreloadHelperdestroy webview");
        }

        // The flag is set before tasks are disposed, so any callback running meanwhile returns
        // early.
        destroyed = true;
        if (preloadTask != null && !preloadTask.isDisposed()) {
            preloadTask.dispose();
        }
        if (pageFinishedTask != null && !pageFinishedTask.isDisposed()) {
            pageFinishedTask.dispose();
        }
        cancelPreparePreload();
        releaseWebView();
    }

    public final void releaseWebView() {
        if (appContext == null) {
            return;
        }
        try {
            if (preloadWebView != null) {

                // Swapping the client before stopping means the preload client's finish and error
                // callbacks no longer run while the view is torn down.
                preloadWebView.setWebViewClient(WebViewRenderProcessHelper
                        .createRenderGoneOnlyClient("WebViewPreloadHelper:release"));
                preloadWebView.stopLoading();
                preloadWebView.clearHistory();
                preloadWebView.removeAllViews();
                preloadWebView.destroy();
                preloadWebView = null;
            }
        } catch (Exception ex) {
            // Failures during teardown are logged and swallowed so destroy() always completes.
            LogUtils.e("WebViewPreloadHelperdestroy WebView Exception : " + ex);
        }
    }

    // 仅在低端机上调用，因此按低端机判断
    public final void preloadAfterProviderCheck(String url, Boolean providerLoaded) throws Exception {
        if (appContext == null || destroyed) {
            return;
        }
        // Skips when the memory-map scan did not find a provider library.
        if (shouldSkipPreloadForLowEnd(true, providerLoaded)) {
            if (LogUtils.isDebuggable()) {
                LogUtils.d("WebViewPreloadHelper skip low-end preload before WebView provider loaded");
            }
            return;
        }
        if (LogUtils.isDebuggable()) {
            LogUtils.d("WebViewPreloadHelper low-end preload before WebView provider loaded");
        }
        loadPreloadUrl(url);
    }

    @VisibleForTesting
    public static boolean shouldSkipPreloadForLowEnd(boolean lowEndDevice, boolean providerLoaded) {
        return lowEndDevice && !providerLoaded;
    }

    public final void cancelPreparePreload() {
        if (preparePreloadTask != null && !preparePreloadTask.isDisposed()) {
            preparePreloadTask.dispose();
        }
    }

    /**
     * Any mismatch with the stored date, including no stored value, makes a preload due; the
     * format matches recordPreloadDate.
     */
    public final boolean isPreloadDue() {
        String preloadDate = SpData.getPreLoadData();
        String currentDate = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new Date());
        return !TextUtils.equals(preloadDate, currentDate);
    }

    /**
     * Disposing the pending task keeps only the latest url scheduled; the delay is 20,000 ms.
     */
    public final void scheduleDelayedPreload(final String url) {
        if (preloadTask != null) {
            preloadTask.dispose();
        }
        preloadTask = GnSchedulers.mainDelay(() -> preparePreloadDeferred(url), 20000);
    }

    public final void preparePreloadDeferred(String url) {
        preparePreload(url);
    }

    public final void preparePreload(final String url) {
        if (appContext == null || destroyed) {
            return;
        }
        if (!isLowEndDevice()) {
            loadPreloadUrl(url);
            return;
        }
        // A newer low-end request cancels an earlier provider check that has not finished.
        cancelPreparePreload();
        // The maps file is read off the main thread and the result is delivered on the main
        // thread. A read error only logs, so no preload happens.
        preparePreloadTask = Single.fromCallable(
                        WebViewPreloadHelper::isWebViewProviderLoadedInProcess)
                .subscribeOn(GnSchedulers.scheduler())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(providerLoaded ->
                                preloadAfterProviderCheck(url, providerLoaded),
                        error -> {
                            if (LogUtils.isDebuggable()) {
                                LogUtils.d("WebViewPreloadHelper skip low-end preload after WebView provider detect failed");
                            }
                        });
    }

    @VisibleForTesting
    public static boolean isWebViewProviderLoadedInProcess() {
        return isWebViewProviderLoadedInMaps("/proc/self/maps");
    }

    @VisibleForTesting
    public static boolean isWebViewProviderLoadedInMaps(String mapsPath) {
        if (LogUtils.isDebuggable()) {
            LogUtils.d("WebViewPreloadHelper WebView provider loaded 1");
        }
        // Each line of the process memory map names a mapped file; lines are matched
        // case-insensitively, and a read failure counts as not loaded.
        try (BufferedReader reader = new BufferedReader(new FileReader(mapsPath))) {
            String line;
            while ((line = reader.readLine()) != null) {
                String lowerLine = line.toLowerCase(Locale.US);
                // 系统 WebView loader 库启动时即已映射，不代表 provider 已加载
                if (lowerLine.contains("webviewchromium_loader")) {
                    continue;
                }
                // Any keyword found in any line returns true at once.
                for (String keyword : PROVIDER_KEYWORDS) {
                    if (lowerLine.contains(keyword)) {
                        if (LogUtils.isDebuggable()) {
                            LogUtils.d("WebViewPreloadHelper WebView provider loaded 2");
                        }
                        return true;
                    }
                }
            }
        } catch (Exception ignored) {
            // 读取失败按未加载处理
        }
        if (LogUtils.isDebuggable()) {
            LogUtils.d("WebViewPreloadHelper WebView provider loaded 3");
        }
        return false;
    }

    // maps 中 WebView provider 库名的关键字
    public static final String[] PROVIDER_KEYWORDS = {
            "webview",
            "webviewchromium",
            "trichrome",
            "monochrome",
            "libchrome",
            "libchromium"
    };

    public final boolean isLowEndDevice() {
        // The low-end decision also uses the stored RAM value from SpData.
        return LowEndDeviceUtils.isLowEndRuntime(appContext, SpData.getRam());
    }

    public final void loadPreloadUrl(String url) {
        if (appContext == null || destroyed) {
            return;
        }
        // The date is recorded before the WebView is created, so a failed creation still uses up
        // today's preload.
        recordPreloadDate();
        try {
            if (LogUtils.isDebuggable()) {
                LogUtils.d("WebViewPreloadHelper low-end 111");
            }
            preloadWebView = new LollipopFixedWebView(appContext);
            if (LogUtils.isDebuggable()) {
                LogUtils.d("WebViewPreloadHelper low-end 222");
            }
        } catch (RuntimeException error) {
            // Only WebView initialization failures are reported and swallowed; any other
            // RuntimeException propagates to the caller.
            if (!WebViewSafeHelper.isWebViewInitFailure(error)) {
                throw error;
            }
            WebViewSafeHelper.reportInitFailure("WebViewPreloadHelper", error);
            releaseWebView();
            return;
        }
        WebSettings settings = preloadWebView.getSettings();
        settings.setSupportZoom(false);
        settings.setCacheMode(WebSettings.LOAD_DEFAULT);

        settings.setUseWideViewPort(true);
        settings.setDatabaseEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setCacheMode(WebSettings.LOAD_DEFAULT);

        preloadWebView.setWebViewClient(new WebViewClient() {

            // Returning true keeps the preload view on the requested page, so redirects and link
            // loads are not followed.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                return true;
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                return true;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                if (LogUtils.isDebuggable()) {
                    LogUtils.e("WebViewPreloadHelper onPageFinished: " + url);
                }
                if (destroyed || appContext == null) {
                    return;
                }
                // Each finished page schedules a release 2 seconds later, giving the load time to
                // settle into cache.
                pageFinishedTask = GnSchedulers.mainDelay(this::releaseIfNotDestroyed, 2_000);
            }

            @Override
            public boolean onRenderProcessGone(WebView view, RenderProcessGoneDetail detail) {
                // Returning true keeps the app process alive after the renderer is lost; only the
                // reference is dropped, since the view is not usable.
                WebViewRenderProcessHelper.handleRenderProcessGone(
                        "WebViewPreloadHelper", view, detail);
                if (view == preloadWebView) {
                    preloadWebView = null;
                }
                return true;
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                if (LogUtils.isDebuggable()) {
                    LogUtils.e("WebViewPreloadHelper onReceivedError: " + error.getDescription());
                }
                // Any load error frees the view at once instead of waiting for a page to finish.
                releaseWebView();
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
                if (LogUtils.isDebuggable()) {
                    LogUtils.e("WebViewPreloadHelper onReceivedError: " + description);
                }
                releaseWebView();
            }

            // Checked when the delayed task runs, because destroy() may have been called within
            // the 2 seconds.
            public final void releaseIfNotDestroyed() {
                if (!destroyed) {
                    releaseWebView();
                }
            }
        });
        JSHookAop.loadUrl(preloadWebView, url);
        preloadWebView.loadUrl(url);
    }

    /**
     * Uses the same pattern and default locale as isPreloadDue, so the stored string compares
     * equal later that day.
     */
    public final void recordPreloadDate() {
        String currentDate = new SimpleDateFormat(
                "yyyy-MM-dd",
                Locale.getDefault()).format(new Date());
        SpData.setPreLoadData(currentDate);
    }
}
