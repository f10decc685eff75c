/*
 * Holds typed references to the eight id'd views of the rank aggregation component layout, plus
 * static entry points that inflate it or bind to an existing view. Overloads without a component
 * fill in DataBindingUtil's default component. The component overloads pass the layout resource to
 * ViewDataBinding, which creates the concrete binding and sets these fields through the protected
 * constructor.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.cynonor.goodreels.R;

public abstract class ViewBookRankAggregationComponentBinding extends ViewDataBinding {
  @NonNull
  public final ImageView icMostTrendingEnd;

  @NonNull
  public final ImageView icMostTrendingStart;

  @NonNull
  public final ImageView imgBg;

  @NonNull
  public final ImageView imgBg2;

  @NonNull
  public final LinearLayout linTitle;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvMore;

  @NonNull
  public final TextView tvTitle;

  /**
   * Keeps each view as passed. A subclass must supply views in this field-name order rather than
   * the order they occupy in the layout.
   */
  public ViewBookRankAggregationComponentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView icMostTrendingEnd, ImageView icMostTrendingStart,
      ImageView imgBg, ImageView imgBg2, LinearLayout linTitle, RecyclerView recyclerView,
      TextView tvMore, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icMostTrendingEnd = icMostTrendingEnd;
    this.icMostTrendingStart = icMostTrendingStart;
    this.imgBg = imgBg;
    this.imgBg2 = imgBg2;
    this.linTitle = linTitle;
    this.recyclerView = recyclerView;
    this.tvMore = tvMore;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static ViewBookRankAggregationComponentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards to the four-argument overload with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewBookRankAggregationComponentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewBookRankAggregationComponentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // A null root means the layout's root parameters are dropped, and attachToRoot is then
    // ignored, following LayoutInflater.
    return ViewDataBinding.<ViewBookRankAggregationComponentBinding>inflateInternal(inflater, R.layout.view_book_rank_aggregation_component, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ViewBookRankAggregationComponentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Returns a detached view tree; the caller is responsible for adding the binding's root to a
    // parent.
    return ViewDataBinding.<ViewBookRankAggregationComponentBinding>inflateInternal(inflater, R.layout.view_book_rank_aggregation_component, null, false, component);
  }

  public static ViewBookRankAggregationComponentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewBookRankAggregationComponentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Looks up or creates the binding for a view inflated from this layout, then casts it down
    // from ViewDataBinding.
    return (ViewBookRankAggregationComponentBinding)bind(component, view, R.layout.view_book_rank_aggregation_component);
  }
}
