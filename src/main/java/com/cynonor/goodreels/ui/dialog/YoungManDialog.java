/*
 * Shows a dialog whose title, content and confirm label come from the first entry of type 2 in
 * AppConst.inaMsgModel's teen message list. bindPosition logs the exposure "1", stores a position,
 * and wires a scroll-end callback and the confirm button to a YoungManListener that receives that
 * position back. The init hooks are empty, so texts and listeners exist only after bindPosition
 * has been called.
 */
package com.cynonor.goodreels.ui.dialog;

import android.content.Context;
import android.view.View;

import com.cynonor.goodreels.AppConst;
import com.cynonor.goodreels.base.BaseDialog;
import com.cynonor.goodreels.databinding.DialogYoungManDialogLayoutBinding;
import com.cynonor.goodreels.log.NRTrackLog;
import com.cynonor.goodreels.model.InaMsgModel;
import com.cynonor.goodreels.model.TeenMsg;
import com.cynonor.goodreels.utils.ListUtils;
import com.cynonor.goodreels.utils.TextViewUtils;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.List;

public class YoungManDialog extends BaseDialog {

    /**
     * Index supplied by the caller; the dialog only echoes it back to the listener.
     */
    public int selectedPosition = 0;
    public DialogYoungManDialogLayoutBinding binding;

    public YoungManDialog(Context context) {
        super(context);
        binding = DialogYoungManDialogLayoutBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {

    }


    @Override
    public void initListener() {

    }

    public void bindPosition(int selectedPosition, YoungManListener youngManListener) {
        NRTrackLog.INSTANCE.logRechargeLeaveTip("1");
        this.selectedPosition = selectedPosition;
        InaMsgModel inaMsgModel = AppConst.inaMsgModel;
        // With no model or an empty list, the layout's default texts remain.
        if (inaMsgModel != null && ListUtils.isNotEmpty(inaMsgModel.getTeenMsgList())) {
            List<TeenMsg> teenMsgs = AppConst.inaMsgModel.getTeenMsgList();
            for (int i = 0; i < teenMsgs.size(); i++) {
                // Only the first message of type 2 is used; the break stops the search there.
                if (teenMsgs.get(i).getType() == 2) {
                    TeenMsg teenMsg = teenMsgs.get(i);
                    //标题
                    TextViewUtils.setText(binding.tvTitle, teenMsg.getTitleMsg());
                    //描述--内容
                    TextViewUtils.setText(binding.tvContent, teenMsg.getMidContentMsg());
                    //同意按钮
                    TextViewUtils.setText(binding.tvSureBtn, teenMsg.getButtonMsg());
                    break;
                }
            }
        }
        // Each call replaces the previous listeners, so the most recent youngManListener receives
        // the events.
        binding.lastScrollView.setOnNewProcessScrollListener(() -> {
            notifyScrollEnd(youngManListener);
        });
        binding.tvSureBtn.setOnClickListener(v -> {
            onSureClick(youngManListener, v);
        });
    }

    public final void notifyScrollEnd(YoungManListener youngManListener) {
        if (youngManListener != null) {
            youngManListener.onScrollEnd(selectedPosition);
        }
    }

    @SensorsDataInstrumented
    public final void onSureClick(YoungManListener youngManListener, View view) {
        // With a null listener, neither the "2" log nor onSure happens, although the click is
        // still tracked. The dialog does not dismiss itself here.
        if (youngManListener != null) {
            NRTrackLog.INSTANCE.logRechargeLeaveTip("2");
            youngManListener.onSure(selectedPosition);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    public void showDialog() {
        show();
    }

    /**
     * Dismisses only while the dialog is showing, so calling this on a hidden dialog does nothing.
     */
    public void dismissIfShowing() {
        if (isShowing()) {
            dismiss();
        }
    }

    public interface YoungManListener {
        void onScrollEnd(int position);

        void onSure(int position);
    }
}
