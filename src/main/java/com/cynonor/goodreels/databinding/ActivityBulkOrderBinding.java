/*
 * Holds typed references to the views of the activity_bulk_order layout, plus the
 * BulkOrderViewModel variable attached to it. The constructor stores each view that a subclass
 * passes in. The static inflate overloads create the layout through
 * ViewDataBinding.inflateInternal with R.layout.activity_bulk_order, and bind wraps a view already
 * inflated from that layout. Overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent().
 */
package com.cynonor.goodreels.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lihang.ShadowLayout;
import com.cynonor.goodreels.R;
import com.cynonor.goodreels.view.common.TitleCommonView;
import com.cynonor.goodreels.viewmodels.BulkOrderViewModel;

public abstract class ActivityBulkOrderBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout coinsLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ShadowLayout shadowLayout;

  @NonNull
  public final TitleCommonView titleCommonView;

  @NonNull
  public final TextView tvBonus;

  @NonNull
  public final TextView tvBonusTip;

  @NonNull
  public final TextView tvBuyMore;

  @NonNull
  public final TextView tvBuyMoreTip;

  @NonNull
  public final TextView tvCoins;

  @NonNull
  public final TextView tvCoinsTip;

  @NonNull
  public final TextView tvMsg;

  @NonNull
  public final TextView tvTopCoins;

  /**
   * Assigned only through setBulkOrderViewModel, which subclasses implement; getBulkOrderViewModel
   * returns it unchanged and may return null.
   */
  @Bindable
  protected BulkOrderViewModel mBulkOrderViewModel;

  /**
   * Each view argument is stored once in a final field; the subclass decides which mapped view
   * goes into which parameter.
   */
  public ActivityBulkOrderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout coinsLayout, RecyclerView recyclerView, ShadowLayout shadowLayout,
      TitleCommonView titleCommonView, TextView tvBonus, TextView tvBonusTip, TextView tvBuyMore,
      TextView tvBuyMoreTip, TextView tvCoins, TextView tvCoinsTip, TextView tvMsg,
      TextView tvTopCoins) {
    super(_bindingComponent, _root, _localFieldCount);
    this.coinsLayout = coinsLayout;
    this.recyclerView = recyclerView;
    this.shadowLayout = shadowLayout;
    this.titleCommonView = titleCommonView;
    this.tvBonus = tvBonus;
    this.tvBonusTip = tvBonusTip;
    this.tvBuyMore = tvBuyMore;
    this.tvBuyMoreTip = tvBuyMoreTip;
    this.tvCoins = tvCoins;
    this.tvCoinsTip = tvCoinsTip;
    this.tvMsg = tvMsg;
    this.tvTopCoins = tvTopCoins;
  }

  /**
   * Subclasses decide whether setting the model also schedules a rebind of the views.
   */
  public abstract void setBulkOrderViewModel(@Nullable BulkOrderViewModel bulkOrderViewModel);

  @Nullable
  public BulkOrderViewModel getBulkOrderViewModel() {
    return mBulkOrderViewModel;
  }

  @NonNull
  public static ActivityBulkOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated tree is added to root; with false, root is only used for
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityBulkOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id fixes which XML is inflated; the result is cast to this binding type.
    return ViewDataBinding.<ActivityBulkOrderBinding>inflateInternal(inflater, R.layout.activity_bulk_order, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityBulkOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityBulkOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so no parent layout parameters are applied to
    // the root view.
    return ViewDataBinding.<ActivityBulkOrderBinding>inflateInternal(inflater, R.layout.activity_bulk_order, null, false, component);
  }

  public static ActivityBulkOrderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityBulkOrderBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an activity_bulk_order layout for the cast to hold.
    return (ActivityBulkOrderBinding)bind(component, view, R.layout.activity_bulk_order);
  }
}
