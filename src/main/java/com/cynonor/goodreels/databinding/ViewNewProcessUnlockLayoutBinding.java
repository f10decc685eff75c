/*
 * Gives typed access to the twelve views of view_new_process_unlock_layout through the same
 * inflate and bind entry points as the last-page binding. Every inflate overload ends in
 * inflateInternal with this layout id, and both bind overloads end in ViewDataBinding.bind. The
 * ViewNewProcessUnlockLayoutBindingImpl subclass resolves the views and passes them to the
 * constructor. Each view is stored once in a final field.
 */
package com.cynonor.goodreels.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cynonor.goodreels.R;
import com.cynonor.goodreels.widget.member.RechargeMemberView;

/**
 * Abstract, so instances are built only by the subclass, which casts each mapped view before
 * passing it up.
 */
public abstract class ViewNewProcessUnlockLayoutBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout autoUnlockBtn;

  @NonNull
  public final ImageView autoUnlockIcon;

  @NonNull
  public final ImageView imgVip;

  @NonNull
  public final LinearLayout llTitleContent;

  /**
   * Named without the trailing 2 used by the last-page binding, so code that handles both layouts
   * can't use one field name for this view.
   */
  @NonNull
  public final LinearLayout llUnlockContentCenter;

  @NonNull
  public final ConstraintLayout llVipContent;

  @NonNull
  public final RechargeMemberView mRechargeMemberView;

  @NonNull
  public final TextView tvMoneyCount;

  @NonNull
  public final TextView tvSubTitle;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUnLock;

  @NonNull
  public final ConstraintLayout unlockView;

  /**
   * The subclass supplies these positionally; reordering same-typed parameters here without
   * changing its super call would misassign views with no compile error.
   */
  public ViewNewProcessUnlockLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout autoUnlockBtn, ImageView autoUnlockIcon,
      ImageView imgVip, LinearLayout llTitleContent, LinearLayout llUnlockContentCenter,
      ConstraintLayout llVipContent, RechargeMemberView mRechargeMemberView, TextView tvMoneyCount,
      TextView tvSubTitle, TextView tvTitle, TextView tvUnLock, ConstraintLayout unlockView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.autoUnlockBtn = autoUnlockBtn;
    this.autoUnlockIcon = autoUnlockIcon;
    this.imgVip = imgVip;
    this.llTitleContent = llTitleContent;
    this.llUnlockContentCenter = llUnlockContentCenter;
    this.llVipContent = llVipContent;
    this.mRechargeMemberView = mRechargeMemberView;
    this.tvMoneyCount = tvMoneyCount;
    this.tvSubTitle = tvSubTitle;
    this.tvTitle = tvTitle;
    this.tvUnLock = tvUnLock;
    this.unlockView = unlockView;
  }

  @NonNull
  public static ViewNewProcessUnlockLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewNewProcessUnlockLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the unlock layout and casts the result to this binding type.
    return ViewDataBinding.<ViewNewProcessUnlockLayoutBinding>inflateInternal(inflater, R.layout.view_new_process_unlock_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ViewNewProcessUnlockLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes through the two-argument overload with the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewNewProcessUnlockLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and no attach mean the caller must add the returned root to a container
    // itself.
    return ViewDataBinding.<ViewNewProcessUnlockLayoutBinding>inflateInternal(inflater, R.layout.view_new_process_unlock_layout, null, false, component);
  }

  public static ViewNewProcessUnlockLayoutBinding bind(@NonNull View view) {
    // For a view already inflated from this layout; fills in the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewNewProcessUnlockLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only when the view belongs to view_new_process_unlock_layout.
    return (ViewNewProcessUnlockLayoutBinding)bind(component, view, R.layout.view_new_process_unlock_layout);
  }
}
