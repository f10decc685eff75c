/*
 * Abstract binding for R.layout.view_unlock_chapter that exposes each identified view of that
 * layout as a public final field, filled once by the constructor. Instances come from the static
 * inflate and bind factories, which hand the layout id to ViewDataBinding.inflateInternal or to
 * the library's bind. The library returns a concrete subclass, and ViewUnlockChapterBindingImpl in
 * this document is one that supplies the views from its slot array. Overloads without a component
 * fall back to DataBindingUtil.getDefaultComponent().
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

public abstract class ViewUnlockChapterBinding extends ViewDataBinding {

    /**
     * Fields are final and assigned only in the constructor, so each view reference stays fixed
     * for the life of the binding.
     */
    @NonNull
    public final TextView bonusKey;

    @NonNull
    public final ImageView close;

    @NonNull
    public final TextView coinsKey;

    @NonNull
    public final LinearLayout consLayout;

    @NonNull
    public final TextView haveCoinsKey;

    @NonNull
    public final ImageView ivUnlockOpen;

    @NonNull
    public final LinearLayout layoutCoins;

    @NonNull
    public final LinearLayout layoutLock;

    /**
     * ShadowLayout comes from the com.lihang library; the view at this ID must be that class for
     * the subclass's cast of slot 14 to succeed.
     */
    @NonNull
    public final ShadowLayout layoutLockLayout;

    @NonNull
    public final RelativeLayout layoutPrice;

    @NonNull
    public final FrameLayout layoutTop;

    @NonNull
    public final TextView pageTitle;

    @NonNull
    public final TextView priceWithCoinsText;

    @NonNull
    public final ProgressBar progress;

    /**
     * The layout's root view: the Impl takes it from slot 0, the slot found by tag rather than by
     * ID.
     */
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
    public final TextView tvBonus;

    @NonNull
    public final TextView tvCoins;

    @NonNull
    public final TextView tvTip;

    @NonNull
    public final TextView tvUnitPrice;

    @NonNull
    public final TextView tvUnlock;

    @NonNull
    public final FrameLayout unlockChapterView;

    @NonNull
    public final ImageView unlockIv;

    /**
     * Declared as plain View, so the layout may use any view class at this ID.
     */
    @NonNull
    public final View unlockTopBg;

    @NonNull
    public final TextView youHave;

    @NonNull
    public final LinearLayout youHaveCoinsLayout;

    /**
     * Parameters are in field-name order and each is stored unchanged. A subclass must pass views
     * in exactly this order, since the many TextView parameters would swap silently if misordered.
     * _localFieldCount is the number of observable fields the binding tracks.
     */
    public ViewUnlockChapterBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                       TextView bonusKey, ImageView close, TextView coinsKey, LinearLayout consLayout,
                                       TextView haveCoinsKey, ImageView ivUnlockOpen, LinearLayout layoutCoins,
                                       LinearLayout layoutLock, ShadowLayout layoutLockLayout, RelativeLayout layoutPrice,
                                       FrameLayout layoutTop, TextView pageTitle, TextView priceWithCoinsText,
                                       ProgressBar progress, ConstraintLayout rootLayout, ShadowLayout secodaryCardLayout,
                                       TextView secodaryCardLayoutTips, TextView secodaryCardPriceTips, ImageView secondaryCardTips,
                                       TextView tvBonus, TextView tvCoins, TextView tvTip, TextView tvUnitPrice, TextView tvUnlock,
                                       FrameLayout unlockChapterView, ImageView unlockIv, View unlockTopBg, TextView youHave,
                                       LinearLayout youHaveCoinsLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bonusKey = bonusKey;
        this.close = close;
        this.coinsKey = coinsKey;
        this.consLayout = consLayout;
        this.haveCoinsKey = haveCoinsKey;
        this.ivUnlockOpen = ivUnlockOpen;
        this.layoutCoins = layoutCoins;
        this.layoutLock = layoutLock;
        this.layoutLockLayout = layoutLockLayout;
        this.layoutPrice = layoutPrice;
        this.layoutTop = layoutTop;
        this.pageTitle = pageTitle;
        this.priceWithCoinsText = priceWithCoinsText;
        this.progress = progress;
        this.rootLayout = rootLayout;
        this.secodaryCardLayout = secodaryCardLayout;
        this.secodaryCardLayoutTips = secodaryCardLayoutTips;
        this.secodaryCardPriceTips = secodaryCardPriceTips;
        this.secondaryCardTips = secondaryCardTips;
        this.tvBonus = tvBonus;
        this.tvCoins = tvCoins;
        this.tvTip = tvTip;
        this.tvUnitPrice = tvUnitPrice;
        this.tvUnlock = tvUnlock;
        this.unlockChapterView = unlockChapterView;
        this.unlockIv = unlockIv;
        this.unlockTopBg = unlockTopBg;
        this.youHave = youHave;
        this.youHaveCoinsLayout = youHaveCoinsLayout;
    }

    /**
     * Inflates with no parent and no attach, through the component overload, so layout params on
     * the XML root are not applied.
     */
    @NonNull
    public static ViewUnlockChapterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * root supplies layout params and, when attachToRoot is true, also receives the inflated view
     * as a child.
     */
    @NonNull
    public static ViewUnlockChapterBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Every inflate path ends here or in the next overload, both calling inflateInternal with the
     * layout id; the generic type argument returns the binding already typed.
     */
    @Deprecated
    @NonNull
    public static ViewUnlockChapterBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable ViewGroup root, boolean attachToRoot,
                                                   @Nullable Object component) {
        return ViewDataBinding.<ViewUnlockChapterBinding>inflateInternal(inflater, R.layout.view_unlock_chapter, root, attachToRoot, component);
    }

    /**
     * Same as above with a null parent and attachToRoot false.
     */
    @Deprecated
    @NonNull
    public static ViewUnlockChapterBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable Object component) {
        return ViewDataBinding.<ViewUnlockChapterBinding>inflateInternal(inflater, R.layout.view_unlock_chapter, null, false, component);
    }

    /**
     * view must be the root of an already inflated view_unlock_chapter layout.
     */
    public static ViewUnlockChapterBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The layout id lets the library pick the binding for that layout; the result is then cast to
     * this type.
     */
    @Deprecated
    public static ViewUnlockChapterBinding bind(@NonNull View view, @Nullable Object component) {
        return (ViewUnlockChapterBinding)bind(component, view, R.layout.view_unlock_chapter);
    }
}
