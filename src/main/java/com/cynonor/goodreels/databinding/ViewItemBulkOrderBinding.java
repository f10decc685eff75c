/*
 * Typed holder for the view_item_bulk_order layout, exposing a RelativeLayout and four TextViews
 * for one bulk-order row. It declares no layout variables. The inflate overloads go through
 * ViewDataBinding.inflateInternal with R.layout.view_item_bulk_order, and bind wraps a view
 * already inflated from that layout. Overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent().
 */
package com.cynonor.goodreels.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cynonor.goodreels.R;

public abstract class ViewItemBulkOrderBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout reSelect;

  @NonNull
  public final TextView tvCoins;

  @NonNull
  public final TextView tvCoinsNumb;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvEpisodes;

  /**
   * Each view is stored once in a final field; the subclass maps layout slots to these parameters.
   */
  public ViewItemBulkOrderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout reSelect, TextView tvCoins, TextView tvCoinsNumb, TextView tvDesc,
      TextView tvEpisodes) {
    super(_bindingComponent, _root, _localFieldCount);
    this.reSelect = reSelect;
    this.tvCoins = tvCoins;
    this.tvCoinsNumb = tvCoinsNumb;
    this.tvDesc = tvDesc;
    this.tvEpisodes = tvEpisodes;
  }

  @NonNull
  public static ViewItemBulkOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the row is added to root; with false, root only supplies layout
    // parameters, which suits list rows.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewItemBulkOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewItemBulkOrderBinding>inflateInternal(inflater, R.layout.view_item_bulk_order, root, attachToRoot, component);
  }

  @NonNull
  public static ViewItemBulkOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewItemBulkOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the row's root receives no parent layout parameters.
    return ViewDataBinding.<ViewItemBulkOrderBinding>inflateInternal(inflater, R.layout.view_item_bulk_order, null, false, component);
  }

  public static ViewItemBulkOrderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewItemBulkOrderBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a view_item_bulk_order layout for the cast to hold.
    return (ViewItemBulkOrderBinding)bind(component, view, R.layout.view_item_bulk_order);
  }
}
