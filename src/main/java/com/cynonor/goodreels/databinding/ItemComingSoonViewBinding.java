/*
 * Exposes the eleven views of the coming soon item layout as final fields of a data binding base
 * class: a date row, the book image, reminder controls and background strips. The static factories
 * supply R.layout.item_coming_soon_view and, in the plain overloads, the default binding component
 * before delegating to ViewDataBinding's bind and inflateInternal. Each result is cast to this
 * type. A concrete subclass maps the inflated tree and passes every view into the constructor in a
 * fixed order.
 */
package com.cynonor.goodreels.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cynonor.goodreels.R;
import com.cynonor.goodreels.view.BookImageView;

public abstract class ItemComingSoonViewBinding extends ViewDataBinding {
  @NonNull
  public final BookImageView bookImage;

  @NonNull
  public final ConstraintLayout bookImageLayout;

  @NonNull
  public final FrameLayout flRemindChild;

  @NonNull
  public final ImageView imgRemind;

  @NonNull
  public final LinearLayout llBookBottom;

  @NonNull
  public final LinearLayout llDate;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvRemind;

  @NonNull
  public final View viewBookLine;

  @NonNull
  public final View viewBottomBg;

  @NonNull
  public final View viewTopBg;

  /**
   * Arguments must arrive in exactly this order: several share a type, such as the three View
   * strips and the two LinearLayouts, so a swapped pair would compile but bind the wrong view.
   */
  public ItemComingSoonViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BookImageView bookImage, ConstraintLayout bookImageLayout, FrameLayout flRemindChild,
      ImageView imgRemind, LinearLayout llBookBottom, LinearLayout llDate, TextView tvDate,
      TextView tvRemind, View viewBookLine, View viewBottomBg, View viewTopBg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bookImage = bookImage;
    this.bookImageLayout = bookImageLayout;
    this.flRemindChild = flRemindChild;
    this.imgRemind = imgRemind;
    this.llBookBottom = llBookBottom;
    this.llDate = llDate;
    this.tvDate = tvDate;
    this.tvRemind = tvRemind;
    this.viewBookLine = viewBookLine;
    this.viewBottomBg = viewBottomBg;
    this.viewTopBg = viewTopBg;
  }

  /**
   * Uses DataBindingUtil's default component; the overload taking an explicit component is
   * deprecated.
   */
  public static ItemComingSoonViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemComingSoonViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemComingSoonViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast succeeds only for a view inflated from this layout; otherwise ClassCastException is
    // thrown.
    return (ItemComingSoonViewBinding)bind(component, view, R.layout.item_coming_soon_view);
  }

  @Deprecated
  @NonNull
  public static ItemComingSoonViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ItemComingSoonViewBinding)inflateInternal(inflater, R.layout.item_coming_soon_view, root, attachToRoot, component);
  }

  @NonNull
  public static ItemComingSoonViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemComingSoonViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, layout params from a container are not applied during inflation, and the
    // caller attaches the root itself.
    return (ItemComingSoonViewBinding)inflateInternal(inflater, R.layout.item_coming_soon_view, null, false, component);
  }
}
