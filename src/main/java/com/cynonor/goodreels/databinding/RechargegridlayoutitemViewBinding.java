/*
 * Holds typed references to the views of the rechargegridlayoutitem_view layout, whose root is a
 * shadow layout, and offers the ways to obtain them. Inflating builds the tree from that layout
 * id, and binding wraps a tree that is already inflated. The overloads without a component
 * argument fetch DataBindingUtil.getDefaultComponent() and delegate to the deprecated overloads
 * that take one. Those deprecated overloads finally call inflateInternal or the base bind. All
 * fields are final and are filled once by a subclass constructor after it has found each view.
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

import com.lihang.ShadowLayout;
import com.cynonor.goodreels.R;
import com.cynonor.goodreels.view.RechargeCountDownView2;

/**
 * Abstract: view lookup lives in a subclass, and callers use inflate or bind instead of the
 * constructor.
 */
public abstract class RechargegridlayoutitemViewBinding extends ViewDataBinding {
  /**
   * Second level of the tree: the concrete subclass fills it from slot 1, just under the shadow
   * layout root in slot 0.
   */
  @NonNull
  public final ConstraintLayout clAll;

  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final ImageView imgBg;

  @NonNull
  public final ImageView imgCornerMarker;

  @NonNull
  public final LinearLayout layoutCountdown;

  @NonNull
  public final LinearLayout llBonus;

  @NonNull
  public final LinearLayout llTop;

  @NonNull
  public final TextView rechargeCoins;

  /**
   * The custom countdown type lets callers use its own methods without casting.
   */
  @NonNull
  public final RechargeCountDownView2 rechargeCountdownTips;

  @NonNull
  public final TextView rechargeGiveAway;

  @NonNull
  public final TextView rechargeMoney;

  /**
   * Root view of the layout, filled from slot 0 of the subclass's view array.
   */
  @NonNull
  public final ShadowLayout shadowLayout;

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
   * Views arrive already cast; _localFieldCount is the number of observable fields the base class
   * should watch, and 0 is what the subclass passes.
   */
  public RechargegridlayoutitemViewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout clAll, ConstraintLayout clContent, ImageView imgBg,
      ImageView imgCornerMarker, LinearLayout layoutCountdown, LinearLayout llBonus,
      LinearLayout llTop, TextView rechargeCoins, RechargeCountDownView2 rechargeCountdownTips,
      TextView rechargeGiveAway, TextView rechargeMoney, ShadowLayout shadowLayout,
      TextView tvLimit, TextView unitBonus, TextView unitBonusAdd, TextView unitBonusAddNumber,
      TextView unitCoins) {
    // Must precede the assignments, since the base class records the root and component first.
    super(_bindingComponent, _root, _localFieldCount);
    this.clAll = clAll;
    this.clContent = clContent;
    this.imgBg = imgBg;
    this.imgCornerMarker = imgCornerMarker;
    this.layoutCountdown = layoutCountdown;
    this.llBonus = llBonus;
    this.llTop = llTop;
    this.rechargeCoins = rechargeCoins;
    this.rechargeCountdownTips = rechargeCountdownTips;
    this.rechargeGiveAway = rechargeGiveAway;
    this.rechargeMoney = rechargeMoney;
    this.shadowLayout = shadowLayout;
    this.tvLimit = tvLimit;
    this.unitBonus = unitBonus;
    this.unitBonusAdd = unitBonusAdd;
    this.unitBonusAddNumber = unitBonusAddNumber;
    this.unitCoins = unitCoins;
  }

  /**
   * When attachToRoot is false the tree is returned unattached, but root still shapes its layout
   * parameters.
   */
  @NonNull
  public static RechargegridlayoutitemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RechargegridlayoutitemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate path ends here, passing this layout's id so the matching binding is built.
    return ViewDataBinding.<RechargegridlayoutitemViewBinding>inflateInternal(inflater, R.layout.rechargegridlayoutitem_view, root, attachToRoot, component);
  }

  /**
   * Without a parent the root gets no layout parameters from a container until someone adds it.
   */
  @NonNull
  public static RechargegridlayoutitemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RechargegridlayoutitemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<RechargegridlayoutitemViewBinding>inflateInternal(inflater, R.layout.rechargegridlayoutitem_view, null, false, component);
  }

  /**
   * For a view already inflated from this layout; the component default comes from
   * DataBindingUtil.
   */
  public static RechargegridlayoutitemViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RechargegridlayoutitemViewBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The base bind returns a general ViewDataBinding, hence the cast.
    return (RechargegridlayoutitemViewBinding)bind(component, view, R.layout.rechargegridlayoutitem_view);
  }
}
