/*
 * Wraps R.layout.fragment_home_member_center in a typed object that holds a single StatusView and
 * one bindable WebViewModel. The view comes from the subclass's id lookup. The view model is
 * written through the abstract setWebViewModel and read through getWebViewModel, and both go
 * through the same protected field. inflate builds the view tree and the binding together, while
 * bind attaches to a tree that was already inflated from this layout. The shorter overloads pass
 * DataBindingUtil.getDefaultComponent() to the deprecated ones.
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

import com.cynonor.goodreels.R;

/**
 * Binding for R.layout.fragment_home_member_center. Each final field is a view from that layout, set once in the
 * constructor.
 */
public abstract class FragmentHomeMemberCenterBinding extends ViewDataBinding {
  @NonNull
  public final com.cynonor.goodreels.view.StatusView statusView;

  /**
   * Null until the subclass's setter stores a value; getWebViewModel reads it directly.
   */
  @Bindable
  protected com.cynonor.goodreels.viewmodels.WebViewModel mWebViewModel;

  /**
   * Called by the subclass with the StatusView taken from slot 1 of its binding array.
   */
  protected FragmentHomeMemberCenterBinding(Object _bindingComponent, View _root, int _localFieldCount, com.cynonor.goodreels.view.StatusView statusView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.statusView = statusView;
  }

  /**
   * The concrete binding implements this; the one shown only keeps the reference.
   */
  public abstract void setWebViewModel(@Nullable com.cynonor.goodreels.viewmodels.WebViewModel webViewModel);

  @Nullable
  public com.cynonor.goodreels.viewmodels.WebViewModel getWebViewModel() {
    // Returns the last value set, or null if none was set.
    return mWebViewModel;
  }

  @NonNull
  public static FragmentHomeMemberCenterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentHomeMemberCenterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root provides layout params, and the view is added to root only when attachToRoot is true.
    return ViewDataBinding.<FragmentHomeMemberCenterBinding>inflateInternal(inflater, R.layout.fragment_home_member_center, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentHomeMemberCenterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentHomeMemberCenterBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Detached inflation: the returned root has no parent and ignores parent-relative layout_
    // attributes until it is added to a container.
    return ViewDataBinding.<FragmentHomeMemberCenterBinding>inflateInternal(inflater, R.layout.fragment_home_member_center, null, false, component);
  }

  public static FragmentHomeMemberCenterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentHomeMemberCenterBinding bind(@NonNull View view, @Nullable Object component) {
    // Valid only for a view that is the root of fragment_home_member_center.
    return (FragmentHomeMemberCenterBinding) bind(component, view, R.layout.fragment_home_member_center);
  }
}
