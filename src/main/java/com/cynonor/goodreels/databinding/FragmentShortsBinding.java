/*
 * Holds typed references to the views of the fragment_shorts layout and one bindable
 * HomeShortsModel slot. The static inflate and bind methods turn the layout, or an already
 * inflated root view, into an instance of a concrete subclass that fills these final fields in its
 * constructor. Callers then reach the pager, top bar and root through the public fields, and hand
 * the model in through setShortsModel.
 */
package com.cynonor.goodreels.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.cynonor.goodreels.R;
import com.cynonor.goodreels.ui.home.newshelf.widget.TopView;
import com.cynonor.goodreels.viewmodels.HomeShortsModel;

public abstract  class FragmentShortsBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout rlTop;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TopView topView;

  @NonNull
  public final ViewPager2 vpForYouTab;

  /**
   * Read back by getShortsModel and assigned only through the subclass's setShortsModel, so it
   * stays null until a model is set.
   */
  @Bindable
  protected HomeShortsModel mShortsModel;

  /**
   * _localFieldCount sizes the base class's table of observed fields. Every view must already be
   * found in the inflated tree, because each field is final and marked non-null.
   */
  public FragmentShortsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout rlTop, ConstraintLayout rootLayout, TopView topView, ViewPager2 vpForYouTab) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rlTop = rlTop;
    this.rootLayout = rootLayout;
    this.topView = topView;
    this.vpForYouTab = vpForYouTab;
  }

  public abstract void setShortsModel(@Nullable HomeShortsModel shortsModel);

  @Nullable
  public HomeShortsModel getShortsModel() {
    return mShortsModel;
  }

  @NonNull
  public static FragmentShortsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // The inflated tree is attached to root only when attachToRoot is true. A null root means no
    // parent layout params are applied.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentShortsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller must add the returned root view
    // to a container itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentShortsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentShortsBinding>inflateInternal(inflater, R.layout.fragment_shorts, null, false, component);
  }

  @Deprecated
  @NonNull
  public static FragmentShortsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentShortsBinding>inflateInternal(inflater, R.layout.fragment_shorts, root, attachToRoot, component);
  }

  public static FragmentShortsBinding bind(@NonNull View view) {
    // The view should be the root of a fragment_shorts layout, because the lookup is keyed on that
    // layout id.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentShortsBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentShortsBinding)bind(component, view, R.layout.fragment_shorts);
  }
}
