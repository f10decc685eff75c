/*
 * Exposes a DiscreteScrollView and a TextView from R.layout.view_video_horizontal_layout and
 * supplies inflate and bind factories for it. The shorter overloads fill in DataBindingUtil's
 * default component and delegate to the two- or four-argument forms. Those call
 * ViewDataBinding.inflateInternal or bind with this layout id.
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
import com.cynonor.goodreels.view.discretescrollview.DiscreteScrollView;

public abstract class ViewVideoHorizontalLayoutBinding extends ViewDataBinding {
  @NonNull
  public final DiscreteScrollView discreteScrollView;

  @NonNull
  public final TextView tvTitle;

  public ViewVideoHorizontalLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, DiscreteScrollView discreteScrollView, TextView tvTitle) {
    // The base class records component, root and field count first; the two final fields are then
    // set once here.
    super(_bindingComponent, _root, _localFieldCount);
    this.discreteScrollView = discreteScrollView;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static ViewVideoHorizontalLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With a non-null root and attachToRoot false, the parent only supplies layout params and the
    // caller adds the view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewVideoHorizontalLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach the result anywhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewVideoHorizontalLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Both root and component may be null; attachToRoot only takes effect with a non-null root.
    return ViewDataBinding.<ViewVideoHorizontalLayoutBinding>inflateInternal(inflater, R.layout.view_video_horizontal_layout, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ViewVideoHorizontalLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewVideoHorizontalLayoutBinding>inflateInternal(inflater, R.layout.view_video_horizontal_layout, null, false, component);
  }

  public static ViewVideoHorizontalLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewVideoHorizontalLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast is needed because the underlying bind returns a general binding type.
    return (ViewVideoHorizontalLayoutBinding)bind(component, view, R.layout.view_video_horizontal_layout);
  }
}
