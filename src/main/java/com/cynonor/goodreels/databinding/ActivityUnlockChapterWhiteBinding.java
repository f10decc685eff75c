/*
 * Typed holder for the activity_unlock_chapter_white layout, exposing a FrameLayout container and
 * an UnlockChapterWhiteView. The view field is named unlockChapterView, the same name as in the
 * non-white unlock binding, but its type differs. The inflate overloads go through
 * ViewDataBinding.inflateInternal with R.layout.activity_unlock_chapter_white, and bind wraps an
 * already inflated view. Overloads missing a component use DataBindingUtil.getDefaultComponent().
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
import com.cynonor.goodreels.view.order.UnlockChapterWhiteView;

public abstract class ActivityUnlockChapterWhiteBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout dialogFragment;

  @NonNull
  public final UnlockChapterWhiteView unlockChapterView;

  /**
   * Both views are assigned once to final fields in the order given by the subclass.
   */
  public ActivityUnlockChapterWhiteBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout dialogFragment, UnlockChapterWhiteView unlockChapterView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dialogFragment = dialogFragment;
    this.unlockChapterView = unlockChapterView;
  }

  @NonNull
  public static ActivityUnlockChapterWhiteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the tree is added to root; otherwise root only supplies layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityUnlockChapterWhiteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityUnlockChapterWhiteBinding>inflateInternal(inflater, R.layout.activity_unlock_chapter_white, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityUnlockChapterWhiteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityUnlockChapterWhiteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the root view gets no parent layout parameters.
    return ViewDataBinding.<ActivityUnlockChapterWhiteBinding>inflateInternal(inflater, R.layout.activity_unlock_chapter_white, null, false, component);
  }

  public static ActivityUnlockChapterWhiteBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityUnlockChapterWhiteBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of an activity_unlock_chapter_white layout for the cast to hold.
    return (ActivityUnlockChapterWhiteBinding)bind(component, view, R.layout.activity_unlock_chapter_white);
  }
}
