/*
 * Renders the member card on the personal page and reports its exposure and clicks. A caller fills
 * it through bindData, which sets the card style, the discount badge, the title and subtitle, the
 * benefit list and the upgrade shimmer. Clicks on the card or on a benefit item log the click and
 * open the member center. The exposed and badgeExposed flags, together with setActive,
 * trackExposure and resetExposure, make the card report one exposure per showing. They also report
 * the badge once until it is hidden.
 */
package com.cynonor.goodreels.view.mine;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.facebook.shimmer.Shimmer;
import com.cynonor.goodreels.R;
import com.cynonor.goodreels.adapter.mine.MemberMineAdapter;
import com.cynonor.goodreels.base.BaseActivity;
import com.cynonor.goodreels.config.Global;
import com.cynonor.goodreels.databinding.ViewMineMemberLayoutBinding;
import com.cynonor.goodreels.log.GHUtils;
import com.cynonor.goodreels.log.GnLog;
import com.cynonor.goodreels.log.NRTrackLog;
import com.cynonor.goodreels.model.BasicMemberListModel;
import com.cynonor.goodreels.model.BasicUserMemberInfo;
import com.cynonor.goodreels.utils.CheckDoubleClick;
import com.cynonor.goodreels.utils.CheckUtils;
import com.cynonor.goodreels.utils.JumpPageUtils;
import com.cynonor.goodreels.utils.LanguageUtils;
import com.cynonor.goodreels.utils.ListUtils;
import com.cynonor.goodreels.utils.MemberEntranceUiMapper;
import com.cynonor.goodreels.utils.SpData;
import com.cynonor.goodreels.utils.TextStringUtils;
import com.cynonor.goodreels.utils.TextViewUtils;
import com.cynonor.goodreels.utils.TimeUtils;
import com.cynonor.goodreels.view.itemdecoration.MineVipItemDecoration;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.List;

/**
 * 我的页面  会员卡view
 */
public class MineMemberView extends ConstraintLayout {

    /**
     * Values of displayType; bindData gives styleSubtitle and styleExtra the same subtitle
     * background and margin, and treats any other value like styleDefault.
     */
    public final int styleDefault = 0; // 默认样式

    public final int styleSubtitle = 1; // 带副标题样式

    public final int styleExtra = 2;  // 带副标题样式

    /**
     * Inflated in initView and attached to this view, so it is non-null once any constructor
     * returns.
     */
    public ViewMineMemberLayoutBinding binding;

    /**
     * 是否是vip用户
     */
    public boolean isVip;

    /**
     * 成员样式类型
     */
    public int displayType;

    /**
     * Last badge state from updateDiscountBadge, null until the first bindData; click handlers
     * check for null before logging the badge.
     */
    public MemberEntranceUiMapper.DiscountBadgeState discountBadgeState;
    /**
     * Badge value sent with badge logs; it is frozen once the badge has been exposed and cleared
     * to null when the badge hides.
     */
    public Integer discountBadgeValue;

    public MineMemberView(Context context) {
        super(context);
        initView(context);
    }

    public MineMemberView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public MineMemberView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * Maps the raw discount to a badge state, shows or hides the badge view and keeps
     * discountBadgeValue in step with badgeExposed.
     */
    private void updateDiscountBadge(Integer memberCenterOffDiscount) {
        discountBadgeState = MemberEntranceUiMapper.mapOffBadge(memberCenterOffDiscount, 2);
        if (discountBadgeState.visible) {
            binding.tvMemberDiscountBadge.setText(discountBadgeState.text);
            binding.tvMemberDiscountBadge.setVisibility(View.VISIBLE);
            // After the badge exposure is logged, later binds keep the old value, so clicks report
            // the same value that was exposed.
            if (!badgeExposed) {
                discountBadgeValue = discountBadgeState.value;
            }
        } else {
            binding.tvMemberDiscountBadge.setVisibility(View.GONE);
            // Hiding the badge clears both flag and value, so a badge shown again is exposed anew,
            // and trackExposure skips the badge while the value is null.
            badgeExposed = false;
            discountBadgeValue = null;
        }
    }

    /**
     * 设置点击事件
     */
    @SuppressLint("ClickableViewAccessibility")
    private void setupClickListener() {
        binding.conRootLayout.setOnClickListener(this::onRootClicked);
    }

    /**
     * On a fast double click only the Sensors click tracking runs, so the instrumented click is
     * still recorded but nothing is logged or opened.
     */
    @SensorsDataInstrumented
    private void onRootClicked(View v) {
        if (CheckDoubleClick.isFastDoubleClick()) {
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        GnLog.getInstance().logExposureShort("wd", "2", "minevip", "MineVip", "0", "mcvip", "memberCenterVip", "0", "mcvip", "memberCenterVip", "0", "MEMBER_RECHARGE_PAGE", TimeUtils.getFormatDate(), "", "", "");
        // The second argument is 0 for VIP users and 1 otherwise, and the bound style is sent as
        // text.
        NRTrackLog.INSTANCE.logMemberClick("2", isVip ? 0 : 1,String.valueOf(displayType),1);
        if (discountBadgeState != null && discountBadgeState.visible) {
            NRTrackLog.memberEntranceBadge("2", "my_card", null, Boolean.TRUE, discountBadgeValue, null, "wd");
        }
        // Requires the context to be a BaseActivity, or the cast throws; the source suffix comes
        // from the mine-specific helper, unlike onBenefitClicked.
        JumpPageUtils.launchVipCenter((BaseActivity) getContext(), Global.getMemberCenterUrl() + GHUtils.getVipCenterSourceForMine("wd"), "wd");  //跳转到会员中心页
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @NonNull
    public final MemberMineAdapter createBenefitAdapter(int style) {
        MemberMineAdapter adapter = new MemberMineAdapter(getContext(), "item_mine");
        adapter.setOnItemClickListener(() -> onBenefitClicked(style));
        return adapter;
    }

    public void initView(Context context) {
        // Full width, height wrapping the inflated card.
        setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.view_mine_member_layout, this, true);
        setupClickListener();
        // Title and subtitle text direction follows the layout direction of the configuration
        // rather than the text content.
        if (getResources().getConfiguration().getLayoutDirection() == View.LAYOUT_DIRECTION_RTL) {
            binding.tvVipMembership.setTextDirection(View.TEXT_DIRECTION_RTL);
            binding.tvViewSubTitle.setTextDirection(View.TEXT_DIRECTION_RTL);
        } else {
            binding.tvVipMembership.setTextDirection(View.TEXT_DIRECTION_LTR);
            binding.tvViewSubTitle.setTextDirection(View.TEXT_DIRECTION_LTR);
        }

        // Adds a spacing decoration of the 3dp dimension for both arguments once, here, so
        // rebinding does not stack decorations.
        binding.recyclerView.addItemDecoration(new MineVipItemDecoration(getContext().getResources().getDimensionPixelOffset(R.dimen.gn_dp_3), getContext().getResources().getDimensionPixelOffset(R.dimen.gn_dp_3)));

        // For the zh-TW language the benefit list gets a fixed height of the 75dp dimension.
        if (TextUtils.equals(LanguageUtils.getCurrentLanguage(), "zh-TW")) {
            ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) binding.recyclerView.getLayoutParams();
            marginLayoutParams.height = getContext().getResources().getDimensionPixelOffset(R.dimen.gn_dp_75);
            binding.recyclerView.setLayoutParams(marginLayoutParams);
        }
    }

    public View getCouponAnimationTargetView() {
        return binding.tvIntoLayout;
    }

    /**
     * 权益项点击事件处理
     */
    public final void onBenefitClicked(int type) {
        // Unlike onRootClicked, a fast double click here returns without any click tracking.
        if (CheckDoubleClick.isFastDoubleClick()) {
            return;
        }
        GnLog.getInstance().logExposureShort("wd", "2", "wd", "MinePage", "0", "minevip", "MineVip", "0", "minevip", "MineVip", "0", "RECHARGE_VIP_LIST", TimeUtils.getFormatDate(), "", "", "");

        NRTrackLog.INSTANCE.logMemberClick("2", isVip ? 0 : 1,String.valueOf(type),1);
        if (discountBadgeState != null && discountBadgeState.visible) {
            NRTrackLog.memberEntranceBadge("2", "my_card", null, Boolean.TRUE, discountBadgeValue, null, "wd");
        }

        // Uses the general source helper with "wd" twice, so benefit clicks arrive with a
        // different source than card clicks.
        JumpPageUtils.launchVipCenter((BaseActivity) getContext(), Global.getMemberCenterUrl() + GHUtils.getVipCenterSource("wd", "wd"), "wd");
    }

    /**
     * Set by trackExposure and cleared by resetExposure; guards one card exposure per showing.
     */
    public boolean exposed;
    /**
     * Set when the badge exposure is logged and cleared only when updateDiscountBadge hides the
     * badge, so leaving the page does not reset it.
     */
    public boolean badgeExposed;

    /**
     * 曝光该资源位
     */
    public void trackExposure() {

        // The card is counted only while the view is VISIBLE; the badge check below does not look
        // at visibility.
        if (!exposed && getVisibility() == View.VISIBLE) {
            exposed = true;
            NRTrackLog.INSTANCE.logMemberClick("1", isVip ? 0 : 1,String.valueOf(displayType),1);
        }
        if (discountBadgeValue != null && !badgeExposed) {
            badgeExposed = true;
            NRTrackLog.memberEntranceBadge("1", "my_card", null, Boolean.TRUE, discountBadgeValue, null, "wd");
        }
    }

    public void updateVipShimmer(boolean vipShimmer, boolean vipShimmerStop) {
        // Casts the context to Activity and does nothing once that activity is destroyed.
        if (CheckUtils.activityIsDestroy((Activity) getContext())) {
            return;
        }

        // A stop request hides the shimmer layout for every user, whatever vipShimmer says.
        if (vipShimmerStop) {
            binding.vipLayout.setVisibility(GONE);
            binding.vipLayout.hideShimmer();
        } else {

            // The shimmer shows only if both the bound isVip flag and the stored VIP status say
            // non-VIP and vipShimmer is true; every other case hides and stops it.
            if (!isVip && !SpData.getVipStatus()) {
                if (vipShimmer) {
                    // 开启动画
                    binding.vipLayout.setVisibility(VISIBLE);
                    // For Arabic the shimmer is replaced by an alpha highlight that sweeps right
                    // to left over 1800 ms.
                    if (LanguageUtils.isAr()) {
                        binding.vipLayout.setShimmer(new Shimmer
                                .AlphaHighlightBuilder()
                                .setDuration(1800)
                                .setDirection(Shimmer.Direction.RIGHT_TO_LEFT)
                                .build());
                    }
                    // The started check avoids restarting a running shimmer when bindData,
                    // startAnimation or refreshView call again.
                    if (!binding.vipLayout.isShimmerStarted()) {
                        binding.vipLayout.startShimmer();
                    }
                } else {
                    // 关闭动画
                    binding.vipLayout.setVisibility(GONE);
                    if (binding.vipLayout.isShimmerStarted()) {
                        binding.vipLayout.stopShimmer();
                    }
                }
            } else {
                // 关闭动画
                binding.vipLayout.setVisibility(GONE);
                if (binding.vipLayout.isShimmerStarted()) {
                    binding.vipLayout.stopShimmer();
                }
            }
        }
    }

    /**
     * The page shows (active) or leaves. Each showing reports exposure once; destroying the page
     * also stops and hides the shimmer.
     */
    public void setActive(boolean active, boolean destroyed) {
        if (active) {
            trackExposure();
        } else {
            // Clearing only the card flag means the next active call logs the card again; the
            // badge stays logged until hidden.
            resetExposure();
            if (destroyed) {
                updateVipShimmer(false, true);
            }
        }
    }

    /**
     * Starts the upgrade shimmer; updateVipShimmer keeps it off for VIP users.
     */
    public void startAnimation() {
        updateVipShimmer(true, false);
    }

    /**
     * Re-checks the stored VIP status of a shown card, so a user who became VIP loses the shimmer.
     */
    public void refreshView() {
        if (getVisibility() == VISIBLE) {
            updateVipShimmer(true, false);
        }
    }

    /**
     * 重置曝光状态，使组件可以重新上报
     */
    public void resetExposure() {
        exposed = false;
    }

    /**
     * 绑定会员信息到UI
     */
    public void bindData(boolean isVip, int type, BasicUserMemberInfo memberInfo, Integer memberCenterOffDiscount) {
        // A null info leaves the view and all its state as they were, including its visibility.
        if (memberInfo == null) {
            return;
        }
        setVisibility(VISIBLE);

        this.isVip = isVip;
        displayType = type;

        updateDiscountBadge(memberCenterOffDiscount);

        ViewGroup.MarginLayoutParams imgLabelLp = (ViewGroup.MarginLayoutParams) binding.imgLabel.getLayoutParams();

        // The type picks only the background and the label top margin, 10dp with a subtitle style
        // and 13dp otherwise; the subtitle's visibility is decided again below from its text.
        if (type == styleSubtitle || type == styleExtra) {
            binding.viewSubTitleLayout.setVisibility(View.VISIBLE);
            binding.tvViewSubTitle.setVisibility(View.VISIBLE);

            binding.memberTopInfo.setBackgroundResource(R.drawable.ic_mine_member_top_sub_bg);
            imgLabelLp.topMargin = getContext().getResources().getDimensionPixelSize(R.dimen.gn_dp_10);
        } else {
            binding.viewSubTitleLayout.setVisibility(View.GONE);
            binding.tvViewSubTitle.setVisibility(View.GONE);
            binding.memberTopInfo.setBackgroundResource(R.drawable.ic_mine_member_top_bg);
            imgLabelLp.topMargin = getContext().getResources().getDimensionPixelSize(R.dimen.gn_dp_13);
        }

        binding.imgLabel.setLayoutParams(imgLabelLp);

        // 会员标题
        TextViewUtils.setText(binding.tvInto, memberInfo.getButton());
        String title = memberInfo.getTitle();
        if (TextUtils.isEmpty(title)) {
            title = getContext().getString(R.string.str_mine_vip_title);
        }
        // Empty or null bold text becomes an empty string before it is passed to both gradient
        // spans.
        String savesMoneyBold = "";
        if (!TextUtils.isEmpty(memberInfo.getSavesMoneyBold())) {
            savesMoneyBold = memberInfo.getSavesMoneyBold();
        }
        TextViewUtils.setPopBoldStyle(binding.tvVipMembership, title);
        // The title falls back to the default string when empty and is drawn as a gradient span in
        // the bold font.
        TextViewUtils.setText(binding.tvVipMembership, TextStringUtils.getGradientSpan(getContext(), title, savesMoneyBold, R.font.pop_bold, true));

        // A non-empty subtitle shows the subtitle views even for styleDefault, and an empty one
        // hides them even for a subtitle style.
        if (!TextUtils.isEmpty(memberInfo.getSubTitle())) {
            binding.viewSubTitleLayout.setVisibility(View.VISIBLE);
            binding.tvViewSubTitle.setVisibility(View.VISIBLE);
            TextViewUtils.setText(binding.tvViewSubTitle, TextStringUtils.getGradientSpan(getContext(), memberInfo.getSubTitle(), savesMoneyBold, R.font.pop_semi_bold, false));
        } else {
            binding.viewSubTitleLayout.setVisibility(View.GONE);
            binding.tvViewSubTitle.setVisibility(View.GONE);
        }

        // 会员权益项
        List<BasicMemberListModel> memberBenefits = memberInfo.getBenefits();
        // With no benefits the list keeps its previous adapter and layout manager.
        if (ListUtils.isNotEmpty(memberBenefits)) {
            MemberMineAdapter adapter = createBenefitAdapter(type);
            // Up to four items fill a four-column grid, so three benefits take three of four slots
            // in one row; five or more scroll horizontally in one row.
            if (memberBenefits.size() <= 4) {
                LinearLayoutManager linearLayoutManager = new GridLayoutManager(getContext(), 4);
                linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
                binding.recyclerView.setLayoutManager(linearLayoutManager);
            } else {
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
                linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
                binding.recyclerView.setLayoutManager(linearLayoutManager);
            }
            binding.recyclerView.setAdapter(adapter);
            adapter.addItems(memberBenefits, true);
        }

        // Runs on every bind, so the shimmer tracks the new isVip value.
        updateVipShimmer(true, false);
    }

}
