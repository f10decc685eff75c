/*
 * Exposes the six views of R.layout.view_book_tag_aggregation_component: a CardView container, two
 * ImageViews, a title LinearLayout, a TextView and a RecyclerView. Callers get an instance either
 * by inflating the layout or by binding a root that is already inflated. Every overload ends in
 * the library's bind or inflateInternal with this layout id, using the default binding component
 * unless one is given. The subclass finds the views and hands them to the constructor, which only
 * stores them. The fields are final, so they refer to the same views for the whole life of the
 * binding.
 */
package com.cynonor.goodreels.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.cynonor.goodreels.R;

public abstract class ViewBookTagAggregationComponentBinding extends ViewDataBinding {
    @NonNull
    public final ImageView imgArrow;

    @NonNull
    public final ImageView imgBg;

    @NonNull
    public final LinearLayout linTitle;

    /**
     * Holds the root of the layout, which the subclass takes from slot 0.
     */
    @NonNull
    public final CardView llCard;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TextView tvTitle;

    /**
     * The arguments arrive in alphabetical order of field name, not in layout order. The subclass
     * maps its slots to this order.
     */
    public ViewBookTagAggregationComponentBinding(Object _bindingComponent, View _root,
            int _localFieldCount, ImageView imgArrow, ImageView imgBg, LinearLayout linTitle,
            CardView llCard, RecyclerView recyclerView, TextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imgArrow = imgArrow;
        this.imgBg = imgBg;
        this.linTitle = linTitle;
        this.llCard = llCard;
        this.recyclerView = recyclerView;
        this.tvTitle = tvTitle;
    }

    /**
     * Uses the default binding component. The view must be the root of this layout.
     */
    public static ViewBookTagAggregationComponentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ViewBookTagAggregationComponentBinding bind(@NonNull View view,
            @Nullable Object component) {
        return (ViewBookTagAggregationComponentBinding)bind(component, view, R.layout.view_book_tag_aggregation_component);
    }

    @NonNull
    public static ViewBookTagAggregationComponentBinding inflate(@NonNull LayoutInflater inflater) {
        // Goes through the deprecated overload with no parent, so no layout params from a parent
        // are applied to the root.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ViewBookTagAggregationComponentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ViewBookTagAggregationComponentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Casts the general binding returned for this layout id to the concrete type.
        return (ViewBookTagAggregationComponentBinding)inflateInternal(inflater, R.layout.view_book_tag_aggregation_component, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static ViewBookTagAggregationComponentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return (ViewBookTagAggregationComponentBinding)inflateInternal(inflater, R.layout.view_book_tag_aggregation_component, null, false, component);
    }
}
