/*
 * Declares the typed view handles and the view-model slot for the user reward page layout, along
 * with static factories that return them. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with R.layout.activity_user_reward_page, and the bind overloads
 * wrap a view already inflated from that layout. In both paths the library creates the concrete
 * subclass, which fills the final view fields through this class's constructor. The view model can
 * be read here, but only a concrete binding implements its setter.
 */
package com.cynonor.goodreels.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.cynonor.goodreels.R;
import com.cynonor.goodreels.view.reader.ContinuePlayWidget;
import com.cynonor.goodreels.viewmodels.UserRewardPageViewModel;

public abstract class ActivityUserRewardPageBinding extends ViewDataBinding {
  /**
   * Each view field is final and set once by the constructor, so the reference is fixed for the
   * binding's whole life.
   */
  @NonNull
  public final ImageView backBtn;

  @NonNull
  public final ContinuePlayWidget continuePlayWidget;

  @NonNull
  public final ViewPager2 fragmentPagerView;

  @NonNull
  public final ImageView ruleBtn;

  /**
   * Typed as a plain View, so callers get only generic View operations on this mask.
   */
  @NonNull
  public final View tabBarLayoutMaskView;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final FrameLayout topBarLayout;

  @Bindable
  protected UserRewardPageViewModel mUserRewardPageViewModel;

  /**
   * Views arrive in alphabetical order of field name, and the concrete subclass must pass its
   * casts in that same order or same-typed views such as backBtn and ruleBtn get swapped;
   * _localFieldCount goes to ViewDataBinding to size its table of observed fields.
   */
  public ActivityUserRewardPageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView backBtn, ContinuePlayWidget continuePlayWidget, ViewPager2 fragmentPagerView,
      ImageView ruleBtn, View tabBarLayoutMaskView, TabLayout tabLayout, FrameLayout topBarLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backBtn = backBtn;
    this.continuePlayWidget = continuePlayWidget;
    this.fragmentPagerView = fragmentPagerView;
    this.ruleBtn = ruleBtn;
    this.tabBarLayoutMaskView = tabBarLayoutMaskView;
    this.tabLayout = tabLayout;
    this.topBarLayout = topBarLayout;
  }

  public abstract void setUserRewardPageViewModel(
      @Nullable UserRewardPageViewModel userRewardPageViewModel);

  @Nullable
  public UserRewardPageViewModel getUserRewardPageViewModel() {
    return mUserRewardPageViewModel;
  }

  /**
   * Shortest form: uses the default component, which is null when none has been registered, and
   * delegates to the overload that inflates without a parent.
   */
  @NonNull
  public static ActivityUserRewardPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * A non-null root supplies layout params; attachToRoot decides whether the inflated view is also
   * added to it.
   */
  @NonNull
  public static ActivityUserRewardPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityUserRewardPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityUserRewardPageBinding>inflateInternal(inflater, R.layout.activity_user_reward_page, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityUserRewardPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityUserRewardPageBinding>inflateInternal(inflater, R.layout.activity_user_reward_page, null, false, component);
  }

  /**
   * Binds to an existing view from this layout instead of inflating a new one.
   */
  public static ActivityUserRewardPageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityUserRewardPageBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityUserRewardPageBinding)bind(component, view, R.layout.activity_user_reward_page);
  }
}
