/*
 * Binding type for R.layout.view_bulk_order_footer that exposes no view fields, so callers reach
 * the layout only through getRoot(). It provides the usual bind and inflate entry points. Each
 * forwards to the library's bind or inflateInternal with this layout id and the default binding
 * component unless one is supplied. It then casts the result to this type.
 */
package com.cynonor.goodreels.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cynonor.goodreels.R;

public abstract class ViewBulkOrderFooterBinding extends ViewDataBinding {
    /**
     * Only forwards to ViewDataBinding, since there are no views to store.
     */
    public ViewBulkOrderFooterBinding(Object _bindingComponent, View _root,
            int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    /**
     * The view must be the root of this layout.
     */
    public static ViewBulkOrderFooterBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ViewBulkOrderFooterBinding bind(@NonNull View view, @Nullable Object component) {
        return (ViewBulkOrderFooterBinding)bind(component, view, R.layout.view_bulk_order_footer);
    }

    @NonNull
    public static ViewBulkOrderFooterBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates detached, with no parent. Add getRoot() to a container to show it.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ViewBulkOrderFooterBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ViewBulkOrderFooterBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true, the footer is added to root at once.
        return (ViewBulkOrderFooterBinding)inflateInternal(inflater, R.layout.view_bulk_order_footer, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static ViewBulkOrderFooterBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return (ViewBulkOrderFooterBinding)inflateInternal(inflater, R.layout.view_bulk_order_footer, null, false, component);
    }
}
