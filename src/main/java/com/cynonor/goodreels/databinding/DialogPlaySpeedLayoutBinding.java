/*
 * Gives direct access to the close image, list and title of the dialog_play_speed_layout layout
 * and provides static bind and inflate helpers for it. No field holds the root container. Each
 * overload supplies R.layout.dialog_play_speed_layout to the base class, which builds the concrete
 * instance that passes the views in.
 */
package com.cynonor.goodreels.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.cynonor.goodreels.R;

public abstract class DialogPlaySpeedLayoutBinding extends ViewDataBinding {
  /**
   * Stores only the three resolved views, so callers reach the root container through getRoot().
   */
  public DialogPlaySpeedLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView imgClose, RecyclerView recyclerView, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgClose = imgClose;
    this.recyclerView = recyclerView;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvTitle;

  /**
   * Binds a view already inflated from this layout, using the default component.
   */
  public static DialogPlaySpeedLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogPlaySpeedLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogPlaySpeedLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogPlaySpeedLayoutBinding)bind(component, view, R.layout.dialog_play_speed_layout);
  }

  @Deprecated
  @NonNull
  public static DialogPlaySpeedLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (DialogPlaySpeedLayoutBinding)inflateInternal(inflater, R.layout.dialog_play_speed_layout, root, attachToRoot, component);
  }

  /**
   * No parent is given, so the root's layout_ attributes are ignored until the view is added to a
   * container.
   */
  @NonNull
  public static DialogPlaySpeedLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Same as the overload above, but takes the component explicitly instead of the default one.
   */
  @Deprecated
  @NonNull
  public static DialogPlaySpeedLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (DialogPlaySpeedLayoutBinding)inflateInternal(inflater, R.layout.dialog_play_speed_layout, null, false, component);
  }
}
