/*
 * Abstract data-binding holder for the auto-unlock list item, exposing the author and book name
 * text views, a BookImageView cover and a Switch as final fields. All static bind and inflate
 * overloads route to ViewDataBinding with the item_auto_unlock layout. The framework returns the
 * concrete binding registered for that layout, cast to this type, and the overloads without a
 * component argument use DataBindingUtil's default component.
 */
package com.cynonor.goodreels.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cynonor.goodreels.R;
import com.cynonor.goodreels.view.BookImageView;

public abstract class ItemAutoUnlockBinding extends ViewDataBinding {
  @NonNull
  public final TextView author;

  @NonNull
  public final BookImageView bookImage;

  @NonNull
  public final TextView bookName;

  @NonNull
  public final Switch switchAutoLock;

  /**
   * Called by the concrete subclass with the views it located, in this parameter order; swapping
   * the two TextView arguments would still compile but wire author and bookName the wrong way
   * round.
   */
  public ItemAutoUnlockBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView author, BookImageView bookImage, TextView bookName, Switch switchAutoLock) {
    super(_bindingComponent, _root, _localFieldCount);
    this.author = author;
    this.bookImage = bookImage;
    this.bookName = bookName;
    this.switchAutoLock = switchAutoLock;
  }

  public static ItemAutoUnlockBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemAutoUnlockBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemAutoUnlockBinding)bind(component, view, R.layout.item_auto_unlock);
  }

  @NonNull
  public static ItemAutoUnlockBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes root and attachToRoot to the framework inflation unchanged; with root given but
   * attachToRoot false the item gets root's layout params without being added to it.
   */
  @NonNull
  public static ItemAutoUnlockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAutoUnlockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ItemAutoUnlockBinding)inflateInternal(inflater, R.layout.item_auto_unlock, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemAutoUnlockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ItemAutoUnlockBinding)inflateInternal(inflater, R.layout.item_auto_unlock, null, false, component);
  }
}
