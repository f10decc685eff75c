/*
 * Holds typed references to the views of the store_banner_img_item_view layout, a book name label,
 * three images and a TipFlowLayout, and offers static ways to get one. The inflate methods build
 * the layout fresh, and the bind methods wrap a view that was already inflated from it. Each
 * overload without a component argument passes DataBindingUtil's default component to the overload
 * that takes one. That overload hands the layout id to ViewDataBinding.inflateInternal or bind.
 * The class is abstract, so a concrete subclass supplies the views to the constructor, and callers
 * read them through the final fields.
 */
package com.cynonor.goodreels.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cynonor.goodreels.R;
import com.cynonor.goodreels.view.TipFlowLayout;

public abstract class StoreBannerImgItemViewBinding extends ViewDataBinding {
  @NonNull
  public final TextView bookName;

  @NonNull
  public final ImageView imgBottomBg;

  @NonNull
  public final ImageView imgPic;

  @NonNull
  public final ImageView imgPlay;

  @NonNull
  public final TipFlowLayout tipBookLabel;

  /**
   * The views arrive already found and cast by the subclass; the constructor only stores them, so
   * all five fields are set once here and never reassigned.
   */
  public StoreBannerImgItemViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView bookName, ImageView imgBottomBg, ImageView imgPic, ImageView imgPlay,
      TipFlowLayout tipBookLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bookName = bookName;
    this.imgBottomBg = imgBottomBg;
    this.imgPic = imgPic;
    this.imgPlay = imgPlay;
    this.tipBookLabel = tipBookLabel;
  }

  @NonNull
  public static StoreBannerImgItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static StoreBannerImgItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters for the inflated view; with
    // true, the view is also added to root.
    return ViewDataBinding.<StoreBannerImgItemViewBinding>inflateInternal(inflater, R.layout.store_banner_img_item_view, root, attachToRoot, component);
  }

  @NonNull
  public static StoreBannerImgItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static StoreBannerImgItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root and false leave the inflated view detached and without parent layout parameters,
    // so the caller must add it to a container itself.
    return ViewDataBinding.<StoreBannerImgItemViewBinding>inflateInternal(inflater, R.layout.store_banner_img_item_view, null, false, component);
  }

  public static StoreBannerImgItemViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static StoreBannerImgItemViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the binding machinery which concrete binding class to build for the
    // given view.
    return (StoreBannerImgItemViewBinding)bind(component, view, R.layout.store_banner_img_item_view);
  }
}
