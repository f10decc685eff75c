/*
 * Holds the nine views of the item_record_coins row, including a plain View for the bottom line
 * and an extra description TextView. Offers the same inflate and bind methods as the other record
 * rows. Each method forwards to the ViewDataBinding base with R.layout.item_record_coins, which
 * builds the concrete binding and fills these fields before returning.
 */
package com.cynonor.goodreels.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cynonor.goodreels.R;

public abstract class ItemRecordCoinsBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgBottomMargin;

  @NonNull
  public final View imgLineBottom;

  @NonNull
  public final TextView recordBonus;

  @NonNull
  public final TextView recordCoins;

  @NonNull
  public final ImageView recordImg;

  @NonNull
  public final TextView recordMoney;

  @NonNull
  public final TextView recordTime;

  @NonNull
  public final RelativeLayout rlRoot;

  @NonNull
  public final TextView tvDesc2;

  /**
   * Stores the views in parameter order. imgLineBottom is typed as a plain View here, unlike the
   * ImageView of the same name in the bonus row.
   */
  public ItemRecordCoinsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgBottomMargin, View imgLineBottom, TextView recordBonus, TextView recordCoins,
      ImageView recordImg, TextView recordMoney, TextView recordTime, RelativeLayout rlRoot,
      TextView tvDesc2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgBottomMargin = imgBottomMargin;
    this.imgLineBottom = imgLineBottom;
    this.recordBonus = recordBonus;
    this.recordCoins = recordCoins;
    this.recordImg = recordImg;
    this.recordMoney = recordMoney;
    this.recordTime = recordTime;
    this.rlRoot = rlRoot;
    this.tvDesc2 = tvDesc2;
  }

  /**
   * Inflates item_record_coins under root. Root may be null, in which case attachToRoot has
   * nothing to attach to.
   */
  @NonNull
  public static ItemRecordCoinsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemRecordCoinsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes the caller's component through to inflateInternal in place of the default one.
   */
  @Deprecated
  @NonNull
  public static ItemRecordCoinsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemRecordCoinsBinding>inflateInternal(inflater, R.layout.item_record_coins, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemRecordCoinsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemRecordCoinsBinding>inflateInternal(inflater, R.layout.item_record_coins, null, false, component);
  }

  /**
   * Binds an existing view through the default component; the view is expected to come from
   * item_record_coins.
   */
  public static ItemRecordCoinsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemRecordCoinsBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemRecordCoinsBinding)bind(component, view, R.layout.item_record_coins);
  }
}
