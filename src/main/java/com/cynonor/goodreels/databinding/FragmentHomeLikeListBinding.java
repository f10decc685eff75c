/*
 * Wraps R.layout.fragment_home_like_list in a typed object. It exposes four views (a
 * ConstraintLayout container, a loading ImageView, a PullLoadMoreRecyclerView and a StatusView)
 * and one bindable LikeListViewModel. The view model is stored in a protected field, written
 * through the abstract setter that the concrete subclass implements, and read back through
 * getLikeListViewModel. The static inflate and bind methods create or attach the binding, and the
 * short forms forward with DataBindingUtil.getDefaultComponent().
 */
package com.cynonor.goodreels.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cynonor.goodreels.R;

/**
 * Binding for R.layout.fragment_home_like_list. Each final field is a view from that layout, set once in the
 * constructor.
 */
public abstract class FragmentHomeLikeListBinding extends ViewDataBinding {
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout containerView;

  @NonNull
  public final android.widget.ImageView layoutLoading;

  @NonNull
  public final com.cynonor.goodreels.view.pulllRecyclerview.PullLoadMoreRecyclerView recyclerView;

  @NonNull
  public final com.cynonor.goodreels.view.StatusView statusView;

  @Bindable
  protected com.cynonor.goodreels.viewmodels.newshelf.LikeListViewModel mLikeListViewModel;

  /**
   * The argument order has to match the subclass's slots (containerView 1, layoutLoading 2,
   * recyclerView 3, statusView 4), since two different views of the same type could otherwise be
   * swapped without an error.
   */
  protected FragmentHomeLikeListBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.constraintlayout.widget.ConstraintLayout containerView, android.widget.ImageView layoutLoading, com.cynonor.goodreels.view.pulllRecyclerview.PullLoadMoreRecyclerView recyclerView, com.cynonor.goodreels.view.StatusView statusView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.containerView = containerView;
    this.layoutLoading = layoutLoading;
    this.recyclerView = recyclerView;
    this.statusView = statusView;
  }

  /**
   * Left abstract so the concrete binding decides what storing the view model does; the one shown
   * only assigns the field.
   */
  public abstract void setLikeListViewModel(@Nullable com.cynonor.goodreels.viewmodels.newshelf.LikeListViewModel likeListViewModel);

  @Nullable
  public com.cynonor.goodreels.viewmodels.newshelf.LikeListViewModel getLikeListViewModel() {
    // Returns whatever was last set, which may be null if the setter was never called or was given
    // null.
    return mLikeListViewModel;
  }

  @NonNull
  public static FragmentHomeLikeListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentHomeLikeListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false the caller is responsible for adding the returned root view to root.
    return ViewDataBinding.<FragmentHomeLikeListBinding>inflateInternal(inflater, R.layout.fragment_home_like_list, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentHomeLikeListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentHomeLikeListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates detached, with no parent for the root's layout_ attributes.
    return ViewDataBinding.<FragmentHomeLikeListBinding>inflateInternal(inflater, R.layout.fragment_home_like_list, null, false, component);
  }

  public static FragmentHomeLikeListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentHomeLikeListBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of fragment_home_like_list for this cast to succeed.
    return (FragmentHomeLikeListBinding) bind(component, view, R.layout.fragment_home_like_list);
  }
}
