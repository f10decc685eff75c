/*
 * Gives typed access to the two views of the fragment_intro_new_style_layout layout, a
 * PullLoadMoreRecyclerView and the FrameLayout rootLayout, and holds an IntroNewStyleModel for it.
 * Inflate methods create the tree from that layout and return its binding; bind methods wrap a
 * tree already inflated. Both views are fixed at construction, and the model lives in a protected
 * field written by the subclass setter.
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
import com.cynonor.goodreels.viewmodels.skit.IntroNewStyleModel;

public abstract class FragmentIntroNewStyleLayoutBinding extends ViewDataBinding {
  @NonNull
  public final PullLoadMoreRecyclerView recyclerView;

  @NonNull
  public final FrameLayout rootLayout;

  /**
   * Null until setMIntroNewStyleModel is called; getMIntroNewStyleModel returns it unchanged.
   */
  @Bindable
  protected IntroNewStyleModel mMIntroNewStyleModel;

  /**
   * recyclerView comes before rootLayout here, the reverse of their slot numbers in the subclass,
   * which passes slot 1 then slot 0.
   */
  public FragmentIntroNewStyleLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, PullLoadMoreRecyclerView recyclerView, FrameLayout rootLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.rootLayout = rootLayout;
  }

  public abstract void setMIntroNewStyleModel(@Nullable IntroNewStyleModel mIntroNewStyleModel);

  @Nullable
  public IntroNewStyleModel getMIntroNewStyleModel() {
    return mMIntroNewStyleModel;
  }

  @NonNull
  public static FragmentIntroNewStyleLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is used; the parent supplies layout parameters unless attachToRoot
    // adds the tree to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentIntroNewStyleLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentIntroNewStyleLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentIntroNewStyleLayoutBinding>inflateInternal(inflater, R.layout.fragment_intro_new_style_layout, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentIntroNewStyleLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent and does not attach, as the one-argument overload does through this path.
    return ViewDataBinding.<FragmentIntroNewStyleLayoutBinding>inflateInternal(inflater, R.layout.fragment_intro_new_style_layout, null, false, component);
  }

  public static FragmentIntroNewStyleLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentIntroNewStyleLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only for a view inflated from fragment_intro_new_style_layout.
    return (FragmentIntroNewStyleLayoutBinding)bind(component, view, R.layout.fragment_intro_new_style_layout);
  }
}
