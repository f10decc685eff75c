/*
 * loadActivity records the activity id, hooks a WebManager to the WebView, then loads the page and
 * shows the dialog on the first finished load. logDialogShow and logDialogClick send one event
 * with action 1 or 2 plus the shared page, activity id, image result and track. releaseWebView
 * detaches the view; destroyWebView also destroys it.
 */
package com.cynonor.goodreels.ui.dialog;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.cynonor.goodreels.base.BaseActivity;
import com.cynonor.goodreels.base.BaseDialog;
import com.cynonor.goodreels.databinding.DialogWebViewBinding;
import com.cynonor.goodreels.log.GnLog;
import com.cynonor.goodreels.model.TracksBean;
import com.cynonor.goodreels.web.WebManager;

import java.util.HashMap;

/**
 * An activity pop-up drawn by a web page over the current page. The page loads hidden; the dialog
 * shows once it has loaded. The page talks to the app through WebManager (close, exposure and
 * click reports, image result).
 */
public class DialogWebView extends BaseDialog {
    private final BaseActivity activity;
    private final TracksBean track;
    private DialogWebViewBinding binding;
    private boolean loaded;
    /**
     * Empty until loadActivity stores an id, so logs sent before that carry an empty activityId.
     */
    private String activityId = "";
    /**
     * Empty until setPopImgResult is called; every later log carries the value set.
     */
    private String popImgResult = "";

    public DialogWebView(BaseActivity activity, String page, TracksBean track) {
        super(activity, page);
        this.activity = activity;
        this.track = track;
        setPage(page);
        binding = DialogWebViewBinding.inflate(LayoutInflater.from(activity));
        setContentView(binding.getRoot());
    }

    @Override
    public void initView() {
        if (getWindow() != null) {
            // A transparent window and WebView let the page draw its own shape over the activity.
            getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        binding.webview.setBackgroundColor(Color.TRANSPARENT);
    }

    @Override
    public void initData() {
    }

    @Override
    public void initListener() {
    }

    /** Loads the pop-up page (action is its address); the dialog shows when it has loaded. */
    public void loadActivity(String action, String id, CharSequence actionType, String position, String name,
                             String layerId, String linkedActivityId, String logExtStr) {
        // With no address nothing is loaded, and the dialog is never shown.
        if (TextUtils.isEmpty(action)) {
            return;
        }
        activityId = id;
        new WebManager(activity, binding.webview, this, module, null).init();
        // setWebViewClient replaces any client the WebView had, including one set during the
        // WebManager init above.
        binding.webview.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                // onPageFinished can fire more than once, for example after a redirect; the flag
                // makes show happen only on the first.
                if (!loaded) {
                    loaded = true;
                    show();
                }
            }
        });
        binding.webview.loadUrl(action);
    }

    public boolean isLoaded() {
        return loaded;
    }

    /** Closes the pop-up and frees its page. */
    public void dismissWeb() {
        dismiss();
        releaseWebView();
    }

    public void releaseWebView() {
        // The view is removed from the layout before loading stops; the WebView object itself
        // stays alive.
        binding.layoutContent.removeView(binding.webview);
        binding.webview.stopLoading();
    }

    public void destroyWebView() {
        releaseWebView();
        // destroy comes after removal from the layout, and the view can't be used afterwards.
        binding.webview.destroy();
    }

    public void setPopImgResult(String type) {
        popImgResult = type;
    }

    public void logDialogShow(String bookId, String bookName, String colName) {
        log("1", bookId, bookName, colName);
    }

    public void logDialogClick(String bookId, String bookName, String colName) {
        log("2", bookId, bookName, colName);
    }

    private void log(String action, String bookId, String bookName, String colName) {
        HashMap<String, Object> map = new HashMap<>();
        // page comes from BaseDialog and was set in the constructor through setPage.
        map.put("page", page);
        map.put("action", action);
        map.put("activityId", activityId);
        map.put("bookId", bookId);
        map.put("bookName", bookName);
        map.put("column_name", colName);
        map.put("popImgResult", popImgResult);
        map.put("track", track);
        GnLog.getInstance().logEvent("tcdj", map);
    }
}
