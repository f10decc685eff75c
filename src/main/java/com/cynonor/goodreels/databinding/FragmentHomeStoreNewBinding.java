/*
 * Gives typed access to the views of the fragment_home_store_new layout, among them a TabLayout, a
 * ViewPager2 and a PendantView, and holds the HomeStoreViewModel for it. The inflate methods build
 * the tree from that layout and return its binding, and the bind methods wrap a tree already
 * inflated. Each view arrives once through the constructor into a final field, while the model
 * sits in a protected field written only by the subclass setter.
 */
package com.cynonor.goodreels.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.cynonor.goodreels.R;
import com.cynonor.goodreels.view.StatusView;
import com.cynonor.goodreels.view.common.PendantView;
import com.cynonor.goodreels.viewmodels.HomeStoreViewModel;

public abstract class FragmentHomeStoreNewBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout contentLayout;

  /**
   * Typed as plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final View gradientMask;

  @NonNull
  public final StatusView statusView;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final PendantView viewPendant;

  @NonNull
  public final ViewPager2 viewpager;

  /**
   * getStoreViewModel returns null until setStoreViewModel has stored a model.
   */
  @Bindable
  protected HomeStoreViewModel mStoreViewModel;

  /**
   * Only the six views with ids arrive here; the layout's outermost view is kept by the subclass
   * instead.
   */
  public FragmentHomeStoreNewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout contentLayout, View gradientMask, StatusView statusView, TabLayout tabLayout,
      PendantView viewPendant, ViewPager2 viewpager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentLayout = contentLayout;
    this.gradientMask = gradientMask;
    this.statusView = statusView;
    this.tabLayout = tabLayout;
    this.viewPendant = viewPendant;
    this.viewpager = viewpager;
  }

  public abstract void setStoreViewModel(@Nullable HomeStoreViewModel storeViewModel);

  @Nullable
  public HomeStoreViewModel getStoreViewModel() {
    return mStoreViewModel;
  }

  @NonNull
  public static FragmentHomeStoreNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot false keeps the new tree out of root, which then only provides layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentHomeStoreNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHomeStoreNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentHomeStoreNewBinding>inflateInternal(inflater, R.layout.fragment_home_store_new, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentHomeStoreNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent and without attaching, like the single-argument overload.
    return ViewDataBinding.<FragmentHomeStoreNewBinding>inflateInternal(inflater, R.layout.fragment_home_store_new, null, false, component);
  }

  public static FragmentHomeStoreNewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentHomeStoreNewBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from fragment_home_store_new.
    return (FragmentHomeStoreNewBinding)bind(component, view, R.layout.fragment_home_store_new);
  }
}
