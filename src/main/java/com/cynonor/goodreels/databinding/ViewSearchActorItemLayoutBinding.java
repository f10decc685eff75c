/*
 * Gives typed access to the six id'd views of R.layout.view_search_actor_item_layout, including an
 * app RoundRectImageView. The static factories inflate the layout or bind an existing view, and
 * each one ends in the ViewDataBinding base class with this layout id. Overloads that take no
 * component use DataBindingUtil.getDefaultComponent(), so callers get the same result type either
 * way.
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
 * Binding for R.layout.view_search_actor_item_layout. Each final field is a view from that layout, set once in the
 * constructor.
 */
public abstract class ViewSearchActorItemLayoutBinding extends ViewDataBinding {
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout clCover;

  @NonNull
  public final com.cynonor.goodreels.view.RoundRectImageView imgActor;

  @NonNull
  public final android.widget.ImageView imgArrow;

  @NonNull
  public final android.widget.TextView tvActorLabel;

  @NonNull
  public final android.widget.TextView tvActorName;

  @NonNull
  public final android.widget.TextView tvBookCount;

  protected ViewSearchActorItemLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.constraintlayout.widget.ConstraintLayout clCover, com.cynonor.goodreels.view.RoundRectImageView imgActor, android.widget.ImageView imgArrow, android.widget.TextView tvActorLabel, android.widget.TextView tvActorName, android.widget.TextView tvBookCount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clCover = clCover;
    this.imgActor = imgActor;
    this.imgArrow = imgArrow;
    this.tvActorLabel = tvActorLabel;
    this.tvActorName = tvActorName;
    this.tvBookCount = tvBookCount;
  }

  @NonNull
  public static ViewSearchActorItemLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component. With attachToRoot false, root only lends layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewSearchActorItemLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewSearchActorItemLayoutBinding>inflateInternal(inflater, R.layout.view_search_actor_item_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ViewSearchActorItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewSearchActorItemLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes a null parent and false for attachment, so the inflated item has no parent layout
    // parameters until a container adds it.
    return ViewDataBinding.<ViewSearchActorItemLayoutBinding>inflateInternal(inflater, R.layout.view_search_actor_item_layout, null, false, component);
  }

  public static ViewSearchActorItemLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewSearchActorItemLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast fails with ClassCastException if the binding returned for this view belongs to a
    // different type.
    return (ViewSearchActorItemLayoutBinding) bind(component, view, R.layout.view_search_actor_item_layout);
  }
}
