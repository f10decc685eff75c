/*
 * A full-screen, undimmed dialog that passes two UI events to one optional listener. A scroll
 * callback from lastScrollView becomes onScrollEnd, and a tap on horizontalViewBtn becomes
 * onUnlock. The view binding is created in onCreate, so anything that touches binding,
 * initListener included, must run after onCreate. Each callback reads viewListener when the event
 * fires, so the listener can be set before or after the dialog is shown.
 */
package com.cynonor.goodreels.ui.dialog;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.cynonor.goodreels.base.BaseActivity;
import com.cynonor.goodreels.base.BaseDialog;
import com.cynonor.goodreels.databinding.DialogHorizontalUnlockLayoutBinding;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class HorizontalUnlockDialog extends BaseDialog {
    public HorizontalUnlockViewListener viewListener;
    public DialogHorizontalUnlockLayoutBinding binding;

    public HorizontalUnlockDialog(BaseActivity context) {
        super(context);
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {

    }

    @Override
    public void initListener() {
        // binding is null until onCreate has inflated it, so this would throw if it ran before
        // onCreate.
        binding.lastScrollView.setOnNewProcessScrollListener(this::onScrollProcess);
        binding.horizontalViewBtn.setOnClickListener(this::onUnlockClick);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DialogHorizontalUnlockLayoutBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
    }

    @Override
    public void fitWindowToScreen() {
        Window window = getWindow();
        if (window != null) {
            // The window fills the screen and hides the status bar. It lays out past the system
            // bar limits, and sticky immersive mode hides the navigation bar until the user swipes
            // it back.
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
            window.addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                    | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
            // Clearing the dim flag keeps the content behind the dialog at full brightness.
            window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        }
    }

    /**
     * With no listener set, the scroll event is dropped.
     */
    public final void onScrollProcess() {
        if (viewListener != null) {
            viewListener.onScrollEnd();
        }
    }

    @SensorsDataInstrumented
    private void onUnlockClick(View view) {
        if (viewListener != null) {
            viewListener.onUnlock();
        }
        // The click is tracked whether or not a listener handled it.
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    public void showDialog() {
        show();
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    public void setViewListener(HorizontalUnlockViewListener viewListener) {
        this.viewListener = viewListener;
    }

    public interface HorizontalUnlockViewListener {
        void onScrollEnd();

        void onUnlock();
    }
}
