/*
 * Declares the view handles for the category list screen and the static factories that produce
 * them. Each bind or inflate overload that lacks a component fetches DataBindingUtil's default
 * component and forwards to a deprecated overload. That overload calls ViewDataBinding with
 * R.layout.activity_search_category_list and casts the result. The concrete binding created there
 * fills the three final fields through this constructor.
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
import com.cynonor.goodreels.ui.setting.view.PlayBackTopView;
import com.cynonor.goodreels.view.StatusView;
import com.cynonor.goodreels.view.pulllRecyclerview.PullLoadMoreRecyclerView;

public abstract class ActivitySearchCategoryListBinding extends ViewDataBinding {

    @NonNull
    public final PullLoadMoreRecyclerView rvCategory;

    @NonNull
    public final StatusView statusView;

    @NonNull
    public final PlayBackTopView topView;

    /**
     * _localFieldCount is the number of observable fields the subclass watches. The three views
     * come from the array that the subclass maps from the layout, and each is stored unchanged.
     */
    public ActivitySearchCategoryListBinding(Object _bindingComponent, View _root,
        int _localFieldCount, PullLoadMoreRecyclerView rvCategory, StatusView statusView,
        PlayBackTopView topView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rvCategory = rvCategory;
        this.statusView = statusView;
        this.topView = topView;
    }

    /**
     * Finds or creates the binding for a view that was already inflated from this layout, using
     * the default component.
     */
    public static ActivitySearchCategoryListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivitySearchCategoryListBinding bind(@NonNull View view,
        @Nullable Object component) {
        // The cast assumes view is the root of activity_search_category_list.
        return (ActivitySearchCategoryListBinding) ViewDataBinding.bind(component, view, R.layout.activity_search_category_list);
    }

    @NonNull
    public static ActivitySearchCategoryListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivitySearchCategoryListBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // When attachToRoot is true, the inflated root is added to root during inflation.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivitySearchCategoryListBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ActivitySearchCategoryListBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_search_category_list, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static ActivitySearchCategoryListBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // Inflates with no parent and no attach, so the caller must add the returned root view to
        // a container itself.
        return (ActivitySearchCategoryListBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_search_category_list, null, false, component);
    }
}
