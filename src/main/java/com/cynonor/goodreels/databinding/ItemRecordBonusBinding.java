/*
 * Exposes the nine views of the item_record_bonus row as public final fields, plus static methods
 * that either inflate that layout or attach to a view already inflated from it. Every path ends in
 * the ViewDataBinding base, which builds the concrete subclass and fills the fields once. Callers
 * then write text and images into the views directly.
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

public abstract class ItemRecordBonusBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgLineBottom;

  @NonNull
  public final TextView recordCoins;

  @NonNull
  public final TextView recordDes;

  @NonNull
  public final TextView recordExpierd;

  @NonNull
  public final ImageView recordImg;

  @NonNull
  public final LinearLayout recordLayoutBonus;

  @NonNull
  public final TextView recordMoney;

  @NonNull
  public final TextView recordTime;

  @NonNull
  public final RelativeLayout rlRoot;

  /**
   * Receives views already located in the inflated layout and stores each one exactly once. The
   * local field count goes to the base class unchanged.
   */
  public ItemRecordBonusBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgLineBottom, TextView recordCoins, TextView recordDes, TextView recordExpierd,
      ImageView recordImg, LinearLayout recordLayoutBonus, TextView recordMoney,
      TextView recordTime, RelativeLayout rlRoot) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgLineBottom = imgLineBottom;
    this.recordCoins = recordCoins;
    this.recordDes = recordDes;
    this.recordExpierd = recordExpierd;
    this.recordImg = recordImg;
    this.recordLayoutBonus = recordLayoutBonus;
    this.recordMoney = recordMoney;
    this.recordTime = recordTime;
    this.rlRoot = rlRoot;
  }

  /**
   * With attachToRoot true the inflated row is added to root; with false, root only supplies
   * layout parameters. Uses the default binding component, which may be null.
   */
  @NonNull
  public static ItemRecordBonusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent, so the row has no layout parameters until it is added to a container.
   */
  @NonNull
  public static ItemRecordBonusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemRecordBonusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemRecordBonusBinding>inflateInternal(inflater, R.layout.item_record_bonus, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemRecordBonusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemRecordBonusBinding>inflateInternal(inflater, R.layout.item_record_bonus, null, false, component);
  }

  /**
   * Attaches to a view already inflated from item_record_bonus instead of inflating a new one.
   */
  public static ItemRecordBonusBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemRecordBonusBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemRecordBonusBinding)bind(component, view, R.layout.item_record_bonus);
  }
}
