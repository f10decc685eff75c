/*
 * The constructor inflates the layout and fills title, content and button from the shared teen
 * message list. initListener wires OK to dismiss the dialog and then finish the host activity.
 */
package com.cynonor.goodreels.ui.dialog;

import android.app.Activity;
import android.view.LayoutInflater;

import com.cynonor.goodreels.AppConst;
import com.cynonor.goodreels.base.BaseDialog;
import com.cynonor.goodreels.databinding.DialogAgeRestrictionsBinding;
import com.cynonor.goodreels.model.TeenMsg;
import com.cynonor.goodreels.utils.ListUtils;
import com.cynonor.goodreels.utils.TextViewUtils;

import java.util.List;

/**
 * The teen-mode notice (origin 1 the pop-up, 2 the tips), with the texts of the teen message of
 * that type. OK closes it and its host page.
 */
public class AgeRestrictionsDialog extends BaseDialog {
    private final Activity activity;
    private DialogAgeRestrictionsBinding binding;

    public AgeRestrictionsDialog(Activity activity, int origin) {
        super(activity);
        this.activity = activity;
        // Not cancelable, so back and outside taps do nothing and OK is the only way out.
        setCancelable(false);
        binding = DialogAgeRestrictionsBinding.inflate(LayoutInflater.from(activity));
        setContentView(binding.getRoot());
        // With no model or an empty list, the layout's own texts stay.
        if (AppConst.inaMsgModel != null && ListUtils.isNotEmpty(AppConst.inaMsgModel.getTeenMsgList())) {
            List<TeenMsg> msgs = AppConst.inaMsgModel.getTeenMsgList();
            // Defaults to the first message, then takes the first one whose type equals origin.
            // Types [2, 1] with origin 1 pick the second; origin 3 keeps the first.
            TeenMsg msg = msgs.get(0);
            for (TeenMsg m : msgs) {
                if (m.getType() == origin) {
                    msg = m;
                    break;
                }
            }
            TextViewUtils.setText(binding.tvTitle, msg.getTitleMsg());
            TextViewUtils.setText(binding.tvContent, msg.getMidContentMsg());
            TextViewUtils.setText(binding.tvOk, msg.getButtonMsg());
        }
    }

    @Override
    public void initView() {
    }

    @Override
    public void initData() {
    }

    @Override
    public void initListener() {
        binding.tvOk.setOnClickListener(v -> {
            dismiss();
            activity.finish();
        });
    }
}
