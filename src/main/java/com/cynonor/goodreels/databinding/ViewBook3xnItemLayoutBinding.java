/*
 * Gives typed access to five views of the view_book_3xn_item_layout resource, including a
 * BookImageView and its ConstraintLayout container. Bindings are made by inflating the layout or
 * by attaching to a view already inflated from it. Factories without a component argument pass
 * DataBindingUtil's default component to their deprecated overloads.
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

public abstract class ViewBook3xnItemLayoutBinding extends ViewDataBinding {
  @NonNull
  public final BookImageView bookImage;

  /**
   * bookImageLayout is also the root that getRoot returns, since the subclass fills it from index
   * 0 of its bindings.
   */
  @NonNull
  public final ConstraintLayout bookImageLayout;

  @NonNull
  public final View imageLayout;

  @NonNull
  public final TextView tvBookLabel;

  @NonNull
  public final TextView tvBookName;

  /**
   * Views arrive in the alphabetical order of the fields. tvBookLabel and tvBookName are both
   * TextViews, so swapping those two would still compile.
   */
  public ViewBook3xnItemLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, BookImageView bookImage, ConstraintLayout bookImageLayout,
      View imageLayout, TextView tvBookLabel, TextView tvBookName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bookImage = bookImage;
    this.bookImageLayout = bookImageLayout;
    this.imageLayout = imageLayout;
    this.tvBookLabel = tvBookLabel;
    this.tvBookName = tvBookName;
  }

  @NonNull
  public static ViewBook3xnItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // As with LayoutInflater, attachToRoot false means root lends only layout parameters, and the
    // caller adds the view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewBook3xnItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewBook3xnItemLayoutBinding>inflateInternal(inflater, R.layout.view_book_3xn_item_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ViewBook3xnItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewBook3xnItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attach, so the view gets no parent layout parameters.
    return ViewDataBinding.<ViewBook3xnItemLayoutBinding>inflateInternal(inflater, R.layout.view_book_3xn_item_layout, null, false, component);
  }

  public static ViewBook3xnItemLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewBook3xnItemLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of view_book_3xn_item_layout.
    return (ViewBook3xnItemLayoutBinding)bind(component, view, R.layout.view_book_3xn_item_layout);
  }
}
