/*
 * Shows a floating reward bubble on the video player that switches between an expanded card and a
 * collapsed chest. setBindData chooses either the unclaimed state (displayType 1), which runs a
 * countdown through the shared NoVipUserTaskHelper, or the claim state, which stops that
 * countdown. It also hides the bubble once everything is claimed for the day. Expanding schedules
 * a main-thread task that animates the card back to the chest after eight seconds, and tapping the
 * chest expands it again. Closing the bubble or detaching it from the window calls release, which
 * cancels the pending collapse, clears the helper's listener, resets its timer and stops the chest
 * animation.
 */
package com.cynonor.goodreels.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;

import com.cynonor.goodreels.R;
import com.cynonor.goodreels.base.BaseActivity;
import com.cynonor.goodreels.databinding.ViewTaskBubbleBinding;
import com.cynonor.goodreels.log.NRTrackLog;
import com.cynonor.goodreels.model.TaskBubbleInfo;
import com.cynonor.goodreels.ui.home.VideoPlayerActivity;
import com.cynonor.goodreels.utils.CheckDoubleClick;
import com.cynonor.goodreels.utils.CheckUtils;
import com.cynonor.goodreels.utils.JumpPageUtils;
import com.cynonor.goodreels.utils.TextViewUtils;
import com.cynonor.goodreels.utils.sp.Sp26;
import com.cynonor.goodreels.widget.newprocess.NoVipUserTaskHelper;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class TaskBubbleView extends ConstraintLayout {

    /**
     * In milliseconds, so the card stays open for 8 s after each expand.
     */
    private static final long AUTO_COLLAPSE_DELAY = 8000L;

    public final ViewTaskBubbleBinding binding;
    /**
     * Bound to the main looper so autoCollapse changes views on the UI thread.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * One stored Runnable, so removeCallbacks can match and cancel the exact task posted earlier;
     * a fresh method reference would not match.
     */
    public final Runnable autoCollapseTask = this::autoCollapse;
    /**
     * Holds the last displayType received; 1 is the unclaimed countdown state. setBindData
     * compares the old and new values.
     */
    public int displayType;
    /**
     * True while the chest shows instead of the card. setBindData uses it to keep a collapsed
     * bubble collapsed across data refreshes.
     */
    public boolean collapsed;
    /**
     * Once true, both setBindData and setViewShow keep the view GONE.
     */
    public boolean allClaimedToday;
    public int claimableBonus;

    /**
     * Attached to the helper only in the unclaimed state; each tick rewrites the timer text.
     */
    public final NoVipUserTaskHelper.OnCountDownTickListener countDownListener = new NoVipUserTaskHelper.OnCountDownTickListener() {
        @Override
        public void onTick(long remainingSeconds) {
            updateTimerText(remainingSeconds);
        }
        @Override
        public void onFinished() {
            updateTimerText(0L);
            // When the countdown ends, a live hosting VideoPlayerActivity is asked to refresh the
            // bubble; other hosts get only the zero text.
            Context context = getContext();
            if (context instanceof VideoPlayerActivity) {
                VideoPlayerActivity videoPlayerActivity = (VideoPlayerActivity) context;
                BaseActivity baseActivity = (BaseActivity) context;
                if (CheckUtils.activityIsDestroy(baseActivity)) {
                    return;
                }
                videoPlayerActivity.refreshTaskBubble(true);
            }
        }
    };

    public TaskBubbleView(@NonNull Context context) {
        this(context, null);
    }

    public TaskBubbleView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TaskBubbleView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.view_task_bubble, this, true);

        if (getResources().getConfiguration().getLayoutDirection() == View.LAYOUT_DIRECTION_RTL) {
            binding.imgCollapsedBg.setRotationY(180f);
        } //气泡收起状态宝箱背景图特殊处理

        binding.imgClose.setOnClickListener(this::onCloseClick);
        binding.consExpanded.setOnClickListener(this::onExpandedClick);
        binding.layoutCollapsed.setOnClickListener(this::onCollapsedClick);
    }

    /**
     * 填充气泡数据
     */
    public void setBindData(TaskBubbleInfo taskBubbleInfo) {
        if (taskBubbleInfo == null) {
            setVisibility(GONE);
            return;
        }
        //标记从未领取状态切换到其他状态
        boolean normalClaimed = displayType == 1 && taskBubbleInfo.displayType != 1;
        displayType = taskBubbleInfo.displayType;
        claimableBonus = taskBubbleInfo.claimableBonus;
        allClaimedToday = taskBubbleInfo.allClaimedToday;

        // The fields are updated before this check, so a later setViewShow also sees the flag and
        // stays hidden.
        if (allClaimedToday) {
            setVisibility(GONE);
            return;
        }

        if(displayType == 1){ //未领取状态
            showInitState(taskBubbleInfo);
        } else {
            showClaimState(taskBubbleInfo);
        }
        // 未折叠或状态刚从未领取切换时，展开气泡并重新计时自动折叠
        if(!collapsed || normalClaimed){
            expandBubble();//展开就只查看，不再触发动画
        }
    }

    /**
     * 控制气泡展示与否
     */
    public void setViewShow(boolean show) {
        if (allClaimedToday) {
            setVisibility(GONE);
            return;
        }
        if (show) {
            setVisibility(VISIBLE);
            // Each show logs an exposure event with the current type and bonus, so repeated calls
            // log repeatedly.
            NRTrackLog.INSTANCE.logTaskBubble("1", displayType, claimableBonus,"");
        } else {
            setVisibility(GONE);
        }
    }

    /**
     * Used only by the chest tap. It replays the chest animation and scales the card in, unlike
     * expandBubble.
     */
    private void expandWithAnimation() {
        collapsed = false;
        binding.consExpanded.setVisibility(VISIBLE);
        binding.layoutCollapsed.setVisibility(GONE);
        binding.lottieChest.playAnimation();
        animateExpand();
        scheduleAutoCollapse();
    }

    /**
     * Only swaps visibility and leaves any pending auto-collapse in place, which then returns
     * early because the card is hidden.
     */
    public final void collapseBubble() {
        collapsed = true;
        binding.consExpanded.setVisibility(GONE);
        binding.layoutCollapsed.setVisibility(VISIBLE);
    }

    /**
     * Each call restarts the eight-second timer, so frequent data refreshes keep pushing the
     * collapse back.
     */
    public final void expandBubble() {
        collapsed = false;
        binding.consExpanded.setVisibility(VISIBLE);
        binding.layoutCollapsed.setVisibility(GONE);
        scheduleAutoCollapse();
    }

    /**
     * The card grows from 30% to full size while fading in over 200 ms.
     */
    public final void animateExpand() {
        ObjectAnimator scaleX = ObjectAnimator.ofFloat(binding.consExpanded, SCALE_X, 0.3f, 1f);
        ObjectAnimator scaleY = ObjectAnimator.ofFloat(binding.consExpanded, SCALE_Y, 0.3f, 1f);
        ObjectAnimator alpha = ObjectAnimator.ofFloat(binding.consExpanded, ALPHA, 0f, 1f);
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(scaleX, scaleY, alpha);
        animatorSet.setDuration(200);
        animatorSet.start();
    }

    /**
     * The end action runs first and hides the card; only then are alpha and scale restored to 1.
     * This way the next expandBubble, which does not animate, shows the card at full size and
     * opacity.
     */
    public final void animateCollapse(Runnable endAction) {
        ObjectAnimator scaleX = ObjectAnimator.ofFloat(binding.consExpanded, SCALE_X, 1f, 0.3f);
        ObjectAnimator scaleY = ObjectAnimator.ofFloat(binding.consExpanded, SCALE_Y, 1f, 0.3f);
        ObjectAnimator alpha = ObjectAnimator.ofFloat(binding.consExpanded, ALPHA, 1f, 0f);
        AnimatorSet set = new AnimatorSet();
        set.playTogether(scaleX, scaleY, alpha);
        set.setDuration(200);
        set.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                if (endAction != null) endAction.run();
                binding.consExpanded.setAlpha(1f);
                binding.consExpanded.setScaleX(1f);
                binding.consExpanded.setScaleY(1f);
            }
        });
        set.start();
    }

    public final void autoCollapse() {
        // Skips a collapse that fires after the card is already hidden, for example after a close
        // or an earlier collapse.
        if (binding.consExpanded.getVisibility() != VISIBLE) return;
        animateCollapse(this::collapseBubble);
    }

    public final void scheduleAutoCollapse() {
        handler.removeCallbacks(autoCollapseTask);
        handler.postDelayed(autoCollapseTask, AUTO_COLLAPSE_DELAY);
    }

    public final void updateTimerText(long remainingSeconds) {
        TextViewUtils.setText(binding.tvTimer, formatCountdown(remainingSeconds));
    }

    /**
     * Splits the value into whole minutes and leftover seconds. For example, 125 gives "2" +
     * minute unit + "5" + second unit, 45 gives "45" + second unit, and 0 gives "0" + second unit.
     */
    public final String formatCountdown(long seconds) {
        long min = seconds / 60;
        long s = seconds % 60;
        String minStr = getContext().getString(R.string.str_float_ball_min);
        String sStr = getContext().getString(R.string.str_float_ball_s);
        return min > 0 ? min + minStr + s + sStr : s + sStr;
    }

    /**
     * 已领取和全部领取气泡展示状态
     */
    public final void showClaimState(TaskBubbleInfo taskBubbleInfo) {
        binding.lottieChest.setImageAssetsFolder("images/");
        binding.lottieChest.setAnimation("bubble_complete.json");
        binding.lottieChest.playAnimation();

        // The "+bonus" badge and arrow appear only for a positive bonus; 0 or less hides both.
        if (taskBubbleInfo.claimableBonus > 0) {
            TextViewUtils.setText(binding.tvRewardBadge, "+" + taskBubbleInfo.claimableBonus);
            binding.tvRewardBadge.setVisibility(VISIBLE);
            binding.imgArrow.setVisibility(VISIBLE);
        } else {
            binding.tvRewardBadge.setVisibility(GONE);
            binding.imgArrow.setVisibility(GONE);
        }
        binding.tvTimer.setVisibility(GONE);
        binding.tvClaim.setVisibility(VISIBLE);
        // 气泡展示状态切换后关闭计时逻辑
        NoVipUserTaskHelper.getHelper().reset();
        NoVipUserTaskHelper.getHelper().setTickListener(null);
    }

    /**
     * 未领取气泡展示状态
     */
    public final void showInitState(TaskBubbleInfo taskBubbleInfo) {
        binding.lottieChest.setImageAssetsFolder("images/");
        binding.lottieChest.setAnimation("bubble_init.json");
        binding.lottieChest.playAnimation();

        binding.tvRewardBadge.setVisibility(GONE);
        binding.imgArrow.setVisibility(GONE);
        binding.tvTimer.setVisibility(VISIBLE);
        binding.tvClaim.setVisibility(GONE);
        // 已在计时则沿用剩余时间，否则按接口返回的倒计时开始计时
        NoVipUserTaskHelper.getHelper().setTickListener(countDownListener);
        if (NoVipUserTaskHelper.getHelper().isCounting()) {
            updateTimerText(NoVipUserTaskHelper.getHelper().getRemainingSeconds());
        } else {
            updateTimerText(taskBubbleInfo.getCountdownSec());
            NoVipUserTaskHelper.getHelper().start(taskBubbleInfo.getCountdownSec());
        }
    }


    /**
     * 收起状态点击展开气泡
     */
    @SensorsDataInstrumented
    public final void onCollapsedClick(View v) {
        expandWithAnimation();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }


    /**
     * 展开气泡点击跳转奖励页
     */
    @SensorsDataInstrumented
    public final void onExpandedClick(View v) {
        openRewards();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Throttled against quick repeats. It logs the tap, then opens the rewards page only when
     * hosted in a live VideoPlayerActivity; in other hosts only the log is written.
     */
    public final void openRewards() {
        if (CheckDoubleClick.isFastDoubleClick()) {
            return;
        }
        NRTrackLog.INSTANCE.logTaskBubble("2", displayType,claimableBonus,"TASK");
        Context context = getContext();
        if (context instanceof VideoPlayerActivity) {
            BaseActivity baseActivity = (BaseActivity) context;
            if (CheckUtils.activityIsDestroy(baseActivity)) {
                return;
            }
            JumpPageUtils.launchRewardsPage(baseActivity, "floatBall", 0);
        }
    }

    /**
     * 关气泡操作
     */
    @SensorsDataInstrumented
    public final void onCloseClick(View v) {
        if (CheckDoubleClick.isFastDoubleClick()) {
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }

        Sp26.setBubbleClosed(true);
        Sp26.recordBubbleClose();
        setVisibility(GONE);
        NRTrackLog.INSTANCE.logTaskBubble("2", displayType,claimableBonus,"CLOSE");
        // 停止计时器并取消动画回调
        release();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Runs on close and again on detach. Each step cancels or clears, so running it twice does no
     * extra work, and the shared countdown is reset for any other user of the helper as well.
     */
    public void release() {
        handler.removeCallbacks(autoCollapseTask);
        NoVipUserTaskHelper.getHelper().setTickListener(null);
        NoVipUserTaskHelper.getHelper().reset();
        binding.lottieChest.cancelAnimation();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        release();
    }
}
