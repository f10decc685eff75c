/*
 * Shows a centered, 301 dp wide modal that asks where to resume, titled with a chapter index, and
 * offers two choices plus a close icon. bindProgress sets the title and also attaches the click
 * handlers, so it has to be called before the dialog is shown or the buttons do nothing. Each
 * choice dismisses first and then calls the matching onItemClickListener method. Closing calls
 * neither method, and touches outside the dialog do not close it.
 */
package com.cynonor.goodreels.ui.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import com.cynonor.goodreels.R;
import com.cynonor.goodreels.base.BaseDialog;
import com.cynonor.goodreels.databinding.DialogProgressSelectBinding;
import com.cynonor.goodreels.utils.CheckDoubleClick;
import com.cynonor.goodreels.utils.DimensionPixelUtil;
import com.cynonor.goodreels.utils.TextViewUtils;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.Locale;

public class ProgressSelectDialog extends BaseDialog {

    public onItemClickListener clickListener;
    public DialogProgressSelectBinding binding;

    public ProgressSelectDialog(@NonNull Context context, onItemClickListener listener) {
        super(context, R.style.dialog_transparent);
        this.clickListener = listener;
        binding = DialogProgressSelectBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
    }

    @Override
    public void initData() {
    }

    @Override
    public void initView() {
        // Outside taps are ignored, so the user must pick an option or use the close icon.
        setCanceledOnTouchOutside(false);
    }

    @Override
    public void initListener() {
    }

    @Override
    public void fitWindowToScreen() {
        if (getWindow() == null) {
            return;
        }
        if (getWindow() != null) {
            getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            // Half-strength dim behind the dialog; the 301 dp width is converted to pixels for the
            // device density, and the height follows the content.
            getWindow().setDimAmount(0.5f);
            WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
            layoutParams.gravity = Gravity.CENTER;
            layoutParams.width =  DimensionPixelUtil.dip2px(getContext(), 301);
            layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
            getWindow().setAttributes(layoutParams);
        }
    }

    public void dismissIfShowing() {
        if (isShowing()) {
            dismiss();
        }
    }

    @SensorsDataInstrumented
    public final void onLikeClick(View view) {
        // A repeat tap inside the fast-double-click window is still reported to analytics but
        // skips both dismiss and the callback.
        if (CheckDoubleClick.isFastDoubleClick()) {
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        // Dismissed before the callback, so anything the callback opens appears after this window
        // has started closing.
        dismiss();
        if (clickListener != null) {
            clickListener.onLikeSelected();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @SensorsDataInstrumented
    public final void onLatestClick(View view) {
        if (CheckDoubleClick.isFastDoubleClick()) {
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }

        dismiss();

        if (clickListener != null) {
            clickListener.onLatestSelected();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @SensorsDataInstrumented
    public final void onCloseClick(View view) {
        if (CheckDoubleClick.isFastDoubleClick()) {
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        dismiss();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    public void bindProgress(int prevChapterIndex) {
        // Locale.ENGLISH keeps the chapter number in ASCII digits whatever the device language, so
        // index 12 always fills the format placeholder as "12".
        String progressTitle = String.format(Locale.ENGLISH, getContext().getString(R.string.str_progress_dialog_title), prevChapterIndex);
        TextViewUtils.setText(binding.tvProgressTitle, progressTitle);

        // Listeners are attached here because initListener is empty.
        binding.tvLike.setOnClickListener(this::onLikeClick);
        binding.tvLatest.setOnClickListener(this::onLatestClick);
        binding.imgClose.setOnClickListener(this::onCloseClick);
    }


    public void showDialog() {
        show();
    }

    /**
     * Callbacks for the two choices; the close icon has no callback.
     */
    public interface onItemClickListener {
        void onLikeSelected();

        void onLatestSelected();
    }
}
