/*
 * Abstract binding for R.layout.view_unlock_chapter_white, holding each identified view of that
 * layout in a public final field that the constructor sets once. It repeats many field names of
 * ViewUnlockChapterBinding and adds others, such as unlockTime and the discount and ad views. Both
 * classes extend ViewDataBinding directly with no shared subtype, so code that handles both
 * layouts must treat each type separately. The static inflate and bind factories pass the layout
 * id to the library, and overloads without a component use DataBindingUtil.getDefaultComponent().
 */
package com.cynonor.goodreels.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lihang.ShadowLayout;
import com.cynonor.goodreels.R;
import com.cynonor.goodreels.view.CountDownTimeView;

public abstract class ViewUnlockChapterWhiteBinding extends ViewDataBinding {

    /**
     * Each field is final and written only in the constructor, so a binding's view references
     * never change after construction.
     */
    @NonNull
    public final TextView bonusKey;

    @NonNull
    public final ImageView close;

    @NonNull
    public final TextView coinsKey;

    /**
     * This is a different field from layoutCoins below; both are LinearLayouts passed in
     * separately, so mixing them up still compiles.
     */
    @NonNull
    public final LinearLayout coinsLayout;

    @NonNull
    public final LinearLayout consLayout;

    @NonNull
    public final TextView haveCoinsKey;

    @NonNull
    public final ImageView imgAd;

    @NonNull
    public final ImageView ivCloseTip;

    @NonNull
    public final ImageView ivUnlockOpen;

    @NonNull
    public final ImageView ivUnlockTip;

    @NonNull
    public final LinearLayout layoutAutoOrder;

    @NonNull
    public final LinearLayout layoutCoins;

    @NonNull
    public final LinearLayout layoutDiscountLock;

    @NonNull
    public final LinearLayout layoutLock;

    /**
     * ShadowLayout from the com.lihang library; the view at this ID in the layout must be of that
     * class.
     */
    @NonNull
    public final ShadowLayout layoutLockLayout;

    @NonNull
    public final RelativeLayout layoutPrice;

    @NonNull
    public final LinearLayout layoutTime;

    @NonNull
    public final LinearLayout layoutTipOpen;

    @NonNull
    public final FrameLayout layoutTop;

    /**
     * line is a plain View, so the layout may place any view class at this ID.
     */
    @NonNull
    public final View line;

    @NonNull
    public final LinearLayout llUnLockBg;

    @NonNull
    public final TextView pageTitle;

    @NonNull
    public final LinearLayout premiumCoinsLayout;

    @NonNull
    public final ProgressBar progress;

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final ShadowLayout secodaryCardLayout;

    @NonNull
    public final TextView secodaryCardLayoutTips;

    @NonNull
    public final TextView secodaryCardPriceTips;

    @NonNull
    public final ImageView secondaryCardTips;

    @NonNull
    public final ImageView selectAutoOrder;

    /**
     * This is a RelativeLayout, not a ShadowLayout, so ShadowLayout methods are not available on
     * it.
     */
    @NonNull
    public final RelativeLayout shadowDiscountLock;

    @NonNull
    public final TextView title;

    @NonNull
    public final TextView tvBonus;

    @NonNull
    public final TextView tvCoins;

    @NonNull
    public final TextView tvDiscountUnlock;

    @NonNull
    public final TextView tvMemberDisRate;

    @NonNull
    public final TextView tvMemberDiscountChapterUnlock;

    /**
     * This is a different field from tvOriginCoins and tvPremiumOrigincoins, and all three are
     * TextViews that the constructor takes in field-name order.
     */
    @NonNull
    public final TextView tvNomalOriginCoins;

    @NonNull
    public final TextView tvOriginCoins;

    @NonNull
    public final TextView tvPremiumOrigincoins;

    @NonNull
    public final TextView tvPremiumUnlockcoins;

    @NonNull
    public final TextView tvTip;

    @NonNull
    public final TextView tvTopTip;

    @NonNull
    public final TextView tvUnitPrice;

    @NonNull
    public final TextView tvUnlock;

    @NonNull
    public final TextView tvUnlockCoins;

    @NonNull
    public final TextView tvWaitDiscount;

    @NonNull
    public final TextView tvWaitDiscount2;

    @NonNull
    public final FrameLayout unlockAdsLayout;

    @NonNull
    public final TextView unlockAdsTips;

    @NonNull
    public final FrameLayout unlockChapterView;

    @NonNull
    public final ImageView unlockIv;

    /**
     * Typed as the app's own CountDownTimeView, so the view at this ID must be that class or a
     * subclass of it.
     */
    @NonNull
    public final CountDownTimeView unlockTime;

    /**
     * Plain View like line, so it accepts any view class.
     */
    @NonNull
    public final View unlockTopBg;

    @NonNull
    public final TextView youHave;

    @NonNull
    public final LinearLayout youHaveCoinsLayout;

    /**
     * Views arrive in field-name order and are stored unchanged. A subclass must keep exactly this
     * order, since the many TextView and LinearLayout parameters would swap without a compile
     * error if misordered. _localFieldCount is the number of observable fields the binding tracks.
     */
    public ViewUnlockChapterWhiteBinding(Object _bindingComponent, View _root,
        int _localFieldCount, TextView bonusKey, ImageView close, TextView coinsKey,
        LinearLayout coinsLayout, LinearLayout consLayout, TextView haveCoinsKey,
        ImageView imgAd, ImageView ivCloseTip, ImageView ivUnlockOpen, ImageView ivUnlockTip,
        LinearLayout layoutAutoOrder, LinearLayout layoutCoins, LinearLayout layoutDiscountLock,
        LinearLayout layoutLock, ShadowLayout layoutLockLayout, RelativeLayout layoutPrice,
        LinearLayout layoutTime, LinearLayout layoutTipOpen, FrameLayout layoutTop, View line,
        LinearLayout llUnLockBg, TextView pageTitle, LinearLayout premiumCoinsLayout,
        ProgressBar progress, ConstraintLayout rootLayout, ShadowLayout secodaryCardLayout,
        TextView secodaryCardLayoutTips, TextView secodaryCardPriceTips,
        ImageView secondaryCardTips, ImageView selectAutoOrder, RelativeLayout shadowDiscountLock,
        TextView title, TextView tvBonus, TextView tvCoins, TextView tvDiscountUnlock,
        TextView tvMemberDisRate, TextView tvMemberDiscountChapterUnlock,
        TextView tvNomalOriginCoins, TextView tvOriginCoins, TextView tvPremiumOrigincoins,
        TextView tvPremiumUnlockcoins, TextView tvTip, TextView tvTopTip, TextView tvUnitPrice,
        TextView tvUnlock, TextView tvUnlockCoins, TextView tvWaitDiscount,
        TextView tvWaitDiscount2, FrameLayout unlockAdsLayout, TextView unlockAdsTips,
        FrameLayout unlockChapterView, ImageView unlockIv, CountDownTimeView unlockTime,
        View unlockTopBg, TextView youHave, LinearLayout youHaveCoinsLayout) {
        // ViewDataBinding's constructor receives the root and field count before any view field
        // below is assigned, so these fields are still unset while it runs.
        super(_bindingComponent, _root, _localFieldCount);
        this.bonusKey = bonusKey;
        this.close = close;
        this.coinsKey = coinsKey;
        this.coinsLayout = coinsLayout;
        this.consLayout = consLayout;
        this.haveCoinsKey = haveCoinsKey;
        this.imgAd = imgAd;
        this.ivCloseTip = ivCloseTip;
        this.ivUnlockOpen = ivUnlockOpen;
        this.ivUnlockTip = ivUnlockTip;
        this.layoutAutoOrder = layoutAutoOrder;
        this.layoutCoins = layoutCoins;
        this.layoutDiscountLock = layoutDiscountLock;
        this.layoutLock = layoutLock;
        this.layoutLockLayout = layoutLockLayout;
        this.layoutPrice = layoutPrice;
        this.layoutTime = layoutTime;
        this.layoutTipOpen = layoutTipOpen;
        this.layoutTop = layoutTop;
        this.line = line;
        this.llUnLockBg = llUnLockBg;
        this.pageTitle = pageTitle;
        this.premiumCoinsLayout = premiumCoinsLayout;
        this.progress = progress;
        this.rootLayout = rootLayout;
        this.secodaryCardLayout = secodaryCardLayout;
        this.secodaryCardLayoutTips = secodaryCardLayoutTips;
        this.secodaryCardPriceTips = secodaryCardPriceTips;
        this.secondaryCardTips = secondaryCardTips;
        this.selectAutoOrder = selectAutoOrder;
        this.shadowDiscountLock = shadowDiscountLock;
        this.title = title;
        this.tvBonus = tvBonus;
        this.tvCoins = tvCoins;
        this.tvDiscountUnlock = tvDiscountUnlock;
        this.tvMemberDisRate = tvMemberDisRate;
        this.tvMemberDiscountChapterUnlock = tvMemberDiscountChapterUnlock;
        this.tvNomalOriginCoins = tvNomalOriginCoins;
        this.tvOriginCoins = tvOriginCoins;
        this.tvPremiumOrigincoins = tvPremiumOrigincoins;
        this.tvPremiumUnlockcoins = tvPremiumUnlockcoins;
        this.tvTip = tvTip;
        this.tvTopTip = tvTopTip;
        this.tvUnitPrice = tvUnitPrice;
        this.tvUnlock = tvUnlock;
        this.tvUnlockCoins = tvUnlockCoins;
        this.tvWaitDiscount = tvWaitDiscount;
        this.tvWaitDiscount2 = tvWaitDiscount2;
        this.unlockAdsLayout = unlockAdsLayout;
        this.unlockAdsTips = unlockAdsTips;
        this.unlockChapterView = unlockChapterView;
        this.unlockIv = unlockIv;
        this.unlockTime = unlockTime;
        this.unlockTopBg = unlockTopBg;
        this.youHave = youHave;
        this.youHaveCoinsLayout = youHaveCoinsLayout;
    }

    /**
     * Inflates with no parent and attachToRoot false through the component overload, so layout
     * params on the XML root are dropped.
     */
    @NonNull
    public static ViewUnlockChapterWhiteBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * root gives the inflated view its layout params and, if attachToRoot is true, becomes its
     * parent.
     */
    @NonNull
    public static ViewUnlockChapterWhiteBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * All inflate overloads end in inflateInternal with R.layout.view_unlock_chapter_white; the
     * type argument returns the result already typed.
     */
    @Deprecated
    @NonNull
    public static ViewUnlockChapterWhiteBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ViewUnlockChapterWhiteBinding>inflateInternal(inflater, R.layout.view_unlock_chapter_white, root, attachToRoot, component);
    }

    /**
     * Like the overload above, with a null parent and attachToRoot false.
     */
    @Deprecated
    @NonNull
    public static ViewUnlockChapterWhiteBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        return ViewDataBinding.<ViewUnlockChapterWhiteBinding>inflateInternal(inflater, R.layout.view_unlock_chapter_white, null, false, component);
    }

    /**
     * view must be the root of an already inflated view_unlock_chapter_white layout, not of
     * view_unlock_chapter.
     */
    public static ViewUnlockChapterWhiteBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The layout id tells the library which binding to create for view; the result is then cast to
     * this type.
     */
    @Deprecated
    public static ViewUnlockChapterWhiteBinding bind(@NonNull View view,
        @Nullable Object component) {
        return (ViewUnlockChapterWhiteBinding)bind(component, view, R.layout.view_unlock_chapter_white);
    }
}
