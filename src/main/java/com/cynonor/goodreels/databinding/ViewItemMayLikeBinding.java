/*
 * Exposes three views of the may-like item as public final fields: the rounded cover, the
 * ConstraintLayout around it, and the name text. Static inflate overloads create
 * R.layout.view_item_may_like through inflateInternal, and bind overloads attach to an already
 * inflated view. Overloads lacking a component use DataBindingUtil's default. The concrete
 * subclass finds the views and passes them to the constructor.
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
import com.cynonor.goodreels.view.RoundRectImageView;

public abstract class ViewItemMayLikeBinding extends ViewDataBinding {
  @NonNull
  public final RoundRectImageView cover;

  @NonNull
  public final ConstraintLayout coverConstraintLayout;

  @NonNull
  public final TextView name;

  /**
   * The subclass passes cover from slot 2, coverConstraintLayout from slot 0 and name from slot 1,
   * so this parameter order and those casts must change together.
   */
  public ViewItemMayLikeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RoundRectImageView cover, ConstraintLayout coverConstraintLayout, TextView name) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cover = cover;
    this.coverConstraintLayout = coverConstraintLayout;
    this.name = name;
  }

  @NonNull
  public static ViewItemMayLikeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot false lets root supply only layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewItemMayLikeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewItemMayLikeBinding>inflateInternal(inflater, R.layout.view_item_may_like, root, attachToRoot, component);
  }

  @NonNull
  public static ViewItemMayLikeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root view gets no layout parameters from a container until
    // the caller adds it.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewItemMayLikeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewItemMayLikeBinding>inflateInternal(inflater, R.layout.view_item_may_like, null, false, component);
  }

  public static ViewItemMayLikeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewItemMayLikeBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view came from view_item_may_like.
    return (ViewItemMayLikeBinding)bind(component, view, R.layout.view_item_may_like);
  }
}
