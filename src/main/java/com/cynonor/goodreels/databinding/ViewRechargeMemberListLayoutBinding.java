/*
 * Declares the view handles of the recharge member list layout and the static ways to obtain them.
 * inflate builds the view tree from view_recharge_member_list_layout, while bind wraps a tree that
 * is already inflated. The overloads without a component argument supply the default binding
 * component and forward to the deprecated overloads, which take the component explicitly. Each
 * view reference is final and set once in the constructor, so a subclass must pass the views in
 * the constructor's parameter order.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cynonor.goodreels.R;
import com.cynonor.goodreels.view.recharge.PayNowBottomView;
import com.cynonor.goodreels.view.recharge.RechargeWebPayView;
import com.cynonor.goodreels.widget.member.RechargeMemberView;

public abstract class ViewRechargeMemberListLayoutBinding extends ViewDataBinding {

    @NonNull
    public final ImageView ivClose;

    @NonNull
    public final ImageView ivTop;

    @NonNull
    public final LinearLayout llContent;

    @NonNull
    public final PayNowBottomView mPayNowBottomView;

    @NonNull
    public final RechargeWebPayView mRechargeWebPayView;

    @NonNull
    public final RechargeMemberView memberView;

    @NonNull
    public final TextView tvDes;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final LinearLayout vipListRoot;

    /**
     * Parameters are sorted by field name in ASCII order, not by position in the layout. The
     * subclass maps each array slot to its parameter; for example, slot 5 (ivClose) is passed
     * first.
     */
    public ViewRechargeMemberListLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView ivClose, ImageView ivTop, LinearLayout llContent, PayNowBottomView mPayNowBottomView,
        RechargeWebPayView mRechargeWebPayView, RechargeMemberView memberView, TextView tvDes,
        TextView tvTitle, LinearLayout vipListRoot) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivClose = ivClose;
        this.ivTop = ivTop;
        this.llContent = llContent;
        this.mPayNowBottomView = mPayNowBottomView;
        this.mRechargeWebPayView = mRechargeWebPayView;
        this.memberView = memberView;
        this.tvDes = tvDes;
        this.tvTitle = tvTitle;
        this.vipListRoot = vipListRoot;
    }

    @NonNull
    public static ViewRechargeMemberListLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ViewRechargeMemberListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent and attachToRoot false, so the returned root is not attached to any
        // ViewGroup.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ViewRechargeMemberListLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the fixed layout id and returns the binding built for it. The
        // cast assumes that layout's binding subclass.
        return ((ViewRechargeMemberListLayoutBinding)ViewDataBinding.<ViewRechargeMemberListLayoutBinding>inflateInternal(inflater, R.layout.view_recharge_member_list_layout, root, attachToRoot, component));
    }

    @Deprecated
    @NonNull
    public static ViewRechargeMemberListLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ((ViewRechargeMemberListLayoutBinding)ViewDataBinding.<ViewRechargeMemberListLayoutBinding>inflateInternal(inflater, R.layout.view_recharge_member_list_layout, null, false, component));
    }

    public static ViewRechargeMemberListLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ViewRechargeMemberListLayoutBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of view_recharge_member_list_layout, because bind matches it
        // against that layout id.
        return (ViewRechargeMemberListLayoutBinding)bind(component, view, R.layout.view_recharge_member_list_layout);
    }
}
