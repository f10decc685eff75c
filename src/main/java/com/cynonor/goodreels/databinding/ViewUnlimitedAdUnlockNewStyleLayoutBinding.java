/*
 * Gives typed access to the eight views of the view_unlimited_ad_unlock_new_style_layout resource.
 * A caller gets an instance in one of two ways: it inflates the layout through an inflate
 * overload, or it wraps an already inflated view with bind. Each overload without a component
 * argument supplies DataBindingUtil.getDefaultComponent() and forwards to the overload that takes
 * one. That call goes into ViewDataBinding, which picks the concrete class for this layout id and
 * returns it cast back to this type. The view references are final and are assigned once in the
 * constructor.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cynonor.goodreels.R;
import com.cynonor.goodreels.view.BookImageView;

public abstract class ViewUnlimitedAdUnlockNewStyleLayoutBinding extends ViewDataBinding {
  /**
   * Each field is filled from a slot that the concrete subclass casts to the type declared here,
   * so the class used for that view in the layout must match this type.
   */
  @NonNull
  public final FrameLayout adPerDayUnlockBtn;

  @NonNull
  public final BookImageView bookImage;

  @NonNull
  public final ConstraintLayout contentPanel;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final TextView tvAdSubTitle;

  @NonNull
  public final TextView tvAdTitle;

  @NonNull
  public final TextView tvCountDown;

  @NonNull
  public final TextView tvDialogTitle;

  /**
   * _localFieldCount is the number of observable fields the binding tracks. The parameter order
   * must line up with the casts in the subclass constructor, or views land in the wrong fields.
   */
  public ViewUnlimitedAdUnlockNewStyleLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout adPerDayUnlockBtn, BookImageView bookImage,
      ConstraintLayout contentPanel, ImageView imgClose, TextView tvAdSubTitle, TextView tvAdTitle,
      TextView tvCountDown, TextView tvDialogTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adPerDayUnlockBtn = adPerDayUnlockBtn;
    this.bookImage = bookImage;
    this.contentPanel = contentPanel;
    this.imgClose = imgClose;
    this.tvAdSubTitle = tvAdSubTitle;
    this.tvAdTitle = tvAdTitle;
    this.tvCountDown = tvCountDown;
    this.tvDialogTitle = tvDialogTitle;
  }

  /**
   * Wraps a view already inflated from this layout. The layout id is passed along so
   * ViewDataBinding can match the view to the right binding class.
   */
  public static ViewUnlimitedAdUnlockNewStyleLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewUnlimitedAdUnlockNewStyleLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ViewUnlimitedAdUnlockNewStyleLayoutBinding)bind(component, view, R.layout.view_unlimited_ad_unlock_new_style_layout);
  }

  /**
   * With attachToRoot true, the inflated tree is added to root. With false, root only supplies
   * layout parameters and may be null.
   */
  @NonNull
  public static ViewUnlimitedAdUnlockNewStyleLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewUnlimitedAdUnlockNewStyleLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return (ViewUnlimitedAdUnlockNewStyleLayoutBinding)ViewDataBinding.<ViewUnlimitedAdUnlockNewStyleLayoutBinding>inflateInternal(inflater, R.layout.view_unlimited_ad_unlock_new_style_layout, root, attachToRoot, component);
  }

  /**
   * Behaves like the root-taking overload with a null parent and attachToRoot false, so the
   * returned root is not attached anywhere.
   */
  @NonNull
  public static ViewUnlimitedAdUnlockNewStyleLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewUnlimitedAdUnlockNewStyleLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    return (ViewUnlimitedAdUnlockNewStyleLayoutBinding)ViewDataBinding.<ViewUnlimitedAdUnlockNewStyleLayoutBinding>inflateInternal(inflater, R.layout.view_unlimited_ad_unlock_new_style_layout, null, false, component);
  }
}
