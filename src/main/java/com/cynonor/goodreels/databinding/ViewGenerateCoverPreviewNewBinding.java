/*
 * Gives typed access to the book cover image and book name text of the
 * view_generate_cover_preview_new layout. The static inflate methods create the layout, and the
 * bind methods attach to an existing instance of it; both routes go through ViewDataBinding with
 * that layout id. The convenience overloads supply DataBindingUtil's default component and
 * delegate to the deprecated overloads that accept one. A concrete subclass locates the two views
 * and passes them to the constructor, which stores them in final fields.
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

public abstract class ViewGenerateCoverPreviewNewBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBookCover;

  @NonNull
  public final TextView tvBookName;

  /**
   * The cover image must be passed before the name text, because that is how the subclass orders
   * its located views.
   */
  public ViewGenerateCoverPreviewNewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivBookCover, TextView tvBookName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBookCover = ivBookCover;
    this.tvBookName = tvBookName;
  }

  @NonNull
  public static ViewGenerateCoverPreviewNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with DataBindingUtil's default component, the usual route when no custom component
    // is set up.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewGenerateCoverPreviewNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the new views join root immediately or only use its layout
    // parameters.
    return ViewDataBinding.<ViewGenerateCoverPreviewNewBinding>inflateInternal(inflater, R.layout.view_generate_cover_preview_new, root, attachToRoot, component);
  }

  @NonNull
  public static ViewGenerateCoverPreviewNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewGenerateCoverPreviewNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Detached inflation: the caller gets the views with no parent and must attach them itself.
    return ViewDataBinding.<ViewGenerateCoverPreviewNewBinding>inflateInternal(inflater, R.layout.view_generate_cover_preview_new, null, false, component);
  }

  public static ViewGenerateCoverPreviewNewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewGenerateCoverPreviewNewBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Wraps a view already inflated from view_generate_cover_preview_new, avoiding a second
    // inflation.
    return (ViewGenerateCoverPreviewNewBinding)bind(component, view, R.layout.view_generate_cover_preview_new);
  }
}
