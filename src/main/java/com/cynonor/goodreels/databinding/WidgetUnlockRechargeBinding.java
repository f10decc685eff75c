/*
 * Declares typed, final references to the views of R.layout.widget_unlock_recharge, plus static
 * factories that inflate or bind that layout. Callers use inflate, which builds the view tree from
 * the resource and returns its binding, or bind, which attaches to a tree already inflated from
 * that layout. The constructor only stores the views it receives. Finding the views and casting
 * them is left to the concrete subclass that calls it, so this class holds no binding logic of its
 * own.
 */
package com.cynonor.goodreels.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.cynonor.goodreels.R;
import com.cynonor.goodreels.view.recharge.PayNowBottomView;
import com.cynonor.goodreels.view.recharge.RechargeThirdPayBanner;
import com.cynonor.goodreels.view.recharge.RechargeWebPayView;
import com.cynonor.goodreels.widget.VipTitleLayoutView;
import com.cynonor.goodreels.widget.member.MemberScrollView;
import com.cynonor.goodreels.widget.member.RechargeMemberView;

/**
 * Abstract, so instances come only from a subclass that supplies the views. The fields are public
 * so callers read them directly, for example binding.priceNum.setText(...).
 */
public abstract class WidgetUnlockRechargeBinding extends ViewDataBinding {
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
  public final ImageView imgTopBg;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivCloseInteract;

  @NonNull
  public final LinearLayout llSubDes;

  @NonNull
  public final LinearLayout llViewAll;

  @NonNull
  public final PayNowBottomView mPayNowBottomView;

  @NonNull
  public final RechargeWebPayView mRechargeWebPayView;

  @NonNull
  public final TextView price;

  @NonNull
  public final TextView priceNum;

  @NonNull
  public final LinearLayout priceRoot;

  @NonNull
  public final TextView priceUnit;

  @NonNull
  public final RechargeMemberView rechargeMemberViewBottom;

  @NonNull
  public final RechargeMemberView rechargeMemberViewTop;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final MemberScrollView scrollLayout;

  @NonNull
  public final ConstraintLayout topLayout;

  @NonNull
  public final RechargeThirdPayBanner topLayoutTopUpBanner;

  @NonNull
  public final TextView topUp;

  @NonNull
  public final TextView topUpDes;

  @NonNull
  public final ConstraintLayout topUpLayout;

  @NonNull
  public final VipTitleLayoutView topVipTitleLayoutView;

  @NonNull
  public final TextView tvSubDesContent;

  @NonNull
  public final TextView tvSubDesTitle;

  @NonNull
  public final TextView tvViewAll;

  @NonNull
  public final ConstraintLayout unlockRoot;

  @NonNull
  public final View viewLineBonus;

  @NonNull
  public final View viewSpace;

  /**
   * Parameters follow the field names in alphabetical order, and a subclass must pass its views in
   * exactly that order. Thirteen of them are TextViews and two are RechargeMemberViews, so
   * swapping two of the same type compiles but assigns the wrong view.
   */
  public WidgetUnlockRechargeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView balance, TextView balanceBonusNum, TextView balanceBonusUnit,
      TextView balanceCoinsNum, TextView balanceCoinsUnit, LinearLayout balanceRoot,
      ImageView imgTopBg, ImageView ivClose, ImageView ivCloseInteract, LinearLayout llSubDes,
      LinearLayout llViewAll, PayNowBottomView mPayNowBottomView,
      RechargeWebPayView mRechargeWebPayView, TextView price, TextView priceNum,
      LinearLayout priceRoot, TextView priceUnit, RechargeMemberView rechargeMemberViewBottom,
      RechargeMemberView rechargeMemberViewTop, RecyclerView recycler,
      MemberScrollView scrollLayout, ConstraintLayout topLayout,
      RechargeThirdPayBanner topLayoutTopUpBanner, TextView topUp, TextView topUpDes,
      ConstraintLayout topUpLayout, VipTitleLayoutView topVipTitleLayoutView,
      TextView tvSubDesContent, TextView tvSubDesTitle, TextView tvViewAll,
      ConstraintLayout unlockRoot, View viewLineBonus, View viewSpace) {
    // Must come first in Java. The view fields stay unset until the assignments below, so nothing
    // run by the superclass constructor can read them.
    super(_bindingComponent, _root, _localFieldCount);
    this.balance = balance;
    this.balanceBonusNum = balanceBonusNum;
    this.balanceBonusUnit = balanceBonusUnit;
    this.balanceCoinsNum = balanceCoinsNum;
    this.balanceCoinsUnit = balanceCoinsUnit;
    this.balanceRoot = balanceRoot;
    this.imgTopBg = imgTopBg;
    this.ivClose = ivClose;
    this.ivCloseInteract = ivCloseInteract;
    this.llSubDes = llSubDes;
    this.llViewAll = llViewAll;
    this.mPayNowBottomView = mPayNowBottomView;
    this.mRechargeWebPayView = mRechargeWebPayView;
    this.price = price;
    this.priceNum = priceNum;
    this.priceRoot = priceRoot;
    this.priceUnit = priceUnit;
    this.rechargeMemberViewBottom = rechargeMemberViewBottom;
    this.rechargeMemberViewTop = rechargeMemberViewTop;
    this.recycler = recycler;
    this.scrollLayout = scrollLayout;
    this.topLayout = topLayout;
    this.topLayoutTopUpBanner = topLayoutTopUpBanner;
    this.topUp = topUp;
    this.topUpDes = topUpDes;
    this.topUpLayout = topUpLayout;
    this.topVipTitleLayoutView = topVipTitleLayoutView;
    this.tvSubDesContent = tvSubDesContent;
    this.tvSubDesTitle = tvSubDesTitle;
    this.tvViewAll = tvViewAll;
    this.unlockRoot = unlockRoot;
    this.viewLineBonus = viewLineBonus;
    this.viewSpace = viewSpace;
  }

  @NonNull
  public static WidgetUnlockRechargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses the process-wide default component from DataBindingUtil, which is null unless the app
    // has set one.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static WidgetUnlockRechargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // inflateInternal inflates widget_unlock_recharge and returns the binding created for it. A
    // non-null parent also supplies layout params to the root even when attachToParent is false.
    return ViewDataBinding.<WidgetUnlockRechargeBinding>inflateInternal(inflater, R.layout.widget_unlock_recharge, parent, attachToParent, component);
  }

  @NonNull
  public static WidgetUnlockRechargeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root view gets no layout params from a container until it is
    // added somewhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static WidgetUnlockRechargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Fixes a null parent and no attach, so the caller must add the returned root view itself.
    return ViewDataBinding.<WidgetUnlockRechargeBinding>inflateInternal(inflater, R.layout.widget_unlock_recharge, null, false, component);
  }

  public static WidgetUnlockRechargeBinding bind(@NonNull View view) {
    // Intended for a view already inflated from widget_unlock_recharge; nothing is inflated here.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WidgetUnlockRechargeBinding bind(@NonNull View view, @Nullable Object component) {
    // Delegates to ViewDataBinding.bind with the layout id, then narrows the result. The cast
    // succeeds only when the binding found for that layout is this class or a subclass of it.
    return (WidgetUnlockRechargeBinding)bind(component, view, R.layout.widget_unlock_recharge);
  }
}
