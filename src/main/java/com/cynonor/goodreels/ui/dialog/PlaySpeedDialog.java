/*
 * Shows a bottom list of playback speeds and reports the one the user taps. The constructor builds
 * the speed list and inflates the view binding, and initView creates the SpeedAdapter and attaches
 * it to the RecyclerView. initData gives the adapter the current speed and the list, and
 * initListener hooks up the close icon and item taps. showWithTrack and closeWithTrack pair show
 * and dismiss with NRTrackLog events. An item tap logs the change from currentSpeed to the chosen
 * speed before calling the SpeedItemClickListener.
 */
package com.cynonor.goodreels.ui.dialog;

import android.view.Display;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.cynonor.goodreels.R;
import com.cynonor.goodreels.adapter.SpeedAdapter;
import com.cynonor.goodreels.base.BaseActivity;
import com.cynonor.goodreels.base.BaseDialog;
import com.cynonor.goodreels.config.PlaySpeedType;
import com.cynonor.goodreels.databinding.DialogPlaySpeedLayoutBinding;
import com.cynonor.goodreels.listener.SpeedItemClickListener;
import com.cynonor.goodreels.log.NRTrackLog;
import com.cynonor.goodreels.utils.CheckDoubleClick;
import com.cynonor.goodreels.utils.DimensionPixelUtil;
import com.cynonor.goodreels.view.itemdecoration.SpeedItemDecoration;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.List;

public class PlaySpeedDialog extends BaseDialog {

    public final DialogPlaySpeedLayoutBinding binding;
    public final List<PlaySpeedType> speedTypes;
    public final long sourceId;
    public final String sourceTag;
    public final float currentSpeed;
    public SpeedAdapter speedAdapter;

    public SpeedItemClickListener itemClickListener;

    public PlaySpeedDialog(BaseActivity activity, float mCurSpeed, String sourceTag, long sourceId, boolean isSupport3x) {
        super(activity);
        this.sourceTag = sourceTag;
        this.sourceId = sourceId;

        this.currentSpeed = mCurSpeed;
        speedTypes = new ArrayList<>();
        // The list runs from fastest to slowest. 3.0x is added first only when supported, giving 7
        // entries instead of 6.
        if (isSupport3x) {
            speedTypes.add(PlaySpeedType.SPEED_3_0_X);
        }
        speedTypes.add(PlaySpeedType.SPEED_2_0_X);
        speedTypes.add(PlaySpeedType.SPEED_1_5_X);
        speedTypes.add(PlaySpeedType.SPEED_1_2_5_X);
        speedTypes.add(PlaySpeedType.SPEED_1_0_X);
        speedTypes.add(PlaySpeedType.SPEED_0_75_X);
        speedTypes.add(PlaySpeedType.SPEED_0_5_X);

        // The binding is inflated in the constructor, so binding.recyclerView already exists when
        // initView uses it.
        binding = DialogPlaySpeedLayoutBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
    }

    @Override
    public void initData() {
        // Needs the speedAdapter created in initView. A current speed of 0 is passed on as 1.0, so
        // the adapter never receives 0.
        speedAdapter.setSpeed(currentSpeed == 0f ? 1.0f : currentSpeed);
        speedAdapter.setSpeedTypes(speedTypes);
    }

    @Override
    public void initView() {
        // selectedPosition, itemType and closeType are read as static members of SpeedAdapter, so
        // their values are shared across every dialog instance rather than held by this adapter.
        speedAdapter = new SpeedAdapter(getContext(), SpeedAdapter.selectedPosition);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        binding.recyclerView.setLayoutManager(linearLayoutManager);

        binding.recyclerView.addItemDecoration(new SpeedItemDecoration(DimensionPixelUtil.dip2px(getContext(), 12), DimensionPixelUtil.dip2px(getContext(), 12), DimensionPixelUtil.dip2px(getContext(), 8)));
        binding.recyclerView.setAdapter(speedAdapter);
    }

    @Override
    public void initListener() {
        binding.imgClose.setOnClickListener(v -> {
            // isFastDoubleClick filters rapid repeat taps so closeWithTrack, and its close log,
            // runs once; the tap itself is tracked either way.
            if (!CheckDoubleClick.isFastDoubleClick()) {
                closeWithTrack();
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        if (speedAdapter != null) {
            speedAdapter.setClickListener(playSpeedType -> {
                // A null item is ignored and the dialog stays open. Otherwise the dialog always
                // dismisses, but the change is logged and forwarded only when itemClickListener is
                // set. For example, from 1.0x, tapping 2.0x logs 2.0 as the new speed and 1.0 as
                // the current one.
                if (playSpeedType == null) return;
                if (itemClickListener != null) {
                    //日志上报
                    NRTrackLog.INSTANCE.logPlaySpeedChange("2", SpeedAdapter.selectedPosition,sourceTag,sourceId,SpeedAdapter.itemType,playSpeedType.getSpeed(),currentSpeed);
                    itemClickListener.onItemClick(playSpeedType);
                }
                dismiss();
            });
        }
    }

    @Override
    public void fitWindowToScreen() {
        Window dialogWindow = getWindow();
        if (dialogWindow != null) {
            dialogWindow.setGravity(Gravity.BOTTOM);
            // The transparent background and cleared dim flag leave the content behind the list
            // visible; the width is then stretched to the display width.
            dialogWindow.setBackgroundDrawableResource(R.color.transparent);//颜色也要去
            dialogWindow.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            Display d = dialogWindow.getWindowManager().getDefaultDisplay(); // 获取屏幕宽、高用
            lp.width = d.getWidth(); // 宽度设置为屏幕的宽度
            dialogWindow.setAttributes(lp);
        }
    }

    public void closeWithTrack(){
        // Dismisses, then logs with SpeedAdapter.closeType and no new speed. The dismiss that
        // follows an item tap does not go through here, so it logs no close event.
        dismiss();
        NRTrackLog.INSTANCE.logPlaySpeedChange("2",SpeedAdapter.selectedPosition,sourceTag,sourceId,SpeedAdapter.closeType,null,currentSpeed);
    }

    public void showWithTrack(){
        // Shows first, then logs with an empty type and no new speed, so the opening event is
        // recorded only when the dialog is opened through this method.
        show();
        NRTrackLog.INSTANCE.logPlaySpeedChange("1",SpeedAdapter.selectedPosition,sourceTag,sourceId,"",null,currentSpeed);
    }

    public void setItemClickListener(SpeedItemClickListener speedItemClickListener) {
        this.itemClickListener = speedItemClickListener;
    }
}
