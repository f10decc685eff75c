/*
 * Gives typed access to the views of the view_ad_unlock_top_layout layout: two images, a title, a
 * subtitle, a subtitle count, the RelativeLayout containerView and the ConstraintLayout
 * unlockView. Callers get an instance from one of the static inflate or bind methods. Each of
 * these passes this layout's id to the library's inflateInternal or bind call. The caller then
 * reads the public final fields, which the subclass fills once through the constructor.
 */
package com.cynonor.goodreels.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cynonor.goodreels.R;

public abstract class ViewAdUnlockTopLayoutBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout containerView;

  @NonNull
  public final ImageView imgArrow;

  @NonNull
  public final ImageView imgLeft;

  @NonNull
  public final TextView tvAdSubTitle;

  @NonNull
  public final TextView tvAdSubTitleCount;

  @NonNull
  public final TextView tvAdTitle;

  @NonNull
  public final ConstraintLayout unlockView;

  /**
   * Takes views that the subclass has already located and stores each in a final field.
   * _localFieldCount tells the base class how many observable fields it must track.
   */
  public ViewAdUnlockTopLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout containerView, ImageView imgArrow, ImageView imgLeft, TextView tvAdSubTitle,
      TextView tvAdSubTitleCount, TextView tvAdTitle, ConstraintLayout unlockView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.containerView = containerView;
    this.imgArrow = imgArrow;
    this.imgLeft = imgLeft;
    this.tvAdSubTitle = tvAdSubTitle;
    this.tvAdSubTitleCount = tvAdSubTitleCount;
    this.tvAdTitle = tvAdTitle;
    this.unlockView = unlockView;
  }

  /**
   * Passes the library's default binding component. When attachToRoot is true the inflated view is
   * added to root; otherwise root only supplies layout parameters.
   */
  @NonNull
  public static ViewAdUnlockTopLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates without a parent, so the caller must add the binding's root view to a container
   * itself.
   */
  @NonNull
  public static ViewAdUnlockTopLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The overloads that take no component end here or in the two-argument variant below. The layout
   * id passed here decides which binding class the library creates, so it must stay in step with
   * this class.
   */
  @Deprecated
  @NonNull
  public static ViewAdUnlockTopLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewAdUnlockTopLayoutBinding>inflateInternal(inflater, R.layout.view_ad_unlock_top_layout, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ViewAdUnlockTopLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewAdUnlockTopLayoutBinding>inflateInternal(inflater, R.layout.view_ad_unlock_top_layout, null, false, component);
  }

  /**
   * Binds to a view that is already inflated. The view is expected to come from
   * view_ad_unlock_top_layout, because the layout id below is fixed.
   */
  public static ViewAdUnlockTopLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewAdUnlockTopLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (ViewAdUnlockTopLayoutBinding)bind(component, view, R.layout.view_ad_unlock_top_layout);
  }
}
