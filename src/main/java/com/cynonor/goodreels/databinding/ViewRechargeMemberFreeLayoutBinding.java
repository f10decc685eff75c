/*
 * Exposes the eight views of the free member recharge layout as final fields. Static factories
 * inflate R.layout.view_recharge_member_free_layout or bind an inflated view, first adding
 * DataBindingUtil's default component when none is given. ViewRechargeMemberFreeLayoutBindingImpl
 * below is the subclass that supplies the views.
 */
package com.cynonor.goodreels.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cynonor.goodreels.R;

public abstract class ViewRechargeMemberFreeLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgRightNew;

  @NonNull
  public final ImageView memberViewBgNew;

  /**
   * ViewRechargeMemberFreeLayoutBindingImpl fills this from slot 0 of its bindings array, which
   * holds the layout's root view.
   */
  @NonNull
  public final ConstraintLayout memberViewFreeLayout;

  @NonNull
  public final TextView tvRightLabel;

  @NonNull
  public final TextView tvSubTitleNew1;

  @NonNull
  public final TextView tvSubTitleNew2;

  @NonNull
  public final TextView tvSubTitleNew3;

  @NonNull
  public final TextView tvTitleNew;

  /**
   * The five TextView parameters are interchangeable for the compiler, so their order must match
   * the fields exactly.
   */
  public ViewRechargeMemberFreeLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView imgRightNew, ImageView memberViewBgNew,
      ConstraintLayout memberViewFreeLayout, TextView tvRightLabel, TextView tvSubTitleNew1,
      TextView tvSubTitleNew2, TextView tvSubTitleNew3, TextView tvTitleNew) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgRightNew = imgRightNew;
    this.memberViewBgNew = memberViewBgNew;
    this.memberViewFreeLayout = memberViewFreeLayout;
    this.tvRightLabel = tvRightLabel;
    this.tvSubTitleNew1 = tvSubTitleNew1;
    this.tvSubTitleNew2 = tvSubTitleNew2;
    this.tvSubTitleNew3 = tvSubTitleNew3;
    this.tvTitleNew = tvTitleNew;
  }

  /**
   * The parent supplies layout parameters, and attachToRoot decides whether the inflated root is
   * added to it.
   */
  @NonNull
  public static ViewRechargeMemberFreeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * No parent is given, so the root view carries no container layout parameters.
   */
  @NonNull
  public static ViewRechargeMemberFreeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * For a view already inflated from this layout, forwarding with the default component.
   */
  @NonNull
  public static ViewRechargeMemberFreeLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewRechargeMemberFreeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Both deprecated inflate overloads reach ViewDataBinding.inflateInternal with the same layout
    // id. They differ only in root and attachToRoot.
    return ViewDataBinding.<ViewRechargeMemberFreeLayoutBinding>inflateInternal(inflater, R.layout.view_recharge_member_free_layout, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ViewRechargeMemberFreeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewRechargeMemberFreeLayoutBinding>inflateInternal(inflater, R.layout.view_recharge_member_free_layout, null, false, component);
  }

  @Deprecated
  @Nullable
  public static ViewRechargeMemberFreeLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast result is declared nullable here.
    return (ViewRechargeMemberFreeLayoutBinding)bind(component, view, R.layout.view_recharge_member_free_layout);
  }
}
