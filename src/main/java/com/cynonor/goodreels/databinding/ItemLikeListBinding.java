/*
 * Holds typed references to the nine views of the item_like_list layout and provides static
 * factories that inflate or bind it through the data-binding library. Overloads without a
 * component forward to their deprecated twins with DataBindingUtil.getDefaultComponent(). The
 * twins call ViewDataBinding.inflateInternal or ViewDataBinding.bind with R.layout.item_like_list.
 * The class is abstract, and ItemLikeListBindingImpl finds the views and passes them to the
 * constructor in its parameter order.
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

public abstract class ItemLikeListBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ImgViewedCount;

  @NonNull
  public final FrameLayout bookSelectLayout;

  @NonNull
  public final BookImageView bookViewCover;

  @NonNull
  public final FrameLayout imageLayout;

  @NonNull
  public final ImageView imgSelect;

  @NonNull
  public final TextView tvBookName;

  @NonNull
  public final TextView tvPlayCount;

  @NonNull
  public final TextView tvViewedCount;

  /**
   * Typed as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View viewMask;

  /**
   * Stores the nine views unchanged. The super call records the component, the root and the count
   * of observed local fields, which ItemLikeListBindingImpl passes as zero.
   */
  public ItemLikeListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ImgViewedCount, FrameLayout bookSelectLayout, BookImageView bookViewCover,
      FrameLayout imageLayout, ImageView imgSelect, TextView tvBookName, TextView tvPlayCount,
      TextView tvViewedCount, View viewMask) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ImgViewedCount = ImgViewedCount;
    this.bookSelectLayout = bookSelectLayout;
    this.bookViewCover = bookViewCover;
    this.imageLayout = imageLayout;
    this.imgSelect = imgSelect;
    this.tvBookName = tvBookName;
    this.tvPlayCount = tvPlayCount;
    this.tvViewedCount = tvViewedCount;
    this.viewMask = viewMask;
  }

  @NonNull
  public static ItemLikeListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root gets no layout params from a
    // container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ItemLikeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_like_list, null, false, component);
  }

  @NonNull
  public static ItemLikeListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Use this when the item goes into a ViewGroup: root supplies layout params, and attachToRoot
    // decides whether the new view is also added.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ItemLikeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemLikeListBinding>inflateInternal(inflater, R.layout.item_like_list, root, attachToRoot, component);
  }

  public static ItemLikeListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ItemLikeListBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the binding the library returns for R.layout.item_like_list is an
    // ItemLikeListBinding.
    return (ItemLikeListBinding)bind(component, view, R.layout.item_like_list);
  }
}
