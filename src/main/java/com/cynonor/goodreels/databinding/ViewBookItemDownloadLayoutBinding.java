/*
 * Holds typed references to the views of the download book item layout, plus static entry points
 * that either inflate that layout or bind to a view already inflated from it. Each entry point
 * without a component argument forwards to its counterpart with DataBindingUtil's default
 * component. The component overloads hand the layout resource to ViewDataBinding, which builds the
 * concrete binding and fills these fields through the protected constructor.
 */
package com.cynonor.goodreels.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cynonor.goodreels.R;
import com.cynonor.goodreels.view.BookImageView;

/**
 * Abstract because only the view references live here; the subclass that mapBindings feeds
 * supplies the dirty tracking and rebind logic.
 */
public abstract class ViewBookItemDownloadLayoutBinding extends ViewDataBinding {
  @NonNull
  public final BookImageView bookViewCover;

  @NonNull
  public final View imageLayout;

  @NonNull
  public final ImageView imgSelect;

  @NonNull
  public final LinearLayout llItemTitle;

  @NonNull
  public final LinearLayout llTaskCountLayout;

  @NonNull
  public final TextView tvBookIntroduce;

  @NonNull
  public final TextView tvBookName;

  @NonNull
  public final TextView tvBookSize;

  @NonNull
  public final TextView tvTaskCount;

  /**
   * Stores each view exactly as passed. The parameters follow field-name order, not layout order,
   * so a subclass must reorder its mapped views to match.
   */
  public ViewBookItemDownloadLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BookImageView bookViewCover, View imageLayout, ImageView imgSelect, LinearLayout llItemTitle,
      LinearLayout llTaskCountLayout, TextView tvBookIntroduce, TextView tvBookName,
      TextView tvBookSize, TextView tvTaskCount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bookViewCover = bookViewCover;
    this.imageLayout = imageLayout;
    this.imgSelect = imgSelect;
    this.llItemTitle = llItemTitle;
    this.llTaskCountLayout = llTaskCountLayout;
    this.tvBookIntroduce = tvBookIntroduce;
    this.tvBookName = tvBookName;
    this.tvBookSize = tvBookSize;
    this.tvTaskCount = tvTaskCount;
  }

  @NonNull
  public static ViewBookItemDownloadLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards to the four-argument overload, so callers do not have to supply a binding
    // component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewBookItemDownloadLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewBookItemDownloadLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.view_book_item_download_layout under LayoutInflater's rules: a null root
    // drops the root layout parameters, and attachToRoot only takes effect when a root is given.
    return ViewDataBinding.<ViewBookItemDownloadLayoutBinding>inflateInternal(inflater,
        R.layout.view_book_item_download_layout, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ViewBookItemDownloadLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the caller must add the returned root view to
    // a container.
    return ViewDataBinding.<ViewBookItemDownloadLayoutBinding>inflateInternal(inflater,
        R.layout.view_book_item_download_layout, null, false, component);
  }

  public static ViewBookItemDownloadLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewBookItemDownloadLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up or creates the binding for a view inflated from this layout, then narrows the
    // shared ViewDataBinding result to this type.
    return (ViewBookItemDownloadLayoutBinding)bind(component, view, R.layout.view_book_item_download_layout);
  }
}
