/*
 * Collects the views of a list-style book cover row into public fields: a cover image, a tag flow
 * and its frame, and text views for the name, actor and intro. The static factories mirror one
 * another. Overloads without a component add DataBindingUtil's default component and delegate to
 * deprecated overloads, which ask ViewDataBinding to inflate or bind the liner layout.
 */
package com.cynonor.goodreels.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cynonor.goodreels.R;
import com.cynonor.goodreels.view.BookImageView;
import com.cynonor.goodreels.view.FlowLayout;

public abstract class ViewSearchBookCoverLinerLayoutBinding extends ViewDataBinding {
  @NonNull
  public final BookImageView bookImage;

  @NonNull
  public final FlowLayout flBookTag;

  @NonNull
  public final FrameLayout flTag;

  /**
   * Declared as a plain View, unlike the typed fields around it, so only View methods apply.
   */
  @NonNull
  public final View imageLayout;

  @NonNull
  public final TextView tvBookActor;

  @NonNull
  public final TextView tvBookIntro;

  @NonNull
  public final TextView tvBookName;

  /**
   * The base constructor runs first with the root and its observable field count; the seven views
   * are then stored as given.
   */
  public ViewSearchBookCoverLinerLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, BookImageView bookImage, FlowLayout flBookTag, FrameLayout flTag,
      View imageLayout, TextView tvBookActor, TextView tvBookIntro, TextView tvBookName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bookImage = bookImage;
    this.flBookTag = flBookTag;
    this.flTag = flTag;
    this.imageLayout = imageLayout;
    this.tvBookActor = tvBookActor;
    this.tvBookIntro = tvBookIntro;
    this.tvBookName = tvBookName;
  }

  @NonNull
  public static ViewSearchBookCoverLinerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated row stays detached and the default component is used.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewSearchBookCoverLinerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewSearchBookCoverLinerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the row is added to root; either way the binding for the new tree
    // is returned.
    return ViewDataBinding.<ViewSearchBookCoverLinerLayoutBinding>inflateInternal(inflater, R.layout.view_search_book_cover_liner_layout, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ViewSearchBookCoverLinerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewSearchBookCoverLinerLayoutBinding>inflateInternal(inflater, R.layout.view_search_book_cover_liner_layout, null, false, component);
  }

  public static ViewSearchBookCoverLinerLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewSearchBookCoverLinerLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Returns the binding for a view already inflated from this layout, cast to this type.
    return (ViewSearchBookCoverLinerLayoutBinding)bind(component, view, R.layout.view_search_book_cover_liner_layout);
  }
}
