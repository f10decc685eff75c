/*
 * Gives typed, direct access to the views of the view_new_process_last_page_layout resource, so
 * callers skip findViewById lookups. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with that layout id, and both bind overloads end in
 * ViewDataBinding.bind. The concrete ViewNewProcessLastPageLayoutBindingImpl finds each view in
 * the inflated tree and passes it to this class's constructor. The constructor stores each view
 * once in a final field, so a binding keeps pointing at the same views for its whole life.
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
 * Abstract because only the subclass knows where each view sits in the inflated tree; it supplies
 * them positionally to the constructor below.
 */
public abstract class ViewNewProcessLastPageLayoutBinding extends ViewDataBinding {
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
  public final ImageView imgVip;

  @NonNull
  public final ImageView ivAdPerDay;

  @NonNull
  public final ImageView ivAdPerDayCountdown;

  @NonNull
  public final LinearLayout llTitleContent;

  @NonNull
  public final LinearLayout llUnlockContentCenter2;

  @NonNull
  public final ConstraintLayout llVipContent;

  /**
   * A project widget rather than a framework view; the subclass casts its slot to this type, so
   * the layout must hold exactly this class there or construction throws ClassCastException.
   */
  @NonNull
  public final RechargeMemberView mRechargeMemberView;

  @NonNull
  public final TextView tvAdPerDayCountdownTime;

  @NonNull
  public final TextView tvAdPerDayCountdownTitle;

  @NonNull
  public final TextView tvAdPerDayTitle;

  @NonNull
  public final TextView tvMoneyCount;

  @NonNull
  public final TextView tvSubTitle;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUnLock;

  @NonNull
  public final TextView tvWatchToday;

  @NonNull
  public final TextView tvWatchTodayCount;

  @NonNull
  public final TextView tvWatchTodayCountCountdown;

  @NonNull
  public final TextView tvWatchTodayCountdown;

  @NonNull
  public final ConstraintLayout unlockView;

  /**
   * Arguments arrive by position from the subclass's super call; swapping two neighbouring
   * parameters of the same type, such as the TextViews, would compile and silently attach views to
   * the wrong fields.
   */
  public ViewNewProcessLastPageLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout adPerDayCountdownBtn, FrameLayout adPerDayUnlockBtn,
      FrameLayout adUnlockBtn, LinearLayout autoUnlockBtn, ImageView autoUnlockIcon,
      ImageView imgVip, ImageView ivAdPerDay, ImageView ivAdPerDayCountdown,
      LinearLayout llTitleContent, LinearLayout llUnlockContentCenter2,
      ConstraintLayout llVipContent, RechargeMemberView mRechargeMemberView,
      TextView tvAdPerDayCountdownTime, TextView tvAdPerDayCountdownTitle,
      TextView tvAdPerDayTitle, TextView tvMoneyCount, TextView tvSubTitle, TextView tvTitle,
      TextView tvUnLock, TextView tvWatchToday, TextView tvWatchTodayCount,
      TextView tvWatchTodayCountCountdown, TextView tvWatchTodayCountdown,
      ConstraintLayout unlockView) {
    // The subclass passes 0 for _localFieldCount, so the parent sets up no observable-field
    // listeners for this binding.
    super(_bindingComponent, _root, _localFieldCount);
    this.adPerDayCountdownBtn = adPerDayCountdownBtn;
    this.adPerDayUnlockBtn = adPerDayUnlockBtn;
    this.adUnlockBtn = adUnlockBtn;
    this.autoUnlockBtn = autoUnlockBtn;
    this.autoUnlockIcon = autoUnlockIcon;
    this.imgVip = imgVip;
    this.ivAdPerDay = ivAdPerDay;
    this.ivAdPerDayCountdown = ivAdPerDayCountdown;
    this.llTitleContent = llTitleContent;
    this.llUnlockContentCenter2 = llUnlockContentCenter2;
    this.llVipContent = llVipContent;
    this.mRechargeMemberView = mRechargeMemberView;
    this.tvAdPerDayCountdownTime = tvAdPerDayCountdownTime;
    this.tvAdPerDayCountdownTitle = tvAdPerDayCountdownTitle;
    this.tvAdPerDayTitle = tvAdPerDayTitle;
    this.tvMoneyCount = tvMoneyCount;
    this.tvSubTitle = tvSubTitle;
    this.tvTitle = tvTitle;
    this.tvUnLock = tvUnLock;
    this.tvWatchToday = tvWatchToday;
    this.tvWatchTodayCount = tvWatchTodayCount;
    this.tvWatchTodayCountCountdown = tvWatchTodayCountCountdown;
    this.tvWatchTodayCountdown = tvWatchTodayCountdown;
    this.unlockView = unlockView;
  }

  /**
   * Fills in DataBindingUtil's default component; with attachToRoot true the tree is added to
   * root, with false root only supplies layout parameters.
   */
  @NonNull
  public static ViewNewProcessLastPageLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewNewProcessLastPageLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id fixes which resource is inflated, and the result is cast to this binding type.
    return ViewDataBinding.<ViewNewProcessLastPageLayoutBinding>inflateInternal(inflater, R.layout.view_new_process_last_page_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ViewNewProcessLastPageLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes through the two-argument overload, which inflates with no parent and without attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewNewProcessLastPageLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root and no attach, the returned tree has no parent layout parameters until the
    // caller adds it to a container.
    return ViewDataBinding.<ViewNewProcessLastPageLayoutBinding>inflateInternal(inflater, R.layout.view_new_process_last_page_layout, null, false, component);
  }

  /**
   * For a view that was already inflated from this layout; the default component is filled in
   * before delegating.
   */
  public static ViewNewProcessLastPageLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewNewProcessLastPageLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the layout id resolving to this binding class; a view from another layout
    // would not yield this type.
    return (ViewNewProcessLastPageLayoutBinding)bind(component, view, R.layout.view_new_process_last_page_layout);
  }
}
