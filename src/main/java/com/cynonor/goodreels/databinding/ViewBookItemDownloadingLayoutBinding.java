/*
 * Exposes typed references to the fifteen id'd views of the downloading book item layout, plus
 * static entry points that inflate that layout or bind to an existing view. Calls without a
 * component use DataBindingUtil's default component. The component overloads pass the layout
 * resource to ViewDataBinding, which builds the concrete binding and fills these fields through
 * the protected constructor.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cynonor.goodreels.R;
import com.cynonor.goodreels.view.BookImageView;

public abstract class ViewBookItemDownloadingLayoutBinding extends ViewDataBinding {
  @NonNull
  public final BookImageView bookViewCover;

  /**
   * An inner ConstraintLayout that is a separate view from the layout's root; the root has no
   * field in this class.
   */
  @NonNull
  public final ConstraintLayout contentView;

  @NonNull
  public final View imageLayout;

  @NonNull
  public final ImageView imgBookBottom;

  @NonNull
  public final ImageView imgPayLabel;

  @NonNull
  public final ImageView imgSelect;

  @NonNull
  public final LinearLayout llTaskCountLayout;

  @NonNull
  public final TextView tvBookName;

  @NonNull
  public final TextView tvChapterCount;

  @NonNull
  public final TextView tvChapterLoadSize;

  @NonNull
  public final TextView tvChapterSizeShow;

  @NonNull
  public final TextView tvItemTitle;

  @NonNull
  public final TextView tvTaskCount;

  /**
   * Typed as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View viewProgress;

  @NonNull
  public final LinearLayout viewProgressBg;

  /**
   * Assigns each view as given, in field-name order. A subclass must map its slot array onto this
   * order, since a mismatch would put the wrong view in a field or fail the cast.
   */
  public ViewBookItemDownloadingLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, BookImageView bookViewCover, ConstraintLayout contentView,
      View imageLayout, ImageView imgBookBottom, ImageView imgPayLabel, ImageView imgSelect,
      LinearLayout llTaskCountLayout, TextView tvBookName, TextView tvChapterCount,
      TextView tvChapterLoadSize, TextView tvChapterSizeShow, TextView tvItemTitle,
      TextView tvTaskCount, View viewProgress, LinearLayout viewProgressBg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bookViewCover = bookViewCover;
    this.contentView = contentView;
    this.imageLayout = imageLayout;
    this.imgBookBottom = imgBookBottom;
    this.imgPayLabel = imgPayLabel;
    this.imgSelect = imgSelect;
    this.llTaskCountLayout = llTaskCountLayout;
    this.tvBookName = tvBookName;
    this.tvChapterCount = tvChapterCount;
    this.tvChapterLoadSize = tvChapterLoadSize;
    this.tvChapterSizeShow = tvChapterSizeShow;
    this.tvItemTitle = tvItemTitle;
    this.tvTaskCount = tvTaskCount;
    this.viewProgress = viewProgress;
    this.viewProgressBg = viewProgressBg;
  }

  @NonNull
  public static ViewBookItemDownloadingLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload with the default component, so callers need not
    // supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewBookItemDownloadingLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewBookItemDownloadingLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Follows LayoutInflater's rules: a null root loses the layout's root parameters, and
    // attachToRoot has no effect unless root is non-null.
    return ViewDataBinding.<ViewBookItemDownloadingLayoutBinding>inflateInternal(inflater, R.layout.view_book_item_downloading_layout, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ViewBookItemDownloadingLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached from any parent, so the caller must add the returned binding's root view
    // to a container itself.
    return ViewDataBinding.<ViewBookItemDownloadingLayoutBinding>inflateInternal(inflater, R.layout.view_book_item_downloading_layout, null, false, component);
  }

  public static ViewBookItemDownloadingLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewBookItemDownloadingLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds a view already inflated from view_book_item_downloading_layout and narrows the general
    // binding type to this class.
    return (ViewBookItemDownloadingLayoutBinding)bind(component, view, R.layout.view_book_item_downloading_layout);
  }
}
