/*
 * Wraps R.layout.dialog_vip_points_guide_layout in a typed object that holds a close ImageView and
 * three TextViews: a button, a detail text and a title. inflate creates the views and the binding
 * together, while bind attaches to a tree that was inflated earlier from this layout. The concrete
 * subclass does the id lookup and passes the four views to the protected constructor in the order
 * it declares. Each short overload forwards with DataBindingUtil.getDefaultComponent(), so there
 * is one path per entry style.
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
 * Binding for R.layout.dialog_vip_points_guide_layout. Each final field is a view from that layout, set once in the
 * constructor.
 */
public abstract class DialogVipPointsGuideLayoutBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView ivClose;

  @NonNull
  public final android.widget.TextView vipPointsGoBtn;

  @NonNull
  public final android.widget.TextView vipPointsGuideDetail;

  @NonNull
  public final android.widget.TextView vipPointsGuideTitle;

  /**
   * The argument order must match the slot order used by the subclass (ivClose 1, vipPointsGoBtn
   * 2, vipPointsGuideDetail 3, vipPointsGuideTitle 4); swapping two TextView parameters would
   * compile yet bind the wrong views.
   */
  protected DialogVipPointsGuideLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView ivClose, android.widget.TextView vipPointsGoBtn, android.widget.TextView vipPointsGuideDetail, android.widget.TextView vipPointsGuideTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivClose = ivClose;
    this.vipPointsGoBtn = vipPointsGoBtn;
    this.vipPointsGuideDetail = vipPointsGuideDetail;
    this.vipPointsGuideTitle = vipPointsGuideTitle;
  }

  @NonNull
  public static DialogVipPointsGuideLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogVipPointsGuideLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root is used only for layout params, and the caller adds the
    // returned root view to it later.
    return ViewDataBinding.<DialogVipPointsGuideLayoutBinding>inflateInternal(inflater, R.layout.dialog_vip_points_guide_layout, root, attachToRoot, component);
  }

  @NonNull
  public static DialogVipPointsGuideLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogVipPointsGuideLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent, so the root's layout_ attributes wait until the view is placed in a
    // container.
    return ViewDataBinding.<DialogVipPointsGuideLayoutBinding>inflateInternal(inflater, R.layout.dialog_vip_points_guide_layout, null, false, component);
  }

  public static DialogVipPointsGuideLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogVipPointsGuideLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of dialog_vip_points_guide_layout for this cast to hold.
    return (DialogVipPointsGuideLayoutBinding) bind(component, view, R.layout.dialog_vip_points_guide_layout);
  }
}
