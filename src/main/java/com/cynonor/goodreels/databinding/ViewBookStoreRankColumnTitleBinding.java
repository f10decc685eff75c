/*
 * Gives typed access to the TabLayout of R.layout.view_book_store_rank_column_title, either by
 * inflating that layout or by binding a view already inflated from it. Every bind and inflate
 * overload ends in the library's bind or inflateInternal with this same layout id. When the caller
 * gives no binding component, the default one is used, and the result is cast back to this type.
 * The concrete instance comes from the Impl subclass, which finds the view and passes it to the
 * constructor.
 */
package com.cynonor.goodreels.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.tabs.TabLayout;
import com.cynonor.goodreels.R;

public abstract class ViewBookStoreRankColumnTitleBinding extends ViewDataBinding {
    /**
     * This field is never null and is set once in the constructor, from the view that the subclass
     * found in slot 0.
     */
    @NonNull
    public final TabLayout tabLayout;

    public ViewBookStoreRankColumnTitleBinding(Object _bindingComponent, View _root,
            int _localFieldCount, TabLayout tabLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tabLayout = tabLayout;
    }

    /**
     * The view must be the root of view_book_store_rank_column_title. The default component is
     * looked up on each call and not cached.
     */
    public static ViewBookStoreRankColumnTitleBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ViewBookStoreRankColumnTitleBinding bind(@NonNull View view,
            @Nullable Object component) {
        return (ViewBookStoreRankColumnTitleBinding)bind(component, view, R.layout.view_book_store_rank_column_title);
    }

    /**
     * This overload inflates with no parent and without attaching, by way of the deprecated
     * two-argument overload, so the caller must add getRoot() to a container itself.
     */
    @NonNull
    public static ViewBookStoreRankColumnTitleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ViewBookStoreRankColumnTitleBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ViewBookStoreRankColumnTitleBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ViewBookStoreRankColumnTitleBinding)inflateInternal(inflater, R.layout.view_book_store_rank_column_title, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static ViewBookStoreRankColumnTitleBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // A null parent with attachToRoot false means the root's layout params from a parent are
        // not applied.
        return (ViewBookStoreRankColumnTitleBinding)inflateInternal(inflater, R.layout.view_book_store_rank_column_title, null, false, component);
    }

}
