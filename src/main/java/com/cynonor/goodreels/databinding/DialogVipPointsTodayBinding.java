/*
 * Wraps R.layout.dialog_vip_points_today in a typed object that holds a close ImageView, an earn
 * button container and a points TextView. Callers either inflate the layout through this class,
 * which creates the views and the binding in one step, or pass an already inflated root to bind.
 * The concrete subclass resolves the three views by id and hands them to the protected
 * constructor. The two-argument and three-argument inflate forms, like bind(view), fill in
 * DataBindingUtil.getDefaultComponent().
 */
package com.cynonor.goodreels.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cynonor.goodreels.R;

/**
 * Binding for R.layout.dialog_vip_points_today. Each final field is a view from that layout, set once in the
 * constructor.
 */
public abstract class DialogVipPointsTodayBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView imgClose;

  @NonNull
  public final android.widget.RelativeLayout rlEarnBtn;

  @NonNull
  public final android.widget.TextView tvPoints;

  /**
   * The parameter order must follow the subclass's slots: imgClose 1, rlEarnBtn 2, tvPoints 3.
   */
  protected DialogVipPointsTodayBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView imgClose, android.widget.RelativeLayout rlEarnBtn, android.widget.TextView tvPoints) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgClose = imgClose;
    this.rlEarnBtn = rlEarnBtn;
    this.tvPoints = tvPoints;
  }

  @NonNull
  public static DialogVipPointsTodayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogVipPointsTodayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the root view is added to root at once, and the binding still refers
    // to the layout's own root view.
    return ViewDataBinding.<DialogVipPointsTodayBinding>inflateInternal(inflater, R.layout.dialog_vip_points_today, root, attachToRoot, component);
  }

  @NonNull
  public static DialogVipPointsTodayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogVipPointsTodayBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent, no attach: the returned root is detached, and its layout_ attributes apply once
    // it is placed in a container.
    return ViewDataBinding.<DialogVipPointsTodayBinding>inflateInternal(inflater, R.layout.dialog_vip_points_today, null, false, component);
  }

  public static DialogVipPointsTodayBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogVipPointsTodayBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is valid only when view was inflated from dialog_vip_points_today.
    return (DialogVipPointsTodayBinding) bind(component, view, R.layout.dialog_vip_points_today);
  }
}
