/*
 * An abstract dialog base. Each setContentView overload runs the subclass hooks initView, initData
 * and initListener in that order, then stretches the window to the display size. show does nothing
 * when the context is a destroyed Activity. Otherwise it shows the dialog and fills an empty page
 * with the simple class name. Unless shouldSkipTrack returns true or page equals "LoadingDialog",
 * it then logs a "tczs" event holding page and module through GnLog. Exceptions from show and
 * dismiss are swallowed.
 */
package com.cynonor.goodreels.base;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.cynonor.goodreels.log.GnLog;
import com.cynonor.goodreels.utils.CheckUtils;

import java.util.HashMap;

public abstract class BaseAuthorizationDialog extends BaseDialog {

    public BaseAuthorizationDialog(Context context) {
        super(context);
        // super(context) already stores the context and calls onInit, so onInit runs twice for
        // each construction of this class, and an override must tolerate being called again.
        this.context = context;
        onInit(context);
    }

    @Override
    public void dismiss() {
        try {
            // Any exception from the framework dismiss is discarded, so callers can dismiss
            // without checking whether the window is still attached.
            super.dismiss();
        } catch (Exception e) {
        }
    }


    /**
     * 是否跳过弹窗曝光埋点，如果需要使用自定义埋点数据 可以覆盖该函数
     */
    @Override
    public boolean shouldSkipTrack() {
        return false;
    }


    @Override
    public void onEvent(String type, String module, String position) {
    }

    @Override
    public void onTag(String module) {
    }

    @Override
    public void onExposure(String type, String module, String position) {
    }


    /**
     * init
     */
    @Override
    public void onInit(Context context) {

    }

    @Override
    public void fitWindowToScreen() {
        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        Display display = getWindow().getWindowManager().getDefaultDisplay();
        // Width and height come from the default display in pixels, so the dialog covers the whole
        // display whatever size the theme gives it.
        params.height = display.getHeight();
        params.width = display.getWidth();
        window.setAttributes(params);
    }

    public void onWindowReady() {

    }

    @Override
    public abstract void initView();

    @Override
    public abstract void initData();

    @Override
    public abstract void initListener();

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // The hooks run after the content is set so they can look up its views, and
        // fitWindowToScreen comes last so their layout changes don't undo the full-screen size.
        initView();
        initData();
        initListener();
        fitWindowToScreen();
    }

    @Override
    public void show() {
        // A dialog on a destroyed Activity cannot attach its window, so showing is refused before
        // calling the framework.
        if (context instanceof Activity && CheckUtils.activityIsDestroy((Activity) context)) {
            return;
        }

        try {
            super.show();

            // For example, a subclass ExitDialog whose page was never set logs page "ExitDialog".
            if (TextUtils.isEmpty(page)) {
                page = getClass().getSimpleName();
            }

            if (shouldSkipTrack()) {
                return;
            }


             // Unlike BaseDialog, this version logs only to GnLog, never to SensorLog, and sends
             // nothing when page is "LoadingDialog".
             if (!TextUtils.equals("LoadingDialog", page)) {
                 HashMap<String, Object> events = new HashMap<>();
                 events.put("page", page);
                 events.put("module", module);
                 GnLog.getInstance().logEvent("tczs", events);
             }


        } catch (Exception e) {
        }

    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        initView();
        initData();
        initListener();
        fitWindowToScreen();

    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        initView();
        initData();
        initListener();
        fitWindowToScreen();
    }
}
