/*
 * Declares the six views of an actor suggestion row as public fields and provides static factories
 * that return a bound instance for the matching layout. Each inflate and bind overload without a
 * component fills in the default component from DataBindingUtil. It then forwards to a deprecated
 * overload that takes a component, which hands the layout id to ViewDataBinding.
 */
package com.cynonor.goodreels.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cynonor.goodreels.R;
import com.cynonor.goodreels.view.RoundRectImageView;

public abstract class ViewSearchAssociativeActorItemLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clCover;

  @NonNull
  public final ConstraintLayout consActorInfo;

  @NonNull
  public final RoundRectImageView imgActor;

  @NonNull
  public final TextView tvActorLabel;

  @NonNull
  public final TextView tvActorName;

  @NonNull
  public final TextView tvBookCount;

  /**
   * Subclasses pass the views they have already found in the inflated tree; the base type is given
   * the root and the count of observable fields it must track.
   */
  public ViewSearchAssociativeActorItemLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout clCover, ConstraintLayout consActorInfo,
      RoundRectImageView imgActor, TextView tvActorLabel, TextView tvActorName,
      TextView tvBookCount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clCover = clCover;
    this.consActorInfo = consActorInfo;
    this.imgActor = imgActor;
    this.tvActorLabel = tvActorLabel;
    this.tvActorName = tvActorName;
    this.tvBookCount = tvBookCount;
  }

  @NonNull
  public static ViewSearchAssociativeActorItemLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewSearchAssociativeActorItemLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewSearchAssociativeActorItemLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // inflateInternal inflates the actor suggestion layout and returns the binding made for it,
    // attached to root only when attachToRoot is true.
    return ViewDataBinding.<ViewSearchAssociativeActorItemLayoutBinding>inflateInternal(inflater, R.layout.view_search_associative_actor_item_layout, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ViewSearchAssociativeActorItemLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // Same as above with no parent, so the result is never attached to a container.
    return ViewDataBinding.<ViewSearchAssociativeActorItemLayoutBinding>inflateInternal(inflater, R.layout.view_search_associative_actor_item_layout, null, false, component);
  }

  public static ViewSearchAssociativeActorItemLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewSearchAssociativeActorItemLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Builds the binding for a view already inflated from this layout and casts it to this type.
    return (ViewSearchAssociativeActorItemLayoutBinding)bind(component, view, R.layout.view_search_associative_actor_item_layout);
  }
}
