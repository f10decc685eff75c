/*
 * Gives typed access to the eleven views of view_unlock_new_process_layout: five custom widgets, a
 * title bar with its back button and marquee name, and three plain Views. A caller gets an
 * instance either by inflating the layout through an inflate overload or by binding an already
 * inflated view. Every overload without a component argument fills in
 * DataBindingUtil.getDefaultComponent() and forwards to the overload that takes one. That call
 * ends in ViewDataBinding, which picks the concrete class by layout id and returns it cast to this
 * type. All references are final and are assigned once in the constructor.
 */
package com.cynonor.goodreels.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cynonor.goodreels.R;
import com.cynonor.goodreels.widget.MarqueeTextView;
import com.cynonor.goodreels.widget.newprocess.NewProcessAdUnLockView;
import com.cynonor.goodreels.widget.newprocess.NewProcessLastPageView;
import com.cynonor.goodreels.widget.newprocess.NewProcessScrollView;
import com.cynonor.goodreels.widget.newprocess.NewProcessUnLockView;
import com.cynonor.goodreels.widget.newprocess.TaskCenterEarnView;

/**
 * Subclasses fill every field in one constructor call and replace none of them afterwards.
 */
public abstract class ViewUnlockNewProcessLayoutBinding extends ViewDataBinding {
  /**
   * Each custom widget field is cast from a slot of the bindings array in the subclass, so the
   * class used in the layout must be this exact type or a subclass of it.
   */
  @NonNull
  public final NewProcessScrollView lastScrollView;

  @NonNull
  public final NewProcessAdUnLockView mAdUnLockView;

  @NonNull
  public final NewProcessLastPageView mLastPageView;

  @NonNull
  public final TaskCenterEarnView mTaskCenterView;

  @NonNull
  public final NewProcessUnLockView mUnLockView;

  @NonNull
  public final LinearLayout titleBar;

  @NonNull
  public final ImageView titleBarBack;

  @NonNull
  public final MarqueeTextView titleBarName;

  /**
   * viewAdBg, viewBottomBg and viewScrollLayout are typed as plain View, so only View methods are
   * available on them without a cast.
   */
  @NonNull
  public final View viewAdBg;

  @NonNull
  public final View viewBottomBg;

  @NonNull
  public final View viewScrollLayout;

  /**
   * The parameter order must match the casts in the subclass. Swapping two same-typed parameters,
   * such as the three trailing View ones, would still compile but would attach the wrong views.
   */
  public ViewUnlockNewProcessLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, NewProcessScrollView lastScrollView, NewProcessAdUnLockView mAdUnLockView,
      NewProcessLastPageView mLastPageView, TaskCenterEarnView mTaskCenterView,
      NewProcessUnLockView mUnLockView, LinearLayout titleBar, ImageView titleBarBack,
      MarqueeTextView titleBarName, View viewAdBg, View viewBottomBg, View viewScrollLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.lastScrollView = lastScrollView;
    this.mAdUnLockView = mAdUnLockView;
    this.mLastPageView = mLastPageView;
    this.mTaskCenterView = mTaskCenterView;
    this.mUnLockView = mUnLockView;
    this.titleBar = titleBar;
    this.titleBarBack = titleBarBack;
    this.titleBarName = titleBarName;
    this.viewAdBg = viewAdBg;
    this.viewBottomBg = viewBottomBg;
    this.viewScrollLayout = viewScrollLayout;
  }

  /**
   * Wraps an already inflated view of this layout, using the default binding component.
   */
  public static ViewUnlockNewProcessLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewUnlockNewProcessLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ViewUnlockNewProcessLayoutBinding)bind(component, view, R.layout.view_unlock_new_process_layout);
  }

  /**
   * With attachToRoot true, the inflated views are added to root. With false, root only supplies
   * layout parameters.
   */
  @NonNull
  public static ViewUnlockNewProcessLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewUnlockNewProcessLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ViewUnlockNewProcessLayoutBinding)ViewDataBinding.<ViewUnlockNewProcessLayoutBinding>inflateInternal(inflater, R.layout.view_unlock_new_process_layout, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the caller must add the result to a
   * container.
   */
  @NonNull
  public static ViewUnlockNewProcessLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewUnlockNewProcessLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ViewUnlockNewProcessLayoutBinding)ViewDataBinding.<ViewUnlockNewProcessLayoutBinding>inflateInternal(inflater, R.layout.view_unlock_new_process_layout, null, false, component);
  }
}
