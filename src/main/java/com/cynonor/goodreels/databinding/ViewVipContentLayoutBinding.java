/*
 * Declares the typed binding for the view_vip_content_layout layout. Nine views are held in public
 * final fields that the constructor fills once, and static factories create or attach the binding.
 * The overloads without a component fetch DataBindingUtil.getDefaultComponent() and forward to the
 * deprecated Object-component overloads. Only those overloads call ViewDataBinding's bind or
 * inflateInternal with this layout's resource id, and they cast the result to this type. The
 * concrete subclass maps the views and passes them in the constructor's parameter order.
 */
package com.cynonor.goodreels.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cynonor.goodreels.R;
import com.cynonor.goodreels.widget.MarqueeTextView;
import com.cynonor.goodreels.widget.VipRechargeListView;
import com.cynonor.goodreels.widget.member.RechargeMemberAdView;
import com.cynonor.goodreels.widget.member.RechargeMemberUnLockAdView;
import com.cynonor.goodreels.widget.member.RechargeRetainLayoutView;
import com.cynonor.goodreels.widget.newprocess.NewProcessScrollView;

public abstract class ViewVipContentLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout consAll;

  @NonNull
  public final NewProcessScrollView lastScrollView;

  @NonNull
  public final RechargeMemberAdView mAdUnLockView;

  @NonNull
  public final RechargeMemberUnLockAdView mLastPageView;

  @NonNull
  public final RechargeRetainLayoutView mRetainLayoutView;

  @NonNull
  public final VipRechargeListView mVipRechargeListView;

  @NonNull
  public final LinearLayout titleBar;

  @NonNull
  public final ImageView titleBarBack;

  @NonNull
  public final MarqueeTextView titleBarName;

  /**
   * The subclass has already looked up the views, and each one is stored once and never
   * reassigned. _localFieldCount is passed through unchanged to ViewDataBinding.
   */
  public ViewVipContentLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout consAll, NewProcessScrollView lastScrollView,
      RechargeMemberAdView mAdUnLockView, RechargeMemberUnLockAdView mLastPageView,
      RechargeRetainLayoutView mRetainLayoutView, VipRechargeListView mVipRechargeListView,
      LinearLayout titleBar, ImageView titleBarBack, MarqueeTextView titleBarName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.consAll = consAll;
    this.lastScrollView = lastScrollView;
    this.mAdUnLockView = mAdUnLockView;
    this.mLastPageView = mLastPageView;
    this.mRetainLayoutView = mRetainLayoutView;
    this.mVipRechargeListView = mVipRechargeListView;
    this.titleBar = titleBar;
    this.titleBarBack = titleBarBack;
    this.titleBarName = titleBarName;
  }

  /**
   * Binds an already inflated view using the default binding component. The view must come from
   * view_vip_content_layout for the cast in the overload below to hold.
   */
  public static ViewVipContentLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewVipContentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of 
   * type DataBindingComponent.
   */
  @Deprecated
  public static ViewVipContentLayoutBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The cast assumes that the binding built for view_vip_content_layout is of this type.
    return (ViewVipContentLayoutBinding)bind(bindingComponent, view, R.layout.view_vip_content_layout);
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of 
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ViewVipContentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // Root and attachToRoot are forwarded unchanged. When attachToRoot is false, the root only
    // supplies layout parameters and the caller must add the view itself.
    return (ViewVipContentLayoutBinding)inflateInternal(inflater, R.layout.view_vip_content_layout, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ViewVipContentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of 
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ViewVipContentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Inflates with no parent and no attachment, so the result stands alone until the caller adds
    // binding.getRoot() to a hierarchy.
    return (ViewVipContentLayoutBinding)inflateInternal(inflater, R.layout.view_vip_content_layout, null, false, bindingComponent);
  }
}
