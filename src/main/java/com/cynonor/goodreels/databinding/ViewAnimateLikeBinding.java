/*
 * Gives typed access to four views of the view_animate_like resource: two ImageViews, a plain View
 * and a TextView. Bindings are made by inflating that layout or by attaching to a view already
 * inflated from it. Factories without a component argument pass DataBindingUtil's default
 * component on to their deprecated overloads.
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

import com.cynonor.goodreels.R;

public abstract class ViewAnimateLikeBinding extends ViewDataBinding {
  @NonNull
  public final ImageView likeImg;

  @NonNull
  public final ImageView likeLine;

  @NonNull
  public final View line;

  @NonNull
  public final TextView tvDesc;

  /**
   * The subclass passes the views in the same alphabetical order as the fields: likeImg, likeLine,
   * line, tvDesc. Swapping two arguments of equal type, such as likeImg and likeLine, would still
   * compile.
   */
  public ViewAnimateLikeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView likeImg, ImageView likeLine, View line, TextView tvDesc) {
    super(_bindingComponent, _root, _localFieldCount);
    this.likeImg = likeImg;
    this.likeLine = likeLine;
    this.line = line;
    this.tvDesc = tvDesc;
  }

  @NonNull
  public static ViewAnimateLikeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewAnimateLikeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.view_animate_like and returns the binding built for its
    // root.
    return ViewDataBinding.<ViewAnimateLikeBinding>inflateInternal(inflater, R.layout.view_animate_like, root, attachToRoot, component);
  }

  @NonNull
  public static ViewAnimateLikeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewAnimateLikeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with no attach leaves the new view without parent layout parameters until the
    // caller adds it.
    return ViewDataBinding.<ViewAnimateLikeBinding>inflateInternal(inflater, R.layout.view_animate_like, null, false, component);
  }

  public static ViewAnimateLikeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewAnimateLikeBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of view_animate_like.
    return (ViewAnimateLikeBinding)bind(component, view, R.layout.view_animate_like);
  }
}
