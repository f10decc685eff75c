/*
 * Declares a data-binding holder for the view_episode_tab layout, whose only exposed view is
 * customTabLayout. The bind and inflate factories without a component supply DataBindingUtil's
 * default and forward to deprecated overloads. Those overloads pass this layout id to
 * ViewDataBinding's bind or inflateInternal and cast the returned binding to this type.
 */
package com.cynonor.goodreels.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.tabs.TabLayout;
import com.cynonor.goodreels.R;

public abstract class ViewEpisodeTabBinding extends ViewDataBinding {
  @NonNull
  public final TabLayout customTabLayout;

  /**
   * Receives the TabLayout from the concrete subclass and stores it; the local field count goes to
   * ViewDataBinding unchanged.
   */
  public ViewEpisodeTabBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TabLayout customTabLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.customTabLayout = customTabLayout;
  }

  public static ViewEpisodeTabBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewEpisodeTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewEpisodeTabBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast fails with ClassCastException unless the binding that ViewDataBinding builds for
    // this layout id is a ViewEpisodeTabBinding.
    return (ViewEpisodeTabBinding)bind(component, view, R.layout.view_episode_tab);
  }

  @Deprecated
  @NonNull
  public static ViewEpisodeTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ViewEpisodeTabBinding)inflateInternal(inflater, R.layout.view_episode_tab, root, attachToRoot, component);
  }

  @NonNull
  public static ViewEpisodeTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewEpisodeTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ViewEpisodeTabBinding)inflateInternal(inflater, R.layout.view_episode_tab, null, false, component);
  }
}
