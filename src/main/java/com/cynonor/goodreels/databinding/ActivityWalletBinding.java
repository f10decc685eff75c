/*
 * Declares the typed view handles and the model slot for the wallet layout, plus the static ways
 * to obtain them. inflate creates the layout and its binding from a LayoutInflater, and bind wraps
 * a view tree that already exists. The overloads without a component forward to the deprecated
 * ones with DataBindingUtil.getDefaultComponent(). The subclass supplies the views through the
 * protected constructor and implements setWalletViewModel.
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
 * Binding for R.layout.activity_wallet. Each final field is a view from that layout, set once in the
 * constructor.
 */
public abstract class ActivityWalletBinding extends ViewDataBinding {
  @NonNull
  public final androidx.appcompat.widget.SwitchCompat switchAutoLock;

  @NonNull
  public final com.cynonor.goodreels.view.common.TitleCommonView titleCommonView;

  @NonNull
  public final android.widget.TextView tvBonus;

  @NonNull
  public final android.widget.TextView tvCoins;

  @NonNull
  public final android.widget.RelativeLayout walletExpense;

  @NonNull
  public final android.widget.RelativeLayout walletMangerUnlock;

  @NonNull
  public final android.widget.RelativeLayout walletRecharge;

  @NonNull
  public final android.widget.RelativeLayout walletReward;

  /**
   * Written only through the subclass setter; getWalletViewModel returns it unchanged, so it is
   * null until set.
   */
  @Bindable
  protected com.cynonor.goodreels.viewmodels.WalletViewModel mWalletViewModel;

  /**
   * Each view is stored exactly as given; the subclass passes them in its slot order, and
   * _localFieldCount goes on to ViewDataBinding.
   */
  protected ActivityWalletBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.appcompat.widget.SwitchCompat switchAutoLock, com.cynonor.goodreels.view.common.TitleCommonView titleCommonView, android.widget.TextView tvBonus, android.widget.TextView tvCoins, android.widget.RelativeLayout walletExpense, android.widget.RelativeLayout walletMangerUnlock, android.widget.RelativeLayout walletRecharge, android.widget.RelativeLayout walletReward) {
    super(_bindingComponent, _root, _localFieldCount);
    this.switchAutoLock = switchAutoLock;
    this.titleCommonView = titleCommonView;
    this.tvBonus = tvBonus;
    this.tvCoins = tvCoins;
    this.walletExpense = walletExpense;
    this.walletMangerUnlock = walletMangerUnlock;
    this.walletRecharge = walletRecharge;
    this.walletReward = walletReward;
  }

  /**
   * Also reached from setVariable with a cast value, so implementations must accept null.
   */
  public abstract void setWalletViewModel(@Nullable com.cynonor.goodreels.viewmodels.WalletViewModel walletViewModel);

  @Nullable
  public com.cynonor.goodreels.viewmodels.WalletViewModel getWalletViewModel() {
    return mWalletViewModel;
  }

  @NonNull
  public static ActivityWalletBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to the component DataBindingUtil holds as default.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityWalletBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the new root to the given parent; false only uses the parent, if any,
    // for layout params.
    return ViewDataBinding.<ActivityWalletBinding>inflateInternal(inflater, R.layout.activity_wallet, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityWalletBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityWalletBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent, so the result is detached and its root layout params are not resolved against a
    // container.
    return ViewDataBinding.<ActivityWalletBinding>inflateInternal(inflater, R.layout.activity_wallet, null, false, component);
  }

  public static ActivityWalletBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityWalletBinding bind(@NonNull View view, @Nullable Object component) {
    // Builds or fetches the library's binding for this view and the wallet layout id, cast to
    // ActivityWalletBinding.
    return (ActivityWalletBinding) bind(component, view, R.layout.activity_wallet);
  }
}
