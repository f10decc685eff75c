/*
 * Abstract binding for the unlimited ad unlock layout, exposing seven views as public final
 * fields: one FrameLayout, one BookImageView, two ImageViews and three TextViews. The constructor
 * receives them from a subclass in alphabetical field order and calls ViewDataBinding's
 * constructor first. Static inflate and bind methods supply DataBindingUtil's default component
 * when the caller gives none, and delegate by the view_unlimited_ad_unlock_layout resource.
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

public abstract class ViewUnlimitedAdUnlockLayoutBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout adPerDayUnlockBtn;

  @NonNull
  public final BookImageView bookImage;

  @NonNull
  public final ImageView imgAdLabel;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final TextView tvAdSubTitle;

  @NonNull
  public final TextView tvAdTitle;

  @NonNull
  public final TextView tvCountDown;

  /**
   * imgAdLabel and imgClose share the ImageView type, so their order here must match the
   * subclass's casts.
   */
  public ViewUnlimitedAdUnlockLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout adPerDayUnlockBtn, BookImageView bookImage,
      ImageView imgAdLabel, ImageView imgClose, TextView tvAdSubTitle, TextView tvAdTitle,
      TextView tvCountDown) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adPerDayUnlockBtn = adPerDayUnlockBtn;
    this.bookImage = bookImage;
    this.imgAdLabel = imgAdLabel;
    this.imgClose = imgClose;
    this.tvAdSubTitle = tvAdSubTitle;
    this.tvAdTitle = tvAdTitle;
    this.tvCountDown = tvCountDown;
  }

  @NonNull
  public static ViewUnlimitedAdUnlockLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewUnlimitedAdUnlockLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The component may be null. Root supplies layout params and receives the tree only when
    // attachToRoot is true.
    return ViewDataBinding.<ViewUnlimitedAdUnlockLayoutBinding>inflateInternal(inflater, R.layout.view_unlimited_ad_unlock_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ViewUnlimitedAdUnlockLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewUnlimitedAdUnlockLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent, so the returned root has no parent layout params.
    return ViewDataBinding.<ViewUnlimitedAdUnlockLayoutBinding>inflateInternal(inflater, R.layout.view_unlimited_ad_unlock_layout, null, false, component);
  }

  public static ViewUnlimitedAdUnlockLayoutBinding bind(@NonNull View view) {
    // Delegates with the default component from DataBindingUtil.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewUnlimitedAdUnlockLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast is only valid for a view inflated from view_unlimited_ad_unlock_layout.
    return (ViewUnlimitedAdUnlockLayoutBinding)bind(component, view, R.layout.view_unlimited_ad_unlock_layout);
  }
}
