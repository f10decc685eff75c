/*
 * Binding for view_book_double_raw_content, whose only exposed view is the LinearLayout
 * llBookContent. Static inflate overloads create the layout through
 * ViewDataBinding.inflateInternal, and bind overloads wrap an existing view of it.
 * ViewBookDoubleRawContentBindingImpl passes the root view itself in as llBookContent.
 */
package com.cynonor.goodreels.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cynonor.goodreels.R;

/**
 * The field is final and set once; the Impl fills it from slot 0, so it is the same object as the
 * binding's root.
 */
public abstract class ViewBookDoubleRawContentBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llBookContent;

  /**
   * Stores the LinearLayout after the parent records the component, the root and the field count.
   */
  public ViewBookDoubleRawContentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout llBookContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llBookContent = llBookContent;
  }

  @NonNull
  public static ViewBookDoubleRawContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewBookDoubleRawContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and a false attach flag leave the tree unattached.
    return ViewDataBinding.<ViewBookDoubleRawContentBinding>inflateInternal(inflater, R.layout.view_book_double_raw_content, null, false, component);
  }

  @NonNull
  public static ViewBookDoubleRawContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewBookDoubleRawContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Root and attachToRoot are forwarded; nothing is attached when root is null or attachToRoot
    // is false.
    return ViewDataBinding.<ViewBookDoubleRawContentBinding>inflateInternal(inflater, R.layout.view_book_double_raw_content, root, attachToRoot, component);
  }

  public static ViewBookDoubleRawContentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewBookDoubleRawContentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Finds the binding for an existing view of this layout and casts it.
    return (ViewBookDoubleRawContentBinding)bind(component, view, R.layout.view_book_double_raw_content);
  }
}
