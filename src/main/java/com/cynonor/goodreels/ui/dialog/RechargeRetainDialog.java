/*
 * Shows a centered retention offer over a dimmed backdrop, with the content and countdown drawn by
 * an embedded RechargeRetainLayoutView. bindRetainView passes the offer data to that view, stores
 * the caller's listener and installs the back-key handler, so it should run before
 * showRetainDialog. Closing through the view's close control or the back key stops the countdown,
 * dismisses and reports onRetainClose. Choosing a product reports onRetainRecharge and leaves the
 * dialog open.
 */
package com.cynonor.goodreels.ui.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.view.Display;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.Window;
import android.view.WindowManager;

import com.cynonor.goodreels.R;
import com.cynonor.goodreels.base.BaseDialog;
import com.cynonor.goodreels.databinding.DialogRechargeRetainLayoutBinding;
import com.cynonor.goodreels.model.MemberDiscountPopModel;
import com.cynonor.goodreels.model.RechargeMoneyInfo;
import com.cynonor.goodreels.utils.CheckDoubleClick;
import com.cynonor.goodreels.widget.member.RechargeRetainLayoutView;

public class RechargeRetainDialog extends BaseDialog {
    public DialogRechargeRetainLayoutBinding binding;
    public RechargeRetainDialogListener mRechargeRetainDialogListener;

    public RechargeRetainDialog(Context context) {
        super(context);
        binding = DialogRechargeRetainLayoutBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
    }

    @Override
    public void initData() {
    }

    @Override
    public void initView() {
    }

    @Override
    public void initListener() {}

    @Override
    public void fitWindowToScreen() {
        Window mWindow = getWindow();
        if (mWindow == null) {
            return;
        }

        mWindow.setGravity(Gravity.CENTER);
        mWindow.setBackgroundDrawableResource(R.color.transparent);
        mWindow.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        WindowManager.LayoutParams mParams = mWindow.getAttributes();
        // Stronger dim than the default; width and height take the whole display, so the
        // transparent window covers the screen.
        mParams.dimAmount = 0.64f;

        Display mDisplay = mWindow.getWindowManager().getDefaultDisplay();
        mParams.width = mDisplay.getWidth();
        mParams.height = mDisplay.getHeight();
        mWindow.setAttributes(mParams);
    }


    public void dismissRetainDialog() {
        // The countdown is cancelled whether or not the dialog is still showing.
        binding.mRechargeRetainLayoutView .cancelCountDown();
        if (isShowing()) {
            dismiss();
        }
    }

    //监听返回按键
    public final boolean onBackKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        // Only events with a repeat count of 0 act; returning true consumes the back key even when
        // the fast-double-click guard skips the close, so once this handler is installed, back
        // never cancels the dialog by itself.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            if (!CheckDoubleClick.isFastDoubleClick()) {
                dismissRetainDialog();
                if (mRechargeRetainDialogListener != null) {
                    mRechargeRetainDialogListener.onRetainClose();
                }
            }
            return true;
        } else {
            return false;
        }
    }

    public void bindRetainView(int type, int discountTimesOfDay, MemberDiscountPopModel retainPopModel, RechargeRetainDialogListener listener){
        // A null model leaves the listener, the view data and the back-key handler all unset.
        if(retainPopModel == null ){
            return;
        }

        mRechargeRetainDialogListener = listener;

        binding.mRechargeRetainLayoutView.bindData(type, discountTimesOfDay, retainPopModel, new RechargeRetainLayoutView.RechargeRetainViewListener() {
            @Override
            public void onClose() {
                if (CheckDoubleClick.isFastDoubleClick()) {
                    return;
                }
                dismissRetainDialog();
                if(mRechargeRetainDialogListener!=null){
                    mRechargeRetainDialogListener.onRetainClose();
                }
            }

            @Override
            public void onSubscribe(RechargeMoneyInfo moneyInfo, int discountTimesOfDay) {
                if (CheckDoubleClick.isFastDoubleClick()) {
                    return;
                }
                // A null product is ignored; the retain type passed on is the product's own
                // discount type, and the dialog stays open.
                if(mRechargeRetainDialogListener!=null && moneyInfo != null){
                    mRechargeRetainDialogListener.onRetainRecharge(moneyInfo ,moneyInfo.getDiscountType());
                }
            }
        });

        setBackKeyListener();
    }

    public final void setBackKeyListener() {
        setOnKeyListener((dialog, keyCode, event) -> onBackKey(dialog, keyCode, event));
    }

    public void showRetainDialog(){
        // Exposure is tracked before the window is shown.
        binding.mRechargeRetainLayoutView.trackExposure();
        show();
    }

    public interface RechargeRetainDialogListener {
        void onRetainClose();
        void onRetainRecharge(RechargeMoneyInfo rechargeMoneyInfo ,int retainType);
    }
}
