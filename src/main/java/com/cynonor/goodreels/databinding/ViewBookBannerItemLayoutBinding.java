/*
 * Gives typed access to the four views of view_book_banner_item_layout: a cover ImageView, a
 * LinearLayout named clVipOnly, a StoreCountDownView and a book-name TextView. Static inflate
 * overloads create the layout through ViewDataBinding.inflateInternal, and bind overloads wrap a
 * view already inflated from it. The variants that lack a component argument insert
 * DataBindingUtil's default component first.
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

/**
 * The concrete subclass chooses which inflated view goes into each final field; callers read the
 * fields directly to fill in item content.
 */
public abstract class ViewBookBannerItemLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ImageView bookImage;

  @NonNull
  public final LinearLayout clVipOnly;

  @NonNull
  public final StoreCountDownView mCountDownView;

  @NonNull
  public final TextView tvBookName;

  /**
   * The subclass passes in the local field count and the views, and the views are stored
   * unchanged.
   */
  public ViewBookBannerItemLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView bookImage, LinearLayout clVipOnly,
      StoreCountDownView mCountDownView, TextView tvBookName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bookImage = bookImage;
    this.clVipOnly = clVipOnly;
    this.mCountDownView = mCountDownView;
    this.tvBookName = tvBookName;
  }

  @NonNull
  public static ViewBookBannerItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewBookBannerItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing a null parent with attach false returns a detached tree whose root has no layout
    // params from a parent.
    return ViewDataBinding.<ViewBookBannerItemLayoutBinding>inflateInternal(inflater, R.layout.view_book_banner_item_layout, null, false, component);
  }

  @NonNull
  public static ViewBookBannerItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewBookBannerItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Uses the same layout id as the detached variant; when root is non-null and attachToRoot is
    // true, the new views are added to root during inflation.
    return ViewDataBinding.<ViewBookBannerItemLayoutBinding>inflateInternal(inflater, R.layout.view_book_banner_item_layout, root, attachToRoot, component);
  }

  public static ViewBookBannerItemLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewBookBannerItemLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Delegates to ViewDataBinding.bind with this layout id and casts the returned binding.
    return (ViewBookBannerItemLayoutBinding)bind(component, view, R.layout.view_book_banner_item_layout);
  }
}
