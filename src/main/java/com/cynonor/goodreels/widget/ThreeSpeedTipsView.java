/*
 * Shows a floating tip with an up or down arrow, placed against an anchor view inside a host view
 * and hidden again after a delay. show picks the arrow, makes the view visible and parks it
 * off-screen. It then posts placeAt, which turns screen coordinates into host coordinates, clamps
 * the tip horizontally, offsets the arrow, sets the vertical position and schedules the hide. The
 * main-thread handler and hideTask are shared by scheduleHide, cancelHide, hide and
 * onDetachedFromWindow, so at most one auto-hide is pending. Layout direction is applied in the
 * constructor and again on every show.
 */
package com.cynonor.goodreels.widget;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.cynonor.goodreels.R;
import com.cynonor.goodreels.databinding.ViewThreeSpeedTipsBinding;
import com.cynonor.goodreels.log.NRTrackLog;

/**
 * 倍速提示：独立浮层（view_three_speed_tips）。
 *
 * <p>通过 {@link #show} 显示，水平方向会夹在宿主范围内，并把箭头对准锚点中心。
 * {@code duration} 秒后自动隐藏；也可调用 {@link #hide} 主动隐藏。不处理点击。
 */
public class ThreeSpeedTipsView extends ConstraintLayout {

    public final ViewThreeSpeedTipsBinding binding;
    /**
     * Bound to the main looper, so the delayed hide runs on the UI thread whichever thread
     * scheduled it.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * The pending auto-hide, or null when none is pending; it is kept so cancelHide can remove
     * exactly this runnable.
     */
    public Runnable hideTask;

    public ThreeSpeedTipsView(Context context) {
        this(context, null);
    }

    public ThreeSpeedTipsView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ThreeSpeedTipsView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Inflating with attachToRoot true adds the layout's children directly to this view, which
        // the binding then binds to.
        LayoutInflater.from(context).inflate(R.layout.view_three_speed_tips, this, true);
        binding = ViewThreeSpeedTipsBinding.bind(this);
        applyLayoutDirection();
        binding.tvTips.setTextDirection(TEXT_DIRECTION_LOCALE);
    }

    /**
     * 显示倍速提示浮层。{@code parent} 提供坐标系，箭头对准 {@code anchor} 的水平中心：
     * <ul>
     *   <li>{@code parentAnchor} 为 {@code true}：显示上箭头，浮层接在 {@code threeTopAnchor}
     *       （为空时取 {@code anchor}）的下沿之下。</li>
     *   <li>{@code parentAnchor} 为 {@code false}：显示下箭头，浮层底边贴在 {@code anchor} 的上沿之上。</li>
     * </ul>
     * {@code duration} 秒后自动隐藏。
     */
    public void show(View anchor, View threeTopAnchor, boolean parentAnchor, View parent, int duration) {
        applyLayoutDirection();
        // 先移出可见区域，待布局测量完成后再定位
        setX(-9999);
        // top 箭头朝上 → parentAnchor=true；bottom 箭头朝下 → parentAnchor=false
        showArrow(parentAnchor);
        // Posting defers placement to a later turn of the UI loop, after the now-visible tip can
        // be measured; placeAt needs getWidth() and getHeight().
        post(() -> placeAt(parent, anchor, parentAnchor, threeTopAnchor, duration));
    }

    /** 隐藏浮层并取消待执行的自动隐藏任务。 */
    public void hide() {
        cancelHide();
        setVisibility(GONE);
    }

    public final void placeAt(View parent, View anchor, boolean parentAnchor, View threeTopAnchor, int duration) {
        int[] parentLoc = new int[2];
        parent.getLocationOnScreen(parentLoc);

        // 水平：把浮层对准 anchor 的中心，并留在 parent 范围内
        int[] anchorLoc = new int[2];
        anchor.getLocationOnScreen(anchorLoc);
        // Example: anchor at screen x 300 and 100 wide, parent at screen x 20, gives a center of
        // 300 + 50 - 20 = 330 in parent coordinates.
        float anchorCenterInParent = anchorLoc[0] + anchor.getWidth() / 2f - parentLoc[0];
        // With a 200-wide tip in a 1000-wide parent, left is 330 - 100 = 230, inside [0, 800]; an
        // anchor center of 50 would give -50, clamped to 0.
        float left = clamp(anchorCenterInParent - getWidth() / 2f, 0f, parent.getWidth() - getWidth());
        setX(left);

        // 箭头指向 anchor 中心在浮层坐标系下的位置
        View arrow = parentAnchor ? binding.ivArrowTop : binding.ivArrowBottom;
        // The arrow target is the anchor center in tip coordinates: 330 - 230 = 100 in the example
        // above, or 50 when left was clamped to 0.
        alignArrow(arrow, anchorCenterInParent - left);

        float top;
        if (parentAnchor) {
            // 箭头朝上：浮层接在 threeTopAnchor（缺省为 anchor）下沿之下，在 parent 坐标系下换算
            View topAnchor = threeTopAnchor != null ? threeTopAnchor : anchor;
            // This reuses anchorLoc and overwrites the anchor's coordinates, which is safe because
            // the horizontal math is already done. The other branch still reads the anchor's own
            // y.
            topAnchor.getLocationOnScreen(anchorLoc);
            top = anchorLoc[1] + topAnchor.getHeight() - parentLoc[1];
        } else {
            // 箭头朝下：浮层底边贴在 anchor 上沿之上，在 parent 坐标系下换算
            top = anchorLoc[1] - getHeight() - parentLoc[1];
        }
        setY(top);

        // Every placement restarts the countdown.
        scheduleHide(duration);
    }

    public final void showArrow(boolean up) {
        binding.ivArrowTop.setVisibility(up ? VISIBLE : GONE);
        binding.ivArrowBottom.setVisibility(up ? GONE : VISIBLE);
        // 每次显示前先复位，避免残留上次的位移
        binding.ivArrowTop.setTranslationX(0f);
        binding.ivArrowBottom.setTranslationX(0f);
        // The whole tip becomes visible here, before the posted placement runs.
        setVisibility(VISIBLE);
        NRTrackLog.INSTANCE.logThreeSpeedTip("1");
    }

    public final void alignArrow(View arrow, float anchorCenterInTip) {
        float aw = arrow.getWidth();
        // Keeps the arrow entirely inside the tip; with a tip 200 wide and an arrow 20 wide, the
        // target is limited to [10, 190].
        float target = clamp(anchorCenterInTip, aw / 2f, getWidth() - aw / 2f);
        // The translation is measured from the tip's horizontal center: a target of 50 in a
        // 200-wide tip gives 50 - 100 = -50.
        arrow.setTranslationX(target - getWidth() / 2f);
    }

    private float clamp(float value, float min, float max) {
        // If the range is inverted, for example a parent narrower than the tip, min wins, so the
        // tip's left edge goes to 0.
        if (max < min) return min;
        return Math.max(min, Math.min(value, max));
    }

    public final void scheduleHide(int duration) {
        cancelHide();
        hideTask = this::hide;
        // The delay is given in seconds and converted to milliseconds as a long, so 3 becomes 3000
        // ms.
        handler.postDelayed(hideTask, duration * 1000L);
    }

    public final void cancelHide() {
        if (hideTask != null) {
            handler.removeCallbacks(hideTask);
            hideTask = null;
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Drops any pending hide once the view leaves the window.
        cancelHide();
    }

    /** RTL 下强制按 LTR 布局并设置起始边距；否则沿用父布局方向并设置结束边距。 */
    public final void applyLayoutDirection() {
        // The cast requires the text view's layout params to be MarginLayoutParams.
        ViewGroup.MarginLayoutParams releaseParams = (ViewGroup.MarginLayoutParams) binding.tvTips.getLayoutParams();
        if (getResources().getConfiguration().getLayoutDirection() == View.LAYOUT_DIRECTION_RTL) {
            // placeAt works in left-to-right x coordinates. The text still follows the locale
            // through the TEXT_DIRECTION_LOCALE set in the constructor.
            setLayoutDirection(LAYOUT_DIRECTION_LTR);
            releaseParams.setMarginStart(getResources().getDimensionPixelSize(R.dimen.gn_dp_16));
        } else {
            setLayoutDirection(LAYOUT_DIRECTION_INHERIT);
            releaseParams.setMarginEnd(getResources().getDimensionPixelSize(R.dimen.gn_dp_16));
        }
        // Setting the params again makes the changed margin take effect in the next layout.
        binding.tvTips.setLayoutParams(releaseParams);
    }
}
