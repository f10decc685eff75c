/*
 * Holds typed references to the two views of the view_book_single_raw_layout layout: a
 * GnHorizontalRecyclerView and a title TextView. Callers get an instance only through the static
 * bind and inflate methods, which pass this layout's id to the data binding library and cast the
 * result. Each overload lacking a component argument supplies DataBindingUtil.getDefaultComponent
 * and forwards to the component-taking overload, so all paths end in ViewDataBinding.bind or
 * inflateInternal.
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
import com.cynonor.goodreels.view.GnHorizontalRecyclerView;

public abstract class ViewBookSingleRawLayoutBinding extends ViewDataBinding {

    @NonNull
    public final GnHorizontalRecyclerView recyclerView;

    @NonNull
    public final TextView tvTitle;

    /**
     * Stores the two views exactly as given; the subclass decides which found view becomes which
     * field.
     */
    public ViewBookSingleRawLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                          GnHorizontalRecyclerView recyclerView, TextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.tvTitle = tvTitle;
    }

    /**
     * The default component is null unless set through DataBindingUtil.setDefaultComponent.
     */
    public static ViewBookSingleRawLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ViewBookSingleRawLayoutBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast relies on the view having been inflated from view_book_single_raw_layout, whose
        // id is passed here.
        return (ViewBookSingleRawLayoutBinding) bind(component, view, R.layout.view_book_single_raw_layout);
    }

    @NonNull
    public static ViewBookSingleRawLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ViewBookSingleRawLayoutBinding inflate(@NonNull LayoutInflater inflater,
                                                         @Nullable ViewGroup root, boolean attachToRoot) {
        // Forwards to the deprecated four-argument overload with the default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());

    }

    @Deprecated
    @NonNull
    public static ViewBookSingleRawLayoutBinding inflate(@NonNull LayoutInflater inflater,
                                                         @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When root is non-null and attachToRoot is true, the tree is added to root during this
        // call; otherwise the caller attaches getRoot().
        return (ViewBookSingleRawLayoutBinding) inflateInternal(inflater, R.layout.view_book_single_raw_layout,
                root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static ViewBookSingleRawLayoutBinding inflate(@NonNull LayoutInflater inflater,
                                                         @Nullable Object component) {
        // A null root with attachToRoot false yields a detached tree without parent layout
        // parameters.
        return (ViewBookSingleRawLayoutBinding) inflateInternal(inflater, R.layout.view_book_single_raw_layout,
                null, false, component);
    }
}
