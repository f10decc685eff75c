/*
 * Gives typed access to the episode list's recycler view and one bindable view-model slot whose
 * setter is left to a subclass. Every inflate overload ends in ViewDataBinding.inflateInternal
 * with R.layout.fragment_episode_list. Both bind overloads end in ViewDataBinding.bind with that
 * layout id. Overloads without a component use DataBindingUtil.getDefaultComponent().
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
import com.cynonor.goodreels.view.common.GRRecyclerView;
import com.cynonor.goodreels.viewmodels.EpisodeListViewModel;

public abstract class FragmentEpisodeListBinding extends ViewDataBinding {
  @NonNull
  public final GRRecyclerView recyclerView;

  /**
   * Written by the subclass setter and read by getEpisodeListViewModel; it is null until set.
   */
  @Bindable
  protected EpisodeListViewModel mEpisodeListViewModel;

  /**
   * recyclerView must be the view found in the inflated layout; it is stored without checks.
   */
  public FragmentEpisodeListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      GRRecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
  }

  /**
   * Abstract; how setting the model interacts with pending bindings is up to the subclass.
   */
  public abstract void setEpisodeListViewModel(@Nullable EpisodeListViewModel episodeListViewModel);

  @Nullable
  public EpisodeListViewModel getEpisodeListViewModel() {
    return mEpisodeListViewModel;
  }

  @NonNull
  public static FragmentEpisodeListBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment; the caller adds the returned root to a hierarchy.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentEpisodeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentEpisodeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Returns the binding the library builds for fragment_episode_list. attachToRoot true places
    // the view under root.
    return ViewDataBinding.<FragmentEpisodeListBinding>inflateInternal(inflater, R.layout.fragment_episode_list, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentEpisodeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentEpisodeListBinding>inflateInternal(inflater, R.layout.fragment_episode_list, null, false, component);
  }

  public static FragmentEpisodeListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentEpisodeListBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast depends on the view having been inflated from fragment_episode_list.
    return (FragmentEpisodeListBinding)bind(component, view, R.layout.fragment_episode_list);
  }
}
