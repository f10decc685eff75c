/*
 * Declares the typed binding for view_vip_title_layout, exposing an arrow image and two text views
 * as public final fields that the constructor sets once. The overloads without a component pass
 * DataBindingUtil.getDefaultComponent() to the deprecated Object-component overloads. Those
 * overloads call ViewDataBinding's bind or inflateInternal with this layout's resource id and cast
 * the result to this type.
 */
package com.cynonor.goodreels.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cynonor.goodreels.R;

public abstract class ViewVipTitleLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivVipTitleArrow;

  @NonNull
  public final TextView tvVipAutoRenew;

  @NonNull
  public final TextView tvVipUnlockAll;

  /**
   * The parameter order is arrow, auto-renew text, then unlock-all text. The subclass must pass
   * its mapped views in this order, not in slot order.
   */
  public ViewVipTitleLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivVipTitleArrow, TextView tvVipAutoRenew, TextView tvVipUnlockAll) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivVipTitleArrow = ivVipTitleArrow;
    this.tvVipAutoRenew = tvVipAutoRenew;
    this.tvVipUnlockAll = tvVipUnlockAll;
  }

  public static ViewVipTitleLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewVipTitleLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of 
   * type DataBindingComponent.
   */
  @Deprecated
  public static ViewVipTitleLayoutBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The cast assumes that the binding built for view_vip_title_layout is of this type, so the
    // view must come from that layout.
    return (ViewVipTitleLayoutBinding)bind(bindingComponent, view, R.layout.view_vip_title_layout);
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of 
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ViewVipTitleLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // When attachToRoot is false, the root only lends layout parameters and the caller adds the
    // inflated view itself.
    return (ViewVipTitleLayoutBinding)inflateInternal(inflater, R.layout.view_vip_title_layout, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ViewVipTitleLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of 
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ViewVipTitleLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Inflates with no parent and no attachment, so the caller places binding.getRoot() itself.
    return (ViewVipTitleLayoutBinding)inflateInternal(inflater, R.layout.view_vip_title_layout, null, false, bindingComponent);
  }
}
