/*
 * Shows a full-screen status page (loading spinner, empty state, or error with retry) inside a
 * NestedScrollView that fills its viewport. The state methods (showStatus, showErrorStatus,
 * showCustomStatus, resetStatus and those built on them) first call showContent, which builds one
 * vertical LinearLayout column when none exists. They then clear the spinner and re-add the image,
 * hint and button in that order, so these always stack top to bottom. Sizes and colors kept in
 * fields are read only when a child or the column is created. netErrorShowing decides whether a
 * tap on the column reaches the net-error listener, and any non-VISIBLE setVisibility drops the
 * child references so the next show rebuilds everything.
 */
package com.cynonor.goodreels.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import com.cynonor.goodreels.R;
import com.cynonor.goodreels.config.Global;
import com.cynonor.goodreels.utils.CompatUtils;
import com.cynonor.goodreels.utils.DimensionPixelUtil;
import com.cynonor.goodreels.utils.NetworkUtils;
import com.cynonor.goodreels.utils.TextViewUtils;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class StatusView extends NestedScrollView {

    /**
     * Loaded at construction and exposed through the getter and setter; the error screens load
     * their image from the resource themselves.
     */
    public Drawable networkDrawable;
    /**
     * Null until the first hint is shown and after hideHintText; otherwise it is replaced, not
     * reused, on every new hint.
     */
    public TextView hintText;

    /**
     * Created on demand by showStatusImage and kept while the column lives; its layout params,
     * including imageTopMargin, are fixed when it is created.
     */
    public ImageView statusImage;

    /**
     * This class never creates it; setVisibility hides it on GONE and then drops the reference.
     */
    public CommonLoading commonLoading;

    public DzTextviewBtn setButton;

    /**
     * The single column holding every status child. It is null until showContent builds it and
     * again after any non-VISIBLE setVisibility, and most child methods dereference it, so it must
     * be built first.
     */
    public LinearLayout contentLayout;

    public LoadingCenterView loadingView;

    /**
     * Read only in initContentLayout, so a new color shows the next time the column is rebuilt.
     */
    public int backgroundColor;

    // 提示文本左右边距
    public int textMargin;

    /**
     * Pixels, fixed into the button's layout params when the button is created.
     */
    public int buttonTopMargin;

    // 上边距
    public int contentTopPadding;

    // 图标上边距
    public int imageTopMargin;

    /**
     * Applied to each newly created hint TextView; showHint overrides it for that one hint.
     */
    public int defaultContentColor;

    public SetClickListener setClickListener;

    public NetErrorClickListener netErrorClickListener;

    /**
     * True while an error screen is up, and only then does a tap anywhere on the column reach
     * netErrorClickListener. Non-error states and hiding reset it.
     */
    public boolean netErrorShowing;


    public StatusView(Context context) {
        this(context, null);

    }

    /**
     * Colors and the default drawable are resolved once here, and initDimensions converts the dp
     * sizes with this context's density.
     */
    public StatusView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // 初始化属性
        backgroundColor = getResources().getColor(R.color.black_050505);
        defaultContentColor = getResources().getColor(R.color.text4_ffffff_50);
        networkDrawable = CompatUtils.getDrawable(getContext(), R.drawable.ic_network_error);
        initDimensions();
    }

    /**
     * Default pixel sizes from dp: image top margin 84, hint side margins 38, button top margin
     * 23, content top padding 48.
     */
    private void initDimensions() {
        contentTopPadding = DimensionPixelUtil.dip2px(getContext(), 48);
        imageTopMargin = DimensionPixelUtil.dip2px(getContext(), 84);
        textMargin = DimensionPixelUtil.dip2px(getContext(), 38);
        buttonTopMargin = DimensionPixelUtil.dip2px(getContext(), 23);
    }

    /**
     * 设置状态视图的可见性
     */
    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);

        // INVISIBLE and GONE both clear the error flag and drop the references; only GONE also
        // hides commonLoading.
        if (visibility != VISIBLE) {
            netErrorShowing = false;
            if (visibility == GONE) {
                if (commonLoading != null) {
                    // 隐藏加载视图
                    commonLoading.setVisibility(GONE);
                }
            }


            // With these null, showContent builds a new column and new children next time, and
            // initContentLayout removes the old column from this view.
            commonLoading = null;
            contentLayout = null;
            statusImage = null;
            setButton = null;

        }
    }

    /**
     * 显示内容
     */
    private void showContent() {
        // An existing column is kept with its children, which the caller then removes and re-adds
        // one by one.
        if (contentLayout == null) {
            // 初始化内容布局
            synchronized (this) {
                initContentLayout();
            }
        }
        // Goes through the override above, where VISIBLE changes nothing else.
        setVisibility(VISIBLE);
    }

    /**
     * With no column, this clears the scroll view and sets fill-viewport so the column is at least
     * screen height. It then applies backgroundColor and attaches a match-parent column with a
     * click listener. Both paths end with an empty column, so calling it on a built column simply
     * clears it.
     */
    public final void initContentLayout() {
        if (contentLayout == null) {
            removeAllViews();

            setFillViewport(true);
            setVerticalScrollBarEnabled(false);
            setBackgroundColor(backgroundColor);
            contentLayout = new LinearLayout(getContext());
            contentLayout.setOrientation(LinearLayout.VERTICAL);
            FrameLayout.LayoutParams outerParams = new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.MATCH_PARENT
            );
            addView(contentLayout, outerParams);
            contentLayout.setId(R.id.status_setting);
            contentLayout.setOnClickListener(new OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    // A tap on the column acts as retry only on an error screen; on loading or
                    // empty screens it only reaches the tracking call.
                    if (netErrorClickListener != null && netErrorShowing) {
                        netErrorClickListener.onClick2(v);
                    }
                    // Reports the click to the analytics SDK whether or not a listener ran.
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
        }
        contentLayout.removeAllViews();
    }

    /**
     * 根据网络状态设置显示内容
     */
    public void showNetworkState() {
        // Set here before the branch; showErrorStatus sets it again on both paths.
        netErrorShowing = true;
        // No connection gives type 3 (no-network text); a connection with a failed request gives
        // type 1 (server error text). Both add a retry button.
        if (!NetworkUtils.getInstance().isNetworkAvailable()) {
            setPublicType(3);
            return;
        }
        setPublicType(1);
    }

    /**
     * 设置公共类型
     */
    public void setPublicType(int type) {
        // Type 2 shows the empty text without a button, but it still goes through showErrorStatus,
        // so it uses the error image and makes the column tappable. Any other type leaves the view
        // unchanged.
        switch (type) {
            case 1: {
                String errorStr = getResources().getString(R.string.server_error_tip);
                String btnStr = getResources().getString(R.string.str_retry);
                showErrorStatus(errorStr, btnStr);
                break;
            }

            case 2: {
                String str = getResources().getString(R.string.server_empty_tip);
                showErrorStatus(str, "");
                break;
            }
            case 3: {
                String str = getResources().getString(R.string.hw_network_connection_no);
                String btn = getResources().getString(R.string.str_retry);
                showErrorStatus(str, btn);
                break;
            }

        }
    }

    /**
     * 设置背景颜色
     */
    public void setStatusVewBgColor(int color) {
        // Stored only; it takes effect when initContentLayout next builds a column.
        this.backgroundColor = color;
    }

    /**
     * 设置状态图像视图的上边距
     */
    public void setStatusImgViewMargin(int margin){
        // Pixels; used only when the status image is next created.
        imageTopMargin = margin;
    }

    /**
     * 显示状态信息
     */
    public void showStatus(String msg, String btn, Drawable drawable) {
        netErrorShowing = false;
        // Order matters. The column must exist before children are added, the spinner is removed,
        // and then image, hint and button are each removed and appended so they end up in that
        // order.
        showContent();
        hideLoading();
        showStatusImage(drawable);
        setHintStr(msg);
        // Null or empty button text removes the button instead of showing a blank one.
        if (TextUtils.isEmpty(btn)) {
            hideSetButton();
        } else {
            showSetButton(btn);
        }
    }

    /**
     * 显示商店为空
     */
    public void showStoreEmpty() {
        netErrorShowing = false;
        showEmpty(getContext().getString(R.string.str_store_empty), "");
    }
    /**
     * 显示搜索结果为空
     */
    public void showSearchEmpty(String msg1, String msg2, int topMargindp) {
        // 将传入的dp值转换为像素，并赋值给imageTopMargin
        this.imageTopMargin = DimensionPixelUtil.dip2px(
                Global.getApplication(),
                topMargindp
        );

        // 设置网络错误显示标志为false
        netErrorShowing = false;

        // 显示状态页面
        showStatus(msg1, msg2, CompatUtils.getDrawable(getContext(), R.drawable.icon_search_empty_bg));

    }

    /**
     * 显示自定义状态信息
     */
    public void showCustomStatus(String msg, int contentColor, String btn, Drawable drawable, int imageTopMargin) {
        // Pixels, applied only if the image view is created during this call; an existing image
        // keeps its margin.
        this.imageTopMargin = imageTopMargin;
        netErrorShowing = false;
        showContent();
        hideLoading();
        showStatusImage(drawable);
        // Unlike showStatus, the hint uses contentColor instead of defaultContentColor.
        showHint(msg, contentColor);

        if (TextUtils.isEmpty(btn)) {
            hideSetButton();
        } else {
            showSetButton(btn);
        }

    }

    /**
     * 重置状态信息
     */
    public void resetStatus() {
        netErrorShowing = false;
        // Clears button, image and hint, then appends the spinner, giving a loading-only page;
        // showLoading rebuilds the column only if it is missing.
        showContent();
        hideSetButton();
        hideStatusImage();
        hideHintText();
        showLoading();

    }

    /**
     * 隐藏状态视图
     */
    public void hideStatus() {
        netErrorShowing = false;
        // Stops and removes the spinner first, because setVisibility does not touch loadingView.
        hideLoading();
        // An INVISIBLE view stays INVISIBLE; only a VISIBLE one is switched to GONE.
        if (getVisibility() == VISIBLE) {
            setVisibility(GONE);
        }
    }

    /**
     * 显示带有自定义图像的空状态信息
     */
    public void showEmptyWithDrawable(String msg, Drawable drawable) {
        netErrorShowing = false;
        showStatus(msg, "", drawable);
    }

    /**
     * 显示带有自定义图像和边距的空状态信息
     */
    public void showEmptyWithMargin(String msg, Drawable drawable, int imageTopMargin) {
        this.imageTopMargin = imageTopMargin;
        netErrorShowing = false;
        showStatus(msg, "", drawable);
    }

    /**
     * 显示空状态信息
     */
    public void showEmpty(String msg, String btn) {
        netErrorShowing = false;
        showStatus(msg, btn, CompatUtils.getDrawable(getContext(), R.drawable.icon_placeholder_empty));
    }

    /**
     * Empty state with the generic empty message and no button.
     */
    public void showEmpty() {
        showEmpty(getContext().getString(R.string.server_empty_tip), "");
    }

    /**
     * Empty state whose image top margin is given in dp, like showSearchEmpty.
     */
    public void showEmpty(String msg, String btn, int topMarginDp) {
        // Converted to pixels here. As with the other margin overloads, it takes effect only when
        // the image view is created.
        this.imageTopMargin = DimensionPixelUtil.dip2px(getContext(), topMarginDp);
        showEmpty(msg, btn);
    }

    /**
     * Same as showEmptyWithDrawable: no button and an unchanged image top margin.
     */
    public void showEmpty(String msg, Drawable drawable) {
        showEmptyWithDrawable(msg, drawable);
    }

    /**
     * Empty state with an image top margin in pixels.
     */
    public void showEmpty(String msg, Drawable drawable, int imageTopMargin) {
        showEmptyWithMargin(msg, drawable, imageTopMargin);
    }

    /**
     * Empty state with its own hint color and button; the image top margin is in pixels.
     */
    public void showEmpty(String msg, int contentColor, String btn, Drawable drawable, int imageTopMargin) {
        showCustomStatus(msg, contentColor, btn, drawable, imageTopMargin);
    }

    /**
     * Error state chosen by the connection: no network or server error, both with retry.
     */
    public void showError() {
        showNetworkState();
    }

    /**
     * Server error state with a retry button.
     */
    public void showDataError() {
        setPublicType(1);
    }

    /**
     * Content loaded: the status page goes away.
     */
    public void showSuccess() {
        hideStatus();
    }

    public void hide() {
        hideStatus();
    }

    /**
     * 获取网络绘图
     */
    public Drawable getNetworkDrawable() {
        return networkDrawable;
    }

    /**
     * 设置网络错误显示内容
     */
    public void setNetworkDrawable(Drawable networkDrawable) {
        this.networkDrawable = networkDrawable;
    }

    /**
     * 显示错误状态消息
     */
    public void showErrorStatus(String msg, String btn) {
        // Always uses the network-error image from resources, and netErrorShowing makes the whole
        // column a retry target as well as the button.
        netErrorShowing = true;
        showContent();
        hideLoading();
        showStatusImage(CompatUtils.getDrawable(getContext(), R.drawable.ic_network_error));
        setHintStr(msg);
        if (TextUtils.isEmpty(btn)) {
            hideSetButton();
        } else {
            showSetButton(btn);
        }
    }

    /**
     * 显示带有图标上边距的错误状态消息
     */
    public void showErrorStatus(String msg, String btn, int imageTopMargin) {
        // Pixels; effective only if the image view is created in this call.
        this.imageTopMargin = imageTopMargin;
        netErrorShowing = true;
        showContent();
        hideLoading();
        showStatusImage(CompatUtils.getDrawable(getContext(), R.drawable.ic_network_error));
        setHintStr(msg);
        if (TextUtils.isEmpty(btn)) {
            hideSetButton();
        } else {
            showSetButton(btn);
        }
    }


    /**
     * 显示状态图像
     */
    public final void showStatusImage(Drawable drawable) {

        // Needs the column from showContent, since contentLayout is dereferenced below.
        if (statusImage == null) {
            statusImage = new ImageView(getContext());
            statusImage.setScaleType(ImageView.ScaleType.CENTER_INSIDE);

            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
            );
            params.gravity = Gravity.CENTER_HORIZONTAL;
            // A fixed 115dp square centered horizontally. CENTER_INSIDE scales larger drawables
            // down to fit and leaves smaller ones at their own size.
            params.height = DimensionPixelUtil.dip2px(getContext(), 115);
            params.width = DimensionPixelUtil.dip2px(getContext(), 115);
            params.topMargin = imageTopMargin;
            statusImage.setLayoutParams(params);

        }
        statusImage.setImageDrawable(drawable);
        statusImage.setVisibility(VISIBLE);
        // Removing first lets repeated calls move the image to the end of the column, because
        // adding a view that already has this parent would throw.
        contentLayout.removeView(statusImage);
        contentLayout.addView(statusImage);

    }
    /**
     * 隐藏状态图像
     */
    public final void hideStatusImage() {
        // Nulling makes the next showStatusImage create a fresh view that picks up the current
        // imageTopMargin.
        if (statusImage != null) {
            contentLayout.removeView(statusImage);
            statusImage = null;
        }

    }

    /**
     * 设置设置按钮的点击监听器
     */
    public void setClickSetListener(SetClickListener listener) {
        setClickListener = listener;
    }


    /**
     * Static accessors read the field at call time, so a listener set after the button exists is
     * still used.
     */
    public static SetClickListener getSetClickListener(StatusView statusViewSetting) {
        return statusViewSetting.setClickListener;
    }

    /**
     * 显示设置按钮
     */
    public void showSetButton(String text) {
        if (setButton == null) {
            View.inflate(getContext(), R.layout.view_text_btn, null);
            setButton = new DzTextviewBtn(getContext());
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
            );
            setButton.setOnClickListener(new OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    // The branch depends on setButton at click time: while it is non-null the
                    // click goes to the net-error listener, otherwise to the set-click listener.
                    if (getSetButton(StatusView.this) != null) {
                        if (getNetErrorClickListener(StatusView.this) != null) {
                            getNetErrorClickListener(StatusView.this).onClick2(v);
                        }
                    } else {
                        if (getSetClickListener(StatusView.this) != null) {
                            getSetClickListener(StatusView.this).onClick3(v);
                        }
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
            params.gravity = Gravity.CENTER_HORIZONTAL;
            params.topMargin = buttonTopMargin ;
            setButton.setLayoutParams(params);
        }
        // A reused button only gets its text changed; its margins stay as they were when it was
        // created.
        setButton.setBtnText(text);
        setButton.setVisibility(View.VISIBLE);
        contentLayout.removeView(setButton);
        contentLayout.addView(setButton);
    }

    /**
     * 隐藏设置按钮
     */
    public void hideSetButton() {
        if (setButton != null) {
            // Dropping it means the next showSetButton builds a new button with a new click
            // listener and the current buttonTopMargin.
            contentLayout.removeView(setButton);
            setButton = null;
        }

    }

    /**
     * 获取设置按钮视图
     */
    public DzTextviewBtn getSetButtonView() {
        return setButton;
    }

    /**
     * Each call builds a new hint view in defaultContentColor and appends it to the column.
     */
    public void setHintStr(String hintStr) {
        showHintText();
        hintText.setText(hintStr);
    }

    /**
     * 显示进度条动画
     */
    public final void showLoading() {
        // The animation starts only when the view is created. hideLoading drops the view, so the
        // next call creates and starts a fresh one. Exceptions are printed and swallowed, which
        // leaves the page without a spinner. The column is built first, as for every other state.
        showContent();
        try {
            if (loadingView == null) {
                loadingView = new LoadingCenterView(getContext());
                loadingView.startAnimation();
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.MATCH_PARENT
                );
                params.gravity = Gravity.CENTER;
                loadingView.setLayoutParams(params);

            }
            // The spinner may still sit in an earlier column, because setVisibility drops the
            // column but not loadingView, and a view that has a parent cannot be added again.
            if (loadingView.getParent() instanceof ViewGroup) {
                ((ViewGroup) loadingView.getParent()).removeView(loadingView);
            }
            contentLayout.addView(loadingView);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * 隐藏进度条动画
     */
    public final void hideLoading() {
        // contentLayout can be null after setVisibility dropped it, so removal is guarded; the
        // animation is stopped and the reference dropped either way.
        if (loadingView != null) {
            loadingView.setVisibility(View.GONE);
            if (contentLayout != null) {
                contentLayout.removeView(loadingView);
            }
            loadingView.stopAnimation();
            loadingView = null;
        }

    }


    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Stops the animation when the view leaves the window; a later showLoading creates and
        // starts a new spinner.
        if (loadingView != null) {
            loadingView.setVisibility(View.GONE);
            loadingView.stopAnimation();
            if (contentLayout != null) {
                contentLayout.removeView(loadingView);
            }
            loadingView = null;
        }

    }

    /**
     * 显示提示文本
     */
    public final void showHintText() {

        // The old hint is removed and replaced rather than reused, so style, color and margins
        // return to the defaults on every call.
        if (hintText != null) {
            contentLayout.removeView(hintText);
            hintText = null;
        }
        hintText = new TextView(getContext());
        hintText.setIncludeFontPadding(false);
        hintText.setTextColor(defaultContentColor);
        TextViewUtils.setTextSize(hintText, 13);
        TextViewUtils.setPopRegularStyle(hintText);
        hintText.setGravity(Gravity.CENTER);
        hintText.setEllipsize(TextUtils.TruncateAt.END);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
        );
        // No top margin, so the hint sits right under the image, while textMargin keeps it clear
        // of both sides.
        params.topMargin = 0;
        params.leftMargin = textMargin;
        params.rightMargin = textMargin;
        params.gravity = Gravity.CENTER_HORIZONTAL;
        hintText.setLayoutParams(params);
        contentLayout.addView(hintText);

    }


    public int getDefaultContentColor() {
        return defaultContentColor;
    }

    /**
     * Affects hints created after the change; the current hint keeps its color.
     */
    public void setDefaultContentColor(int defaultContentColor) {
        this.defaultContentColor = defaultContentColor;
    }

    /**
     * 隐藏提示文本
     */
    public final void hideHintText() {
        if (hintText != null) {
            contentLayout.removeView(hintText);
            hintText = null;
        }
    }

    /**
     * 显示提示文本和内容颜色
     */
    public void showHint(String msg, int contentColor) {
        // Creates the hint with the defaults, then overrides the color and sets the same 13 size
        // again.
        showHintText();
        hintText.setTextColor(contentColor);
        TextViewUtils.setTextSize(hintText, 13);
        hintText.setText(msg);
    }

    /**
     * 设置网络错误点击监听器
     */
    public void setNetErrorClickListener(NetErrorClickListener listener) {
        netErrorClickListener = listener;
    }

    /**
     * Static accessor reading the flag at call time.
     */
    public static boolean isNetErrorShowing(StatusView statusViewSetting) {
        return statusViewSetting.netErrorShowing;
    }

    public static NetErrorClickListener getNetErrorClickListener(StatusView statusViewSetting) {
        return statusViewSetting.netErrorClickListener;
    }

    public static DzTextviewBtn getSetButton(StatusView statusViewSetting) {
        return statusViewSetting.setButton;
    }

    /**
     * Receives retry taps on the column while an error is showing, and taps on the button while
     * setButton is non-null.
     */
    public interface NetErrorClickListener {
        void onClick2(View view);
    }

    /**
     * Receives button taps only in the branch where setButton is null at click time.
     */
    public interface SetClickListener {
        void onClick3(View view);
    }

}
