/*
 * Declares the typed handles for a titled list layout, a RecyclerView and a title TextView, and
 * the static ways to get a binding for R.layout.view_book_introduce_layout. The inflate and bind
 * overloads without a component fill in DataBindingUtil.getDefaultComponent() and forward to the
 * deprecated overloads, which hand the layout id to inflateInternal or bind. A subclass
 * constructor supplies the two views after they are found in the inflated tree.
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
import androidx.recyclerview.widget.RecyclerView;

import com.cynonor.goodreels.R;

public abstract class ViewBookIntroduceLayoutBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final TextView tvTitle;

    public ViewBookIntroduceLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
        RecyclerView recyclerView, TextView tvTitle) {
        // _localFieldCount tells the base binding how many observable fields to track.
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.tvTitle = tvTitle;
    }
    @NonNull
    public static ViewBookIntroduceLayoutBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // attachToRoot true adds the inflated views to root; false uses root only for layout
        // parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ViewBookIntroduceLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Forwards to the overload that passes a null parent and false, so the result is not
        // attached anywhere.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ViewBookIntroduceLayoutBinding bind(@NonNull View view) {
        // Wraps a view already inflated from this layout instead of inflating a new one.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ViewBookIntroduceLayoutBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The type argument sets the return type; the layout id selects the XML inflated.
        return ViewDataBinding.<ViewBookIntroduceLayoutBinding>inflateInternal(inflater, R.layout.view_book_introduce_layout, root, attachToRoot, component);
    }
    @Deprecated
    @NonNull
    public static ViewBookIntroduceLayoutBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        return ViewDataBinding.<ViewBookIntroduceLayoutBinding>inflateInternal(inflater, R.layout.view_book_introduce_layout, null, false, component);
    }
    @Deprecated
    public static ViewBookIntroduceLayoutBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast relies on the view having come from this layout id.
        return (ViewBookIntroduceLayoutBinding)bind(component, view, R.layout.view_book_introduce_layout);
    }
}
