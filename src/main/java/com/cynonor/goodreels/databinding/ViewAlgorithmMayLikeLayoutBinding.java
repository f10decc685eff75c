/*
 * Gives typed access to the single view of the view_algorithm_may_like_layout resource, a
 * BookAlgorithmMayLikeView held as likeItem. Each binding is built either by inflating that layout
 * or by attaching to a view already inflated from it. Factories without a component argument pass
 * DataBindingUtil's default component to their deprecated twins, which hand the layout id to
 * ViewDataBinding.
 */
package com.cynonor.goodreels.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cynonor.goodreels.R;
import com.cynonor.goodreels.view.bookstore.BookAlgorithmMayLikeView;

public abstract class ViewAlgorithmMayLikeLayoutBinding extends ViewDataBinding {
  @NonNull
  public final BookAlgorithmMayLikeView likeItem;

  /**
   * _localFieldCount is the number of observable fields the subclass watches; likeItem comes from
   * the subclass's view lookup and is fixed for the binding's life.
   */
  public ViewAlgorithmMayLikeLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BookAlgorithmMayLikeView likeItem) {
    super(_bindingComponent, _root, _localFieldCount);
    this.likeItem = likeItem;
  }

  @NonNull
  public static ViewAlgorithmMayLikeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // As with LayoutInflater, a false attachToRoot means root only lends layout parameters and the
    // caller adds the view itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewAlgorithmMayLikeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewAlgorithmMayLikeLayoutBinding>inflateInternal(inflater, R.layout.view_algorithm_may_like_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ViewAlgorithmMayLikeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewAlgorithmMayLikeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewAlgorithmMayLikeLayoutBinding>inflateInternal(inflater, R.layout.view_algorithm_may_like_layout, null, false, component);
  }

  public static ViewAlgorithmMayLikeLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewAlgorithmMayLikeLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the library which binding to build, so the cast holds only when view is
    // the root of this layout.
    return (ViewAlgorithmMayLikeLayoutBinding)bind(component, view, R.layout.view_algorithm_may_like_layout);
  }
}
