/*
 * Shows the same three-way resolution choice as a full-screen transparent overlay with its own
 * background view. The caller sets a PlayResolutionListener, calls applyResolution to mark the
 * current choice, and opens it with showWithSource; a user check reports the new value, logs the
 * change and dismisses. applyResolution raises isUpdatingSelection around its own setChecked calls
 * so the change listeners ignore them. Taps on the background view or close icon dismiss the
 * dialog, while taps on the content panel are swallowed. Every dismiss logs a close event.
 */
package com.cynonor.goodreels.ui.dialog;

import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RadioButton;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.cynonor.goodreels.R;
import com.cynonor.goodreels.base.BaseActivity;
import com.cynonor.goodreels.base.BaseDialog;
import com.cynonor.goodreels.log.NRTrackLog;
import com.cynonor.goodreels.utils.TextViewUtils;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

public class PlayResolutionRightDialog extends BaseDialog {

    private static final String RESOLUTION_540 = "540p";
    private static final String RESOLUTION_720 = "720p";
    private static final String RESOLUTION_1080 = "1080p";

    public interface PlayResolutionListener {
        void onResolutionSelected(String resolution);
    }

    public ImageView closeButton;
    public RadioButton resolution540Button;
    public RadioButton resolution1080Button;
    public RadioButton resolution720Button;
    public View backgroundView;
    public ConstraintLayout contentLayout;
    public String source;
    public PlayResolutionListener resolutionListener;
    /**
     * Defaults to 1080p, unlike the 720p default of the bottom-sheet dialog. It stays the value
     * last applied and is logged as the "from" resolution when the user picks another.
     */
    public String currentResolution = RESOLUTION_1080;

    // 标志位，用于防止programmatically设置状态时触发OnCheckedChangeListener
    public boolean isUpdatingSelection = false;

    public PlayResolutionRightDialog(BaseActivity activity) {
        super(activity);
        setContentView(R.layout.layout_play_resolution_right);
    }

    @Override
    public void initData() {
    }

    @Override
    public void initView() {
        closeButton = findViewById(R.id.close);
        resolution540Button = findViewById(R.id.playResolution540);
        resolution720Button = findViewById(R.id.playResolution720);
        resolution1080Button = findViewById(R.id.playResolution1080);
        backgroundView = findViewById(R.id.viewBg);
        contentLayout = findViewById(R.id.ConsContent);
        TextViewUtils.setTextViewColorGradient(resolution1080Button, 0xFFEDB54F, 0xFFFDE5AE);
        // Applies the default, or any value stored by an earlier applyResolution call made while
        // the buttons were still null.
        applyResolution(currentResolution);
    }

    @Override
    public void initListener() {
        closeButton.setOnClickListener(v -> {
            dismiss();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        // 背景点击事件，点击外部区域关闭弹窗
        backgroundView.setOnClickListener(v -> {
            dismiss();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        // 内容区域点击事件，防止点击内容区域时关闭弹窗
        contentLayout.setOnClickListener(v -> {
            // 只是为了消费点击事件，防止传播到背景
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        // When isUpdatingSelection is set, the change came from applyResolution, so the click is
        // still tracked but nothing is reported or dismissed. This keeps applyResolution from
        // closing the dialog or echoing the caller's own value back to it.
        resolution540Button.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isUpdatingSelection) { // 防止programmatically设置时触发
                SensorsDataAutoTrackHelper.trackViewOnClick(buttonView);
                return;
            }
            // A user check reports the button's value and logs the change from currentResolution
            // before dismissing; for example, with 1080p applied, tapping this button logs 1080p
            // to 540p. Unchecks, and checks with no listener set, do nothing beyond tracking.
            if (isChecked && resolutionListener != null) {
                resolutionListener.onResolutionSelected(RESOLUTION_540);
                NRTrackLog.INSTANCE.logResolutionTip("2","resolution",source,currentResolution,RESOLUTION_540);
                dismiss();
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(buttonView);
        });
        resolution720Button.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isUpdatingSelection) { // 防止programmatically设置时触发
                SensorsDataAutoTrackHelper.trackViewOnClick(buttonView);
                return;
            }
            if (isChecked && resolutionListener != null) {
                resolutionListener.onResolutionSelected(RESOLUTION_720);
                NRTrackLog.INSTANCE.logResolutionTip("2","resolution",source,currentResolution,RESOLUTION_720);
                dismiss();
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(buttonView);
        });
        resolution1080Button.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isUpdatingSelection) { // 防止programmatically设置时触发
                SensorsDataAutoTrackHelper.trackViewOnClick(buttonView);
                return;
            }
            if (isChecked && resolutionListener != null) {
                resolutionListener.onResolutionSelected(RESOLUTION_1080);
                NRTrackLog.INSTANCE.logResolutionTip("2","resolution",source,currentResolution,RESOLUTION_1080);
                dismiss();
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(buttonView);
        });
    }

    @Override
    public void fitWindowToScreen() {
        // The window fills the whole screen with a transparent background and no dim. The layout's
        // own background view therefore supplies the outside area that closes the dialog.
        Window window = getWindow();
        if (window != null) {
            // 设置窗口属性以实现沉浸式全屏效果
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            
            // 隐藏状态栏实现全屏
            window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                           WindowManager.LayoutParams.FLAG_FULLSCREEN);
            
            // 允许窗口布局不受屏幕限制
            window.addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
            // Immersive sticky lets a swipe reveal the navigation bar briefly before it hides
            // again. Together with FLAG_FULLSCREEN hiding the status bar, the overlay keeps the
            // full screen.
            window.getDecorView().setSystemUiVisibility(
                android.view.View.SYSTEM_UI_FLAG_HIDE_NAVIGATION |
                android.view.View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
            
            // 设置透明背景
            window.setBackgroundDrawableResource(R.color.transparent);
            
            // 去除背景变暗效果
            window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        }
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // Logs a close after every dismiss, including the one that follows a selection, with an
        // empty target resolution.
        NRTrackLog.INSTANCE.logResolutionTip("2","close",source,currentResolution,"");
    }

    public void showWithSource(String source) {
        // source is stored only after show returns, so it is null until the first showWithSource.
        // The opening log takes the argument directly.
        super.show();
        this.source = source;
        NRTrackLog.INSTANCE.logResolutionTip("1","",source,currentResolution,"");
    }

    public void setResolutionListener(PlayResolutionListener listener) {
        this.resolutionListener = listener;
    }

    public void applyResolution(String resolution) {
        // The flag is raised before anything else and lowered on both exits, so every listener
        // call fired by the setChecked calls below is ignored. If it were lowered early, checking
        // a button here would report that resolution to the caller and dismiss.
        isUpdatingSelection = true; // 设置标志位
        
        currentResolution = resolution;
        // Before initView the buttons are null, so only currentResolution is stored and the flag
        // is reset; initView applies the stored value later.
        if (resolution540Button == null || resolution720Button == null || resolution1080Button == null) {
            isUpdatingSelection = false;
            return;
        }
        
        // 先清除所有选择状态
        resolution540Button.setChecked(false);
        // All three are unchecked first so that exactly one stays checked after the switch below,
        // whatever was checked before. These unchecks also fire listeners with isChecked false,
        // which the flag absorbs.
        resolution720Button.setChecked(false);
        resolution1080Button.setChecked(false);
        
        // 重置1080p按钮的渐变效果
        TextViewUtils.setTextViewColorGradient(resolution1080Button, 0xFFEDB54F, 0xFFFDE5AE);
        
        // 根据当前分辨率设置对应的按钮
        switch (resolution) {
            case RESOLUTION_540:
                resolution540Button.setChecked(true);
                break;
            case RESOLUTION_1080:
                resolution1080Button.setChecked(true);
                // 选中的1080p按钮设置选中颜色
                TextViewUtils.setTextViewColorGradient(resolution1080Button, 0xFFFE3355, 0xFFFE3355);
                break;
            // Unknown values fall through to 720p, yet currentResolution keeps the given string;
            // "480p" checks 720p while the logs report "480p". A null resolution throws in the
            // switch once the buttons exist.
            case RESOLUTION_720:
            default:
                resolution720Button.setChecked(true);
                break;
        }
        
        isUpdatingSelection = false; // 重置标志位
    }
}
