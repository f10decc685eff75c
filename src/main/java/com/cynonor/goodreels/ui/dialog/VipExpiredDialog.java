/*
 * Shows a dialog offered when a VIP membership has lapsed, with a primary button, a cancel text
 * and a close icon. It logs exposure through NRTrackLog.vipExpiredExposure: "1" on show, "2" on
 * each action. When Sp26.getYoungManSwitch() returns 1, the cancel text is hidden and the primary
 * button leads back to the last unlocked episode; otherwise it opens the recharge page. Cancel,
 * close and back share one exit path: call closeListener.close() when a listener was given, or
 * else launch the video player for bookId and dismiss. initListener uses the views looked up in
 * initView, so initView must run first.
 */
package com.cynonor.goodreels.ui.dialog;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.cynonor.goodreels.R;
import com.cynonor.goodreels.base.BaseActivity;
import com.cynonor.goodreels.base.BaseDialog;
import com.cynonor.goodreels.db.entity.Chapter;
import com.cynonor.goodreels.listener.member.VipDialogCloseListener;
import com.cynonor.goodreels.log.NRTrackLog;
import com.cynonor.goodreels.utils.JumpPageUtils;
import com.cynonor.goodreels.utils.TextViewUtils;
import com.cynonor.goodreels.utils.sp.Sp26;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

public class VipExpiredDialog extends BaseDialog {

    /**
     * When set, every exit path calls only close() and leaves dismissing to the listener. When
     * null, the dialog opens the video player itself and dismisses.
     */
    public VipDialogCloseListener closeListener;
    /**
     * Cast to BaseActivity on every navigation path, so it must be one.
     */
    public Context activityContext;
    public TextView continueVipText;
    public TextView cancelText;
    public ImageView closeImage;
    public View dividerLine;
    public String bookId;
    public Chapter chapter;

    public VipExpiredDialog(Context context, String bookId, Chapter chapter, VipDialogCloseListener closeListener) {
        super(context);
        this.activityContext = context;
        this.bookId = bookId;
        this.chapter = chapter;
        this.closeListener = closeListener;
        setContentView(R.layout.dialog_vip_expired);

    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        continueVipText = findViewById(R.id.tv_continue_vip);
        cancelText = findViewById(R.id.tv_cancel);
        closeImage = findViewById(R.id.img_close);
        dividerLine = findViewById(R.id.viewLine);
        // With the switch at 1, the dialog offers only the back action: cancel is hidden, the
        // divider is shown, and the label is replaced and shrunk to size 13.
        if (Sp26.getYoungManSwitch() == 1) {
            cancelText.setVisibility(View.GONE);
            dividerLine.setVisibility(View.VISIBLE);
            continueVipText.setText(getContext().getResources().getString(R.string.str_back_to_last_unlocked_episode));
            TextViewUtils.setTextSize(continueVipText, 13);
        }
    }

    @Override
    public void initListener() {
        // The switch is checked again at click time. At 1 this behaves like cancel and logs
        // "back". Otherwise it opens recharge with the source "minevip" and logs "renewal",
        // without dismissing the dialog.
        continueVipText.setOnClickListener(v -> {
            if (Sp26.getYoungManSwitch()==1) {
                if (closeListener != null) {
                    closeListener.close();
                } else {
                    // activityContext must be a BaseActivity, or the cast throws.
                    JumpPageUtils.launchVideoPlayerActivity((BaseActivity) activityContext, bookId, "", Boolean.TRUE, "");
                    dismiss();
                }
                NRTrackLog.vipExpiredExposure("2", "back", bookId, chapter);
            } else {
                JumpPageUtils.launchRecharge(true, (BaseActivity) activityContext, bookId, "minevip");
                //神策埋点
                NRTrackLog.vipExpiredExposure("2", "renewal", bookId, chapter);
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);

        });
        cancelText.setOnClickListener(v -> {
            if (closeListener != null) {
                closeListener.close();
            } else {
                JumpPageUtils.launchVideoPlayerActivity((BaseActivity) activityContext, bookId, "", Boolean.TRUE, "");
                dismiss();
            }
            NRTrackLog.vipExpiredExposure("2", "back", bookId, chapter);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        // Same exit path as cancel, but logged as "cancel" rather than "back".
        closeImage.setOnClickListener(v -> {
            if (closeListener != null) {
                closeListener.close();
            } else {
                JumpPageUtils.launchVideoPlayerActivity((BaseActivity) activityContext, bookId, "", Boolean.TRUE, "");
                dismiss();
            }
            NRTrackLog.vipExpiredExposure("2", "cancel", bookId, chapter);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

    }

    /**
     * Back takes the close-image path and is logged as "cancel". Because super is not called, the
     * default cancel behaviour never runs.
     */
    @Override
    public void onBackPressed() {
        if (closeListener != null) {
            closeListener.close();
        } else {
            JumpPageUtils.launchVideoPlayerActivity((BaseActivity) activityContext, bookId, "", Boolean.TRUE, "");
            dismiss();
        }
        NRTrackLog.vipExpiredExposure("2", "cancel", bookId, chapter);
    }

    @Override
    public void show() {
        // The exposure "1" is logged after super.show(), once per show call.
        super.show();
        //神策埋点
        NRTrackLog.vipExpiredExposure("1", "", bookId, chapter);
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }
}
