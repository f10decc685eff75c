/*
 * Exposes the thirteen views of the item_record_expense row: book cover, name, author and time,
 * plus coin and bonus groups that each hold two TextViews. Static inflate and bind methods
 * delegate to the ViewDataBinding base with R.layout.item_record_expense. The base creates the
 * concrete binding, whose constructor fills every field exactly once.
 */
package com.cynonor.goodreels.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cynonor.goodreels.R;
import com.cynonor.goodreels.view.RoundRectImageView;

public abstract class ItemRecordExpenseBinding extends ViewDataBinding {
  @NonNull
  public final TextView bookAuthor;

  /**
   * A RoundRectImageView from this app's view package; the concrete binding casts its slot to that
   * class.
   */
  @NonNull
  public final RoundRectImageView bookCover;

  @NonNull
  public final TextView bookName;

  @NonNull
  public final View bottomLine;

  @NonNull
  public final LinearLayout llBonus;

  @NonNull
  public final LinearLayout llCoins;

  @NonNull
  public final LinearLayout llCoinsBonus;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView tvBonus;

  @NonNull
  public final TextView tvBonusCount;

  @NonNull
  public final TextView tvCoins;

  @NonNull
  public final TextView tvCoinsCount;

  /**
   * Takes thirteen views and stores them in the order given. rootLayout is the ConstraintLayout
   * the concrete binding takes from slot 0.
   */
  public ItemRecordExpenseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView bookAuthor, RoundRectImageView bookCover, TextView bookName, View bottomLine,
      LinearLayout llBonus, LinearLayout llCoins, LinearLayout llCoinsBonus,
      ConstraintLayout rootLayout, TextView time, TextView tvBonus, TextView tvBonusCount,
      TextView tvCoins, TextView tvCoinsCount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bookAuthor = bookAuthor;
    this.bookCover = bookCover;
    this.bookName = bookName;
    this.bottomLine = bottomLine;
    this.llBonus = llBonus;
    this.llCoins = llCoins;
    this.llCoinsBonus = llCoinsBonus;
    this.rootLayout = rootLayout;
    this.time = time;
    this.tvBonus = tvBonus;
    this.tvBonusCount = tvBonusCount;
    this.tvCoins = tvCoins;
    this.tvCoinsCount = tvCoinsCount;
  }

  /**
   * Root supplies layout parameters, and attachToRoot decides whether the row is added to it
   * immediately.
   */
  @NonNull
  public static ItemRecordExpenseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Same as inflating with a null root and attachToRoot false, using the default component.
   */
  @NonNull
  public static ItemRecordExpenseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemRecordExpenseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemRecordExpenseBinding>inflateInternal(inflater, R.layout.item_record_expense, root, attachToRoot, component);
  }

  /**
   * Passes a null parent and false to inflateInternal, so the row is detached and has no layout
   * parameters.
   */
  @Deprecated
  @NonNull
  public static ItemRecordExpenseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemRecordExpenseBinding>inflateInternal(inflater, R.layout.item_record_expense, null, false, component);
  }

  public static ItemRecordExpenseBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Casts the base class result to this type, which relies on the view having been inflated from
   * item_record_expense.
   */
  @Deprecated
  public static ItemRecordExpenseBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemRecordExpenseBinding)bind(component, view, R.layout.item_record_expense);
  }
}
