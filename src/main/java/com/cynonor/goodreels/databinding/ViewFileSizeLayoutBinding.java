/*
 * Declares the typed view fields of the view_file_size_layout data-binding layout, along with the
 * static entry points that create a binding for it. The overloads without a component forward to
 * the deprecated overloads, passing DataBindingUtil's default component. Those pass the layout id
 * to ViewDataBinding, which creates and returns the concrete subclass instance. The four fields
 * are set once, in the constructor that subclass calls.
 */
package com.cynonor.goodreels.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cynonor.goodreels.R;

public abstract class ViewFileSizeLayoutBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout neededInfoLayout;

  @NonNull
  public final TextView neededText;

  @NonNull
  public final LinearLayout remainingLayout;

  @NonNull
  public final TextView remainingText;

  /**
   * Called by the concrete subclass with views it has already resolved from the inflated layout.
   * _localFieldCount is the number of observable fields that subclass tracks.
   */
  public ViewFileSizeLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout neededInfoLayout, TextView neededText, LinearLayout remainingLayout,
      TextView remainingText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.neededInfoLayout = neededInfoLayout;
    this.neededText = neededText;
    this.remainingLayout = remainingLayout;
    this.remainingText = remainingText;
  }

  @NonNull
  public static ViewFileSizeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the inflated layout to root. false only uses root for LayoutParams.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewFileSizeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static ViewFileSizeLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewFileSizeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id fixes which layout is inflated, and ViewDataBinding returns the binding built
    // for it.
    return ViewDataBinding.<ViewFileSizeLayoutBinding>inflateInternal(inflater, R.layout.view_file_size_layout, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ViewFileSizeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the overload above, with no parent and no attaching.
    return ViewDataBinding.<ViewFileSizeLayoutBinding>inflateInternal(inflater, R.layout.view_file_size_layout, null, false, component);
  }

  @Deprecated
  public static ViewFileSizeLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The static ViewDataBinding.bind resolves the binding for view by this layout id, and the
    // cast narrows the result to this type.
    return (ViewFileSizeLayoutBinding)bind(component, view, R.layout.view_file_size_layout);
  }
}
