/*
 * Typed holder for the two views of R.layout.view_book_store_rank_desc: the arrow View and the
 * TextView tvDesc. It is reached by inflating that layout or by binding an existing root. Each
 * static overload resolves to the library's bind or inflateInternal with that layout id, filling
 * in the default binding component when none is passed. It then casts the resulting binding to
 * this type.
 */
package com.cynonor.goodreels.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cynonor.goodreels.R;

public abstract class ViewBookStoreRankDescBinding extends ViewDataBinding {
    /**
     * Typed only as View, so callers get no widget-specific methods on it.
     */
    @NonNull
    public final View arrow;

    @NonNull
    public final TextView tvDesc;

    /**
     * Subclasses pass in both views already found. The constructor only stores them.
     */
    public ViewBookStoreRankDescBinding(Object _bindingComponent, View _root,
            int _localFieldCount, View arrow, TextView tvDesc) {
        super(_bindingComponent, _root, _localFieldCount);
        this.arrow = arrow;
        this.tvDesc = tvDesc;
    }

    /**
     * The view must be a root inflated from view_book_store_rank_desc.
     */
    public static ViewBookStoreRankDescBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ViewBookStoreRankDescBinding bind(@NonNull View view,
            @Nullable Object component) {
        return (ViewBookStoreRankDescBinding)bind(component, view, R.layout.view_book_store_rank_desc);
    }

    @NonNull
    public static ViewBookStoreRankDescBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ViewBookStoreRankDescBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ViewBookStoreRankDescBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true, the inflated root is added to root, and the binding is still
        // what gets returned, not the parent.
        return (ViewBookStoreRankDescBinding)inflateInternal(inflater, R.layout.view_book_store_rank_desc, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static ViewBookStoreRankDescBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Same as the four-argument form with a null parent and no attach.
        return (ViewBookStoreRankDescBinding)inflateInternal(inflater, R.layout.view_book_store_rank_desc, null, false, component);
    }

}
