/*
 * Holds the views of the search category item as public final fields and provides static factories
 * that inflate view_search_category_item or bind an already inflated view to it. Every inflate
 * path ends in ViewDataBinding.inflateInternal with that layout id, and every bind path ends in
 * ViewDataBinding.bind with the same id. Overloads that take no binding component supply
 * DataBindingUtil.getDefaultComponent(). ViewSearchCategoryItemBindingImpl locates and casts the
 * views and passes them in through the constructor.
 */
package com.cynonor.goodreels.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cynonor.goodreels.R;
import com.cynonor.goodreels.view.BookImageView;

public abstract class ViewSearchCategoryItemBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clCover;

  @NonNull
  public final BookImageView image;

  @NonNull
  public final FrameLayout imageLayout;

  @NonNull
  public final TextView tvBookIntroduce;

  @NonNull
  public final TextView tvBookName;

  @NonNull
  public final TextView tvCategoryActor;

  /**
   * Views arrive already found and cast, and each is stored once in a final field;
   * _localFieldCount goes to the superclass as the number of observable fields to track, and the
   * Impl passes 0.
   */
  public ViewSearchCategoryItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clCover, BookImageView image, FrameLayout imageLayout,
      TextView tvBookIntroduce, TextView tvBookName, TextView tvCategoryActor) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clCover = clCover;
    this.image = image;
    this.imageLayout = imageLayout;
    this.tvBookIntroduce = tvBookIntroduce;
    this.tvBookName = tvBookName;
    this.tvCategoryActor = tvCategoryActor;
  }

  @NonNull
  public static ViewSearchCategoryItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the two-argument overload, which inflates with no parent and with attachToRoot
    // set to false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewSearchCategoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // If attachToRoot is true, the new tree is added to root; if it is false, LayoutInflater still
    // uses a non-null root to build the layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewSearchCategoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object _bindingComponent) {
    return ViewDataBinding.<ViewSearchCategoryItemBinding>inflateInternal(inflater, R.layout.view_search_category_item, root, attachToRoot, _bindingComponent);
  }

  @NonNull
  @Deprecated
  public static ViewSearchCategoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object _bindingComponent) {
    // A null parent means the root's layout_ attributes get no parent to build params from.
    return ViewDataBinding.<ViewSearchCategoryItemBinding>inflateInternal(inflater, R.layout.view_search_category_item, null, false, _bindingComponent);
  }

  /**
   * Intended for a view already inflated from this layout; the default component is filled in.
   */
  public static ViewSearchCategoryItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewSearchCategoryItemBinding bind(@NonNull View view,
      @Nullable Object _bindingComponent) {
    // The cast holds only because the layout id passed is this class's own layout.
    return (ViewSearchCategoryItemBinding)bind(_bindingComponent, view, R.layout.view_search_category_item);
  }
}
