/*
 * Declares the typed handle for view_new_process_ad_unlock_layout: seven view fields, including a
 * BookImageView and a FrameLayout, set once in the constructor. Each inflate overload ends in
 * ViewDataBinding.inflateInternal with this layout id and each bind overload in ViewDataBinding's
 * bind. Overloads without a component pass DataBindingUtil.getDefaultComponent(), which may be
 * null.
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

public abstract class ViewNewProcessAdUnlockLayoutBinding extends ViewDataBinding {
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

  public ViewNewProcessAdUnlockLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout adPerDayUnlockBtn, BookImageView bookImage,
      ImageView imgClose, ImageView ivAdPerDay, TextView tvAdPerDayTitle, TextView tvWatchToday,
      TextView tvWatchTodayCount) {
    // Base-class setup comes before the view fields are stored, so ViewDataBinding sees the root
    // and component first.
    super(_bindingComponent, _root, _localFieldCount);
    this.adPerDayUnlockBtn = adPerDayUnlockBtn;
    this.bookImage = bookImage;
    this.imgClose = imgClose;
    this.ivAdPerDay = ivAdPerDay;
    this.tvAdPerDayTitle = tvAdPerDayTitle;
    this.tvWatchToday = tvWatchToday;
    this.tvWatchTodayCount = tvWatchTodayCount;
  }

  @NonNull
  public static ViewNewProcessAdUnlockLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewNewProcessAdUnlockLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewNewProcessAdUnlockLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot together with root decides whether the inflated view is added to a parent; a
    // null root returns it detached.
    return ViewDataBinding.<ViewNewProcessAdUnlockLayoutBinding>inflateInternal(inflater, R.layout.view_new_process_ad_unlock_layout, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ViewNewProcessAdUnlockLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Always inflates detached, so the caller places the returned root view.
    return ViewDataBinding.<ViewNewProcessAdUnlockLayoutBinding>inflateInternal(inflater, R.layout.view_new_process_ad_unlock_layout, null, false, component);
  }

  public static ViewNewProcessAdUnlockLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewNewProcessAdUnlockLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the view having been inflated from view_new_process_ad_unlock_layout.
    return (ViewNewProcessAdUnlockLayoutBinding)bind(component, view, R.layout.view_new_process_ad_unlock_layout);
  }
}
