/*
 * Shows a full-screen, undimmed panel that lists playback speeds and highlights the speed the
 * caller passed in, and it reports opening and each way of leaving to the tracking log. The
 * constructor fixes the speed list and inflates the layout. initView builds the adapter, initData
 * feeds it the current speed and the list, and initListener wires the taps, so initView must run
 * before the other two. A tapped speed goes to the registered SpeedItemClickListener and then
 * closes the dialog, while the close icon and the blank area close it through dismissAndTrack.
 */
package com.cynonor.goodreels.ui.dialog;

import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.cynonor.goodreels.R;
import com.cynonor.goodreels.adapter.SpeedAdapter;
import com.cynonor.goodreels.base.BaseActivity;
import com.cynonor.goodreels.base.BaseDialog;
import com.cynonor.goodreels.config.PlaySpeedType;
import com.cynonor.goodreels.databinding.DialogPlaySpeedRightLayoutBinding;
import com.cynonor.goodreels.listener.SpeedItemClickListener;
import com.cynonor.goodreels.log.NRTrackLog;
import com.cynonor.goodreels.utils.CheckDoubleClick;
import com.cynonor.goodreels.view.itemdecoration.SpeedItemDecoration;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.List;

public class PlaySpeedRightDialog extends BaseDialog {
    public final DialogPlaySpeedRightLayoutBinding binding;
    public SpeedAdapter speedAdapter;
    /**
     * Speed the panel was opened with; every tracking event sends it unchanged as the value before
     * any change.
     */
    public final float currentSpeed;
    public String source;
    /**
     * Listed fastest first: seven entries when 3x is enabled, otherwise six starting at 2x.
     */
    public final List<PlaySpeedType> speedTypes;
    public SpeedItemClickListener itemClickListener;
    public final long bookId;

    public PlaySpeedRightDialog(BaseActivity activity, float speed, String source, long bookId, boolean is3xSpeedEnabled) {
        super(activity);
        this.source = source;
        this.bookId = bookId;
        this.currentSpeed = speed;

        speedTypes = new ArrayList<>();
        // 3x is optional and, when present, goes to the top of the list.
        if (is3xSpeedEnabled) {
            speedTypes.add(PlaySpeedType.SPEED_3_0_X);
        }
        speedTypes.add(PlaySpeedType.SPEED_2_0_X);
        speedTypes.add(PlaySpeedType.SPEED_1_5_X);
        speedTypes.add(PlaySpeedType.SPEED_1_2_5_X);
        speedTypes.add(PlaySpeedType.SPEED_1_0_X);
        speedTypes.add(PlaySpeedType.SPEED_0_75_X);
        speedTypes.add(PlaySpeedType.SPEED_0_5_X);

        binding = DialogPlaySpeedRightLayoutBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
    }

    /**
     * Taps on the blank area and on the close icon behave the same: a repeat tap inside the
     * fast-double-click window is only reported to analytics, and any other tap closes the dialog
     * and logs a close event.
     */
    @SensorsDataInstrumented
    private void onBlankClick(View view) {
        if (CheckDoubleClick.isFastDoubleClick()) {
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        dismissAndTrack();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @SensorsDataInstrumented
    private void onCloseClick(View view) {
        if (CheckDoubleClick.isFastDoubleClick()) {
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        dismissAndTrack();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @Override
    public void initData() {
        // A speed of 0 is shown as 1.0x, so a caller passing 0f sees normal speed selected, while
        // tracking still reports the raw currentSpeed.
        speedAdapter.setSpeed(currentSpeed == 0f ? 1.0f : currentSpeed);
        speedAdapter.setSpeedTypes(speedTypes);
    }

    @Override
    public void initView() {
        // Created here rather than in the constructor, so initData and initListener depend on this
        // method having run first.
        speedAdapter = new SpeedAdapter(getContext(), SpeedAdapter.defaultLayoutType);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        binding.recyclerView.setLayoutManager(linearLayoutManager);
        binding.recyclerView.addItemDecoration(new SpeedItemDecoration(getContext().getResources().getDimensionPixelSize(R.dimen.gn_dp_16),
                getContext().getResources().getDimensionPixelSize(R.dimen.gn_dp_16), getContext().getResources().getDimensionPixelSize(R.dimen.gn_dp_8)));
        binding.recyclerView.setAdapter(speedAdapter);
    }

    @Override
    public void initListener() {
        binding.viewClick.setOnClickListener(this::onBlankClick);

        binding.imgClose.setOnClickListener(this::onCloseClick);

        // The adapter exists only once initView has run; without it, speed taps get no handler.
        if (speedAdapter != null) {
            speedAdapter.setClickListener(this::onSpeedSelected);
        }
    }

    @Override
    public void fitWindowToScreen() {
        Window window = getWindow();
        if (window != null) {
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            // Full screen with the navigation bar hidden in sticky immersive mode, a transparent
            // background and no dimming, so the panel's own layout decides how the rest of the
            // screen looks.
            window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
            window.addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
            window.setBackgroundDrawableResource(R.color.transparent);
            window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        }
    }

    public void dismissAndTrack() {
        dismiss();
        // Same event as showAndTrack, but with the "2" marker and the adapter's close type; the
        // new speed is null because nothing was chosen.
        NRTrackLog.INSTANCE.logPlaySpeedChange("2", SpeedAdapter.defaultLayoutType, source, bookId, SpeedAdapter.closeType, null, currentSpeed);
    }

    public final void onSpeedSelected(PlaySpeedType speedType) {
        // A null selection returns before dismiss, so the dialog stays open.
        if (speedType == null) {
            return;
        }
        // With no listener the choice is neither logged nor applied, yet the dialog still closes
        // below.
        if (itemClickListener != null) {
            NRTrackLog.INSTANCE.logPlaySpeedChange("2", SpeedAdapter.defaultLayoutType, source, bookId, SpeedAdapter.itemType, speedType.getSpeed(), currentSpeed);
            itemClickListener.onItemClick(speedType);
        }
        dismiss();
    }

    public void setItemClickListener(SpeedItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public void showAndTrack() {
        show();
        // Logged after show(), with an empty type and a null new speed.
        NRTrackLog.INSTANCE.logPlaySpeedChange("1", SpeedAdapter.defaultLayoutType, source, bookId, "", null, currentSpeed);
    }
}
