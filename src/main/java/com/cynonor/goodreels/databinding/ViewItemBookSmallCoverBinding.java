/*
 * Exposes the title text and the rounded cover image of the small book cover item as public final
 * fields. Static inflate overloads create the layout through inflateInternal with
 * R.layout.view_item_book_small_cover, and bind overloads wrap an existing view. Overloads without
 * a component use DataBindingUtil's default one. The subclass builds the instance and supplies the
 * two views.
 */
package com.cynonor.goodreels.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cynonor.goodreels.R;
import com.cynonor.goodreels.view.RoundRectImageView;

public abstract class ViewItemBookSmallCoverBinding extends ViewDataBinding {
  @NonNull
  public final TextView bookName;

  @NonNull
  public final RoundRectImageView cover;

  /**
   * The subclass casts bookName from slot 1 and cover from slot 0 and passes them in this
   * parameter order, so the parameters and those casts must change together.
   */
  public ViewItemBookSmallCoverBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView bookName, RoundRectImageView cover) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bookName = bookName;
    this.cover = cover;
  }

  @NonNull
  public static ViewItemBookSmallCoverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters, and the caller adds the view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewItemBookSmallCoverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewItemBookSmallCoverBinding>inflateInternal(inflater, R.layout.view_item_book_small_cover, root, attachToRoot, component);
  }

  @NonNull
  public static ViewItemBookSmallCoverBinding inflate(@NonNull LayoutInflater inflater) {
    // The resulting view has no parent and no layout parameters from one.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewItemBookSmallCoverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewItemBookSmallCoverBinding>inflateInternal(inflater, R.layout.view_item_book_small_cover, null, false, component);
  }

  public static ViewItemBookSmallCoverBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewItemBookSmallCoverBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from view_item_book_small_cover.
    return (ViewItemBookSmallCoverBinding)bind(component, view, R.layout.view_item_book_small_cover);
  }
}
