/*
 * Gives typed access to the seven views of the view_open_screen layout. Every inflate overload
 * ends in inflateInternal with that layout id, and both bind overloads end in
 * ViewDataBinding.bind. ViewOpenScreenBindingImpl resolves the views and passes them, in parameter
 * order, to the constructor, which stores each in a final field.
 */
package com.cynonor.goodreels.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cynonor.goodreels.R;

/**
 * Abstract; the subclass builds instances after locating each view.
 */
public abstract class ViewOpenScreenBinding extends ViewDataBinding {
  @NonNull
  public final ImageView openScreenBg;

  @NonNull
  public final FrameLayout openScreenBtn;

  @NonNull
  public final TextView openScreenBtnHint;

  @NonNull
  public final ImageView openScreenCover;

  @NonNull
  public final TextView openScreenIntro;

  /**
   * Declared as RelativeLayout, so the view in that slot must be one or the subclass's cast fails.
   */
  @NonNull
  public final RelativeLayout openScreenRoot;

  @NonNull
  public final ImageView openScreenSpine;

  /**
   * The subclass passes views by position; the two TextViews and three ImageViews here would be
   * swapped silently if reordered.
   */
  public ViewOpenScreenBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView openScreenBg, FrameLayout openScreenBtn, TextView openScreenBtnHint,
      ImageView openScreenCover, TextView openScreenIntro, RelativeLayout openScreenRoot,
      ImageView openScreenSpine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.openScreenBg = openScreenBg;
    this.openScreenBtn = openScreenBtn;
    this.openScreenBtnHint = openScreenBtnHint;
    this.openScreenCover = openScreenCover;
    this.openScreenIntro = openScreenIntro;
    this.openScreenRoot = openScreenRoot;
    this.openScreenSpine = openScreenSpine;
  }

  @NonNull
  public static ViewOpenScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component; attachToRoot decides whether the tree joins root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewOpenScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id selects view_open_screen; the result is cast to this type.
    return ViewDataBinding.<ViewOpenScreenBinding>inflateInternal(inflater, R.layout.view_open_screen, root, attachToRoot, component);
  }

  @NonNull
  public static ViewOpenScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewOpenScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, leaving placement to the caller.
    return ViewDataBinding.<ViewOpenScreenBinding>inflateInternal(inflater, R.layout.view_open_screen, null, false, component);
  }

  public static ViewOpenScreenBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewOpenScreenBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from view_open_screen.
    return (ViewOpenScreenBinding)bind(component, view, R.layout.view_open_screen);
  }
}
