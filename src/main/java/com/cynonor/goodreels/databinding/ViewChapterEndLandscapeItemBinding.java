/*
 * Exposes three views of view_chapter_end_landscape_item as typed public fields: a BookImageView,
 * a ConstraintLayout and a SimplePlayer. A subclass finds the views and passes them into the
 * constructor. The static inflate overloads create the layout through
 * ViewDataBinding.inflateInternal, and the bind overloads attach to an existing view through
 * ViewDataBinding.bind. The overloads without a component use
 * DataBindingUtil.getDefaultComponent().
 */
package com.cynonor.goodreels.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cynonor.goodreels.R;
import com.cynonor.goodreels.view.BookImageView;
import com.cynonor.goodreels.view.player.SimplePlayer;

public abstract class ViewChapterEndLandscapeItemBinding extends ViewDataBinding {
  @NonNull
  public final BookImageView bookImage;

  @NonNull
  public final ConstraintLayout itemLandscapeLayout;

  /**
   * Holds the SimplePlayer found in the layout, so callers reach it without a findViewById lookup.
   */
  @NonNull
  public final SimplePlayer simplePlayer;

  /**
   * The three views arrive in the order bookImage, itemLandscapeLayout, simplePlayer, and the
   * subclass must supply them in that order.
   */
  public ViewChapterEndLandscapeItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, BookImageView bookImage, ConstraintLayout itemLandscapeLayout,
      SimplePlayer simplePlayer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bookImage = bookImage;
    this.itemLandscapeLayout = itemLandscapeLayout;
    this.simplePlayer = simplePlayer;
  }

  @NonNull
  public static ViewChapterEndLandscapeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewChapterEndLandscapeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot pass straight through, so the layout joins root only when attachToRoot
    // is true.
    return ViewDataBinding.<ViewChapterEndLandscapeItemBinding>inflateInternal(inflater, R.layout.view_chapter_end_landscape_item, root, attachToRoot, component);
  }

  @NonNull
  public static ViewChapterEndLandscapeItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewChapterEndLandscapeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the inflated layout stays detached until the caller adds it.
    return ViewDataBinding.<ViewChapterEndLandscapeItemBinding>inflateInternal(inflater, R.layout.view_chapter_end_landscape_item, null, false, component);
  }

  public static ViewChapterEndLandscapeItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewChapterEndLandscapeItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id tells the parent which layout the view came from, so the view should be that
    // layout's root.
    return (ViewChapterEndLandscapeItemBinding)bind(component, view, R.layout.view_chapter_end_landscape_item);
  }
}
