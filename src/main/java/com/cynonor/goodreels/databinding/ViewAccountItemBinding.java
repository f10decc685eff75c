/*
 * Gives typed access to the three views of the account item layout and builds instances of it.
 * Every inflate overload ends in ViewDataBinding.inflateInternal with R.layout.view_account_item.
 * The overloads without a component first fetch DataBindingUtil.getDefaultComponent() and pass it
 * on. bind wraps a view that is already inflated in the same way. The concrete subclass fills the
 * public view fields through the constructor, so they are fixed once the binding exists.
 */
package com.cynonor.goodreels.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cynonor.goodreels.R;

public abstract class ViewAccountItemBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final TextView tvAccount;

  @NonNull
  public final TextView tvTag;

  /**
   * Stores the views handed in by the subclass; _localFieldCount goes straight to the base class
   * unchanged.
   */
  public ViewAccountItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout root, TextView tvAccount, TextView tvTag) {
    super(_bindingComponent, _root, _localFieldCount);
    this.root = root;
    this.tvAccount = tvAccount;
    this.tvTag = tvTag;
  }

  /**
   * Inflates with no parent and attachToRoot false, so the caller must add the returned root to a
   * container itself.
   */
  @NonNull
  public static ViewAccountItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewAccountItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewAccountItemBinding>inflateInternal(inflater, R.layout.view_account_item, null, false, component);
  }

  @NonNull
  public static ViewAccountItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewAccountItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewAccountItemBinding>inflateInternal(inflater, R.layout.view_account_item, root, attachToRoot, component);
  }

  /**
   * Looks up the default component, then casts the result of the base bind, which assumes the view
   * was inflated from view_account_item.
   */
  public static ViewAccountItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewAccountItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (ViewAccountItemBinding)bind(component, view, R.layout.view_account_item);
  }
}
