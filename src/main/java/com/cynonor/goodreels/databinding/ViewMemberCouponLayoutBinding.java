/*
 * Gives typed access to the nineteen views of the member-coupon layout, held as final fields
 * assigned once in the constructor. The concrete subclass locates the views and passes them in.
 * Callers reach an instance through the static factories: inflate builds a new tree from
 * R.layout.view_member_coupon_layout, and bind wraps one that is already inflated. Each short
 * overload plugs in DataBindingUtil's default component and forwards to the deprecated overload
 * that accepts a component.
 */
package com.cynonor.goodreels.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cynonor.goodreels.R;

public abstract class ViewMemberCouponLayoutBinding extends ViewDataBinding {
    public ViewMemberCouponLayoutBinding(Object _bindingComponent, View _root,
            int _localFieldCount, FrameLayout flSubscribeLayout, ImageView imgClose,
            ConstraintLayout llContent, LinearLayout llDiscountRateLayout, TextView tvDiscountPrice,
            TextView tvDiscountRate, TextView tvDiscountRateLabel, TextView tvHour,
            TextView tvLabel1, TextView tvLabel2, TextView tvLimitTime, TextView tvMin,
            TextView tvOriginalPrice, TextView tvSecond, TextView tvSubTitle,
            TextView tvSubscribe, TextView tvTitle, View viewBg, ConstraintLayout viewContent) {
        // Parameters follow the alphabetical order of the field names, not the order of the views
        // in the layout. The subclass must pass each slot at exactly this position, or a view
        // would be stored in the wrong field or fail its cast.
        super(_bindingComponent, _root, _localFieldCount);
        this.flSubscribeLayout = flSubscribeLayout;
        this.imgClose = imgClose;
        this.llContent = llContent;
        this.llDiscountRateLayout = llDiscountRateLayout;
        this.tvDiscountPrice = tvDiscountPrice;
        this.tvDiscountRate = tvDiscountRate;
        this.tvDiscountRateLabel = tvDiscountRateLabel;
        this.tvHour = tvHour;
        this.tvLabel1 = tvLabel1;
        this.tvLabel2 = tvLabel2;
        this.tvLimitTime = tvLimitTime;
        this.tvMin = tvMin;
        this.tvOriginalPrice = tvOriginalPrice;
        this.tvSecond = tvSecond;
        this.tvSubTitle = tvSubTitle;
        this.tvSubscribe = tvSubscribe;
        this.tvTitle = tvTitle;
        this.viewBg = viewBg;
        this.viewContent = viewContent;
    }

    @NonNull
    public final FrameLayout flSubscribeLayout;

    @NonNull
    public final ImageView imgClose;

    @NonNull
    public final ConstraintLayout llContent;

    @NonNull
    public final LinearLayout llDiscountRateLayout;

    @NonNull
    public final TextView tvDiscountPrice;

    @NonNull
    public final TextView tvDiscountRate;

    @NonNull
    public final TextView tvDiscountRateLabel;

    @NonNull
    public final TextView tvHour;

    @NonNull
    public final TextView tvLabel1;

    @NonNull
    public final TextView tvLabel2;

    @NonNull
    public final TextView tvLimitTime;

    @NonNull
    public final TextView tvMin;

    @NonNull
    public final TextView tvOriginalPrice;

    @NonNull
    public final TextView tvSecond;

    @NonNull
    public final TextView tvSubTitle;

    @NonNull
    public final TextView tvSubscribe;

    @NonNull
    public final TextView tvTitle;

    /**
     * Typed as a plain View, so only View methods are available here without a cast.
     */
    @NonNull
    public final View viewBg;

    /**
     * The subclass fills this from slot 0 of its bindings, and it is the only one of these views
     * whose tag it clears.
     */
    @NonNull
    public final ConstraintLayout viewContent;

    @NonNull
    public static ViewMemberCouponLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // The view is attached to root only when attachToRoot is true; otherwise root, if present,
        // just supplies layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ViewMemberCouponLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and leaves the tree unattached, so the caller adds the returned
        // root to a container.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ViewMemberCouponLayoutBinding bind(@NonNull View view) {
        // Wraps a view tree that is already inflated rather than building a new one.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ViewMemberCouponLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.view_member_coupon_layout, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static ViewMemberCouponLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.view_member_coupon_layout, null, false, component);
    }

    @Deprecated
    public static ViewMemberCouponLayoutBinding bind(@NonNull View view, @Nullable Object component) {
        // view is expected to come from view_member_coupon_layout, because the result is cast to
        // this type.
        return (ViewMemberCouponLayoutBinding)bind(component, view, R.layout.view_member_coupon_layout);
    }
}
