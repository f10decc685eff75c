/*
 * Binds the dialog_praise layout to typed fields for its close image, rating bar, outer relative
 * layout and two text views, with no layout variables. Each static factory either inflates the
 * layout or attaches to a view that is already inflated. Every path ends in ViewDataBinding, which
 * builds the concrete subclass, and the result is cast back to this type. The overloads without a
 * component argument fill in DataBindingUtil's default component and then delegate to the
 * deprecated overloads that take one.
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
import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cynonor.goodreels.R;

public abstract class DialogPraiseBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final AppCompatRatingBar ratingBar;

  @NonNull
  public final RelativeLayout relAll;

  @NonNull
  public final TextView tvLikeGoodnovel;

  @NonNull
  public final TextView tvSubtitle;

  /**
   * The subclass passes views it has already found in the inflated tree. The local field count
   * tells the base class how many observable fields it must track.
   */
  public DialogPraiseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgClose, AppCompatRatingBar ratingBar, RelativeLayout relAll,
      TextView tvLikeGoodnovel, TextView tvSubtitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgClose = imgClose;
    this.ratingBar = ratingBar;
    this.relAll = relAll;
    this.tvLikeGoodnovel = tvLikeGoodnovel;
    this.tvSubtitle = tvSubtitle;
  }

  public static DialogPraiseBinding bind(@NonNull View view) {
    // Uses the default component, so a caller that never sets one gets the same result as passing
    // null through the overload below.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogPraiseBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogPraiseBinding)bind(component, view, R.layout.dialog_praise);
  }

  @NonNull
  public static DialogPraiseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogPraiseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attach set to false inflates the layout detached, so no parent layout
    // params are applied to its root.
    return (DialogPraiseBinding)ViewDataBinding.inflateInternal(inflater, R.layout.dialog_praise, null, false, component);
  }

  @NonNull
  public static DialogPraiseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogPraiseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return (DialogPraiseBinding)ViewDataBinding.inflateInternal(inflater, R.layout.dialog_praise, parent, attachToParent, component);
  }
}
