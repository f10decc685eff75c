/*
 * Declares the typed handle for the view_new_book_banner_item_layout layout: four public final
 * view fields are set once in the constructor and never reassigned. Every static inflate and bind
 * overload ends in one of two ViewDataBinding helpers, inflateInternal for new views or bind for
 * an existing view, both keyed by the same layout id. Overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent(), so they use whatever default component the app
 * registered, which may be null.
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
import com.cynonor.goodreels.view.bookstore.component.StoreCountDownView;

public abstract class ViewNewBookBannerItemLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ImageView bookImage;

  @NonNull
  public final LinearLayout clVipOnly;

  @NonNull
  public final StoreCountDownView mCountDownView;

  @NonNull
  public final TextView tvBookName;

  /**
   * Hands the component, root view and count of observed local fields to ViewDataBinding first, so
   * the base class is set up before any view field is stored.
   */
  public ViewNewBookBannerItemLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView bookImage, LinearLayout clVipOnly,
      StoreCountDownView mCountDownView, TextView tvBookName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bookImage = bookImage;
    this.clVipOnly = clVipOnly;
    this.mCountDownView = mCountDownView;
    this.tvBookName = tvBookName;
  }

  @NonNull
  public static ViewNewBookBannerItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewNewBookBannerItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot decides whether the inflated layout is added to root; with root null the view
    // comes back detached.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewNewBookBannerItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewNewBookBannerItemLayoutBinding>inflateInternal(inflater, R.layout.view_new_book_banner_item_layout, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ViewNewBookBannerItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent and without attaching, so the caller must add the returned root
    // view to a hierarchy itself.
    return ViewDataBinding.<ViewNewBookBannerItemLayoutBinding>inflateInternal(inflater, R.layout.view_new_book_banner_item_layout, null, false, component);
  }

  public static ViewNewBookBannerItemLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewNewBookBannerItemLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Looks up the binding for a view already inflated from this layout; the cast relies on the
    // view really coming from view_new_book_banner_item_layout.
    return (ViewNewBookBannerItemLayoutBinding)bind(component, view, R.layout.view_new_book_banner_item_layout);
  }
}
