/*
 * A centered invite-friends prompt that the back key and outside taps cannot cancel.
 * showInviteDialog shows it and logs the exposure. The invite button and the close button each log
 * their action, notify the optional OnActionListener, then dismiss. initData starts a breathing
 * animation on the invite button, and the dismiss override clears it, so every dismiss path stops
 * the animation. The binding is inflated in the constructor, so the init methods and
 * fitWindowToScreen can use it.
 */
package com.cynonor.goodreels.ui.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.annotation.NonNull;

import com.cynonor.goodreels.R;
import com.cynonor.goodreels.base.BaseDialog;
import com.cynonor.goodreels.databinding.DialogInviteFriendsBinding;
import com.cynonor.goodreels.log.NRTrackLog;
import com.cynonor.goodreels.utils.LanguageUtils;
import com.cynonor.goodreels.utils.TextViewUtils;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/**
 * Invite Friends
 */
public class InviteFriendsDialog extends BaseDialog {

    public DialogInviteFriendsBinding binding;
    public OnActionListener actionListener;

    public InviteFriendsDialog(@NonNull Context context) {
        super(context);
        inflateLayout();
    }

    private void inflateLayout() {
        binding = DialogInviteFriendsBinding.inflate(LayoutInflater.from(context));
        setContentView(binding.getRoot());
    }

    @Override
    public void initData() {
        Animation animation = AnimationUtils.loadAnimation(context, R.anim.anim_breath);
        binding.rlInviteBtn.startAnimation(animation);
        // For the "in" and "de" languages the title is set to size 17. Other languages keep the
        // size from the layout.
        if (TextUtils.equals(LanguageUtils.getCurrentLanguage(), "in")
                || TextUtils.equals(LanguageUtils.getCurrentLanguage(), "de")) {
            TextViewUtils.setTextSize(binding.tvTitle, 17);
        }
    }

    @Override
    public void initView() {
        // With both turned off, the dialog closes through its buttons or a direct dismiss call.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
    }

    @Override
    public void initListener() {
        binding.rlInviteBtn.setOnClickListener(this::onInviteClick);
        binding.imgClose.setOnClickListener(this::onCloseClick);
    }

    @Override
    public void fitWindowToScreen() {
        Window window = getWindow();
        if (window == null) {
            return;
        }
        window.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams windowParams = window.getAttributes();
        // The dim amount is set to 0.7.
        windowParams.dimAmount = 0.7f;
        window.setAttributes(windowParams);
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        // Only the width is stretched to the display, and the height stays as the layout gives it.
        layoutParams.width = window.getWindowManager().getDefaultDisplay().getWidth();
        window.setAttributes(layoutParams);
    }

    @SensorsDataInstrumented
    private void onInviteClick(View view) {
        NRTrackLog.INSTANCE.logInviteFriendsDialog(
                "2",
                "inftv",
                "INVITER_PAGE"
        );
        // The listener is notified before the dialog dismisses itself.
        if (actionListener != null) {
            actionListener.onInvite();
        }
        dismiss();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @SensorsDataInstrumented
    private void onCloseClick(View view) {
        NRTrackLog.INSTANCE.logInviteFriendsDialog(
                "2",
                "inftv",
                "CLOSE"
        );
        if (actionListener != null) {
            actionListener.onClose();
        }
        dismiss();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @Override
    public void dismiss() {
        // The null check lets dismiss run safely even if the binding was never set.
        if (binding != null) {
            binding.rlInviteBtn.clearAnimation();
        }
        // The button animation is cleared before the window goes away, on every dismiss path.
        super.dismiss();
    }

    public void showInviteDialog() {
        super.show();
        NRTrackLog.INSTANCE.logInviteFriendsDialog(
                "1",
                "inftv",
                "inviteFriendDialog"
        );
    }

    /**
     * It returns this so the calls can be chained, as in new
     * InviteFriendsDialog(ctx).setOnActionListener(l).showInviteDialog().
     */
    public InviteFriendsDialog setOnActionListener(OnActionListener actionListener) {
        this.actionListener = actionListener;
        return this;
    }

    public interface OnActionListener {

        void onInvite();

        void onClose();

    }

}
