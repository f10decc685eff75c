/*
 * Shows a membership entry card: a horizontally auto-rotating strip of book covers, a benefit
 * list, a title, a subtitle, a button whose text shrinks to fit, an optional discount badge and an
 * upgrade shimmer that stays hidden for VIP users. The host drives it through bindData,
 * setCoverList and the lifecycle calls onResume/onPause (or setActive). isPageVisible, isAttached
 * and view visibility gate every alignment and auto-scroll step. A runnable posted for 3000 ms
 * advances one cover; once a scroll settles, the scroll listener realigns the strip and posts the
 * runnable again, so the cycle runs until paused, detached or dragged.
 */
package com.cynonor.goodreels.view.mine;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Interpolator;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.Shimmer;
import com.cynonor.goodreels.R;
import com.cynonor.goodreels.adapter.mine.MineMemberNewStyleBenefitAdapter;
import com.cynonor.goodreels.adapter.mine.MineMemberNewStyleCoverAdapter;
import com.cynonor.goodreels.base.BaseActivity;
import com.cynonor.goodreels.config.Global;
import com.cynonor.goodreels.databinding.ViewMineMemberNewStyleLayoutBinding;
import com.cynonor.goodreels.helper.ContinuePlayHelper;
import com.cynonor.goodreels.log.GHUtils;
import com.cynonor.goodreels.log.GnLog;
import com.cynonor.goodreels.log.NRTrackLog;
import com.cynonor.goodreels.model.BasicMemberListModel;
import com.cynonor.goodreels.model.BasicUserMemberInfo;
import com.cynonor.goodreels.model.BookCoverListModel;
import com.cynonor.goodreels.utils.CheckDoubleClick;
import com.cynonor.goodreels.utils.CheckUtils;
import com.cynonor.goodreels.utils.JumpPageUtils;
import com.cynonor.goodreels.utils.LanguageUtils;
import com.cynonor.goodreels.utils.MemberEntranceUiMapper;
import com.cynonor.goodreels.utils.RechargeItemUtils;
import com.cynonor.goodreels.utils.SpData;
import com.cynonor.goodreels.utils.TextViewUtils;
import com.cynonor.goodreels.utils.TimeUtils;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.List;

public class MineMemberNewStyleView extends ConstraintLayout {

    // 会员卡曝光是否已上报。
    public boolean isShowTracked;
    // 优惠角标曝光是否已上报。
    public boolean isBadgeTracked;
    /**
     * Set by onResume and cleared by onPause; snapping and auto-scroll do nothing while it is
     * false.
     */
    public boolean isPageVisible;
    /**
     * Tracks window attachment, so the auto-scroll runnable is only scheduled while the view is in
     * a window.
     */
    public boolean isAttached;
    /**
     * True only while setCoverList swaps data, so that scroll-state changes caused by stopScroll
     * or by jumping to the start index schedule nothing.
     */
    public boolean isCoverUpdating;
    /**
     * Stored by bindData; used by the tracking calls and, with SpData.getVipStatus, to hide the
     * shimmer.
     */
    public boolean isVip;
    public int memberType;
    /**
     * Non-null only while the badge is shown; it drives both the badge exposure event in onResume
     * and the badge click event in openVipCenter.
     */
    public Integer discountBadgeId;
    /**
     * Button text size in pixels, read after the per-language overrides so fitButtonText always
     * restarts from the language-adjusted size.
     */
    public float baseTextSize;

    public final MineMemberNewStyleBenefitAdapter benefitAdapter = new MineMemberNewStyleBenefitAdapter();
    public final MineMemberNewStyleCoverAdapter coverAdapter = new MineMemberNewStyleCoverAdapter();
    public final ViewMineMemberNewStyleLayoutBinding binding;
    /**
     * Shared by every smooth scroll so automatic steps and snaps ease the same way.
     */
    public final Interpolator scrollInterpolator = new AccelerateDecelerateInterpolator();

    // 手动拖拽时取消自动轮播；滚动停止后对齐封面，无需对齐时重新安排自动轮播。
    public final RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
            if (isCoverUpdating) {
                return;
            }
            if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                cancelAutoScrollTask();
            } else if (newState == RecyclerView.SCROLL_STATE_IDLE && !snapCoverIfNeeded()) {
                postAutoScroll();
            }
        }
    };

    /**
     * Runs 3000 ms after postAutoScroll and moves the strip forward by one cover.
     */
    public final Runnable autoScrollRunnable = new Runnable() {
        @Override
        public void run() {
            // State may have changed during the delay, so the conditions are checked again before
            // scrolling.
            if (!canAutoScroll()) {
                return;
            }

            LinearLayoutManager layoutManager = getCoverLayoutManager();
            if (layoutManager == null) {
                postAutoScroll();
                return;
            }

            // In RTL the strip moves by one measured item width instead of by adapter position.
            if (isRtlLayout()) {
                snapCoverByOneItem(layoutManager);
                return;
            }

            int currentSlot = layoutManager.findFirstVisibleItemPosition();
            if (currentSlot < 0) {
                // 还没有可见位置时，从 adapter 的起始位置开始。
                currentSlot = coverAdapter.getStartIndex();
            }

            // Example: first visible position 7 gives a smooth scroll to 8, whose start edge
            // aligns with the list start; scrollCoverToPosition ignores targets outside the
            // adapter range.
            scrollCoverToPosition(currentSlot + 1);
        }
    };

    public MineMemberNewStyleView(Context context) {
        this(context, null);
    }

    public MineMemberNewStyleView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MineMemberNewStyleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The layout is inflated with this view as parent and attached to it, so the binding's
        // views are direct content of the card.
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.view_mine_member_new_style_layout, this, true);
        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT: full width, height from content.
        setLayoutParams(new LayoutParams(-1, -2));
        initViews();
    }

    /**
     * Sets up both horizontal lists and the click handlers, loads the initial covers and applies
     * per-language text sizes. The base button size is recorded last, so it reflects those
     * overrides.
     */
    private void initViews() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false);
        binding.coverRecycler.setLayoutManager(layoutManager);
        coverAdapter.setOnItemClickListener(this::openVipCenter);
        binding.coverRecycler.setAdapter(coverAdapter);
        binding.coverRecycler.addOnScrollListener(scrollListener);

        LinearLayoutManager benefitLayoutManager = new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false);
        binding.benefitLayout.setLayoutManager(benefitLayoutManager);
        binding.benefitLayout.setAdapter(benefitAdapter);

        binding.tvIntoLayout.setOnClickListener(this::onIntoButtonClick);
        binding.conRootLayout.setOnClickListener(this::onRootLayoutClick);

        // At construction isPageVisible is still false, so this only positions the strip and
        // schedules nothing.
        setCoverList(ContinuePlayHelper.getHelper().getBookCoverList());

        // 切换多语言的时候，需要判定字体大小显示
        if (TextUtils.equals(LanguageUtils.getCurrentLanguage(), "fr")) {
            TextViewUtils.setTextSize(binding.tvSubtitle, 9);
        }

        if (TextUtils.equals(LanguageUtils.getCurrentLanguage(), "de")) {
            TextViewUtils.setTextSize(binding.tvSubtitle, 9);
        }
        // 切换多语言的时候，需要判定字体大小显示
        if (TextUtils.equals(LanguageUtils.getCurrentLanguage(), "es")) {
            TextViewUtils.setTextSize(binding.tvInto, 11);
        }

        if (TextUtils.equals(LanguageUtils.getCurrentLanguage(), "pl")) {
            TextViewUtils.setTextSize(binding.tvTitle, 13);
            TextViewUtils.setTextSize(binding.tvSubtitle, 9);
        }

        if (TextUtils.equals(LanguageUtils.getCurrentLanguage(), "pt")) {
            TextViewUtils.setTextSize(binding.tvInto, 11);
            TextViewUtils.setTextSize(binding.tvTitle, 12);
            TextViewUtils.setTextSize(binding.tvSubtitle, 10);
        }

        baseTextSize = binding.tvInto.getTextSize();
        fitButtonText();
    }

    /**
     * Replaces the covers. Pending auto-scroll and any running scroll are stopped first, so no
     * step targets positions from the old list.
     */
    public void setCoverList(List<BookCoverListModel> coverList) {
        isCoverUpdating = true;
        cancelAutoScrollTask();
        binding.coverRecycler.stopScroll();

        coverAdapter.setBooks(coverList);

        // 没有封面时隐藏封面列表
        if (coverAdapter.isEmpty()) {
            // INVISIBLE rather than GONE, so the empty strip keeps its space in the card.
            binding.coverRecycler.setVisibility(INVISIBLE);
            isCoverUpdating = false;
            return;
        }

        binding.coverRecycler.setVisibility(VISIBLE);
        LinearLayoutManager layoutManager = getCoverLayoutManager();
        if (layoutManager != null) {
            // Jumps without animation, so each new list starts at the adapter's start index with
            // no offset.
            layoutManager.scrollToPositionWithOffset(coverAdapter.getStartIndex(), 0);
        }
        isCoverUpdating = false;

        if (isPageVisible) {
            // Scheduling waits for the page to be visible; onResume does it otherwise.
            alignCoverThenSchedule();
        }
    }

    /**
     * Returns null when the strip has no LinearLayoutManager; every caller then skips its scroll
     * step.
     */
    private LinearLayoutManager getCoverLayoutManager() {
        RecyclerView.LayoutManager layoutManager = binding.coverRecycler.getLayoutManager();
        if (layoutManager instanceof LinearLayoutManager) {
            return (LinearLayoutManager) layoutManager;
        }
        return null;
    }

    /**
     * Either starts a snapping scroll, whose IDLE state schedules the next step through
     * scrollListener, or schedules the next step directly.
     */
    public final void alignCoverThenSchedule() {
        if (!snapCoverIfNeeded()) {
            postAutoScroll();
        }
    }

    public void bindData(boolean isVip, int memberType, BasicUserMemberInfo memberInfo, Integer discountBadge) {
        // Without member info the whole card is hidden and auto-scroll stops.
        if (memberInfo == null) {
            cancelAutoScrollTask();
            setVisibility(GONE);
            return;
        }

        if (isRtlLayout()) {
            binding.tvSubtitle.setTextDirection(View.TEXT_DIRECTION_RTL);
            binding.tvSubtitle.setGravity(Gravity.START);
            // Mirrors the background image horizontally so its artwork follows the RTL direction.
            binding.imgConRootBg.setRotationY(180f);
        } else {
            binding.tvSubtitle.setTextDirection(View.TEXT_DIRECTION_LTR);
            binding.tvSubtitle.setGravity(Gravity.START);
        }

        setVisibility(VISIBLE);
        this.isVip = isVip;
        this.memberType = memberType;
        bindDiscountBadge(discountBadge);

        String title = TextUtils.isEmpty(memberInfo.getTitle())
                ? getContext().getString(R.string.str_mine_vip_title)
                : memberInfo.getTitle();
        int startColor = ContextCompat.getColor(getContext(), R.color.yellow_7C3B00);
        int endColor = ContextCompat.getColor(getContext(), R.color.yellow_5A2B00);
        // Falls back to a string resource when the title is empty, then draws the title with a
        // horizontal gradient between two fixed brown colors.
        binding.tvTitle.setText(RechargeItemUtils.getGradientSpan(title, startColor, endColor, true));

        if (TextUtils.isEmpty(memberInfo.getSubTitle())) {
            binding.tvSubtitle.setVisibility(GONE);
        } else {
            binding.tvSubtitle.setVisibility(VISIBLE);
            TextViewUtils.setText(binding.tvSubtitle, memberInfo.getSubTitle());
        }

        if (!TextUtils.isEmpty(memberInfo.getButton())) {
            TextViewUtils.setText(binding.tvInto, memberInfo.getButton());
        } else {
            TextViewUtils.setText(binding.tvInto, getContext().getString(R.string.str_mine_member_new_unlock));
        }
        // Called after the button text is set, because the fit is measured on the current text.
        fitButtonText();

        bindBenefits(memberInfo.getBenefits());
        // Starts the upgrade shimmer unless the stored or saved status says the user is already
        // VIP.
        updateVipLayout(true, false);

        if (isPageVisible) {
            alignCoverThenSchedule();
        }
    }

    public final void bindBenefits(List<BasicMemberListModel> benefits) {
        benefitAdapter.setItems(benefits);
        // An empty or null list hides the benefit row entirely.
        binding.benefitLayout.setVisibility(benefitAdapter.isEmpty() ? GONE : VISIBLE);
    }

    /**
     * Maps the raw badge value to visibility, text and value; the second argument is passed
     * through unchanged.
     */
    public final void bindDiscountBadge(Integer discountBadge) {
        MemberEntranceUiMapper.DiscountBadgeState badgeState = MemberEntranceUiMapper.mapOffBadge(
                discountBadge,
                2
        );
        if (badgeState.visible) {
            binding.tvMemberDiscountBadge.setText(badgeState.text);
            binding.tvMemberDiscountBadge.setVisibility(VISIBLE);
            binding.imgDiscountDecoration.setVisibility(VISIBLE);
            discountBadgeId = badgeState.value;
        } else {
            binding.tvMemberDiscountBadge.setVisibility(GONE);
            binding.imgDiscountDecoration.setVisibility(GONE);
            discountBadgeId = null;
            // Clearing the flag means a badge that appears later is reported again on the next
            // onResume.
            isBadgeTracked = false;
        }
    }

    /**
     * Shrinks the button text in 0.5 steps until it fits the fixed button width minus the arrow.
     * Example: base 36 px, with text that first fits at 34.5, sets 35.5, 35 and then 34.5. The
     * loop never goes below 0.5 and does nothing when the available width is not positive.
     */
    public final void fitButtonText() {
        if (baseTextSize <= 0f || TextUtils.isEmpty(binding.tvInto.getText())) {
            return;
        }

        // 这里每次都从 layout 的基础字号重新开始，避免多次 bind 后沿用上一次缩小过的字号。
        TextViewUtils.setTextSize(binding.tvInto, baseTextSize);
        int buttonWidth = getContext().getResources().getDimensionPixelSize(R.dimen.gn_dp_78);
        int arrowWidth = binding.imgIntoArrow.getMeasuredWidth();
        // Before layout the arrow has no measured width, so its drawable's intrinsic width is
        // used; without a drawable the arrow counts as 0.
        if (arrowWidth <= 0 && binding.imgIntoArrow.getDrawable() != null) {
            arrowWidth = binding.imgIntoArrow.getDrawable().getIntrinsicWidth();
        }
        float availableWidth = buttonWidth - arrowWidth;
        float textSize = baseTextSize;
        while (availableWidth > 0
                && binding.tvInto.getPaint().measureText(binding.tvInto.getText().toString()) > availableWidth
                && textSize > 0.5f) {
            textSize -= 0.5f;
            TextViewUtils.setTextSize(binding.tvInto, textSize);
        }
    }

    public void onPause() {
        isPageVisible = false;
        cancelAutoScrollTask();
        binding.coverRecycler.stopScroll();
    }

    public void onResume() {
        isPageVisible = true;
        // The show event fires at most once until resetShowTracking clears the flag, and only
        // while the card is visible.
        if (!isShowTracked && getVisibility() == VISIBLE) {
            isShowTracked = true;
            NRTrackLog.INSTANCE.logMemberClick("1", isVip ? 0 : 1, String.valueOf(memberType), 2);
        }
        // The badge exposure fires once per shown badge; bindDiscountBadge re-arms it when the
        // badge disappears.
        if (discountBadgeId != null && !isBadgeTracked) {
            isBadgeTracked = true;
            NRTrackLog.memberEntranceBadge(
                    "1",
                    "my_book_card",
                    null,
                    true,
                    discountBadgeId,
                    null,
                    "wd"
            );
        }
        alignCoverThenSchedule();
    }

    /**
     * The page shows (active) or leaves; leaving for good is the same as a pause here.
     */
    public void setActive(boolean active, boolean destroyed) {
        if (active) {
            onResume();
        } else {
            onPause();
        }
    }

    /**
     * Starts the upgrade shimmer; updateVipLayout keeps it off for VIP users.
     */
    public void startAnimation() {
        updateVipLayout(true, false);
    }

    /**
     * Only stops the shimmer; the vipLayout visibility is left as it is.
     */
    public void stopAnimation() {
        if (binding.vipLayout.isShimmerStarted()) {
            binding.vipLayout.stopShimmer();
        }
    }

    /**
     * Re-checks the stored VIP status of a shown card, so a user who became VIP loses the shimmer.
     */
    public void refreshView() {
        if (getVisibility() == VISIBLE) {
            updateVipLayout(true, false);
        }
    }

    /**
     * Lets the next onResume report the card show event again.
     */
    public void resetShowTracking() {
        isShowTracked = false;
    }

    @NonNull
    public View getCouponAnimationTargetView() {
        // Returns the button container, for callers that animate toward it.
        return binding.tvIntoLayout;
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        isAttached = true;
        // Resumes alignment and scheduling if the page was already visible before attachment.
        if (isPageVisible) {
            alignCoverThenSchedule();
        }
    }

    @Override
    public void onDetachedFromWindow() {
        isAttached = false;
        // Pending callbacks are removed before detaching, so the runnable cannot fire on a
        // detached view.
        cancelAutoScrollTask();
        binding.coverRecycler.stopScroll();
        super.onDetachedFromWindow();
    }

    /**
     * Controls the upgrade shimmer. It does nothing unless the context is a live Activity.
     * showVipTip hides it; a VIP user hides it; otherwise vip decides whether it shows and runs.
     * Every call in this class passes true and false.
     */
    public void updateVipLayout(boolean vip, boolean showVipTip) {
        if (!(getContext() instanceof Activity) || CheckUtils.activityIsDestroy((Activity) getContext())) {
            return;
        }

        if (showVipTip) {
            binding.vipLayout.setVisibility(GONE);
            binding.vipLayout.hideShimmer();
            return;
        }

        // 已经是 VIP 时不展示升级引导；只有非 VIP 且允许展示时才启动动画。
        if (isVip || SpData.getVipStatus()) {
            binding.vipLayout.setVisibility(GONE);
            if (binding.vipLayout.isShimmerStarted()) {
                binding.vipLayout.stopShimmer();
            }
            return;
        }

        if (vip) {
            binding.vipLayout.setVisibility(VISIBLE);
            // 阿语单独设置从右到左的 shimmer；其他语言保持默认。
            if (LanguageUtils.isAr()) {
                // Arabic gets an alpha-highlight shimmer running right to left over 1800 ms; other
                // languages keep the layout's shimmer.
                Shimmer shimmer = new Shimmer.AlphaHighlightBuilder()
                        .setDuration(1800)
                        .setDirection(Shimmer.Direction.RIGHT_TO_LEFT)
                        .build();
                binding.vipLayout.setShimmer(shimmer);
            }
            // Checked first, so repeated binds do not restart a running shimmer.
            if (!binding.vipLayout.isShimmerStarted()) {
                binding.vipLayout.startShimmer();
            }
        } else {
            binding.vipLayout.setVisibility(GONE);
            if (binding.vipLayout.isShimmerStarted()) {
                binding.vipLayout.stopShimmer();
            }
        }
    }

    @SensorsDataInstrumented
    private void onIntoButtonClick(View view) {
        openVipCenter();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @SensorsDataInstrumented
    public final void onRootLayoutClick(View view) {
        openVipCenter();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * Ignores fast repeated clicks and contexts that are not BaseActivity. It then logs the
     * exposure, the member click and, when a badge is shown, the badge click, and opens the member
     * center URL with the mine-page source appended.
     */
    public final void openVipCenter() {
        if (CheckDoubleClick.isFastDoubleClick() || !(getContext() instanceof BaseActivity)) {
            return;
        }

        GnLog.getInstance().logExposureShort("wd",
                "2", "minebookvip",
                "MineBookVip", "0",
                "mcvip", "memberCenterVip",
                "0", "mcvip",
                "memberCenterVip", "0",
                "MEMBER_RECHARGE_PAGE", TimeUtils.getFormatDate(),
                "", "", "");

        NRTrackLog.INSTANCE.logMemberClick(
                "2",
                isVip ? 0 : 1,
                String.valueOf(memberType),
                2
        );
        if (discountBadgeId != null) {
            NRTrackLog.memberEntranceBadge(
                    "2",
                    "my_book_card",
                    null,
                    true,
                    discountBadgeId,
                    null,
                    "wd"
            );
        }
        JumpPageUtils.launchVipCenter((BaseActivity) getContext(), Global.getMemberCenterUrl() + GHUtils.getVipCenterSourceForMine("wd"), "wd");
    }

    public final boolean canAutoScroll() {
        // 只有封面列表真正可见且不在拖拽中才继续轮播，避免和用户手势抢滚动位置。
        return isPageVisible
                && isAttached
                && isShown()
                && binding.coverRecycler.isShown()
                && binding.coverRecycler.getVisibility() == VISIBLE
                && binding.coverRecycler.getScrollState() == RecyclerView.SCROLL_STATE_IDLE
                && !coverAdapter.isEmpty();
    }

    /**
     * Smooth-scrolls so the target cover's start edge meets the list start, in 400 ms with the
     * shared interpolator; positions outside 0 to itemCount-1 are ignored.
     */
    public final void scrollCoverToPosition(int targetPosition) {
        LinearLayoutManager layoutManager = getCoverLayoutManager();
        if (layoutManager == null || targetPosition < 0 || targetPosition >= coverAdapter.getItemCount()) {
            return;
        }

        LinearSmoothScroller smoothScroller = new LinearSmoothScroller(getContext()) {
            @Override
            public int getHorizontalSnapPreference() {
                return SNAP_TO_START;
            }

            @Override
            public void onTargetFound(@NonNull View targetView, @NonNull RecyclerView.State state, @NonNull Action action) {
                int dx = calculateDxToMakeVisible(targetView, getHorizontalSnapPreference());
                int dy = calculateDyToMakeVisible(targetView, getVerticalSnapPreference());
                if (dx == 0 && dy == 0) {
                    return;
                }
                // The calculated distances are how far the view must move; the action takes the
                // scroll amount, hence the negation. A zero distance skips the update.
                action.update(-dx, -dy, 400, scrollInterpolator);
            }
        };
        smoothScroller.setTargetPosition(targetPosition);
        layoutManager.startSmoothScroll(smoothScroller);
    }

    /**
     * RTL step: scrolls by the negative of one item step. Without a first visible view or a
     * positive step, it only reschedules.
     */
    public final void snapCoverByOneItem(LinearLayoutManager layoutManager) {
        View firstVisibleView = layoutManager.findViewByPosition(layoutManager.findFirstVisibleItemPosition());
        if (firstVisibleView == null) {
            postAutoScroll();
            return;
        }

        int itemStep = getCoverItemStep(layoutManager, firstVisibleView);
        if (itemStep <= 0) {
            postAutoScroll();
            return;
        }

        binding.coverRecycler.smoothScrollBy(-itemStep, 0, scrollInterpolator);
    }

    /**
     * Returns true only when it started a scroll. Example: padding 16 and margin 8 give itemStart
     * 24. A decorated left of -50 gives delta 74, which exceeds half of a 120 width (60), so the
     * strip snaps to the next item; a left of -30 gives delta 54 and snaps back to the current
     * item.
     */
    public final boolean snapCoverIfNeeded() {
        if (!isPageVisible || !isAttached || !isShown() || !binding.coverRecycler.isShown() || coverAdapter.isEmpty()) {
            return false;
        }

        LinearLayoutManager layoutManager = getCoverLayoutManager();
        if (layoutManager == null) {
            return false;
        }

        if (isRtlLayout()) {
            return snapCoverToEdgeRtl(layoutManager);
        }

        int currentSlot = layoutManager.findFirstVisibleItemPosition();
        View firstVisibleView = layoutManager.findViewByPosition(currentSlot);
        if (currentSlot < 0 || firstVisibleView == null) {
            return false;
        }

        int itemStart = getCoverItemStart(firstVisibleView);
        int delta = itemStart - layoutManager.getDecoratedLeft(firstVisibleView);
        if (delta == 0) {
            return false;
        }

        int itemWidth = layoutManager.getDecoratedMeasuredWidth(firstVisibleView);
        if (delta > itemWidth / 2) {
            currentSlot++;
        }

        scrollCoverToPosition(currentSlot);
        return true;
    }

    /**
     * Picks the child with the largest left edge that is still left of the strip's width, then
     * aligns its right edge to the width minus the right padding and margin. Example: width 1000,
     * padding 16 and margin 8 give 976; a right edge of 1010 scrolls by 34.
     */
    public final boolean snapCoverToEdgeRtl(LinearLayoutManager layoutManager) {
        View firstVisibleView = null;
        int firstVisibleLeft = Integer.MIN_VALUE;
        for (int i = 0; i < layoutManager.getChildCount(); i++) {
            View child = layoutManager.getChildAt(i);
            if (child == null) {
                continue;
            }
            int left = layoutManager.getDecoratedLeft(child);
            if (left < binding.coverRecycler.getWidth() && left > firstVisibleLeft) {
                firstVisibleLeft = left;
                firstVisibleView = child;
            }
        }

        if (firstVisibleView == null) {
            return false;
        }

        int targetRight = binding.coverRecycler.getWidth()
                - binding.coverRecycler.getPaddingRight()
                - getRightMargin(firstVisibleView);
        int delta = firstVisibleView.getRight() - targetRight;
        if (delta == 0) {
            return false;
        }

        binding.coverRecycler.smoothScrollBy(delta, 0, scrollInterpolator);
        return true;
    }

    public final void postAutoScroll() {
        // Cancelling first keeps at most one runnable pending.
        cancelAutoScrollTask();
        if (!canAutoScroll()) {
            return;
        }
        postDelayed(autoScrollRunnable, 3000);
    }

    public final void cancelAutoScrollTask() {
        removeCallbacks(autoScrollRunnable);
    }

    public final int getCoverItemStart(View itemView) {
        return binding.coverRecycler.getPaddingLeft() + getLeftMargin(itemView);
    }

    public final int getLeftMargin(View itemView) {
        ViewGroup.LayoutParams layoutParams = itemView.getLayoutParams();
        if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
            return ((ViewGroup.MarginLayoutParams) layoutParams).leftMargin;
        }
        return 0;
    }

    public final int getRightMargin(View itemView) {
        ViewGroup.LayoutParams layoutParams = itemView.getLayoutParams();
        if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
            return ((ViewGroup.MarginLayoutParams) layoutParams).rightMargin;
        }
        return 0;
    }

    /**
     * Takes the largest absolute left-edge gap between consecutive laid-out children. Example:
     * lefts 0, 130 and 260 give 130. With fewer than two children, or no gap, it falls back to the
     * first visible view's decorated width.
     */
    public final int getCoverItemStep(LinearLayoutManager layoutManager, View firstVisibleView) {
        int itemStep = 0;
        View previousView = null;
        for (int i = 0; i < layoutManager.getChildCount(); i++) {
            View child = layoutManager.getChildAt(i);
            if (child == null) {
                continue;
            }
            if (previousView != null) {
                int delta =
                        Math.abs(layoutManager.getDecoratedLeft(child) - layoutManager.getDecoratedLeft(previousView));
                if (delta > itemStep) {
                    itemStep = delta;
                }
            }
            previousView = child;
        }

        if (itemStep > 0) {
            return itemStep;
        }
        return layoutManager.getDecoratedMeasuredWidth(firstVisibleView);
    }

    /**
     * True when the language is Arabic, or when either the strip or the configuration lays out
     * right to left.
     */
    public final boolean isRtlLayout() {
        return "ar".equals(LanguageUtils.getCurrentLanguage())
                || ViewCompat.getLayoutDirection(binding.coverRecycler) == View.LAYOUT_DIRECTION_RTL
                || getResources().getConfiguration().getLayoutDirection() == View.LAYOUT_DIRECTION_RTL;
    }
}
