/*
 * Gives typed access to eight views of the record_vip_item_view layout, together with static ways
 * to inflate that layout or bind an existing view of it. inflate goes through
 * ViewDataBinding.inflateInternal with R.layout.record_vip_item_view. bind casts the result of the
 * base bind to this type. The overloads without a component pass DataBindingUtil's default
 * component to the deprecated overloads that take one. The constructor takes the views from a
 * subclass and stores them in the public final fields.
 */
package com.cynonor.goodreels.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lihang.ShadowLayout;
import com.cynonor.goodreels.R;

public abstract class RecordVipItemViewBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgVipIcon;

  @NonNull
  public final ShadowLayout layoutContent;

  @NonNull
  public final RelativeLayout relAll;

  @NonNull
  public final TextView tvDes;

  @NonNull
  public final TextView tvDiscount;

  @NonNull
  public final TextView tvPayHistoryMoney;

  @NonNull
  public final TextView tvPayNowMoney;

  @NonNull
  public final TextView tvTitle;

  /**
   * The fields are filled in exactly the order of these parameters, so a subclass must not swap
   * any of the five TextView arguments; _localFieldCount is passed through to ViewDataBinding.
   */
  public RecordVipItemViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgVipIcon, ShadowLayout layoutContent, RelativeLayout relAll, TextView tvDes,
      TextView tvDiscount, TextView tvPayHistoryMoney, TextView tvPayNowMoney, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgVipIcon = imgVipIcon;
    this.layoutContent = layoutContent;
    this.relAll = relAll;
    this.tvDes = tvDes;
    this.tvDiscount = tvDiscount;
    this.tvPayHistoryMoney = tvPayHistoryMoney;
    this.tvPayNowMoney = tvPayNowMoney;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static RecordVipItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RecordVipItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<RecordVipItemViewBinding>inflateInternal(inflater, R.layout.record_vip_item_view, null, false, component);
  }

  @NonNull
  public static RecordVipItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // A non-null root provides layout params, and attachToRoot true also adds the inflated view to
    // root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RecordVipItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RecordVipItemViewBinding>inflateInternal(inflater, R.layout.record_vip_item_view, root, attachToRoot, component);
  }

  public static RecordVipItemViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RecordVipItemViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must have been inflated from record_vip_item_view, because the base result is cast
    // to this type without a check.
    return (RecordVipItemViewBinding)bind(component, view, R.layout.record_vip_item_view);
  }
}
