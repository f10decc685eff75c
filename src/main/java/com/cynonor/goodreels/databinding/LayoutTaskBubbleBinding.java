/*
 * Wraps a layout whose root view is itself a TaskBubbleView, so bind makes no child lookups. Both
 * inflate overloads hand the inflated root to bind, which only casts it. The binding exposes that
 * one object as both the root and taskBubbleView.
 */
package com.cynonor.goodreels.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cynonor.goodreels.R;
import com.cynonor.goodreels.widget.TaskBubbleView;

public final class LayoutTaskBubbleBinding implements ViewBinding {
  @NonNull
  private final TaskBubbleView rootView;

  /**
   * Always the same object as rootView.
   */
  @NonNull
  public final TaskBubbleView taskBubbleView;

  private LayoutTaskBubbleBinding(@NonNull TaskBubbleView rootView,
      @NonNull TaskBubbleView taskBubbleView) {
    this.rootView = rootView;
    this.taskBubbleView = taskBubbleView;
  }

  @Override
  @NonNull
  public TaskBubbleView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTaskBubbleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTaskBubbleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // a true attachToParent needs a non-null parent, since the inflated root is added to it here.
    View root = inflater.inflate(R.layout.layout_task_bubble, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTaskBubbleBinding bind(@NonNull View rootView) {
    // With no id to search, the only failures are a null root, reported with the message
    // "rootView", or a root of another type, which throws ClassCastException at the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    TaskBubbleView taskBubbleView = (TaskBubbleView) rootView;

    return new LayoutTaskBubbleBinding((TaskBubbleView) rootView, taskBubbleView);
  }
}
