/*
 * Holds typed references to the views of the dialog_third_pay_layout layout and offers static
 * factories that create it through the Android data binding library. Every inflate overload ends
 * in ViewDataBinding.inflateInternal, and every bind overload ends in ViewDataBinding.bind, each
 * with this layout's resource id. The library then builds the generated concrete subclass, whose
 * constructor hands each located view to the constructor here. The view fields are final and set
 * once there, so callers read them directly and never reassign them.
 */
package com.cynonor.goodreels.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cynonor.goodreels.R;

/**
 * Callers work through this type, while the library supplies the subclass that locates the views
 * and implements the binding lifecycle.
 */
public abstract class DialogThirdPayLayoutBinding extends ViewDataBinding {
    /**
     * Fields are declared in alphabetical order of their view ids, and the constructor takes them
     * in the same order. googleInAppClick, line and vipLine are typed only as View, so code that
     * uses them gets no widget-specific methods.
     */
    @NonNull
    public final ConstraintLayout conRechargeLayout;

    @NonNull
    public final ConstraintLayout conRechargeVipLayout;

    @NonNull
    public final ConstraintLayout conVipInfoLayout;

    @NonNull
    public final ConstraintLayout consPayLayout;

    @NonNull
    public final View googleInAppClick;

    @NonNull
    public final ImageView imgClose;

    @NonNull
    public final ImageView imgInAppLabel;

    @NonNull
    public final ImageView imgInAppLabelArrow;

    @NonNull
    public final ImageView imgNoVip;

    @NonNull
    public final ImageView imgVipLabel;

    @NonNull
    public final ImageView imgWebLabel;

    @NonNull
    public final ImageView imgWebLabelArrow;

    @NonNull
    public final View line;

    @NonNull
    public final LinearLayout llVipBottomInfo;

    @NonNull
    public final TextView tvCoinsAndBonus;

    @NonNull
    public final TextView tvExtraGiftBonus;

    @NonNull
    public final TextView tvInAppGoogle;

    @NonNull
    public final TextView tvNoVipPrice;

    @NonNull
    public final TextView tvOrderDetails;

    @NonNull
    public final TextView tvOrderDetailsVip;

    @NonNull
    public final TextView tvPaymentMethod;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final TextView tvVipPrice;

    @NonNull
    public final TextView tvVipSubTips;

    @NonNull
    public final TextView tvVipTips;

    @NonNull
    public final TextView tvWebCoinsAndBonus;

    @NonNull
    public final TextView tvWebPurchase;

    @NonNull
    public final TextView tvWeeklyVip;

    @NonNull
    public final View vipLine;

    @NonNull
    public final ConstraintLayout webPurchaseInfoClick;

    /**
     * Parameters arrive by position in field order. A subclass that swaps two arguments of the
     * same type, such as two TextViews, still compiles but wires the wrong view to a field.
     * _localFieldCount tells the base class how many observable fields to track.
     */
    public DialogThirdPayLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ConstraintLayout conRechargeLayout, ConstraintLayout conRechargeVipLayout,
            ConstraintLayout conVipInfoLayout, ConstraintLayout consPayLayout, View googleInAppClick,
            ImageView imgClose, ImageView imgInAppLabel, ImageView imgInAppLabelArrow,
            ImageView imgNoVip, ImageView imgVipLabel, ImageView imgWebLabel,
            ImageView imgWebLabelArrow, View line, LinearLayout llVipBottomInfo, TextView tvCoinsAndBonus,
            TextView tvExtraGiftBonus, TextView tvInAppGoogle, TextView tvNoVipPrice,
            TextView tvOrderDetails, TextView tvOrderDetailsVip, TextView tvPaymentMethod,
            TextView tvTitle, TextView tvVipPrice, TextView tvVipSubTips, TextView tvVipTips,
            TextView tvWebCoinsAndBonus, TextView tvWebPurchase, TextView tvWeeklyVip, View vipLine,
            ConstraintLayout webPurchaseInfoClick) {
        // Java requires this call first; it hands the component, the root and the local field
        // count to the library base class.
        super(_bindingComponent, _root, _localFieldCount);
        this.conRechargeLayout = conRechargeLayout;
        this.conRechargeVipLayout = conRechargeVipLayout;
        this.conVipInfoLayout = conVipInfoLayout;
        this.consPayLayout = consPayLayout;
        this.googleInAppClick = googleInAppClick;
        this.imgClose = imgClose;
        this.imgInAppLabel = imgInAppLabel;
        this.imgInAppLabelArrow = imgInAppLabelArrow;
        this.imgNoVip = imgNoVip;
        this.imgVipLabel = imgVipLabel;
        this.imgWebLabel = imgWebLabel;
        this.imgWebLabelArrow = imgWebLabelArrow;
        this.line = line;
        this.llVipBottomInfo = llVipBottomInfo;
        this.tvCoinsAndBonus = tvCoinsAndBonus;
        this.tvExtraGiftBonus = tvExtraGiftBonus;
        this.tvInAppGoogle = tvInAppGoogle;
        this.tvNoVipPrice = tvNoVipPrice;
        this.tvOrderDetails = tvOrderDetails;
        this.tvOrderDetailsVip = tvOrderDetailsVip;
        this.tvPaymentMethod = tvPaymentMethod;
        this.tvTitle = tvTitle;
        this.tvVipPrice = tvVipPrice;
        this.tvVipSubTips = tvVipSubTips;
        this.tvVipTips = tvVipTips;
        this.tvWebCoinsAndBonus = tvWebCoinsAndBonus;
        this.tvWebPurchase = tvWebPurchase;
        this.tvWeeklyVip = tvWeeklyVip;
        this.vipLine = vipLine;
        this.webPurchaseInfoClick = webPurchaseInfoClick;
    }

    @NonNull
    public static DialogThirdPayLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attachment, using the default component, so the root's
        // layout_ attributes are not applied until the caller adds it to a parent.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogThirdPayLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // When root is non-null its layout params shape the inflated root, and attachToRoot true
        // also adds the view to root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static DialogThirdPayLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates this layout id and wraps the result in its binding; the type
        // argument only fixes the return type.
        return ViewDataBinding.<DialogThirdPayLayoutBinding>inflateInternal(inflater, R.layout.dialog_third_pay_layout, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static DialogThirdPayLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Same as the overload above with no parent, so no layout params are derived for the root.
        return ViewDataBinding.<DialogThirdPayLayoutBinding>inflateInternal(inflater, R.layout.dialog_third_pay_layout, null, false, component);
    }

    public static DialogThirdPayLayoutBinding bind(@NonNull View view) {
        // Uses the default component; the layout id passed on below tells the library which
        // binding class to build for the view.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DialogThirdPayLayoutBinding bind(@NonNull View view, @Nullable Object component) {
        // The library returns a plain ViewDataBinding, so the cast narrows it to this type.
        return (DialogThirdPayLayoutBinding)bind(component, view, R.layout.dialog_third_pay_layout);
    }
}
