/*
 * Data-binding holder for view_play_btn_layout, exposing a leading icon and a title text as final
 * fields. Instances come from the inflate overloads or from bind, which all end in ViewDataBinding
 * helpers keyed by R.layout.view_play_btn_layout. The overloads without a component forward with
 * DataBindingUtil's default component.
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

public abstract class ViewPlayBtnLayoutBinding extends ViewDataBinding {
    @NonNull
    public final ImageView imgLeft;

    @NonNull
    public final TextView tvTitle;

    /**
     * Subclasses pass the icon first and the title second; ViewPlayBtnLayoutBindingImpl takes them
     * from binding slots 1 and 2.
     */
    public ViewPlayBtnLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView imgLeft, TextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imgLeft = imgLeft;
        this.tvTitle = tvTitle;
    }

    @NonNull
    public static ViewPlayBtnLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Forwards with the default component and no parent, so the result is detached and the
        // caller must add it somewhere.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ViewPlayBtnLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<ViewPlayBtnLayoutBinding>inflateInternal(inflater, R.layout.view_play_btn_layout, null, false, component);
    }

    @NonNull
    public static ViewPlayBtnLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // A non-null root supplies layout params; attachToRoot true also adds the inflated view to
        // it.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ViewPlayBtnLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ViewPlayBtnLayoutBinding>inflateInternal(inflater, R.layout.view_play_btn_layout, root, attachToRoot, component);
    }

    public static ViewPlayBtnLayoutBinding bind(@NonNull View view) {
        // Wraps an existing view inflated from this layout, using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ViewPlayBtnLayoutBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast relies on the layout id resolving to a ViewPlayBtnLayoutBinding subclass.
        return (ViewPlayBtnLayoutBinding)bind(component, view, R.layout.view_play_btn_layout);
    }
}
