/*
 * Holds final references to the views of the widget_unlock_episode layout and exposes static
 * factories that inflate the layout or bind an existing view tree from it. Each factory ends in
 * ViewDataBinding.bind or inflateInternal with R.layout.widget_unlock_episode. The library
 * supplies the concrete subclass, which looks the views up and passes them to the constructor
 * here. Overloads that omit the component fill in DataBindingUtil's default one, so the deprecated
 * variants are only needed to pass a specific component.
 */
package com.cynonor.goodreels.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cynonor.goodreels.R;
import com.cynonor.goodreels.widget.member.RechargeMemberView;

/**
 * Defines no binding logic of its own. Instances come only from the static factories, which cast
 * the library's result to this type.
 */
public abstract class WidgetUnlockEpisodeBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout adPerDayCountdownBtn;

  @NonNull
  public final FrameLayout adPerDayUnlockBtn;

  @NonNull
  public final FrameLayout adUnlockBtn;

  @NonNull
  public final LinearLayout autoUnlockBtn;

  @NonNull
  public final ImageView autoUnlockIcon;

  @NonNull
  public final TextView balance;

  @NonNull
  public final TextView balanceBonusNum;

  @NonNull
  public final TextView balanceBonusUnit;

  @NonNull
  public final TextView balanceCoinsNum;

  @NonNull
  public final TextView balanceCoinsUnit;

  @NonNull
  public final LinearLayout balanceRoot;

  @NonNull
  public final FrameLayout flAdBtnContainer;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final ImageView imgUnLockBtn;

  @NonNull
  public final ImageView ivAdPerDay;

  @NonNull
  public final ImageView ivAdPerDayCountdown;

  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final FrameLayout nowUnlockBtn;

  @NonNull
  public final TextView price;

  @NonNull
  public final TextView priceNum;

  @NonNull
  public final LinearLayout priceRoot;

  @NonNull
  public final TextView priceUnit;

  /**
   * Declared with the RechargeMemberView type, so the view passed in for this slot must be of that
   * class.
   */
  @NonNull
  public final RechargeMemberView rechargeMemberView;

  @NonNull
  public final TextView tvAdPerDayCountdownTime;

  @NonNull
  public final TextView tvAdPerDayCountdownTitle;

  @NonNull
  public final TextView tvAdPerDayTitle;

  @NonNull
  public final TextView tvAdUnlock;

  @NonNull
  public final TextView tvUnLockBtn;

  @NonNull
  public final TextView tvWatchToday;

  @NonNull
  public final TextView tvWatchTodayCount;

  @NonNull
  public final TextView tvWatchTodayCountCountdown;

  @NonNull
  public final TextView tvWatchTodayCountdown;

  @NonNull
  public final ConstraintLayout unlockRoot;

  @NonNull
  public final View viewLineBonus;

  @NonNull
  public final View viewSpace;

  /**
   * Parameters arrive in alphabetical order of field name and are assigned one to one. Many
   * parameters share a type, such as the TextView ones, so passing them in a different order would
   * put views into the wrong fields without a compile error.
   */
  public WidgetUnlockEpisodeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout adPerDayCountdownBtn, FrameLayout adPerDayUnlockBtn, FrameLayout adUnlockBtn,
      LinearLayout autoUnlockBtn, ImageView autoUnlockIcon, TextView balance,
      TextView balanceBonusNum, TextView balanceBonusUnit, TextView balanceCoinsNum,
      TextView balanceCoinsUnit, LinearLayout balanceRoot, FrameLayout flAdBtnContainer,
      ImageView imgClose, ImageView imgUnLockBtn, ImageView ivAdPerDay,
      ImageView ivAdPerDayCountdown, LinearLayout llRoot, FrameLayout nowUnlockBtn, TextView price,
      TextView priceNum, LinearLayout priceRoot, TextView priceUnit,
      RechargeMemberView rechargeMemberView, TextView tvAdPerDayCountdownTime,
      TextView tvAdPerDayCountdownTitle, TextView tvAdPerDayTitle, TextView tvAdUnlock,
      TextView tvUnLockBtn, TextView tvWatchToday, TextView tvWatchTodayCount,
      TextView tvWatchTodayCountCountdown, TextView tvWatchTodayCountdown,
      ConstraintLayout unlockRoot, View viewLineBonus, View viewSpace) {
    // _localFieldCount tells ViewDataBinding how many observed objects to track for this binding.
    super(_bindingComponent, _root, _localFieldCount);
    this.adPerDayCountdownBtn = adPerDayCountdownBtn;
    this.adPerDayUnlockBtn = adPerDayUnlockBtn;
    this.adUnlockBtn = adUnlockBtn;
    this.autoUnlockBtn = autoUnlockBtn;
    this.autoUnlockIcon = autoUnlockIcon;
    this.balance = balance;
    this.balanceBonusNum = balanceBonusNum;
    this.balanceBonusUnit = balanceBonusUnit;
    this.balanceCoinsNum = balanceCoinsNum;
    this.balanceCoinsUnit = balanceCoinsUnit;
    this.balanceRoot = balanceRoot;
    this.flAdBtnContainer = flAdBtnContainer;
    this.imgClose = imgClose;
    this.imgUnLockBtn = imgUnLockBtn;
    this.ivAdPerDay = ivAdPerDay;
    this.ivAdPerDayCountdown = ivAdPerDayCountdown;
    this.llRoot = llRoot;
    this.nowUnlockBtn = nowUnlockBtn;
    this.price = price;
    this.priceNum = priceNum;
    this.priceRoot = priceRoot;
    this.priceUnit = priceUnit;
    this.rechargeMemberView = rechargeMemberView;
    this.tvAdPerDayCountdownTime = tvAdPerDayCountdownTime;
    this.tvAdPerDayCountdownTitle = tvAdPerDayCountdownTitle;
    this.tvAdPerDayTitle = tvAdPerDayTitle;
    this.tvAdUnlock = tvAdUnlock;
    this.tvUnLockBtn = tvUnLockBtn;
    this.tvWatchToday = tvWatchToday;
    this.tvWatchTodayCount = tvWatchTodayCount;
    this.tvWatchTodayCountCountdown = tvWatchTodayCountCountdown;
    this.tvWatchTodayCountdown = tvWatchTodayCountdown;
    this.unlockRoot = unlockRoot;
    this.viewLineBonus = viewLineBonus;
    this.viewSpace = viewSpace;
  }

  /**
   * Requires a view inflated from widget_unlock_episode. The cast in the two-argument bind relies
   * on the library returning this type for that layout.
   */
  public static WidgetUnlockEpisodeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With attachToRoot false, the root only takes layout parameters from root, and the caller adds
   * getRoot() to a parent.
   */
  @NonNull
  public static WidgetUnlockEpisodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WidgetUnlockEpisodeBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    return (WidgetUnlockEpisodeBinding)bind(bindingComponent, view, R.layout.widget_unlock_episode);
  }

  @Deprecated
  @NonNull
  public static WidgetUnlockEpisodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return (WidgetUnlockEpisodeBinding)inflateInternal(inflater, R.layout.widget_unlock_episode, root, attachToRoot, bindingComponent);
  }

  /**
   * Passes a null parent and attachToRoot false through the component overload, so the result is
   * detached and has no parent layout parameters.
   */
  @NonNull
  public static WidgetUnlockEpisodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static WidgetUnlockEpisodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return (WidgetUnlockEpisodeBinding)inflateInternal(inflater, R.layout.widget_unlock_episode, null, false, bindingComponent);
  }
}
