/*
 * An abstract Dialog base that keeps the creating context plus module and page strings, which are
 * used as tracking fields. Whenever content is set, it runs initView, initData, initListener and
 * then fitWindowToScreen. On show it logs a "tczs" exposure event to both GnLog and SensorLog.
 * Each constructor stores the context, optionally a module, and calls onInit, and two of them
 * apply the dialog_normal style. show and dismiss swallow exceptions, and show does nothing for a
 * destroyed Activity.
 */
package com.cynonor.goodreels.base;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.cynonor.goodreels.R;
import com.cynonor.goodreels.log.GnLog;
import com.cynonor.goodreels.log.SensorLog;
import com.cynonor.goodreels.utils.CheckUtils;

import java.util.HashMap;

public abstract class BaseDialog extends Dialog {

    /**
     * Kept as passed to the constructor; show checks it to detect a destroyed Activity before
     * attaching the window.
     */
    public Context context;
    /**
     * module and page start empty rather than null; an empty page is replaced by the class's
     * simple name on the first show.
     */
    public String module = "";
    public String page = "";

    public BaseDialog(Context context) {
        super(context, R.style.dialog_normal);
        this.context = context;
        // onInit runs from the constructor before any subclass field initializers, so an override
        // that reads subclass fields sees their default values.
        onInit(context);
    }

    public BaseDialog(Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
        onInit(context);
    }

    public BaseDialog(Context context, String module) {
        super(context, R.style.dialog_normal);
        this.module = module;
        this.context = context;
        onInit(context);
    }

    @Override
    public void dismiss() {
        try {
            super.dismiss();
        } catch (Exception e) {
        }
    }


    /**
     * 是否跳过弹窗曝光埋点，如果需要使用自定义埋点数据 可以覆盖该函数
     */
    public boolean shouldSkipTrack() {
        // When this returns true only the event is skipped; show still fills an empty page with
        // the class name first.
        return false;
    }


    public void onEvent(String type, String module, String position) {
    }

    public void onTag(String module) {
    }

    /**
     * Call before show to replace the class-name default that goes into the event.
     */
    public void setPage(String page) {
        this.page = page;
    }

    public void onExposure(String type, String module, String position) {
    }


    /**
     * init
     */
    public void onInit(Context context) {

    }

    public void fitWindowToScreen() {
        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        Display display = getWindow().getWindowManager().getDefaultDisplay();
        // These are the default display's pixel dimensions; setAttributes must be called
        // afterwards for the changed params to take effect on the window.
        params.height = display.getHeight();
        params.width = display.getWidth();
        window.setAttributes(params);
    }

    public abstract void initView();

    public abstract void initData();

    public abstract void initListener();

    @Override
    public void setContentView(int layoutResID) {
        // The hooks run only after the content exists so they can find its views; resizing comes
        // last.
        super.setContentView(layoutResID);
        initView();
        initData();
        initListener();
        fitWindowToScreen();
    }

    @Override
    public void show() {
        if (context instanceof Activity && CheckUtils.activityIsDestroy((Activity) context)) {
            return;
        }

        // Any failure while showing or logging is discarded, so neither a window error nor a
        // tracker error reaches the caller.
        try {
            super.show();

            // For example, a subclass RateDialog shown without setPage logs page "RateDialog".
            if (TextUtils.isEmpty(page)) {
                page = getClass().getSimpleName();
            }

            if (shouldSkipTrack()) {
                return;
            }

            // Both loggers receive the same map, with keys page and module.
            HashMap<String, Object> events = new HashMap<>();
            events.put("page", page);
            events.put("module", module);
            GnLog.getInstance().logEvent("tczs", events);
            SensorLog.getInstance().logHiveToSensor("tczs", events);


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
