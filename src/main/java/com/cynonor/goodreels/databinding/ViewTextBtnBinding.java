/*
 * Abstract binding for the text button layout, exposing its one TextView and the static entry
 * points that inflate that layout or attach to an existing view. Each short overload fills in the
 * default binding component from DataBindingUtil and delegates to the component-taking overload,
 * which asks ViewDataBinding to inflate or bind by layout resource.
 */
package com.cynonor.goodreels.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cynonor.goodreels.R;

public abstract class ViewTextBtnBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvName;

  /**
   * Receives the resolved view from the subclass constructor, and passes the local field count on
   * to ViewDataBinding unchanged.
   */
  public ViewTextBtnBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvName = tvName;
  }

  @NonNull
  public static ViewTextBtnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewTextBtnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Root may be null; the inflated tree is added to it only when attachToRoot is true.
    return ViewDataBinding.<ViewTextBtnBinding>inflateInternal(inflater, R.layout.view_text_btn, root, attachToRoot, component);
  }

  @NonNull
  public static ViewTextBtnBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewTextBtnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the returned tree is detached and gets no layout params
    // from a parent.
    return ViewDataBinding.<ViewTextBtnBinding>inflateInternal(inflater, R.layout.view_text_btn, null, false, component);
  }

  public static ViewTextBtnBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewTextBtnBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from view_text_btn, because bind looks up
    // the binding class for that layout resource.
    return (ViewTextBtnBinding)bind(component, view, R.layout.view_text_btn);
  }
}
