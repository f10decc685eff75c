/*
 * Gives typed access to three views of the fragment_store_rank layout: a PullLoadMoreRecyclerView,
 * a StatusView and a plain background View. It also holds a bindable StoreRankViewModel slot.
 * Callers create an instance through inflate, or wrap an inflated root through bind. Every path
 * passes R.layout.fragment_store_rank, and the concrete subclass fills the final fields in its
 * constructor.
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
import com.cynonor.goodreels.view.StatusView;
import com.cynonor.goodreels.view.pulllRecyclerview.PullLoadMoreRecyclerView;
import com.cynonor.goodreels.viewmodels.StoreRankViewModel;

public abstract  class FragmentStoreRankBinding extends ViewDataBinding {
  @NonNull
  public final PullLoadMoreRecyclerView recyclerView;

  @NonNull
  public final StatusView statusView;

  @NonNull
  public final View viewRankBg;

  /**
   * Null until setStoreRankViewModel runs; getStoreRankViewModel hands it back unchanged.
   */
  @Bindable
  protected StoreRankViewModel mStoreRankViewModel;

  /**
   * Views come in alphabetical order (recyclerView, statusView, viewRankBg), and all must be
   * present because the fields are final and non-null.
   */
  public FragmentStoreRankBinding(Object _bindingComponent, View _root, int _localFieldCount,
      PullLoadMoreRecyclerView recyclerView, StatusView statusView, View viewRankBg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.statusView = statusView;
    this.viewRankBg = viewRankBg;
  }

  public abstract void setStoreRankViewModel(@Nullable StoreRankViewModel storeRankViewModel);

  @Nullable
  public StoreRankViewModel getStoreRankViewModel() {
    return mStoreRankViewModel;
  }

  @NonNull
  public static FragmentStoreRankBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // The inflated tree joins root only if attachToRoot is true; a null root gives no parent
    // layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentStoreRankBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the caller must add the returned root to a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentStoreRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Both deprecated overloads take the component explicitly, and the other inflate methods
    // forward here with the default component.
    return ViewDataBinding.<FragmentStoreRankBinding>inflateInternal(inflater, R.layout.fragment_store_rank, null, false, component);
  }

  @Deprecated
  @NonNull
  public static FragmentStoreRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentStoreRankBinding>inflateInternal(inflater, R.layout.fragment_store_rank, root, attachToRoot, component);
  }

  public static FragmentStoreRankBinding bind(@NonNull View view) {
    // view must be the root of a fragment_store_rank layout, because the lookup uses that layout
    // id.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentStoreRankBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentStoreRankBinding)bind(component, view, R.layout.fragment_store_rank);
  }
}
