/*
 * Displays one recharge or membership price option as a tappable dark card, filling price, title,
 * description and renewal tip from a RechargeMoneyInfo. Every constructor first converts its fixed
 * spacings to pixels and then calls init. init sets padding, inflates the data-bound layout and
 * derives column widths from the screen width, and bind later hands each text to the size helper
 * with width budgets built from those columns. Clicks and binds are reported to an optional
 * ItemListener, and clicks also go to the analytics auto-track helper.
 */
package com.cynonor.goodreels.view;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;

import com.cynonor.goodreels.R;
import com.cynonor.goodreels.config.Global;
import com.cynonor.goodreels.databinding.ViewComponentRechargeVipDarkItemBinding;
import com.cynonor.goodreels.model.RechargeMoneyInfo;
import com.cynonor.goodreels.utils.CheckUtils;
import com.cynonor.goodreels.utils.DeviceUtils;
import com.cynonor.goodreels.utils.DimensionPixelUtil;
import com.cynonor.goodreels.utils.LanguageUtils;
import com.cynonor.goodreels.utils.RechargeItemUtils;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class RechargeItemVipDarkView extends ConstraintLayout {

    public ViewComponentRechargeVipDarkItemBinding binding;

    public RechargeMoneyInfo moneyInfo;

    public int itemWidth;
    public int itemWidthThird;
    public int itemWidthHalf;
    public int itemWidthDouble;

    public ItemListener listener;
    public boolean paddingOnTop;
    /**
     * Spacings in pixels for 24dp, 8dp, 16dp and 12dp, converted with the application context
     * rather than the view's own.
     */
    public int horizontalSpace;
    public int smallSpace;
    public int mediumSpace;
    public int verticalPadding;

    public RechargeItemVipDarkView(@NonNull Context context) {
        super(context);
        paddingOnTop = true;
        horizontalSpace = DimensionPixelUtil.dip2px(Global.getApplication(), 8 * 3);
        smallSpace = DimensionPixelUtil.dip2px(Global.getApplication(), 8);
        mediumSpace = DimensionPixelUtil.dip2px(Global.getApplication(), 16);
        verticalPadding = DimensionPixelUtil.dip2px(Global.getApplication(), 12);
        // init reads verticalPadding and horizontalSpace, so it must stay after the assignments
        // above.
        init();
    }

    /**
     * paddingOnTop chooses whether the 12dp vertical padding goes above or below the card.
     */
    public RechargeItemVipDarkView(@NonNull Context context, boolean paddingOnTop) {
        super(context);
        this.paddingOnTop = paddingOnTop;
        horizontalSpace = DimensionPixelUtil.dip2px(Global.getApplication(), 8 * 3);
        smallSpace = DimensionPixelUtil.dip2px(Global.getApplication(), 8);
        mediumSpace = DimensionPixelUtil.dip2px(Global.getApplication(), 16);
        verticalPadding = DimensionPixelUtil.dip2px(Global.getApplication(), 12);
        init();
    }


    public RechargeItemVipDarkView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        paddingOnTop = true;
        horizontalSpace = DimensionPixelUtil.dip2px(Global.getApplication(), 8 * 3);
        smallSpace = DimensionPixelUtil.dip2px(Global.getApplication(), 8);
        mediumSpace = DimensionPixelUtil.dip2px(Global.getApplication(), 16);
        verticalPadding = DimensionPixelUtil.dip2px(Global.getApplication(), 12);
        init();
    }

    public RechargeItemVipDarkView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paddingOnTop = true;
        horizontalSpace = DimensionPixelUtil.dip2px(Global.getApplication(), 8 * 3);
        smallSpace = DimensionPixelUtil.dip2px(Global.getApplication(), 8);
        mediumSpace = DimensionPixelUtil.dip2px(Global.getApplication(), 16);
        verticalPadding = DimensionPixelUtil.dip2px(Global.getApplication(), 12);
        init();
    }


    public void init() {
        initLayout();
        setClickListener();
    }

    public void setClickListener() {
        setOnClickListener(v -> {
            onItemClick(v);
        });
    }


    public final void initLayout() {

        ViewGroup.MarginLayoutParams layoutParams = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        setLayoutParams(layoutParams);

        if (paddingOnTop) {
            setPadding(0, verticalPadding, 0, 0);
        } else {
            setPadding(0, 0, 0, verticalPadding);
        }
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.view_component_recharge_vip_dark_item, this, true);


        initViews();

        // The widths split the screen minus 24dp into columns. On a 1080 px screen at 3x density,
        // horizontalSpace is 72 px, so itemWidthThird is 336, itemWidthHalf is 504 and
        // itemWidthDouble is 672; integer division drops any remainder.
        itemWidthThird = (DeviceUtils.getWidthReturnInt() - horizontalSpace) / 3;

        itemWidthHalf = (DeviceUtils.getWidthReturnInt() - horizontalSpace) / 2;
        itemWidthDouble = 2 * itemWidthThird;
        itemWidth = itemWidthThird;

    }


    public final void initViews() {

    }

    public void bind(RechargeMoneyInfo money, int position, int gender) {
        if (money == null) return;
        // The context is cast to Activity, so this view must be created with an Activity context.
        // A destroyed activity skips binding entirely, leaving the previous content and moneyInfo.
        if (CheckUtils.activityIsDestroy(((Activity) getContext()))) return;

        moneyInfo = money;
        // A missing price or unit becomes an empty string before being passed to the helper.
        String price = !TextUtils.isEmpty(money.getDiscountPrice()) ? money.getDiscountPrice() : "";
        String unit = !TextUtils.isEmpty(money.getDunit()) ? money.getDunit() : "";


        if (money.isSelect()) {
            binding.layoutItem.setBackgroundResource(R.drawable.shape_new_recharge_style3_select_bg);
        } else {
            binding.layoutItem.setBackgroundResource(R.drawable.shape_new_recharge_style3_unselect_bg);
        }


        if (!TextUtils.isEmpty(money.getMemberRenewTip())) {
            // The renewal tip's width budget is two half columns less the 24dp outer spacing.
            RechargeItemUtils.setTextViewSizeChange(binding.tvFreeSubBottomTitle, money.getMemberRenewTip(), 10, itemWidthHalf * 2 - horizontalSpace, 0, getContext(), R.font.pop_regular);
            binding.tvFreeSubBottomTitle.setVisibility(VISIBLE);
        } else {
            binding.tvFreeSubBottomTitle.setVisibility(GONE);
        }


        // The price and its unit go to the helper together, with a width budget of one third
        // column less 8dp.
        RechargeItemUtils.setTextViewSizeChange(binding.rechargeMoney, price, unit, 15, 12, itemWidth - smallSpace, getContext(), false, R.font.pop_medium, R.font.pop_regular);

        RechargeItemUtils.setTextViewSizeChange(binding.tvFreeTitle, money.getTitle(), 14, itemWidthDouble - mediumSpace, 1, getContext(), R.font.pop_semi_bold);


        if (!TextUtils.isEmpty(money.getDescr())) {
            int size = 10;
            // Spanish and French descriptions start one point smaller, at 9 instead of 10.
            if(TextUtils.equals(LanguageUtils.getCurrentLanguage(), "es") || TextUtils.equals(LanguageUtils.getCurrentLanguage(), "fr")){
                size = 9;
            }
            RechargeItemUtils.setTextViewSizeChange(binding.tvFreeSubTitle, money.getDescr(), size, itemWidthDouble - horizontalSpace, 0, getContext(), R.font.pop_regular);
            binding.tvFreeSubTitle.setVisibility(VISIBLE);
        } else {
            binding.tvFreeSubTitle.setVisibility(GONE);
        }

        // This is called after all views are updated, so the listener sees the finished card for
        // this position.
        if(listener != null)listener.onItemBind(position);
    }

    @SensorsDataInstrumented
    private void onItemClick(View view) {
        if(listener != null)
            listener.onItemClick(view, moneyInfo);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    public void setListener(ItemListener listener) {
        this.listener = listener;
    }

    public interface ItemListener {
        void onItemClick(View view, RechargeMoneyInfo moneyInfo);

        void onItemBind(int position);
    }

}
