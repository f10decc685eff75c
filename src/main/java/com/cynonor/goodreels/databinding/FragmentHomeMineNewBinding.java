/*
 * Wraps R.layout.fragment_home_mine_new in a typed object that holds seventeen views and one
 * bindable HomeMineViewModel. One of these views, stubMemberCouponView, is a ViewStubProxy rather
 * than a plain view. Its content exists only after the stub is inflated, and the proxy reports
 * that state through isInflated(), getViewStub() and getBinding(). The view model goes through the
 * abstract setHomeMineViewModel, implemented by the concrete binding, and comes back through
 * getHomeMineViewModel. The static inflate and bind methods create the binding or attach it to an
 * inflated root, and the short forms supply DataBindingUtil.getDefaultComponent().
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
 * Binding for R.layout.fragment_home_mine_new. Each final field is a view from that layout, set once in the
 * constructor.
 */
public abstract class FragmentHomeMineNewBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.LinearLayout downloadLayout;

  @NonNull
  public final com.cynonor.goodreels.view.mine.MineMemberNewStyleView mMineMemberNewStyleView;

  @NonNull
  public final com.cynonor.goodreels.view.mine.MineMemberView mMineMemberView;

  @NonNull
  public final com.cynonor.goodreels.view.mine.MineMyWalletMemberView mMineMyWalletMemberView;

  @NonNull
  public final com.cynonor.goodreels.view.mine.MineTopView mMineTopView;

  /**
   * Typed as a plain View, so callers can change its visibility or background but get no
   * widget-specific methods.
   */
  @NonNull
  public final android.view.View momentsDot;

  @NonNull
  public final android.widget.LinearLayout momentsLayout;

  @NonNull
  public final android.widget.LinearLayout rewardsLayout;

  @NonNull
  public final android.widget.LinearLayout settingLayout;

  /**
   * Wraps a ViewStub: its getViewStub() is usable only before inflation and its getRoot() only
   * after, and getBinding() returns null unless the inflated layout has its own binding.
   */
  @NonNull
  public final androidx.databinding.ViewStubProxy stubMemberCouponView;

  @NonNull
  public final android.widget.TextView tvFeedBack;

  @NonNull
  public final android.widget.TextView tvPlayList;

  @NonNull
  public final android.widget.TextView tvQdSubTitle;

  @NonNull
  public final android.widget.TextView tvQdTitle;

  @NonNull
  public final android.widget.TextView tvSetting;

  @NonNull
  public final android.widget.TextView tvVersion;

  @NonNull
  public final android.widget.LinearLayout viewedLayout;

  /**
   * Null until setHomeMineViewModel stores a value.
   */
  @Bindable
  protected com.cynonor.goodreels.viewmodels.HomeMineViewModel mHomeMineViewModel;

  /**
   * The parameter order must match the subclass's slots 1 to 17. Several views share a type (five
   * LinearLayouts, six TextViews), so a mismatch would compile and still wire the wrong views.
   */
  protected FragmentHomeMineNewBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.LinearLayout downloadLayout, com.cynonor.goodreels.view.mine.MineMemberNewStyleView mMineMemberNewStyleView, com.cynonor.goodreels.view.mine.MineMemberView mMineMemberView, com.cynonor.goodreels.view.mine.MineMyWalletMemberView mMineMyWalletMemberView, com.cynonor.goodreels.view.mine.MineTopView mMineTopView, android.view.View momentsDot, android.widget.LinearLayout momentsLayout, android.widget.LinearLayout rewardsLayout, android.widget.LinearLayout settingLayout, androidx.databinding.ViewStubProxy stubMemberCouponView, android.widget.TextView tvFeedBack, android.widget.TextView tvPlayList, android.widget.TextView tvQdSubTitle, android.widget.TextView tvQdTitle, android.widget.TextView tvSetting, android.widget.TextView tvVersion, android.widget.LinearLayout viewedLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.downloadLayout = downloadLayout;
    this.mMineMemberNewStyleView = mMineMemberNewStyleView;
    this.mMineMemberView = mMineMemberView;
    this.mMineMyWalletMemberView = mMineMyWalletMemberView;
    this.mMineTopView = mMineTopView;
    this.momentsDot = momentsDot;
    this.momentsLayout = momentsLayout;
    this.rewardsLayout = rewardsLayout;
    this.settingLayout = settingLayout;
    // The subclass links this proxy back to its containing binding after this constructor returns.
    this.stubMemberCouponView = stubMemberCouponView;
    this.tvFeedBack = tvFeedBack;
    this.tvPlayList = tvPlayList;
    this.tvQdSubTitle = tvQdSubTitle;
    this.tvQdTitle = tvQdTitle;
    this.tvSetting = tvSetting;
    this.tvVersion = tvVersion;
    this.viewedLayout = viewedLayout;
  }

  /**
   * The concrete binding implements this by assigning the field and nothing more.
   */
  public abstract void setHomeMineViewModel(@Nullable com.cynonor.goodreels.viewmodels.HomeMineViewModel homeMineViewModel);

  @Nullable
  public com.cynonor.goodreels.viewmodels.HomeMineViewModel getHomeMineViewModel() {
    // Returns the last value set, which can be null.
    return mHomeMineViewModel;
  }

  @NonNull
  public static FragmentHomeMineNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentHomeMineNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout params, and the caller adds the returned
    // view to it later.
    return ViewDataBinding.<FragmentHomeMineNewBinding>inflateInternal(inflater, R.layout.fragment_home_mine_new, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentHomeMineNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentHomeMineNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates detached, without a parent for the root's layout_ attributes.
    return ViewDataBinding.<FragmentHomeMineNewBinding>inflateInternal(inflater, R.layout.fragment_home_mine_new, null, false, component);
  }

  public static FragmentHomeMineNewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentHomeMineNewBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of fragment_home_mine_new for the cast to hold.
    return (FragmentHomeMineNewBinding) bind(component, view, R.layout.fragment_home_mine_new);
  }
}
