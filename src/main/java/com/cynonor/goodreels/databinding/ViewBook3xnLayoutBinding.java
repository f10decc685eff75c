/*
 * Gives typed access to the two named views of the view_book_3xn_layout resource, a RecyclerView
 * and a title TextView. Bindings come from inflating that layout or from attaching to a view
 * already inflated from it. Factories without a component argument pass DataBindingUtil's default
 * component to their deprecated overloads.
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
import androidx.recyclerview.widget.RecyclerView;

import com.cynonor.goodreels.R;

public abstract class ViewBook3xnLayoutBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvTitle;

  /**
   * The subclass passes recyclerView before tvTitle; the two differ in type, so a swap would not
   * compile.
   */
  public ViewBook3xnLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static ViewBook3xnLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot false lets root lend only layout parameters, leaving the caller to add the
    // view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewBook3xnLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewBook3xnLayoutBinding>inflateInternal(inflater, R.layout.view_book_3xn_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ViewBook3xnLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewBook3xnLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent the inflated view has no parent layout parameters until it is added
    // somewhere.
    return ViewDataBinding.<ViewBook3xnLayoutBinding>inflateInternal(inflater, R.layout.view_book_3xn_layout, null, false, component);
  }

  public static ViewBook3xnLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewBook3xnLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of view_book_3xn_layout.
    return (ViewBook3xnLayoutBinding)bind(component, view, R.layout.view_book_3xn_layout);
  }
}
