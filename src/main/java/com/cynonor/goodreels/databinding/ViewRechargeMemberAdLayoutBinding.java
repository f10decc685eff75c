/*
 * Defines the data binding type for R.layout.view_recharge_member_ad_layout, exposing a clickable
 * FrameLayout, a BookImageView, two ImageViews and three TextViews. The class only holds view
 * references; the data binding library inflates the layout and creates the concrete subclass for
 * this layout ID. The inflate and bind overloads without a component fill in the default one, then
 * call the deprecated overloads that do the work.
 */
package com.cynonor.goodreels.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cynonor.goodreels.R;
import com.cynonor.goodreels.view.BookImageView;

public abstract class ViewRechargeMemberAdLayoutBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout adPerDayUnlockBtn;

  @NonNull
  public final BookImageView bookImage;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final ImageView ivAdPerDay;

  @NonNull
  public final TextView tvAdPerDayTitle;

  @NonNull
  public final TextView tvWatchToday;

  @NonNull
  public final TextView tvWatchTodayCount;

  /**
   * Views arrive already found by the implementation; the constructor just stores them, in field
   * name order.
   */
  public ViewRechargeMemberAdLayoutBinding(Object bindingComponent, View root, int localFieldCount,
      FrameLayout adPerDayUnlockBtn, BookImageView bookImage, ImageView imgClose,
      ImageView ivAdPerDay, TextView tvAdPerDayTitle, TextView tvWatchToday,
      TextView tvWatchTodayCount) {
    super(bindingComponent, root, localFieldCount);
    this.adPerDayUnlockBtn = adPerDayUnlockBtn;
    this.bookImage = bookImage;
    this.imgClose = imgClose;
    this.ivAdPerDay = ivAdPerDay;
    this.tvAdPerDayTitle = tvAdPerDayTitle;
    this.tvWatchToday = tvWatchToday;
    this.tvWatchTodayCount = tvWatchTodayCount;
  }

  @NonNull
  public static ViewRechargeMemberAdLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component and keeps the caller's choice of attaching to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater)} or {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @NonNull
  @Deprecated
  public static ViewRechargeMemberAdLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The library inflates the layout under root, attaching when attachToRoot is true, and returns
    // the implementation registered for this layout.
    return ViewDataBinding.<ViewRechargeMemberAdLayoutBinding>inflateInternal(inflater, R.layout.view_recharge_member_ad_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ViewRechargeMemberAdLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater)} or {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @NonNull
  @Deprecated
  public static ViewRechargeMemberAdLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the returned root is unattached and its XML layout
    // parameters are not applied.
    return ViewDataBinding.<ViewRechargeMemberAdLayoutBinding>inflateInternal(inflater, R.layout.view_recharge_member_ad_layout, null, false, component);
  }

  public static ViewRechargeMemberAdLayoutBinding bind(@NonNull View view) {
    // Binds an inflated view through the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #bind(View)}
   */
  @Deprecated
  public static ViewRechargeMemberAdLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // Resolves the implementation for this layout ID; the cast holds only for views inflated from
    // view_recharge_member_ad_layout.
    return (ViewRechargeMemberAdLayoutBinding)bind(component, view, R.layout.view_recharge_member_ad_layout);
  }
}
