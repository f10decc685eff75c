/*
 * Exposes the recycler view and the FrameLayout root of the content-intro layout, plus one
 * bindable model slot whose setter a subclass supplies. The inflate overloads all reach
 * ViewDataBinding.inflateInternal with R.layout.fragment_content_intro_layout. The bind overloads
 * reach ViewDataBinding.bind with the same id. A missing component argument is replaced by
 * DataBindingUtil.getDefaultComponent().
 */
package com.cynonor.goodreels.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cynonor.goodreels.R;
import com.cynonor.goodreels.view.pulllRecyclerview.PullLoadMoreRecyclerView;
import com.cynonor.goodreels.viewmodels.skit.ContentIntroModel;

public abstract class FragmentContentIntroLayoutBinding extends ViewDataBinding {
  @NonNull
  public final PullLoadMoreRecyclerView recyclerView;

  @NonNull
  public final FrameLayout rootLayout;

  /**
   * Returned as-is by getMContentIntroModel; it stays null until the subclass setter stores a
   * model.
   */
  @Bindable
  protected ContentIntroModel mMContentIntroModel;

  /**
   * rootLayout is also the layout's root view, so the same FrameLayout is both _root's mapped slot
   * and this field.
   */
  public FragmentContentIntroLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, PullLoadMoreRecyclerView recyclerView, FrameLayout rootLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.rootLayout = rootLayout;
  }

  /**
   * Abstract; the subclass decides whether setting the model marks bindings as pending.
   */
  public abstract void setMContentIntroModel(@Nullable ContentIntroModel mContentIntroModel);

  @Nullable
  public ContentIntroModel getMContentIntroModel() {
    return mMContentIntroModel;
  }

  @NonNull
  public static FragmentContentIntroLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and no attachment, so the caller places the returned root itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentContentIntroLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentContentIntroLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true and a non-null root, the inflated layout is added under root before
    // the binding is returned.
    return ViewDataBinding.<FragmentContentIntroLayoutBinding>inflateInternal(inflater, R.layout.fragment_content_intro_layout, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentContentIntroLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentContentIntroLayoutBinding>inflateInternal(inflater, R.layout.fragment_content_intro_layout, null, false, component);
  }

  public static FragmentContentIntroLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentContentIntroLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id tells the library which binding type to build; the cast assumes the view came
    // from that layout.
    return (FragmentContentIntroLayoutBinding)bind(component, view, R.layout.fragment_content_intro_layout);
  }
}
