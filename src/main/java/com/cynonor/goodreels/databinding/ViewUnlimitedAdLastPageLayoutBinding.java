/*
 * Abstract binding for the unlimited ad last page layout, exposing nine views: two FrameLayouts,
 * one ImageView, one ConstraintLayout and five TextViews. Subclasses resolve the views and pass
 * them into the constructor, which stores each in a public final field for callers to read. The
 * overloads without a component argument fetch DataBindingUtil's default component and forward to
 * the deprecated overloads, which inflate or bind by the view_unlimited_ad_last_page_layout
 * resource through ViewDataBinding.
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

public abstract class ViewUnlimitedAdLastPageLayoutBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout adUnlockBtn;

  @NonNull
  public final ImageView imgAdLabel;

  @NonNull
  public final ConstraintLayout llUnlockContentCenter;

  @NonNull
  public final TextView tvAdSubTitle;

  @NonNull
  public final TextView tvAdTitle;

  @NonNull
  public final TextView tvCountDown;

  @NonNull
  public final TextView tvExclusiveSubTitle;

  @NonNull
  public final TextView tvExclusiveTitle;

  @NonNull
  public final FrameLayout watchAdUnlockBtn;

  /**
   * Views arrive in alphabetical field order. adUnlockBtn and watchAdUnlockBtn are both
   * FrameLayouts, so swapping them would compile silently and bind the wrong one.
   */
  public ViewUnlimitedAdLastPageLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout adUnlockBtn, ImageView imgAdLabel,
      ConstraintLayout llUnlockContentCenter, TextView tvAdSubTitle, TextView tvAdTitle,
      TextView tvCountDown, TextView tvExclusiveSubTitle, TextView tvExclusiveTitle,
      FrameLayout watchAdUnlockBtn) {
    // The local field count tells ViewDataBinding how many observable fields this instance tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.adUnlockBtn = adUnlockBtn;
    this.imgAdLabel = imgAdLabel;
    this.llUnlockContentCenter = llUnlockContentCenter;
    this.tvAdSubTitle = tvAdSubTitle;
    this.tvAdTitle = tvAdTitle;
    this.tvCountDown = tvCountDown;
    this.tvExclusiveSubTitle = tvExclusiveSubTitle;
    this.tvExclusiveTitle = tvExclusiveTitle;
    this.watchAdUnlockBtn = watchAdUnlockBtn;
  }

  @NonNull
  public static ViewUnlimitedAdLastPageLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewUnlimitedAdLastPageLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates with the given parent, and the tree is added to it only when attachToRoot is true.
    return ViewDataBinding.<ViewUnlimitedAdLastPageLayoutBinding>inflateInternal(inflater, R.layout.view_unlimited_ad_last_page_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ViewUnlimitedAdLastPageLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewUnlimitedAdLastPageLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and a false attach flag leave the caller to add the returned root to a
    // hierarchy.
    return ViewDataBinding.<ViewUnlimitedAdLastPageLayoutBinding>inflateInternal(inflater, R.layout.view_unlimited_ad_last_page_layout, null, false, component);
  }

  public static ViewUnlimitedAdLastPageLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewUnlimitedAdLastPageLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Looks up the binding class for this layout resource, so the cast fails if the view came from
    // a different layout.
    return (ViewUnlimitedAdLastPageLayoutBinding)bind(component, view, R.layout.view_unlimited_ad_last_page_layout);
  }
}
