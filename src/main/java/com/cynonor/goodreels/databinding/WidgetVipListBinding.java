/*
 * Holds final references to the views of R.layout.widget_vip_list and offers static inflate and
 * bind factories for that layout. inflate builds the view tree from the resource and returns its
 * binding, while bind wraps a tree that already exists. The constructor only stores what a
 * subclass passes, so all view lookup and casting happen before it runs.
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
import com.cynonor.goodreels.view.StatusView;
import com.cynonor.goodreels.view.recharge.PayNowBottomView;
import com.cynonor.goodreels.view.recharge.RechargeWebPayView;
import com.cynonor.goodreels.widget.member.RechargeMemberView;

/**
 * Abstract, so a concrete subclass decides which view goes into which field.
 */
public abstract class WidgetVipListBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout consDownload;

  @NonNull
  public final ConstraintLayout consVipRechargeTop;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivCloseNew;

  @NonNull
  public final ImageView ivTop;

  @NonNull
  public final ImageView ivTopNew;

  @NonNull
  public final PayNowBottomView mPayNowBottomView;

  @NonNull
  public final RechargeWebPayView mRechargeWebPayView;

  @NonNull
  public final RechargeMemberView memberView;

  @NonNull
  public final StatusView statusView;

  @NonNull
  public final TextView tvDes;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTitleNew;

  @NonNull
  public final FrameLayout vipContentLayout;

  @NonNull
  public final LinearLayout vipListRoot;

  /**
   * Parameters are in alphabetical order of field name. Four are ImageViews and three are
   * TextViews, so swapping two of the same type compiles but assigns the wrong view.
   */
  public WidgetVipListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout consDownload, ConstraintLayout consVipRechargeTop, ImageView ivClose,
      ImageView ivCloseNew, ImageView ivTop, ImageView ivTopNew, PayNowBottomView mPayNowBottomView,
      RechargeWebPayView mRechargeWebPayView, RechargeMemberView memberView, StatusView statusView,
      TextView tvDes, TextView tvTitle, TextView tvTitleNew, FrameLayout vipContentLayout,
      LinearLayout vipListRoot) {
    // Called first, as Java requires; the view fields are still unset while the superclass
    // constructor runs.
    super(_bindingComponent, _root, _localFieldCount);
    this.consDownload = consDownload;
    this.consVipRechargeTop = consVipRechargeTop;
    this.ivClose = ivClose;
    this.ivCloseNew = ivCloseNew;
    this.ivTop = ivTop;
    this.ivTopNew = ivTopNew;
    this.mPayNowBottomView = mPayNowBottomView;
    this.mRechargeWebPayView = mRechargeWebPayView;
    this.memberView = memberView;
    this.statusView = statusView;
    this.tvDes = tvDes;
    this.tvTitle = tvTitle;
    this.tvTitleNew = tvTitleNew;
    this.vipContentLayout = vipContentLayout;
    this.vipListRoot = vipListRoot;
  }

  @NonNull
  public static WidgetVipListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes the default component from DataBindingUtil, which is null unless the app has set one.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static WidgetVipListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // Inflates widget_vip_list. With a non-null parent, the root gets that parent's layout params
    // even when attachToParent is false.
    return ViewDataBinding.<WidgetVipListBinding>inflateInternal(inflater, R.layout.widget_vip_list, parent, attachToParent, component);
  }

  @NonNull
  public static WidgetVipListBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the overload above with no parent, so the root has no container layout params.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static WidgetVipListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Always inflates detached with no parent, which leaves attaching the root to the caller.
    return ViewDataBinding.<WidgetVipListBinding>inflateInternal(inflater, R.layout.widget_vip_list, null, false, component);
  }

  public static WidgetVipListBinding bind(@NonNull View view) {
    // Wraps an existing view rather than inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WidgetVipListBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if the binding found for widget_vip_list is a WidgetVipListBinding.
    return (WidgetVipListBinding)bind(component, view, R.layout.widget_vip_list);
  }
}
