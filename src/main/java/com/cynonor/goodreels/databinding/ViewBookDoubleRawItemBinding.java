/*
 * Typed holder for the five views of view_book_double_raw_item: a BookImageView, its
 * ConstraintLayout container, a plain View named imageLayout, and label and name TextViews. Static
 * inflate overloads call ViewDataBinding.inflateInternal with the layout id, and bind overloads
 * wrap a view that is already inflated. The overloads without a component pass DataBindingUtil's
 * default component to the deprecated ones.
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

/**
 * The five fields are final; a concrete subclass decides which inflated view fills each one.
 */
public abstract class ViewBookDoubleRawItemBinding extends ViewDataBinding {
  @NonNull
  public final BookImageView bookImage;

  @NonNull
  public final ConstraintLayout bookImageLayout;

  @NonNull
  public final View imageLayout;

  @NonNull
  public final TextView tvBookLabel;

  @NonNull
  public final TextView tvBookName;

  /**
   * Views are stored as passed; the parent constructor keeps the component, the root and the
   * number of observed local fields.
   */
  public ViewBookDoubleRawItemBinding(Object _bindingComponent, View _root,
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
  public static ViewBookDoubleRawItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewBookDoubleRawItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attach, so the caller must add the root where it is needed.
    return ViewDataBinding.<ViewBookDoubleRawItemBinding>inflateInternal(inflater, R.layout.view_book_double_raw_item, null, false, component);
  }

  @NonNull
  public static ViewBookDoubleRawItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewBookDoubleRawItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot are forwarded; a non-null root with attachToRoot true receives the
    // inflated tree.
    return ViewDataBinding.<ViewBookDoubleRawItemBinding>inflateInternal(inflater, R.layout.view_book_double_raw_item, root, attachToRoot, component);
  }

  public static ViewBookDoubleRawItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewBookDoubleRawItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Asks ViewDataBinding.bind for the binding that matches this layout id and casts it to this
    // type.
    return (ViewBookDoubleRawItemBinding)bind(component, view, R.layout.view_book_double_raw_item);
  }
}
