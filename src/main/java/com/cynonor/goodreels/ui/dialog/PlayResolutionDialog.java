/*
 * Shows a bottom sheet of three radio buttons for 540p, 720p and 1080p playback. The caller sets a
 * PlayResolutionListener, may call applyResolution to mark the current choice, and opens the sheet
 * with showWithSource. Checking a button reports the new resolution, logs the change from
 * currentResolution and dismisses. The layout is set in onCreate and the buttons are found in
 * initView, which then applies whatever resolution was stored before the views existed. Every
 * dismiss, including one after a selection, logs a close event.
 */
package com.cynonor.goodreels.ui.dialog;

import android.os.Bundle;
import android.view.Display;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RadioButton;

import com.cynonor.goodreels.R;
import com.cynonor.goodreels.base.BaseActivity;
import com.cynonor.goodreels.base.BaseDialog;
import com.cynonor.goodreels.log.NRTrackLog;
import com.cynonor.goodreels.utils.TextViewUtils;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

public class PlayResolutionDialog extends BaseDialog {

    private static final String RESOLUTION_540 = "540p";
    private static final String RESOLUTION_720 = "720p";
    private static final String RESOLUTION_1080 = "1080p";

    public interface PlayResolutionListener {
        void onResolutionSelected(String resolution);
    }

    public ImageView closeButton;
    public RadioButton resolution540Button;
    public RadioButton resolution720Button;
    public RadioButton resolution1080Button;
    public String source;
    public PlayResolutionListener resolutionListener;
    /**
     * Starts at 720p until applyResolution is called. It is the "from" value in every log and is
     * not updated when the user picks a button, so a pick is logged as a change away from the
     * value last applied.
     */
    public String currentResolution = RESOLUTION_720;

    public PlayResolutionDialog(BaseActivity activity) {
        super(activity);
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
        // The 1080p label gets its default gradient here and again in applyResolution.
        // applyResolution swaps it for a flat colour only while 1080p is checked.
        TextViewUtils.setTextViewColorGradient(resolution1080Button, 0xFFEDB54F, 0xFFFDE5AE);
        // Replays any resolution passed to applyResolution before the buttons were found, since
        // that earlier call only stored the value.
        applyResolution(currentResolution);
    }

    @Override
    public void initListener() {
        closeButton.setOnClickListener(v -> {
            dismiss();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        resolution540Button.setOnCheckedChangeListener((buttonView, isChecked) -> {
            // Only a check, not an uncheck, reports a choice, and only when a listener is set;
            // with no listener the button changes state but the dialog stays open. Example: with
            // currentResolution at 720p, tapping 540p calls onResolutionSelected("540p"), logs
            // 720p to 540p, and then dismiss logs a close.
            if (isChecked && resolutionListener != null) {
                resolutionListener.onResolutionSelected(RESOLUTION_540);
                NRTrackLog.INSTANCE.logResolutionTip("2","resolution",source,currentResolution,RESOLUTION_540);
                dismiss();
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(buttonView);
        });
        resolution720Button.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked && resolutionListener != null) {
                resolutionListener.onResolutionSelected(RESOLUTION_720);
                NRTrackLog.INSTANCE.logResolutionTip("2","resolution",source,currentResolution,RESOLUTION_720);
                dismiss();
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(buttonView);
        });
        resolution1080Button.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked && resolutionListener != null) {
                resolutionListener.onResolutionSelected(RESOLUTION_1080);
                NRTrackLog.INSTANCE.logResolutionTip("2","resolution",source,currentResolution,RESOLUTION_1080);
                dismiss();
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(buttonView);
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is set here rather than in the constructor, so the buttons exist only once
        // the dialog is created. That is why applyResolution checks them for null.
        setContentView(R.layout.layout_play_resolution);
    }

    @Override
    public void fitWindowToScreen() {
        Window dialogWindow = getWindow();
        if (dialogWindow != null) {
            dialogWindow.setGravity(Gravity.BOTTOM);
            WindowManager.LayoutParams p = dialogWindow.getAttributes();
            // Zero dim keeps the content behind the sheet fully visible. The width is then set to
            // the display width in a second pass over freshly read attributes.
            p.dimAmount = 0f;
            dialogWindow.setAttributes(p);
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            Display d = dialogWindow.getWindowManager().getDefaultDisplay(); // 获取屏幕宽、高用
            lp.width = d.getWidth();
            dialogWindow.setAttributes(lp);
        }
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // Runs after every dismiss, so a selection produces both a resolution log and this close
        // log with an empty target.
        NRTrackLog.INSTANCE.logResolutionTip("2","close",source,currentResolution,"");
    }

    public void showWithSource(String source) {
        // The dialog is shown before source is stored, so during show the field still holds the
        // previous value, or null on the first show. The opening log uses the argument directly.
        super.show();
        this.source = source;
        NRTrackLog.INSTANCE.logResolutionTip("1","",source,currentResolution,"");
    }

    public void setResolutionListener(PlayResolutionListener listener) {
        this.resolutionListener = listener;
    }

    /**
     * Once the buttons exist, resolution must not be null, because a switch on a null String
     * throws NullPointerException. Any value other than the three constants checks the 720p button
     * but is still kept in currentResolution. For example, "480p" shows 720p checked while the
     * logs report "480p".
     */
    public void applyResolution(String resolution) {
        currentResolution = resolution;
        if (resolution540Button == null || resolution720Button == null || resolution1080Button == null) {
            return;
        }
        TextViewUtils.setTextViewColorGradient(resolution1080Button, 0xFFEDB54F, 0xFFFDE5AE);
        switch (resolution) {
            case RESOLUTION_540:
                resolution540Button.setChecked(true);
                break;
            case RESOLUTION_1080:
                resolution1080Button.setChecked(true);
                TextViewUtils.setTextViewColorGradient(resolution1080Button, 0xFFFE3355, 0xFFFE3355);
                break;
            case RESOLUTION_720:
            default:
                resolution720Button.setChecked(true);
                break;
        }
    }
}
