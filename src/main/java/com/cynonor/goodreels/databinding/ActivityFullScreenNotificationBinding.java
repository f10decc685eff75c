/*
 * Exposes the views of the full-screen notification layout as public final fields and provides the
 * factory methods that produce a binding for R.layout.activity_full_screen_notification. The three
 * inflate paths and two bind paths share ViewDataBinding's inflateInternal and bind calls, and the
 * shorter overloads fill in DataBindingUtil.getDefaultComponent(). A concrete subclass locates the
 * 14 views and passes them to the protected constructor in a fixed order, and the fields never
 * change afterwards.
 */
package com.cynonor.goodreels.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cynonor.goodreels.R;

/**
 * Binding for R.layout.activity_full_screen_notification. Each final field is a view from that layout, set once in the
 * constructor.
 */
public abstract class ActivityFullScreenNotificationBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView btnInlineWatch;

  @NonNull
  public final android.widget.TextView btnWatch;

  @NonNull
  public final android.widget.ImageView close;

  /**
   * Declared as a plain View, so only View methods such as visibility and size are available on it
   * without a cast.
   */
  @NonNull
  public final android.view.View emptyView;

  @NonNull
  public final android.widget.ImageView fsNotificationContentImage;

  @NonNull
  public final android.widget.TextView hotLab;

  @NonNull
  public final android.widget.ImageView ivBigContentImage;

  /**
   * linAll, linTop and llPushRemain are all LinearLayouts, so the type alone cannot catch a mix-up
   * between them.
   */
  @NonNull
  public final android.widget.LinearLayout linAll;

  @NonNull
  public final android.widget.LinearLayout linTop;

  @NonNull
  public final android.widget.LinearLayout llPushRemain;

  @NonNull
  public final android.widget.TextView notificationDescription;

  @NonNull
  public final android.widget.TextView notificationTitle;

  @NonNull
  public final android.widget.TextView tvPushRemainLabel;

  @NonNull
  public final android.widget.TextView tvPushRemainTime;

  /**
   * Arguments are matched to fields by position. Many of them share TextView, ImageView or
   * LinearLayout types, so a reordering here or in the subclass compiles but assigns the wrong
   * views.
   */
  protected ActivityFullScreenNotificationBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView btnInlineWatch, android.widget.TextView btnWatch, android.widget.ImageView close, android.view.View emptyView, android.widget.ImageView fsNotificationContentImage, android.widget.TextView hotLab, android.widget.ImageView ivBigContentImage, android.widget.LinearLayout linAll, android.widget.LinearLayout linTop, android.widget.LinearLayout llPushRemain, android.widget.TextView notificationDescription, android.widget.TextView notificationTitle, android.widget.TextView tvPushRemainLabel, android.widget.TextView tvPushRemainTime) {
    // The local field count passed in is the number of observed fields. The concrete class uses 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnInlineWatch = btnInlineWatch;
    this.btnWatch = btnWatch;
    this.close = close;
    this.emptyView = emptyView;
    this.fsNotificationContentImage = fsNotificationContentImage;
    this.hotLab = hotLab;
    this.ivBigContentImage = ivBigContentImage;
    this.linAll = linAll;
    this.linTop = linTop;
    this.llPushRemain = llPushRemain;
    this.notificationDescription = notificationDescription;
    this.notificationTitle = notificationTitle;
    this.tvPushRemainLabel = tvPushRemainLabel;
    this.tvPushRemainTime = tvPushRemainTime;
  }

  /**
   * With attachToRoot true the inflated tree joins root. With false, a non-null root still lends
   * layout params.
   */
  @NonNull
  public static ActivityFullScreenNotificationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The untyped component goes through unchanged. inflateInternal inflates this layout id and
   * returns its binding.
   */
  @Deprecated
  @NonNull
  public static ActivityFullScreenNotificationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityFullScreenNotificationBinding>inflateInternal(inflater, R.layout.activity_full_screen_notification, root, attachToRoot, component);
  }

  /**
   * With no parent, layout_ attributes on the layout's top element are not applied until the view
   * is placed in one.
   */
  @NonNull
  public static ActivityFullScreenNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityFullScreenNotificationBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null root with attachToRoot false matches the two-argument overload.
    return ViewDataBinding.<ActivityFullScreenNotificationBinding>inflateInternal(inflater, R.layout.activity_full_screen_notification, null, false, component);
  }

  /**
   * The view must be the top of an inflated activity_full_screen_notification tree, because the
   * layout id drives the lookup.
   */
  public static ActivityFullScreenNotificationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityFullScreenNotificationBinding bind(@NonNull View view, @Nullable Object component) {
    // The shared bind returns the general type, hence the cast.
    return (ActivityFullScreenNotificationBinding) bind(component, view, R.layout.activity_full_screen_notification);
  }
}
