/*
 * Binds the following layout, whose root container holds a status view and a pull-to-load
 * recycler, together with one view-model variable. The constructor assigns the three view fields
 * once from views a subclass locates. The static factories inflate or bind the layout resource
 * through the data binding library. The plain overloads add the default component and then call
 * the deprecated overloads.
 */
package com.cynonor.goodreels.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cynonor.goodreels.R;
import com.cynonor.goodreels.view.StatusView;
import com.cynonor.goodreels.view.pulllRecyclerview.PullLoadMoreRecyclerView;
import com.cynonor.goodreels.viewmodels.newshelf.MyListViewModel;

public abstract class FragmentHomeFollowingBinding extends ViewDataBinding {
  /**
   * containerView is the layout's root view; all three fields are fixed after construction.
   */
  @NonNull
  public final ConstraintLayout containerView;

  @NonNull
  public final PullLoadMoreRecyclerView recyclerView;

  @NonNull
  public final StatusView statusView;

  /**
   * Written only by the subclass setter; null until set.
   */
  @Bindable
  protected MyListViewModel mMMyListViewModel;

  public FragmentHomeFollowingBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout containerView, PullLoadMoreRecyclerView recyclerView,
      StatusView statusView) {
    // The base class receives the component, root and field count before the view fields are
    // assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.containerView = containerView;
    this.recyclerView = recyclerView;
    this.statusView = statusView;
  }

  public abstract void setMMyListViewModel(@Nullable MyListViewModel myListViewModel);

  @Nullable
  public MyListViewModel getMMyListViewModel() {
    // Returns the last stored model or null.
    return mMMyListViewModel;
  }

  @NonNull
  public static FragmentHomeFollowingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds the default component; attachToRoot true places the layout inside root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentHomeFollowingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, leaving the root detached for the caller to add.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentHomeFollowingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentHomeFollowingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The library inflates the resource and creates the binding with the given component.
    return ViewDataBinding.<FragmentHomeFollowingBinding>inflateInternal(inflater, R.layout.fragment_home_following, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentHomeFollowingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentHomeFollowingBinding>inflateInternal(inflater, R.layout.fragment_home_following, null, false, component);
  }

  @Deprecated
  public static FragmentHomeFollowingBinding bind(@NonNull View view, @Nullable Object component) {
    // The library result is cast to this type, so the view passed in should be this layout's root.
    return (FragmentHomeFollowingBinding)bind(component, view, R.layout.fragment_home_following);
  }
}
