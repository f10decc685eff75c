/*
 * Holds typed references to the two views of the item_original_cover_view layout, a BookImageView
 * and a RelativeLayout, and offers static factories that inflate or bind it. Overloads without a
 * component forward to their deprecated twins with DataBindingUtil.getDefaultComponent(). The
 * twins pass R.layout.item_original_cover_view to ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind. ItemOriginalCoverViewBindingImpl supplies the concrete constructor call.
 */
package com.cynonor.goodreels.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cynonor.goodreels.R;
import com.cynonor.goodreels.view.BookImageView;

public abstract class ItemOriginalCoverViewBinding extends ViewDataBinding {
  @NonNull
  public final BookImageView itemCover;

  @NonNull
  public final RelativeLayout itemSelected;

  /**
   * Stores the two views as given. _root is a single view, so when
   * ItemOriginalCoverViewBindingImpl is built from several roots it passes only the first one.
   */
  public ItemOriginalCoverViewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, BookImageView itemCover, RelativeLayout itemSelected) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemCover = itemCover;
    this.itemSelected = itemSelected;
  }

  @NonNull
  public static ItemOriginalCoverViewBinding inflate(@NonNull LayoutInflater inflater) {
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
  public static ItemOriginalCoverViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_original_cover_view, null, false, component);
  }

  @NonNull
  public static ItemOriginalCoverViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // root supplies layout params for the inflated view, and attachToRoot decides whether the view
    // is also added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ItemOriginalCoverViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemOriginalCoverViewBinding>inflateInternal(inflater, R.layout.item_original_cover_view, root, attachToRoot, component);
  }

  public static ItemOriginalCoverViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ItemOriginalCoverViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the library returns an ItemOriginalCoverViewBinding for this layout id.
    return (ItemOriginalCoverViewBinding)bind(component, view, R.layout.item_original_cover_view);
  }
}
