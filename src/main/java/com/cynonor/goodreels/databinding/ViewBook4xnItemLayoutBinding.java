/*
 * Holds typed references to the views of the view_book_4xn_item_layout resource: the cover image,
 * its ConstraintLayout, an image container view and the book-name text. It also offers static
 * entry points that either inflate that resource or attach to a view already inflated from it.
 * Each overload without a component argument fills in DataBindingUtil's default component and
 * delegates to the overload that takes one. That overload calls ViewDataBinding's inflateInternal
 * or bind with this layout id, and the returned instance is the concrete binding that locates the
 * views.
 */
package com.cynonor.goodreels.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cynonor.goodreels.R;
import com.cynonor.goodreels.view.BookImageView;

public abstract class ViewBook4xnItemLayoutBinding extends ViewDataBinding {
  @NonNull
  public final BookImageView bookImage;

  @NonNull
  public final ConstraintLayout bookImageLayout;

  @NonNull
  public final View imageLayout;

  @NonNull
  public final TextView tvBookName;

  /**
   * Receives views the concrete binding has already located. Each field is final and set once
   * here.
   */
  public ViewBook4xnItemLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BookImageView bookImage, ConstraintLayout bookImageLayout, View imageLayout, TextView tvBookName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bookImage = bookImage;
    this.bookImageLayout = bookImageLayout;
    this.imageLayout = imageLayout;
    this.tvBookName = tvBookName;
  }

  @NonNull
  public static ViewBook4xnItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root comes back detached and without layout params from a parent.
    return ViewBook4xnItemLayoutBinding.inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewBook4xnItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated views are added to root. Otherwise root only supplies
    // layout params.
    return ViewBook4xnItemLayoutBinding.inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewBook4xnItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id selects which binding class is produced, and the result is cast to this type.
    return ViewDataBinding.<ViewBook4xnItemLayoutBinding>inflateInternal(inflater, R.layout.view_book_4xn_item_layout, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ViewBook4xnItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form with a null parent and no attachment.
    return ViewDataBinding.<ViewBook4xnItemLayoutBinding>inflateInternal(inflater, R.layout.view_book_4xn_item_layout, null, false, component);
  }

  public static ViewBook4xnItemLayoutBinding bind(@NonNull View view) {
    return ViewBook4xnItemLayoutBinding.bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewBook4xnItemLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view came from view_book_4xn_item_layout, since bind resolves the
    // binding by that layout id.
    return (ViewBook4xnItemLayoutBinding)bind(component, view, R.layout.view_book_4xn_item_layout);
  }
}
