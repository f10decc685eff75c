/*
 * Gives typed access to the member-banner layout's two views, held as final fields set once by the
 * constructor. Callers get an instance from the static factories: inflate builds a new view tree
 * from R.layout.view_member_banner_layout, and bind wraps one that is already inflated. Each short
 * overload fills in DataBindingUtil's default component, then delegates to the deprecated overload
 * that takes the component explicitly.
 */
package com.cynonor.goodreels.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cynonor.goodreels.R;

public abstract class ViewMemberBannerLayoutBinding extends ViewDataBinding {
    /**
     * The subclass passes views it has already found, plus the number of observable local fields
     * the base class should watch; for this layout that number is 0.
     */
    public ViewMemberBannerLayoutBinding(Object _bindingComponent, View _root,
            int _localFieldCount, ImageView avatar, TextView tvDesc) {
        super(_bindingComponent, _root, _localFieldCount);
        this.avatar = avatar;
        this.tvDesc = tvDesc;
    }

    @NonNull
    public final ImageView avatar;

    @NonNull
    public final TextView tvDesc;

    @NonNull
    public static ViewMemberBannerLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ViewMemberBannerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the new tree comes back unattached, and the caller must add it to a
        // container.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ViewMemberBannerLayoutBinding bind(@NonNull View view) {
        // Wraps views that are already inflated instead of creating new ones.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ViewMemberBannerLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.view_member_banner_layout, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static ViewMemberBannerLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.view_member_banner_layout, null, false, component);
    }

    @Deprecated
    public static ViewMemberBannerLayoutBinding bind(@NonNull View view,
            @Nullable Object component) {
        // The cast holds only when view was inflated from view_member_banner_layout.
        return (ViewMemberBannerLayoutBinding)bind(component, view, R.layout.view_member_banner_layout);
    }
}
