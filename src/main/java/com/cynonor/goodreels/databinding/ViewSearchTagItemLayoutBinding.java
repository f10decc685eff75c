/*
 * Holds typed references to the three views of the search tag item layout: a ConstraintLayout and
 * two TextViews, for an actor label and an actor name. The inflate overloads funnel into
 * ViewDataBinding.inflateInternal with R.layout.view_search_tag_item_layout, and the bind
 * overloads into the base bind with that id. DataBindingUtil.getDefaultComponent() fills in
 * whenever no component is passed. The constructor just stores the views, leaving the concrete
 * subclass to choose which inflated view goes to each field.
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

public abstract class ViewSearchTagItemLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clCover;

  @NonNull
  public final TextView tvActorLabel;

  @NonNull
  public final TextView tvActorName;

  /**
   * Both TextViews share a type, so passing tvActorName where tvActorLabel belongs compiles but
   * swaps the two fields.
   */
  public ViewSearchTagItemLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout clCover, TextView tvActorLabel, TextView tvActorName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clCover = clCover;
    this.tvActorLabel = tvActorLabel;
    this.tvActorName = tvActorName;
  }

  @NonNull
  public static ViewSearchTagItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout_ attributes are not resolved against any
    // container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewSearchTagItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // A parent with attachToRoot false yields layout params for that parent while leaving the view
    // unattached.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewSearchTagItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Only this overload and the next one call inflateInternal; the component is passed through
    // unchanged.
    return ViewDataBinding.<ViewSearchTagItemLayoutBinding>inflateInternal(inflater, R.layout.view_search_tag_item_layout, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ViewSearchTagItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewSearchTagItemLayoutBinding>inflateInternal(inflater, R.layout.view_search_tag_item_layout, null, false, component);
  }

  public static ViewSearchTagItemLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewSearchTagItemLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the view coming from view_search_tag_item_layout, since that id picks the
    // binding class.
    return (ViewSearchTagItemLayoutBinding)bind(component, view, R.layout.view_search_tag_item_layout);
  }
}
