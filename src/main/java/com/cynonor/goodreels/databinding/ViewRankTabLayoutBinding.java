/*
 * Defines the data binding type for R.layout.view_rank_tab_layout, whose only exposed view is a
 * TabLayout. Every inflate and bind overload goes through the data binding library, passing the
 * default component when none is given. The library then creates the concrete subclass registered
 * for this layout ID.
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

public abstract class ViewRankTabLayoutBinding extends ViewDataBinding {
  @NonNull
  public final TabLayout customTabLayout;

  /**
   * localFieldCount is forwarded to the base class, which uses it to size its table of observed
   * fields.
   */
  public ViewRankTabLayoutBinding(Object bindingComponent, View root, int localFieldCount,
      TabLayout customTabLayout) {
    super(bindingComponent, root, localFieldCount);
    this.customTabLayout = customTabLayout;
  }

  @NonNull
  public static ViewRankTabLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the process-wide default component, so callers that never set one get a null component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater)} or {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @NonNull
  @Deprecated
  public static ViewRankTabLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The library inflates the layout ID and creates the implementation tied to it; attachToRoot
    // is honoured by the inflater itself.
    return ViewDataBinding.<ViewRankTabLayoutBinding>inflateInternal(inflater, R.layout.view_rank_tab_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ViewRankTabLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater)} or {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @NonNull
  @Deprecated
  public static ViewRankTabLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the root's XML layout parameters are not
    // applied.
    return ViewDataBinding.<ViewRankTabLayoutBinding>inflateInternal(inflater, R.layout.view_rank_tab_layout, null, false, component);
  }

  public static ViewRankTabLayoutBinding bind(@NonNull View view) {
    // Binds an already inflated view with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #bind(View)}
   */
  @Deprecated
  public static ViewRankTabLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The base class resolves the implementation for this layout ID from the view; the cast
    // assumes the view came from view_rank_tab_layout.
    return (ViewRankTabLayoutBinding)bind(component, view, R.layout.view_rank_tab_layout);
  }
}
