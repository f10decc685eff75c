/*
 * Declares the store rank screen's binding: seven final view references set once by the
 * constructor, plus static factories that inflate the layout or bind an existing view. The short
 * inflate and bind forms pass DataBindingUtil's default component to the deprecated forms. Those
 * forms give R.layout.activity_store_rank to ViewDataBinding.inflateInternal or bind.
 * ActivityStoreRankBindingImpl supplies the actual views.
 */
package com.cynonor.goodreels.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cynonor.goodreels.R;

public abstract class ActivityStoreRankBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flContainer;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ImageView imgTitleDecorLeft;

  @NonNull
  public final ImageView imgTitleDecorRight;

  @NonNull
  public final LinearLayout layoutTitleGroup;

  @NonNull
  public final ConstraintLayout layoutTop;

  @NonNull
  public final TextView tvRankTitle;

  /**
   * Takes views the caller has already resolved. The fields are final, so a binding never points
   * at a different view after construction.
   */
  public ActivityStoreRankBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout flContainer, ImageView imgBack, ImageView imgTitleDecorLeft,
      ImageView imgTitleDecorRight, LinearLayout layoutTitleGroup, ConstraintLayout layoutTop,
      TextView tvRankTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flContainer = flContainer;
    this.imgBack = imgBack;
    this.imgTitleDecorLeft = imgTitleDecorLeft;
    this.imgTitleDecorRight = imgTitleDecorRight;
    this.layoutTitleGroup = layoutTitleGroup;
    this.layoutTop = layoutTop;
    this.tvRankTitle = tvRankTitle;
  }

  @NonNull
  public static ActivityStoreRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated layout is added to root. With false, root only supplies
    // layout parameters, as in LayoutInflater.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityStoreRankBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, through the component overload below.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityStoreRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Both inflate paths end in inflateInternal with the store rank layout. A null component is
    // allowed here.
    return ViewDataBinding.<ActivityStoreRankBinding>inflateInternal(inflater, R.layout.activity_store_rank, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityStoreRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false for attach mean the returned root view is detached.
    return ViewDataBinding.<ActivityStoreRankBinding>inflateInternal(inflater, R.layout.activity_store_rank, null, false, component);
  }

  public static ActivityStoreRankBinding bind(@NonNull View view) {
    // Uses the default component, so callers need no component of their own.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityStoreRankBinding bind(@NonNull View view, @Nullable Object component) {
    // The result of ViewDataBinding.bind is cast to this type. The view must therefore come from
    // the activity_store_rank layout, or the cast fails.
    return (ActivityStoreRankBinding)bind(component, view, R.layout.activity_store_rank);
  }
}
