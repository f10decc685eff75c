/*
 * Provides the typed handle for the dialog_episode_list layout: seven public final views,
 * including the app's SwipeBackLayout, that a concrete subclass supplies. The inflate overloads
 * create the tree from the layout and the bind overloads wrap an existing one. Overloads without a
 * component argument fill in DataBindingUtil.getDefaultComponent() and forward to the deprecated
 * variants. All of them therefore reach inflateInternal or ViewDataBinding.bind with
 * R.layout.dialog_episode_list.
 */
package com.cynonor.goodreels.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cynonor.goodreels.R;
import com.cynonor.goodreels.view.swipe.SwipeBackLayout;

public abstract class DialogEpisodeListBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout episodeListContainer;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final LinearLayout listTile;

  @NonNull
  public final ConstraintLayout rootElse;

  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final SwipeBackLayout sbl;

  @NonNull
  public final TextView title;

  /**
   * rootView here is the inner ConstraintLayout with id rootView, while rootElse receives the
   * layout's own root; the subclass decides which mapped view goes to which parameter.
   */
  public DialogEpisodeListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout episodeListContainer, ImageView imgClose, LinearLayout listTile,
      ConstraintLayout rootElse, ConstraintLayout rootView, SwipeBackLayout sbl, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.episodeListContainer = episodeListContainer;
    this.imgClose = imgClose;
    this.listTile = listTile;
    this.rootElse = rootElse;
    this.rootView = rootView;
    this.sbl = sbl;
    this.title = title;
  }

  /**
   * Returns the binding rather than root; when attachToRoot is true the inflated tree is also
   * added to root.
   */
  @NonNull
  public static DialogEpisodeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogEpisodeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogEpisodeListBinding>inflateInternal(inflater, R.layout.dialog_episode_list, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the root has no parent layout params.
   */
  @NonNull
  public static DialogEpisodeListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogEpisodeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogEpisodeListBinding>inflateInternal(inflater, R.layout.dialog_episode_list, null, false, component);
  }

  /**
   * For a view tree already inflated from dialog_episode_list, such as a dialog's content view.
   */
  public static DialogEpisodeListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogEpisodeListBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogEpisodeListBinding)bind(component, view, R.layout.dialog_episode_list);
  }
}
