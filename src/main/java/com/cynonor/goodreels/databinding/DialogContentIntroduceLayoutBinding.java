/*
 * Wraps R.layout.dialog_content_introduce_layout in a typed object whose only field is the
 * ContentIntroduceView found in it. Callers get an instance in one of two ways. inflate builds the
 * view tree and the binding together. bind wraps a tree that was already inflated from this
 * layout. Both routes end in the concrete subclass, which fills the field from its id map. Every
 * non-deprecated entry point passes DataBindingUtil.getDefaultComponent() to its deprecated twin,
 * so both forms share one code path.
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
 * Binding for R.layout.dialog_content_introduce_layout. Each final field is a view from that layout, set once in the
 * constructor.
 */
public abstract class DialogContentIntroduceLayoutBinding extends ViewDataBinding {
  @NonNull
  public final com.cynonor.goodreels.widget.ContentIntroduceView mContentIntroduceView;

  /**
   * Only subclasses call this, passing the view they looked up by id; _localFieldCount tells the
   * base class how many observable fields it must watch for changes.
   */
  protected DialogContentIntroduceLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, com.cynonor.goodreels.widget.ContentIntroduceView mContentIntroduceView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mContentIntroduceView = mContentIntroduceView;
  }

  @NonNull
  public static DialogContentIntroduceLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form with the default component; most callers should use this one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogContentIntroduceLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only supplies layout params for the inflated root, and the
    // caller must add the returned binding's root view itself.
    return ViewDataBinding.<DialogContentIntroduceLayoutBinding>inflateInternal(inflater, R.layout.dialog_content_introduce_layout, root, attachToRoot, component);
  }

  @NonNull
  public static DialogContentIntroduceLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogContentIntroduceLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so the layout root's own layout_ attributes are not resolved against a
    // container until the caller adds the view to one.
    return ViewDataBinding.<DialogContentIntroduceLayoutBinding>inflateInternal(inflater, R.layout.dialog_content_introduce_layout, null, false, component);
  }

  public static DialogContentIntroduceLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogContentIntroduceLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of dialog_content_introduce_layout; a view from any other
    // layout gives a binding of another type or none.
    return (DialogContentIntroduceLayoutBinding) bind(component, view, R.layout.dialog_content_introduce_layout);
  }
}
