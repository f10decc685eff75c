/*
 * Holds the seven views of a search cover card as public fields: the cover image, its container, a
 * view-count icon with its text, and two labels. It also offers static inflate and bind factories
 * for the cover layout. Overloads without a component fill in DataBindingUtil's default and
 * forward to deprecated overloads that take one, which call into ViewDataBinding with the layout
 * id.
 */
package com.cynonor.goodreels.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cynonor.goodreels.R;
import com.cynonor.goodreels.view.BookImageView;

public abstract class ViewSearchBookCoverLayoutBinding extends ViewDataBinding {
  @NonNull
  public final BookImageView bookImage;

  @NonNull
  public final ConstraintLayout bookImageLayout;

  /**
   * Typed as a plain View, so callers can rely only on View methods for it.
   */
  @NonNull
  public final View imageLayout;

  @NonNull
  public final ImageView imgBookViewCount;

  @NonNull
  public final TextView tvBookLabel;

  @NonNull
  public final TextView tvBookName;

  @NonNull
  public final TextView tvBookViewCount;

  /**
   * Passes the root up first, along with the number of observable fields the base must watch, then
   * stores the views a subclass has already found.
   */
  public ViewSearchBookCoverLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, BookImageView bookImage, ConstraintLayout bookImageLayout,
      View imageLayout, ImageView imgBookViewCount, TextView tvBookLabel, TextView tvBookName,
      TextView tvBookViewCount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bookImage = bookImage;
    this.bookImageLayout = bookImageLayout;
    this.imageLayout = imageLayout;
    this.imgBookViewCount = imgBookViewCount;
    this.tvBookLabel = tvBookLabel;
    this.tvBookName = tvBookName;
    this.tvBookViewCount = tvBookViewCount;
  }

  @NonNull
  public static ViewSearchBookCoverLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewSearchBookCoverLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewSearchBookCoverLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the cover layout under root, attached only when attachToRoot is true, and returns
    // the binding created for it.
    return ViewDataBinding.<ViewSearchBookCoverLayoutBinding>inflateInternal(inflater, R.layout.view_search_book_cover_layout, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ViewSearchBookCoverLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the result is never attached.
    return ViewDataBinding.<ViewSearchBookCoverLayoutBinding>inflateInternal(inflater, R.layout.view_search_book_cover_layout, null, false, component);
  }

  public static ViewSearchBookCoverLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewSearchBookCoverLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Builds or fetches the binding for an inflated cover view and casts it to this type.
    return (ViewSearchBookCoverLayoutBinding)bind(component, view, R.layout.view_search_book_cover_layout);
  }
}
