/*
 * Gives typed access to the ViewPager2 of the fragment_item layout and holds an ItemViewModel for
 * it; the inflate methods build that layout and return its binding, and the bind methods wrap a
 * tree already inflated.
 */
package com.cynonor.goodreels.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.cynonor.goodreels.R;
import com.cynonor.goodreels.viewmodels.skit.ItemViewModel;

public abstract class FragmentItemBinding extends ViewDataBinding {
  @NonNull
  public final ViewPager2 itemViewPager;

  /**
   * Null until setItemViewModel runs in the subclass.
   */
  @Bindable
  protected ItemViewModel mItemViewModel;

  /**
   * Only itemViewPager is passed in; the layout's outermost view is kept by the subclass.
   */
  public FragmentItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ViewPager2 itemViewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemViewPager = itemViewPager;
  }

  public abstract void setItemViewModel(@Nullable ItemViewModel itemViewModel);

  @Nullable
  public ItemViewModel getItemViewModel() {
    return mItemViewModel;
  }

  @NonNull
  public static FragmentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The parent provides layout parameters, and the tree is added to it only when attachToRoot is
    // true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so no container layout parameters are applied to the root.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Each inflate overload reaches inflateInternal with the fragment_item layout id, here or in
    // the overload below.
    return ViewDataBinding.<FragmentItemBinding>inflateInternal(inflater, R.layout.fragment_item, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentItemBinding>inflateInternal(inflater, R.layout.fragment_item, null, false, component);
  }

  public static FragmentItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view came from fragment_item.
    return (FragmentItemBinding)bind(component, view, R.layout.fragment_item);
  }
}
