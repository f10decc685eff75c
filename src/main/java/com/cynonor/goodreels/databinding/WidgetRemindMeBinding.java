/*
 * Holds final references to the views of the widget_remind_me layout and offers static factories
 * that either inflate that layout or bind to a view already inflated from it. Every factory ends
 * in the library's bind or inflateInternal with R.layout.widget_remind_me, and the library builds
 * the concrete subclass, which looks up the views and passes them into the constructor below. The
 * overloads without a component argument fill in DataBindingUtil's default component, so callers
 * normally use those.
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
import com.cynonor.goodreels.view.ExpandableTextView;

public abstract class WidgetRemindMeBinding extends ViewDataBinding {
  @NonNull
  public final BookImageView bookImage;

  @NonNull
  public final View bottomView;

  @NonNull
  public final ExpandableTextView etvForUIntroduce;

  @NonNull
  public final ImageView imgLeftBg;

  @NonNull
  public final ImageView ivBtnIcon;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LinearLayout llBottomBtn;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final ConstraintLayout remindMeRoot;

  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final TextView tvBtnText;

  @NonNull
  public final TextView tvComingSoon;

  @NonNull
  public final TextView tvLess;

  @NonNull
  public final TextView tvTitle;

  /**
   * Receives views already resolved by the subclass. _localFieldCount is forwarded to
   * ViewDataBinding, which uses it to size its tracking of observed objects. Each view is stored
   * once in a final field, so no field changes after construction.
   */
  public WidgetRemindMeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BookImageView bookImage, View bottomView, ExpandableTextView etvForUIntroduce,
      ImageView imgLeftBg, ImageView ivBtnIcon, ImageView ivClose, LinearLayout llBottomBtn,
      LinearLayout llContent, ConstraintLayout remindMeRoot, FrameLayout rootView,
      TextView tvBtnText, TextView tvComingSoon, TextView tvLess, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bookImage = bookImage;
    this.bottomView = bottomView;
    this.etvForUIntroduce = etvForUIntroduce;
    this.imgLeftBg = imgLeftBg;
    this.ivBtnIcon = ivBtnIcon;
    this.ivClose = ivClose;
    this.llBottomBtn = llBottomBtn;
    this.llContent = llContent;
    this.remindMeRoot = remindMeRoot;
    this.rootView = rootView;
    this.tvBtnText = tvBtnText;
    this.tvComingSoon = tvComingSoon;
    this.tvLess = tvLess;
    this.tvTitle = tvTitle;
  }

  /**
   * Works only on a view inflated from widget_remind_me. The cast in the two-argument bind assumes
   * the library returns this type for that layout id.
   */
  public static WidgetRemindMeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With attachToRoot false, root only supplies layout parameters, and the caller must add
   * getRoot() to a parent itself.
   */
  @NonNull
  public static WidgetRemindMeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WidgetRemindMeBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    return (WidgetRemindMeBinding)bind(bindingComponent, view, R.layout.widget_remind_me);
  }

  @Deprecated
  @NonNull
  public static WidgetRemindMeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return (WidgetRemindMeBinding)inflateInternal(inflater, R.layout.widget_remind_me, root, attachToRoot, bindingComponent);
  }

  /**
   * Inflates with no parent, so the root gets no layout parameters from a container until it is
   * added somewhere.
   */
  @NonNull
  public static WidgetRemindMeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static WidgetRemindMeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return (WidgetRemindMeBinding)inflateInternal(inflater, R.layout.widget_remind_me, null, false, bindingComponent);
  }
}
