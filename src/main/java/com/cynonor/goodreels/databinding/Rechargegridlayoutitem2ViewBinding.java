/*
 * Holds typed references to the views of the rechargegridlayoutitem2_view layout and offers the
 * ways to obtain them. The inflate overloads build the view tree from that layout and return a
 * binding whose fields point into it, while bind wraps a tree that already exists. Each overload
 * without a component parameter looks up DataBindingUtil.getDefaultComponent() and passes it to
 * its deprecated twin. As a result, every inflate path ends in inflateInternal and every bind path
 * ends in the base class bind call. The fields are final and are set once, by a concrete subclass
 * that has already located each view.
 */
package com.cynonor.goodreels.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cynonor.goodreels.R;
import com.cynonor.goodreels.view.RechargeCountDownView2;

/**
 * Abstract because locating the views is left to a subclass; callers get instances through the
 * static factories rather than this constructor.
 */
public abstract class Rechargegridlayoutitem2ViewBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgBg;

  @NonNull
  public final ImageView imgBg2;

  @NonNull
  public final ImageView imgBg3;

  @NonNull
  public final ImageView imgCornerMarker;

  @NonNull
  public final LinearLayout layoutCountdown;

  @NonNull
  public final LinearLayout layoutFreeBonus;

  @NonNull
  public final LinearLayout layoutRechargeCoins;

  @NonNull
  public final LinearLayout layoutUnitBonus;

  @NonNull
  public final TextView rechargeCoins;

  /**
   * Typed as the custom countdown view rather than a plain TextView, so callers reach its own
   * methods without a cast.
   */
  @NonNull
  public final RechargeCountDownView2 rechargeCountdownTips;

  @NonNull
  public final TextView rechargeGiveAway;

  @NonNull
  public final TextView rechargeMoney;

  /**
   * Root of the layout: the concrete subclass fills it from slot 0 of its view array.
   */
  @NonNull
  public final RelativeLayout relAll;

  @NonNull
  public final RelativeLayout relCornerMarker;

  @NonNull
  public final RelativeLayout relItem;

  @NonNull
  public final TextView tvLimit;

  @NonNull
  public final TextView unitBonus;

  @NonNull
  public final TextView unitBonusAdd;

  @NonNull
  public final TextView unitBonusAddNumber;

  @NonNull
  public final TextView unitCoins;

  /**
   * _localFieldCount tells the base class how many observable fields to track; the concrete
   * subclass passes 0.
   */
  public Rechargegridlayoutitem2ViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgBg, ImageView imgBg2, ImageView imgBg3, ImageView imgCornerMarker,
      LinearLayout layoutCountdown, LinearLayout layoutFreeBonus, LinearLayout layoutRechargeCoins,
      LinearLayout layoutUnitBonus, TextView rechargeCoins, RechargeCountDownView2 rechargeCountdownTips,
      TextView rechargeGiveAway, TextView rechargeMoney, RelativeLayout relAll,
      RelativeLayout relCornerMarker, RelativeLayout relItem, TextView tvLimit, TextView unitBonus,
      TextView unitBonusAdd, TextView unitBonusAddNumber, TextView unitCoins) {
    // The base class must be set up first, recording the root and component, before the view
    // references are stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.imgBg = imgBg;
    this.imgBg2 = imgBg2;
    this.imgBg3 = imgBg3;
    this.imgCornerMarker = imgCornerMarker;
    this.layoutCountdown = layoutCountdown;
    this.layoutFreeBonus = layoutFreeBonus;
    this.layoutRechargeCoins = layoutRechargeCoins;
    this.layoutUnitBonus = layoutUnitBonus;
    this.rechargeCoins = rechargeCoins;
    this.rechargeCountdownTips = rechargeCountdownTips;
    this.rechargeGiveAway = rechargeGiveAway;
    this.rechargeMoney = rechargeMoney;
    this.relAll = relAll;
    this.relCornerMarker = relCornerMarker;
    this.relItem = relItem;
    this.tvLimit = tvLimit;
    this.unitBonus = unitBonus;
    this.unitBonusAdd = unitBonusAdd;
    this.unitBonusAddNumber = unitBonusAddNumber;
    this.unitCoins = unitCoins;
  }

  /**
   * root supplies layout parameters and, when attachToRoot is true, becomes the parent of the new
   * tree.
   */
  @NonNull
  public static Rechargegridlayoutitem2ViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static Rechargegridlayoutitem2ViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout id and builds the binding through the given component.
    return ViewDataBinding.<Rechargegridlayoutitem2ViewBinding>inflateInternal(inflater, R.layout.rechargegridlayoutitem2_view, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root receives no layout parameters from a container until it
   * is added to one.
   */
  @NonNull
  public static Rechargegridlayoutitem2ViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static Rechargegridlayoutitem2ViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<Rechargegridlayoutitem2ViewBinding>inflateInternal(inflater, R.layout.rechargegridlayoutitem2_view, null, false, component);
  }

  /**
   * For a tree already inflated from this layout; the layout id passed down selects which binding
   * is built for the view.
   */
  public static Rechargegridlayoutitem2ViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static Rechargegridlayoutitem2ViewBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast is needed because the base bind returns a general ViewDataBinding.
    return (Rechargegridlayoutitem2ViewBinding)bind(component, view, R.layout.rechargegridlayoutitem2_view);
  }
}
