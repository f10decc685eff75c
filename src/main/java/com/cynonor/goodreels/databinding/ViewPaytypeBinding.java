/*
 * Data-binding holder for the view_paytype layout, exposing its icon, icon container, selection
 * background and tip text as final view fields. Callers obtain an instance either through the
 * inflate overloads, which build the view tree, or through bind, which wraps an already inflated
 * view. Every path ends in a ViewDataBinding helper keyed by R.layout.view_paytype, and that
 * helper constructs the concrete subclass. The overloads without a component argument fill in
 * DataBindingUtil's default component and forward to the deprecated explicit-component forms.
 */
package com.cynonor.goodreels.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cynonor.goodreels.R;

public abstract class ViewPaytypeBinding extends ViewDataBinding {
    @NonNull
    public final ImageView imgIcon;

    @NonNull
    public final RelativeLayout imgLayout;

    @NonNull
    public final View selectBg;

    @NonNull
    public final TextView tvTip;

    /**
     * Subclasses call this after locating the four views, so each field is final and set exactly
     * once; _localFieldCount is handed to the base class unchanged, and ViewPaytypeBindingImpl
     * passes 0 for it.
     */
    public ViewPaytypeBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView imgIcon, RelativeLayout imgLayout, View selectBg, TextView tvTip) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imgIcon = imgIcon;
        this.imgLayout = imgLayout;
        this.selectBg = selectBg;
        this.tvTip = tvTip;
    }

    @NonNull
    public static ViewPaytypeBinding inflate(@NonNull LayoutInflater inflater) {
        // Forwards with the default component and no parent, so the inflated root gets no layout
        // params from a container.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ViewPaytypeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // A null root with attachToRoot false means the returned root view is detached and the
        // caller must add it to a hierarchy.
        return ViewDataBinding.<ViewPaytypeBinding>inflateInternal(inflater, R.layout.view_paytype, null, false, component);
    }

    @NonNull
    public static ViewPaytypeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // The root, when given, supplies layout params, and attachToRoot true also adds the
        // inflated view to it.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ViewPaytypeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ViewPaytypeBinding>inflateInternal(inflater, R.layout.view_paytype, root, attachToRoot, component);
    }

    public static ViewPaytypeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ViewPaytypeBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast relies on R.layout.view_paytype resolving to a ViewPaytypeBinding subclass when
        // the base helper builds the binding.
        return (ViewPaytypeBinding)bind(component, view, R.layout.view_paytype);
    }
}
