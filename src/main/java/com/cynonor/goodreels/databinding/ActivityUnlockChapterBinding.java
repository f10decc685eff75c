/*
 * Typed holder for the activity_unlock_chapter layout, exposing its FrameLayout container and its
 * UnlockChapterView. It declares no layout variables. The inflate overloads go through
 * ViewDataBinding.inflateInternal with R.layout.activity_unlock_chapter, and bind wraps a view
 * already inflated from that layout. Overloads missing a component argument use
 * DataBindingUtil.getDefaultComponent().
 */
package com.cynonor.goodreels.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cynonor.goodreels.R;
import com.cynonor.goodreels.view.order.UnlockChapterView;

public abstract class ActivityUnlockChapterBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout dialogFragment;

  @NonNull
  public final UnlockChapterView unlockChapterView;

  /**
   * Both views are stored once in final fields and never change for the life of the binding.
   */
  public ActivityUnlockChapterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout dialogFragment, UnlockChapterView unlockChapterView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dialogFragment = dialogFragment;
    this.unlockChapterView = unlockChapterView;
  }

  @NonNull
  public static ActivityUnlockChapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated tree is added to root; otherwise root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityUnlockChapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityUnlockChapterBinding>inflateInternal(inflater, R.layout.activity_unlock_chapter, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityUnlockChapterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityUnlockChapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the root view gets no parent layout parameters.
    return ViewDataBinding.<ActivityUnlockChapterBinding>inflateInternal(inflater, R.layout.activity_unlock_chapter, null, false, component);
  }

  public static ActivityUnlockChapterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityUnlockChapterBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an activity_unlock_chapter layout for the cast to hold.
    return (ActivityUnlockChapterBinding)bind(component, view, R.layout.activity_unlock_chapter);
  }
}
