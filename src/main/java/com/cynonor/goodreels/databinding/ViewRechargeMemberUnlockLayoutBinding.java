/*
 * Declares the binding type for view_recharge_member_unlock_layout and exposes a content
 * LinearLayout, two TextViews and a ConstraintLayout as final fields. Static inflate overloads
 * build the view tree, and bind overloads wrap an existing one. The overloads without a component
 * fetch DataBindingUtil's default component and forward to the deprecated overloads, which call
 * inflateInternal or bind with the layout id.
 */
package com.cynonor.goodreels.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cynonor.goodreels.R;

public abstract class ViewRechargeMemberUnlockLayoutBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout mContentLayout;

    @NonNull
    public final TextView tvContent;

    @NonNull
    public final TextView tvUnLock;

    @NonNull
    public final ConstraintLayout unlockView;

    /**
     * _localFieldCount sizes the base class's observer slots. The subclass passes 0 because it
     * observes no fields.
     */
    public ViewRechargeMemberUnlockLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
        LinearLayout mContentLayout, TextView tvContent, TextView tvUnLock, ConstraintLayout unlockView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.mContentLayout = mContentLayout;
        this.tvContent = tvContent;
        this.tvUnLock = tvUnLock;
        this.unlockView = unlockView;
    }

    @NonNull
    public static ViewRechargeMemberUnlockLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ViewRechargeMemberUnlockLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as inflate(inflater, null, false): the tree is not attached to a parent.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ViewRechargeMemberUnlockLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true, the tree is appended to root. With false, root only supplies
        // layout parameters.
        return ((ViewRechargeMemberUnlockLayoutBinding)ViewDataBinding.<ViewRechargeMemberUnlockLayoutBinding>inflateInternal(inflater, R.layout.view_recharge_member_unlock_layout, root, attachToRoot, component));
    }

    @Deprecated
    @NonNull
    public static ViewRechargeMemberUnlockLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ((ViewRechargeMemberUnlockLayoutBinding)ViewDataBinding.<ViewRechargeMemberUnlockLayoutBinding>inflateInternal(inflater, R.layout.view_recharge_member_unlock_layout, null, false, component));
    }

    public static ViewRechargeMemberUnlockLayoutBinding bind(@NonNull View view) {
        // Delegates with the default component. The view should be a root of
        // view_recharge_member_unlock_layout.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ViewRechargeMemberUnlockLayoutBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast relies on bind returning the binding class registered for this layout id.
        return (ViewRechargeMemberUnlockLayoutBinding)bind(component, view, R.layout.view_recharge_member_unlock_layout);
    }
}
