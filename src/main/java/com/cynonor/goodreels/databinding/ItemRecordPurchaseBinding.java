/*
 * Binds the three-view item_record_purchase row: a BookImageView cover plus name and time
 * TextViews. The static inflate and bind methods forward to ViewDataBinding with
 * R.layout.item_record_purchase, and the base class returns the concrete binding with these fields
 * already set.
 */
package com.cynonor.goodreels.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cynonor.goodreels.R;
import com.cynonor.goodreels.view.BookImageView;

public abstract class ItemRecordPurchaseBinding extends ViewDataBinding {
  @NonNull
  public final BookImageView bookCover;

  @NonNull
  public final TextView bookName;

  @NonNull
  public final TextView time;

  /**
   * Takes the three views in cover, name, time order, matching slots 0, 1 and 2 of the concrete
   * binding.
   */
  public ItemRecordPurchaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BookImageView bookCover, TextView bookName, TextView time) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bookCover = bookCover;
    this.bookName = bookName;
    this.time = time;
  }

  /**
   * When attachToRoot is true and root is non-null, the row becomes a child of root before this
   * returns.
   */
  @NonNull
  public static ItemRecordPurchaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemRecordPurchaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemRecordPurchaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemRecordPurchaseBinding>inflateInternal(inflater, R.layout.item_record_purchase, root, attachToRoot, component);
  }

  /**
   * Inflates detached: null parent and attachToRoot false.
   */
  @Deprecated
  @NonNull
  public static ItemRecordPurchaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemRecordPurchaseBinding>inflateInternal(inflater, R.layout.item_record_purchase, null, false, component);
  }

  public static ItemRecordPurchaseBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Wraps a view inflated from item_record_purchase; the layout id tells the base class which
   * concrete binding to build.
   */
  @Deprecated
  public static ItemRecordPurchaseBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemRecordPurchaseBinding)bind(component, view, R.layout.item_record_purchase);
  }
}
