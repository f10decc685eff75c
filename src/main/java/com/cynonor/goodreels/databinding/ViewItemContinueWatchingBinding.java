/*
 * Gives typed access to the views of the view_item_continue_watching layout: the
 * RoundRectImageView cover, the bookName text, and the tvNum and tvAllNum texts. Static inflate
 * and bind methods each pass this layout's id to the library. The subclass supplies the four views
 * to the constructor, which stores them for callers to fill per item.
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

public abstract class ViewItemContinueWatchingBinding extends ViewDataBinding {
  @NonNull
  public final TextView bookName;

  @NonNull
  public final RoundRectImageView cover;

  @NonNull
  public final TextView tvAllNum;

  @NonNull
  public final TextView tvNum;

  /**
   * Keeps the four views in final fields. The subclass fills them from bindings slots 2, 0, 5 and
   * 4 in parameter order.
   */
  public ViewItemContinueWatchingBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView bookName, RoundRectImageView cover, TextView tvAllNum,
      TextView tvNum) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bookName = bookName;
    this.cover = cover;
    this.tvAllNum = tvAllNum;
    this.tvNum = tvNum;
  }

  /**
   * Uses the default binding component. attachToRoot decides whether root becomes the parent or
   * only supplies layout parameters.
   */
  @NonNull
  public static ViewItemContinueWatchingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent, so the caller attaches the root view.
   */
  @NonNull
  public static ViewItemContinueWatchingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewItemContinueWatchingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewItemContinueWatchingBinding>inflateInternal(inflater, R.layout.view_item_continue_watching, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ViewItemContinueWatchingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewItemContinueWatchingBinding>inflateInternal(inflater, R.layout.view_item_continue_watching, null, false, component);
  }

  /**
   * Binds an already inflated view, which should come from view_item_continue_watching.
   */
  public static ViewItemContinueWatchingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewItemContinueWatchingBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ViewItemContinueWatchingBinding)bind(component, view, R.layout.view_item_continue_watching);
  }
}
