/*
 * Gives typed access to the view_mine_wallet_layout widgets: coin and bonus icons and texts, a
 * wallet title, an arrow image, a recharge Button and a ShadowLayout from the com.lihang library.
 * The constructor stores each view in a final field. Callers create the binding through the static
 * factories and then set the balances or click handling on those fields. All factories pass this
 * layout id to ViewDataBinding, and the overloads without a component use DataBindingUtil's
 * default component.
 */
package com.cynonor.goodreels.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lihang.ShadowLayout;
import com.cynonor.goodreels.R;

public abstract class ViewMineWalletLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgArrow;

  @NonNull
  public final ImageView ivBonus;

  @NonNull
  public final ImageView ivCoins;

  /**
   * ShadowLayout comes from the com.lihang library, so its shadow attributes are set through that
   * class's own API, not through a standard Android widget.
   */
  @NonNull
  public final ShadowLayout shadowlayout;

  @NonNull
  public final TextView tvBonus;

  @NonNull
  public final TextView tvCoins;

  @NonNull
  public final TextView tvMyWallet;

  /**
   * A plain android.widget.Button, so click listeners attach to it directly.
   */
  @NonNull
  public final Button walletRechargeBtn;

  @NonNull
  public final TextView walletTvBonus;

  @NonNull
  public final TextView walletTvCoins;

  /**
   * Assigns the ten views to their final fields after handing the binding component, root view and
   * local field count to ViewDataBinding.
   */
  public ViewMineWalletLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView imgArrow, ImageView ivBonus, ImageView ivCoins,
      ShadowLayout shadowlayout, TextView tvBonus, TextView tvCoins, TextView tvMyWallet,
      Button walletRechargeBtn, TextView walletTvBonus, TextView walletTvCoins) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgArrow = imgArrow;
    this.ivBonus = ivBonus;
    this.ivCoins = ivCoins;
    this.shadowlayout = shadowlayout;
    this.tvBonus = tvBonus;
    this.tvCoins = tvCoins;
    this.tvMyWallet = tvMyWallet;
    this.walletRechargeBtn = walletRechargeBtn;
    this.walletTvBonus = walletTvBonus;
    this.walletTvCoins = walletTvCoins;
  }

  /**
   * Binds an already inflated wallet view tree using DataBindingUtil's default component.
   */
  public static ViewMineWalletLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates against root; attachToRoot decides whether the new view is added to root or only
   * takes layout params from it.
   */
  @NonNull
  public static ViewMineWalletLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewMineWalletLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind finds the binding for view_mine_wallet_layout, and the cast depends on
    // the view actually coming from that layout.
    return (ViewMineWalletLayoutBinding)bind(component, view, R.layout.view_mine_wallet_layout);
  }

  @Deprecated
  @NonNull
  public static ViewMineWalletLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns the binding for that same tree in one step.
    return (ViewMineWalletLayoutBinding)inflateInternal(inflater, R.layout.view_mine_wallet_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ViewMineWalletLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewMineWalletLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with false leaves the wallet view detached. It gets layout params only when a
    // caller adds it to a parent.
    return (ViewMineWalletLayoutBinding)inflateInternal(inflater, R.layout.view_mine_wallet_layout, null, false, component);
  }
}
