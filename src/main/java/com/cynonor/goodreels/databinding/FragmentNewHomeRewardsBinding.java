/*
 * Gives typed access to five views of fragment_new_home_rewards: a ViewPager2, a rule button, a
 * mask view, a Material TabLayout and a top bar frame. It also holds a UserRewardPageViewModel
 * slot. Instances come from the inflate overloads, which call ViewDataBinding.inflateInternal with
 * this layout id, or from bind for a root that already exists. A null or missing component is
 * replaced by DataBindingUtil's default in the non-deprecated overloads. A subclass supplies the
 * views and implements the setter that fills the model field.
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
 * Binding for R.layout.fragment_new_home_rewards. Each final field is a view from that layout, set once in the
 * constructor.
 */
public abstract class FragmentNewHomeRewardsBinding extends ViewDataBinding {
  @NonNull
  public final androidx.viewpager2.widget.ViewPager2 fragmentPagerView;

  @NonNull
  public final android.widget.ImageView ruleBtn;

  @NonNull
  public final android.view.View tabBarLayoutMaskView;

  @NonNull
  public final com.google.android.material.tabs.TabLayout tabLayout;

  @NonNull
  public final android.widget.FrameLayout topBarLayout;

  /**
   * Only the subclass setter assigns this field. Until then the getter returns null.
   */
  @Bindable
  protected com.cynonor.goodreels.viewmodels.UserRewardPageViewModel mUserRewardPageViewModel;

  /**
   * Views are received in the subclass's slot order and assigned once. _localFieldCount is
   * forwarded to ViewDataBinding to size its observed-field table.
   */
  protected FragmentNewHomeRewardsBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.viewpager2.widget.ViewPager2 fragmentPagerView, android.widget.ImageView ruleBtn, android.view.View tabBarLayoutMaskView, com.google.android.material.tabs.TabLayout tabLayout, android.widget.FrameLayout topBarLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fragmentPagerView = fragmentPagerView;
    this.ruleBtn = ruleBtn;
    this.tabBarLayoutMaskView = tabBarLayoutMaskView;
    this.tabLayout = tabLayout;
    this.topBarLayout = topBarLayout;
  }

  /**
   * Abstract so the concrete binding decides whether storing the model also triggers a rebind.
   */
  public abstract void setUserRewardPageViewModel(@Nullable com.cynonor.goodreels.viewmodels.UserRewardPageViewModel userRewardPageViewModel);

  @Nullable
  public com.cynonor.goodreels.viewmodels.UserRewardPageViewModel getUserRewardPageViewModel() {
    return mUserRewardPageViewModel;
  }

  /**
   * The parent supplies layout params for the root, and attachToRoot decides whether the root is
   * also added to it.
   */
  @NonNull
  public static FragmentNewHomeRewardsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentNewHomeRewardsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentNewHomeRewardsBinding>inflateInternal(inflater, R.layout.fragment_new_home_rewards, root, attachToRoot, component);
  }

  /**
   * Inflates with a null parent and no attachment, so the caller places the returned root.
   */
  @NonNull
  public static FragmentNewHomeRewardsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentNewHomeRewardsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentNewHomeRewardsBinding>inflateInternal(inflater, R.layout.fragment_new_home_rewards, null, false, component);
  }

  /**
   * For a root already inflated from fragment_new_home_rewards, using the default component.
   */
  public static FragmentNewHomeRewardsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentNewHomeRewardsBinding bind(@NonNull View view, @Nullable Object component) {
    // Narrows the ViewDataBinding found for this layout id to this type.
    return (FragmentNewHomeRewardsBinding) bind(component, view, R.layout.fragment_new_home_rewards);
  }
}
