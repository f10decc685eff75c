/*
 * Keeps typed references to the views of the activity_recharge layout plus one RechargeViewModel
 * variable, on top of the androidx ViewDataBinding base. Callers get an instance through the
 * static inflate or bind factories, which hand R.layout.activity_recharge and a binding component
 * to ViewDataBinding and receive the concrete subclass back. That subclass finds every view and
 * passes them, in constructor-parameter order, into the final fields here, so the fields never
 * change after construction. Setting the view model is left abstract, and reading it goes through
 * the protected field the subclass writes.
 */
package com.cynonor.goodreels.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;
import androidx.recyclerview.widget.RecyclerView;

import com.cynonor.goodreels.R;
import com.cynonor.goodreels.view.GnHorizontalRecyclerView;
import com.cynonor.goodreels.view.StatusView;
import com.cynonor.goodreels.view.recharge.PayNowBottomView;
import com.cynonor.goodreels.view.recharge.RechargeThirdPayBanner;
import com.cynonor.goodreels.view.recharge.RechargeWebPayView;
import com.cynonor.goodreels.viewmodels.RechargeViewModel;
import com.cynonor.goodreels.widget.member.MemberScrollView;
import com.cynonor.goodreels.widget.member.RechargeMemberView;
import com.cynonor.goodreels.widget.newprocess.NewProcessRechargeView;

/**
 * Abstract so that view lookup and setRechargeViewModel live in a subclass; a change to
 * activity_recharge must keep these field types in step with the views that subclass casts.
 */
public abstract class ActivityRechargeBinding extends ViewDataBinding {
  @NonNull
  public final TextView emailTitle;

  @NonNull
  public final FrameLayout flRoot;

  @NonNull
  public final ImageView icBack;

  @NonNull
  public final FrameLayout layoutContent;

  @NonNull
  public final LinearLayout layoutPayDes;

  @NonNull
  public final LinearLayout layoutRecycle;

  @NonNull
  public final FrameLayout layoutStyle1;

  @NonNull
  public final LinearLayout layoutTopUp;

  @NonNull
  public final LinearLayout linTotal;

  @NonNull
  public final View line;

  @NonNull
  public final LinearLayout llSubDes;

  @NonNull
  public final RechargeMemberView mBottomMemberCardView;

  @NonNull
  public final NewProcessRechargeView mNewProcessRechargeView;

  @NonNull
  public final PayNowBottomView mPayNowBottomView;

  @NonNull
  public final RechargeWebPayView mRechargeWebPayView;

  @NonNull
  public final RechargeMemberView mTopMemberCardView;

  @NonNull
  public final RecyclerView rechargeRv;

  @NonNull
  public final RelativeLayout rlTopUpLayout;

  @NonNull
  public final MemberScrollView scrollLayout;

  @NonNull
  public final StatusView statusView;

  /**
   * A ViewStubProxy rather than a view: until the stub inflates only the stub itself exists, so
   * callers must check isInflated before using the inflated content.
   */
  @NonNull
  public final ViewStubProxy stubMemberCouponView;

  @NonNull
  public final TextView title;

  @NonNull
  public final LinearLayout topLayoutPayWay;

  @NonNull
  public final RechargeThirdPayBanner topLayoutTopUpBanner;

  @NonNull
  public final TextView topTvPayType;

  @NonNull
  public final GnHorizontalRecyclerView topTypeRecyclerView;

  @NonNull
  public final TextView tvAdd;

  @NonNull
  public final TextView tvBonus;

  @NonNull
  public final TextView tvBonusNum;

  @NonNull
  public final TextView tvCoinNum;

  @NonNull
  public final TextView tvCoinsText;

  @NonNull
  public final TextView tvEqual;

  @NonNull
  public final TextView tvPay;

  @NonNull
  public final TextView tvRechargeNeedHelp;

  @NonNull
  public final TextView tvRestore;

  @NonNull
  public final TextView tvSubDesContent;

  @NonNull
  public final TextView tvSubDesTitle;

  @NonNull
  public final TextView tvTopUpDescrip;

  @NonNull
  public final TextView tvTopUpDescrip2;

  @NonNull
  public final TextView tvTotal;

  @NonNull
  public final TextView tvTotalNum;

  @NonNull
  public final View viewSpace;

  @NonNull
  public final View viewSpace2;

  @Bindable
  protected RechargeViewModel mRechargeViewModel;

  /**
   * Parameters arrive in the same alphabetical order as the fields, so a subclass that swaps two
   * arguments of the same type, such as two TextViews, still compiles but binds the wrong view;
   * _localFieldCount goes to ViewDataBinding as the number of locally observed fields.
   */
  public ActivityRechargeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView emailTitle, FrameLayout flRoot, ImageView icBack, FrameLayout layoutContent,
      LinearLayout layoutPayDes, LinearLayout layoutRecycle, FrameLayout layoutStyle1,
      LinearLayout layoutTopUp, LinearLayout linTotal, View line, LinearLayout llSubDes,
      RechargeMemberView mBottomMemberCardView, NewProcessRechargeView mNewProcessRechargeView,
      PayNowBottomView mPayNowBottomView, RechargeWebPayView mRechargeWebPayView,
      RechargeMemberView mTopMemberCardView, RecyclerView rechargeRv, RelativeLayout rlTopUpLayout,
      MemberScrollView scrollLayout, StatusView statusView, ViewStubProxy stubMemberCouponView,
      TextView title, LinearLayout topLayoutPayWay, RechargeThirdPayBanner topLayoutTopUpBanner,
      TextView topTvPayType, GnHorizontalRecyclerView topTypeRecyclerView, TextView tvAdd,
      TextView tvBonus, TextView tvBonusNum, TextView tvCoinNum, TextView tvCoinsText,
      TextView tvEqual, TextView tvPay, TextView tvRechargeNeedHelp, TextView tvRestore,
      TextView tvSubDesContent, TextView tvSubDesTitle, TextView tvTopUpDescrip,
      TextView tvTopUpDescrip2, TextView tvTotal, TextView tvTotalNum, View viewSpace,
      View viewSpace2) {
    // The base constructor has to run first, so the component and root are registered with
    // ViewDataBinding before any view field is stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.emailTitle = emailTitle;
    this.flRoot = flRoot;
    this.icBack = icBack;
    this.layoutContent = layoutContent;
    this.layoutPayDes = layoutPayDes;
    this.layoutRecycle = layoutRecycle;
    this.layoutStyle1 = layoutStyle1;
    this.layoutTopUp = layoutTopUp;
    this.linTotal = linTotal;
    this.line = line;
    this.llSubDes = llSubDes;
    this.mBottomMemberCardView = mBottomMemberCardView;
    this.mNewProcessRechargeView = mNewProcessRechargeView;
    this.mPayNowBottomView = mPayNowBottomView;
    this.mRechargeWebPayView = mRechargeWebPayView;
    this.mTopMemberCardView = mTopMemberCardView;
    this.rechargeRv = rechargeRv;
    this.rlTopUpLayout = rlTopUpLayout;
    this.scrollLayout = scrollLayout;
    this.statusView = statusView;
    this.stubMemberCouponView = stubMemberCouponView;
    this.title = title;
    this.topLayoutPayWay = topLayoutPayWay;
    this.topLayoutTopUpBanner = topLayoutTopUpBanner;
    this.topTvPayType = topTvPayType;
    this.topTypeRecyclerView = topTypeRecyclerView;
    this.tvAdd = tvAdd;
    this.tvBonus = tvBonus;
    this.tvBonusNum = tvBonusNum;
    this.tvCoinNum = tvCoinNum;
    this.tvCoinsText = tvCoinsText;
    this.tvEqual = tvEqual;
    this.tvPay = tvPay;
    this.tvRechargeNeedHelp = tvRechargeNeedHelp;
    this.tvRestore = tvRestore;
    this.tvSubDesContent = tvSubDesContent;
    this.tvSubDesTitle = tvSubDesTitle;
    this.tvTopUpDescrip = tvTopUpDescrip;
    this.tvTopUpDescrip2 = tvTopUpDescrip2;
    this.tvTotal = tvTotal;
    this.tvTotalNum = tvTotalNum;
    this.viewSpace = viewSpace;
    this.viewSpace2 = viewSpace2;
  }

  /**
   * Implemented by the subclass; null is accepted and simply replaces the stored model.
   */
  public abstract void setRechargeViewModel(@Nullable RechargeViewModel rechargeViewModel);

  @Nullable
  public RechargeViewModel getRechargeViewModel() {
    return mRechargeViewModel;
  }

  /**
   * Inflates a fresh hierarchy with the default component; with attachToRoot true the new views
   * are added to root, otherwise root only supplies layout parameters.
   */
  @NonNull
  public static ActivityRechargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityRechargeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRechargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate overload ends here, and inflateInternal inflates the layout and returns its
    // binding typed through the type argument.
    return ViewDataBinding.<ActivityRechargeBinding>inflateInternal(inflater, R.layout.activity_recharge, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityRechargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityRechargeBinding>inflateInternal(inflater, R.layout.activity_recharge, null, false, component);
  }

  /**
   * For a view already inflated from activity_recharge, such as an activity's content view, using
   * the default component.
   */
  public static ActivityRechargeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityRechargeBinding bind(@NonNull View view, @Nullable Object component) {
    // Delegates to ViewDataBinding.bind with this layout's id and casts the result to this class.
    return (ActivityRechargeBinding)bind(component, view, R.layout.activity_recharge);
  }
}
