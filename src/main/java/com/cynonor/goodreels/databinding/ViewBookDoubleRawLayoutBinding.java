/*
 * Declares the typed handles for a titled horizontal list layout, a GnHorizontalRecyclerView and a
 * title TextView, and the static ways to get a binding for R.layout.view_book_double_raw_layout.
 * The short inflate and bind overloads fill in DataBindingUtil.getDefaultComponent() and pass to
 * the deprecated ones, which hand the layout id to inflateInternal or bind. A concrete subclass
 * finds the views and supplies them through the constructor.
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

public abstract class ViewBookDoubleRawLayoutBinding extends ViewDataBinding {
    @NonNull
    public final GnHorizontalRecyclerView recyclerView;
    @NonNull
    public final TextView tvTitle;

    public ViewBookDoubleRawLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
        GnHorizontalRecyclerView recyclerView, TextView tvTitle) {
        // _localFieldCount is how many observable fields the binding tracks; the subclass passes
        // 0.
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.tvTitle = tvTitle;
    }
    @NonNull
    public static ViewBookDoubleRawLayoutBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true the inflated views are added to root; with false root only shapes
        // their layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ViewBookDoubleRawLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Ends up with a null parent and attachToRoot false, so the caller must add the returned
        // root to a view tree itself.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ViewBookDoubleRawLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ViewBookDoubleRawLayoutBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The type argument fixes the return type; the layout id picks which XML is inflated.
        return ViewDataBinding.<ViewBookDoubleRawLayoutBinding>inflateInternal(inflater, R.layout.view_book_double_raw_layout, root, attachToRoot, component);
    }
    @Deprecated
    @NonNull
    public static ViewBookDoubleRawLayoutBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        return ViewDataBinding.<ViewBookDoubleRawLayoutBinding>inflateInternal(inflater, R.layout.view_book_double_raw_layout, null, false, component);
    }
    @Deprecated
    public static ViewBookDoubleRawLayoutBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only when the view was inflated from this layout.
        return (ViewBookDoubleRawLayoutBinding)bind(component, view, R.layout.view_book_double_raw_layout);
    }
}
