/*
 * Abstract data-binding holder for the view_task_center_earn_layout layout, exposing nine named
 * child views as public final fields assigned once in the constructor. One of them, viewClick, is
 * typed only as a plain View. Each inflate overload ends in ViewDataBinding.inflateInternal with
 * this layout's resource id. Each bind overload ends in the library's static bind with that same
 * id. The overloads not marked deprecated fill in DataBindingUtil's default component. Subclasses
 * must supply the views in the constructor's parameter order, since each parameter is stored in
 * the field of the same name.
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
import com.cynonor.goodreels.view.BookImageView;

public abstract class ViewTaskCenterEarnLayoutBinding extends ViewDataBinding {
  @NonNull
  public final BookImageView bookImage;

  @NonNull
  public final ConstraintLayout conTaskBtn;

  @NonNull
  public final ImageView imgAdLabel;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final LinearLayout llAdLayout;

  @NonNull
  public final TextView tvAdSubTitle;

  @NonNull
  public final TextView tvAdTitle;

  @NonNull
  public final TextView tvNoAdView;

  @NonNull
  public final View viewClick;

  public ViewTaskCenterEarnLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, BookImageView bookImage, ConstraintLayout conTaskBtn,
      ImageView imgAdLabel, ImageView imgClose, LinearLayout llAdLayout, TextView tvAdSubTitle,
      TextView tvAdTitle, TextView tvNoAdView, View viewClick) {
    // The superclass keeps the component, the root view and the count of local observable fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.bookImage = bookImage;
    this.conTaskBtn = conTaskBtn;
    this.imgAdLabel = imgAdLabel;
    this.imgClose = imgClose;
    this.llAdLayout = llAdLayout;
    this.tvAdSubTitle = tvAdSubTitle;
    this.tvAdTitle = tvAdTitle;
    this.tvNoAdView = tvNoAdView;
    this.viewClick = viewClick;
  }

  @NonNull
  public static ViewTaskCenterEarnLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component; root and attachToRoot are passed through as given.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewTaskCenterEarnLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewTaskCenterEarnLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // A non-null root supplies layout params; the view is added to root only when attachToRoot is
    // true.
    return ViewDataBinding.<ViewTaskCenterEarnLayoutBinding>inflateInternal(inflater, R.layout.view_task_center_earn_layout, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ViewTaskCenterEarnLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates standalone with a null root, so the caller must attach the returned root view
    // itself.
    return ViewDataBinding.<ViewTaskCenterEarnLayoutBinding>inflateInternal(inflater, R.layout.view_task_center_earn_layout, null, false, component);
  }

  public static ViewTaskCenterEarnLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewTaskCenterEarnLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The inherited static bind returns the general ViewDataBinding type, hence the cast; view is
    // expected to be the root of a view_task_center_earn_layout inflation.
    return (ViewTaskCenterEarnLayoutBinding)bind(component, view, R.layout.view_task_center_earn_layout);
  }
}
