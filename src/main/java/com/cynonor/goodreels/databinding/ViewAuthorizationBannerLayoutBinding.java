/*
 * Gives typed access to seven views of the view_authorization_banner_layout resource: two
 * ImageViews, one LinearLayout and four TextViews. Bindings are made by inflating that layout or
 * by attaching to a view already inflated from it. Factories without a component argument pass
 * DataBindingUtil's default component on to their deprecated overloads, which give the layout id
 * to ViewDataBinding.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cynonor.goodreels.R;

public abstract class ViewAuthorizationBannerLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final ImageView imgLabel;

  @NonNull
  public final LinearLayout llBannerBonus;

  @NonNull
  public final TextView tvAuthorizationText;

  @NonNull
  public final TextView tvBonusLabel;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvCountLabel;

  /**
   * Views arrive in the alphabetical order of the fields, from imgClose through tvCountLabel. Four
   * of them are TextViews in a row, so swapping two of those, for example tvCount and
   * tvCountLabel, would still compile and silently cross their uses.
   */
  public ViewAuthorizationBannerLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView imgClose, ImageView imgLabel, LinearLayout llBannerBonus,
      TextView tvAuthorizationText, TextView tvBonusLabel, TextView tvCount, TextView tvCountLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgClose = imgClose;
    this.imgLabel = imgLabel;
    this.llBannerBonus = llBannerBonus;
    this.tvAuthorizationText = tvAuthorizationText;
    this.tvBonusLabel = tvBonusLabel;
    this.tvCount = tvCount;
    this.tvCountLabel = tvCountLabel;
  }

  @NonNull
  public static ViewAuthorizationBannerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters, and the caller must add the
    // returned root view itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewAuthorizationBannerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewAuthorizationBannerLayoutBinding>inflateInternal(inflater, R.layout.view_authorization_banner_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ViewAuthorizationBannerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewAuthorizationBannerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing a null parent means the inflated root gets no layout parameters from a parent until
    // it is added to one.
    return ViewDataBinding.<ViewAuthorizationBannerLayoutBinding>inflateInternal(inflater, R.layout.view_authorization_banner_layout, null, false, component);
  }

  public static ViewAuthorizationBannerLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewAuthorizationBannerLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // bind builds the binding registered for R.layout.view_authorization_banner_layout. The cast
    // therefore holds only when view is the root of that layout.
    return (ViewAuthorizationBannerLayoutBinding)bind(component, view, R.layout.view_authorization_banner_layout);
  }
}
