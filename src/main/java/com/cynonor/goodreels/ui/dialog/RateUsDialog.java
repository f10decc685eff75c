/*
 * Shows a rating prompt that switches between a feedback path and a store path depending on how
 * many stars are chosen. Ratings below 4 reveal the feedback input and turn the submit button into
 * a send button, which posts the text and an integer rating to the server while the host
 * activity's loading indicator is shown. Ratings of 4 and above hide the input and offer a button
 * that opens the app's store page. Every submit or store tap also logs the current rating, and the
 * keyboard is raised shortly after showing and hidden on dismiss.
 */
package com.cynonor.goodreels.ui.dialog;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;

import com.cynonor.goodreels.R;
import com.cynonor.goodreels.base.BaseActivity;
import com.cynonor.goodreels.base.BaseDialog;
import com.cynonor.goodreels.log.GnLog;
import com.cynonor.goodreels.net.BaseObserver;
import com.cynonor.goodreels.net.GnSchedulers;
import com.cynonor.goodreels.net.RequestApiLib;
import com.cynonor.goodreels.utils.CheckDoubleClick;
import com.cynonor.goodreels.utils.DeviceUtils;
import com.cynonor.goodreels.utils.StringUtil;
import com.cynonor.goodreels.view.toast.ToastAlone;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import io.reactivex.disposables.Disposable;

public class RateUsDialog extends BaseDialog {

    public RatingBar ratingBar;
    public EditText feedbackInput;
    public TextView rateLaterView;
    public TextView rateSubmitView;
    public TextView rateGnView;
    public BaseActivity activity;
    /**
     * 0 before any rating, 1 for below 4 (feedback), 2 for 4 or more (store); only the submit
     * button reads it.
     */
    public int ratingState = 0;

    public RateUsDialog(BaseActivity activity, String module) {
        super(activity, module);
        this.activity = activity;
        setContentView(R.layout.dialog_rate_us);
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        TextView titleTv = findViewById(R.id.tv_title);
        ratingBar = findViewById(R.id.comment_rating_bar);
        feedbackInput = findViewById(R.id.edit_text);
        rateLaterView = findViewById(R.id.rate_later);
        rateSubmitView = findViewById(R.id.rate_submit);
        rateGnView = findViewById(R.id.rate_gn);
        // Starts empty, so ratingState stays 0 until the user touches the bar.
        ratingBar.setRating(0);
    }

    @Override
    public void initListener() {
        rateLaterView.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                GnLog.getInstance().logClick(module, "pxydqx", null, null);
                dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        ratingBar.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            @SensorsDataInstrumented
            public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
                // For example, 3.5 stars gives state 1 and the send text, while 4.0 gives state 2,
                // hides the submit button and shows the store button instead.
                if (rating < 4) {
                    ratingState = 1;
                    hideKeyboard();
                    feedbackInput.setVisibility(View.VISIBLE);
                    rateGnView.setVisibility(View.GONE);
                    if (rateSubmitView.getVisibility() == View.GONE) {
                        rateSubmitView.setVisibility(View.VISIBLE);
                    }
                    rateSubmitView.setText(StringUtil.getStrWithResId(activity, R.string.str_rate_us_send));
                } else {
                    ratingState = 2;
                    feedbackInput.setVisibility(View.GONE);
                    rateGnView.setVisibility(View.VISIBLE);
                    rateSubmitView.setText(StringUtil.getStrWithResId(activity, R.string.str_rate_us_submit));
                    rateSubmitView.setVisibility(View.GONE);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(ratingBar);
            }
        });
        rateSubmitView.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View view) {
                // State 0 or 1 sends feedback and state 2 opens the store; because state 2 also
                // hides this button, the store path normally runs from rateGnView.
                if (ratingState == 2) {
                    openAppStore();
                } else {
                    submitRating();
                }
                // Logged even when the fast-double-click guard inside the called method skipped
                // the action.
                trackRatingValue();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });

        rateGnView.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View view) {
                openAppStore();
                trackRatingValue();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
    }

    /**
     * 提交评分和反馈内容
     */
    public final void submitRating() {
        if (CheckDoubleClick.isFastDoubleClick()) {
            return;
        }
        // 获取评分值
        int rating = (int) ratingBar.getRating();
        // Feedback that is empty after trimming is still submitted, and the dialog closes at once
        // without waiting for the request.
        submitFeedback(feedbackInput.getText().toString().trim(), rating);
        dismiss();
    }

    /**
     * 隐藏键盘
     */
    public final void hideKeyboard() {
        // Does nothing when the host activity is gone or finishing.
        if (activity == null || activity.isFinishing()) {
            return;
        }
        View view = getCurrentFocus();
        // Only a focused text view has a keyboard to hide; other focus, or none, does nothing.
        if (view instanceof TextView) {
            InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0); //隐藏键盘
        }
    }

    /**
     * 打开商店评价页面
     */
    public void openMarketPage(Context context, String packageName) {
        try {
            // An empty package name opens nothing.
            if (TextUtils.isEmpty(packageName)) {
                return;
            }
            // 检查特定商店是否安装
            if (DeviceUtils.isAppInstalled(context, "com.android.vending")) {
                // 尝试打开特定商店的评价页面
                Uri marketUri = Uri.parse("market://details?id=" + packageName);
                Intent marketIntent = new Intent(Intent.ACTION_VIEW, marketUri);
                marketIntent.setPackage("com.android.vending");
                // NEW_TASK lets the launch work from a context that is not an activity.
                marketIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(marketIntent);
            } else {
                // 未安装时交给系统选择应用打开评价页面
                Uri marketUri = Uri.parse("market://details?id=" + packageName);
                Intent marketIntent = new Intent(Intent.ACTION_VIEW, marketUri);
                marketIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(marketIntent);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 埋点上报当前评分
     */
    public final void trackRatingValue() {
        float ratingValue = ratingBar.getRating();
        GnLog.getInstance().logClick(module, "pxydtj", ratingValue + "", null);
    }

    /**
     * 提交反馈内容和评分
     *
     * @param feedback 反馈内容
     * @param rating 评分
     */
    public void submitFeedback(String feedback, int rating) {
        // The loading indicator is shown before the request and cleared on both success and
        // network error; only success shows the feedback toast.
        setLoadingState(1);
        // 提交评分和反馈内容
        RequestApiLib.getInstance().submitRateUs(feedback, rating, new BaseObserver<Object>() {
            @Override
            public void onNetError(int code, String errorMsg) {
                setLoadingState(2);
            }

            @Override
            public void onNetSuccess(Object result) {
                setLoadingState(2);
                ToastAlone.showShort(StringUtil.getStrWithResId(activity, R.string.str_rate_us_feedback));
            }

            @Override
            public void onSubscribe(Disposable d) {
                super.onSubscribe(d);

            }
        });
    }

    /**
     * 设置加载状态
     */
    public final void setLoadingState(int loadingState) {
        if (activity == null || activity.isFinishing()) return;
        // 1 shows the loading indicator; any other value hides it.
        if (loadingState == 1) {
            activity.showLoading();
        } else {
            activity.dismissLoading();
        }
    }

    /*
    打开商店评价页面
     */
    public final void openAppStore() {
        if (CheckDoubleClick.isFastDoubleClick()) {
            return;
        }
        // Opens the page for this app's own package, then closes the dialog whatever the launch
        // outcome.
        openMarketPage(activity, activity.getPackageName());
        dismiss();
    }

    @Override
    public void dismiss() {
        // The keyboard is hidden while the window still has its focused view, because
        // hideSoftInputFromWindow needs that view's window token.
        View view = getCurrentFocus();
        if (view instanceof TextView) {
            InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0); //隐藏键盘
        }
        super.dismiss();
    }

    @Override
    public void fitWindowToScreen() {
        Window window = getWindow();
        if (window != null) {
            //设置窗口位置
            window.setGravity(Gravity.CENTER);
            WindowManager.LayoutParams params = window.getAttributes();
            // Width is set to the full display width; the height stays as laid out.
            params.width = window.getWindowManager().getDefaultDisplay().getWidth();
            window.setAttributes(params);
        }
    }

    @Override
    public void show() {
        super.show();
        // The keyboard request waits 80 ms after show() so the window has time to attach and give
        // the input focus.
        GnSchedulers.mainDelay(new Runnable() {
            @Override
            public void run() {
                // 弹出键盘
                InputMethodManager inputMethodManager = (InputMethodManager)
                        getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                if (inputMethodManager != null) {
                    inputMethodManager.showSoftInput(feedbackInput, 0);
                }
            }
        }, 80);
    }
}
