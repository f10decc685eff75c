/*
 * Holds the two views of the member recharge layout, a DiscreteScrollView and a RecyclerView.
 * Static factories either inflate R.layout.view_recharge_member_layout or bind a view inflated
 * from it. Overloads without a component forward with DataBindingUtil's default component, and the
 * deprecated overloads call ViewDataBinding.
 */
package com.cynonor.goodreels.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.cynonor.goodreels.R;
import com.cynonor.goodreels.view.discretescrollview.DiscreteScrollView;

public abstract class ViewRechargeMemberLayoutBinding extends ViewDataBinding {
  @NonNull
  public final DiscreteScrollView discreteScrollView;

  @NonNull
  public final RecyclerView recyclerVip;

  /**
   * The two views differ in type, so they cannot be passed in swapped order.
   */
  public ViewRechargeMemberLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, DiscreteScrollView discreteScrollView, RecyclerView recyclerVip) {
    super(_bindingComponent, _root, _localFieldCount);
    this.discreteScrollView = discreteScrollView;
    this.recyclerVip = recyclerVip;
  }

  /**
   * attachToRoot true adds the inflated root to root. Otherwise root only provides layout
   * parameters.
   */
  @NonNull
  public static ViewRechargeMemberLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with a null parent and attachToRoot false.
   */
  @NonNull
  public static ViewRechargeMemberLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewRechargeMemberLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewRechargeMemberLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewRechargeMemberLayoutBinding>inflateInternal(inflater, R.layout.view_recharge_member_layout, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ViewRechargeMemberLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewRechargeMemberLayoutBinding>inflateInternal(inflater, R.layout.view_recharge_member_layout, null, false, component);
  }

  @Deprecated
  @Nullable
  public static ViewRechargeMemberLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Casts the binding that ViewDataBinding.bind returns for this layout id. This overload is
    // declared nullable.
    return (ViewRechargeMemberLayoutBinding)bind(component, view, R.layout.view_recharge_member_layout);
  }
}
