/*
 * Gives typed access to fifteen views of the view_content_introduce_layout layout, among them a
 * TabLayout, a ViewPager2 and the app's AdFreeCountdownBannerView, BookImageView and
 * TipFlowLayout. It also supplies static inflate and bind factories for the layout. Each factory
 * lacking a component argument supplies DataBindingUtil.getDefaultComponent() and defers to a
 * deprecated overload, which calls inflateInternal or bind on ViewDataBinding with this layout's
 * id and casts the result. The root view is not among these fields;
 * ViewContentIntroduceLayoutBindingImpl keeps it privately and fills these fields through the
 * constructor.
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
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.cynonor.goodreels.R;
import com.cynonor.goodreels.view.BookImageView;
import com.cynonor.goodreels.view.TipFlowLayout;
import com.cynonor.goodreels.widget.AdFreeCountdownBannerView;

public abstract class ViewContentIntroduceLayoutBinding extends ViewDataBinding {
  @NonNull
  public final AdFreeCountdownBannerView adFreeCountdownBanner;

  @NonNull
  public final BookImageView bookCover;

  @NonNull
  public final LinearLayout bookInfo;

  @NonNull
  public final TextView bookTitle;

  @NonNull
  public final TextView bookViews;

  @NonNull
  public final ConstraintLayout consTopView;

  @NonNull
  public final ImageView imgTopBg;

  /**
   * A ConstraintLayout inside the layout, distinct from the root the subclass holds.
   */
  @NonNull
  public final ConstraintLayout mContentViewLayout;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TipFlowLayout tagsLayout;

  /**
   * Declared as an ImageView, so TextView methods are not available on it.
   */
  @NonNull
  public final ImageView tvClose;

  /**
   * Declared as plain View, as are viewBottom and viewTabLayout, so only View methods apply
   * without a cast.
   */
  @NonNull
  public final View viewBg;

  @NonNull
  public final View viewBottom;

  @NonNull
  public final View viewTabLayout;

  @NonNull
  public final ViewPager2 viewpager;

  /**
   * Stores the fifteen views in the order given; this parameter order must match the casts in the
   * subclass constructor, which reads its slots out of sequence.
   */
  public ViewContentIntroduceLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AdFreeCountdownBannerView adFreeCountdownBanner,
      BookImageView bookCover, LinearLayout bookInfo, TextView bookTitle, TextView bookViews,
      ConstraintLayout consTopView, ImageView imgTopBg, ConstraintLayout mContentViewLayout,
      TabLayout tabLayout, TipFlowLayout tagsLayout, ImageView tvClose, View viewBg,
      View viewBottom, View viewTabLayout, ViewPager2 viewpager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adFreeCountdownBanner = adFreeCountdownBanner;
    this.bookCover = bookCover;
    this.bookInfo = bookInfo;
    this.bookTitle = bookTitle;
    this.bookViews = bookViews;
    this.consTopView = consTopView;
    this.imgTopBg = imgTopBg;
    this.mContentViewLayout = mContentViewLayout;
    this.tabLayout = tabLayout;
    this.tagsLayout = tagsLayout;
    this.tvClose = tvClose;
    this.viewBg = viewBg;
    this.viewBottom = viewBottom;
    this.viewTabLayout = viewTabLayout;
    this.viewpager = viewpager;
  }

  /**
   * Attaches to a view already inflated from this layout.
   */
  public static ViewContentIntroduceLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewContentIntroduceLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewContentIntroduceLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ViewContentIntroduceLayoutBinding)bind(component, view, R.layout.view_content_introduce_layout);
  }

  @Deprecated
  @NonNull
  public static ViewContentIntroduceLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The view is added to root only when root is non-null and attachToRoot is true; either way
    // the binding refers to the inflated layout.
    return (ViewContentIntroduceLayoutBinding)inflateInternal(inflater, R.layout.view_content_introduce_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ViewContentIntroduceLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewContentIntroduceLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so parent layout params are not applied and the
    // caller must attach getRoot() itself.
    return (ViewContentIntroduceLayoutBinding)inflateInternal(inflater, R.layout.view_content_introduce_layout, null, false, component);
  }
}
