/*
 * Binds the activity_episode_list layout. It holds a final reference to each view that has an id
 * and a bindable slot for an EpisodeListViewModel, and it offers static factories that inflate the
 * layout or wrap a view that is already inflated. A concrete subclass does the view lookup and
 * supplies the view-model setter. The factories without a component argument pass
 * DataBindingUtil's default component to the component-taking overloads.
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.cynonor.goodreels.R;
import com.cynonor.goodreels.viewmodels.EpisodeListViewModel;
import com.cynonor.goodreels.widget.EpisodeTabView;

public abstract class ActivityEpisodeListBinding extends ViewDataBinding {
  @NonNull
  public final TextView bookStatus;

  @NonNull
  public final View episodeLine;

  @NonNull
  public final LinearLayout listTile;

  /**
   * The layout's root view; the concrete binding takes it from slot 0 of its mapped views.
   */
  @NonNull
  public final ConstraintLayout rootElse;

  /**
   * A ConstraintLayout inside rootElse, not the layout root itself.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final EpisodeTabView tabEpisode;

  @NonNull
  public final TextView title;

  /**
   * videoError, videoErrorIcon, videoErrorDes and videoErrorBtn form the error group; the concrete
   * binding maps them to adjacent slots 9 to 12.
   */
  @NonNull
  public final LinearLayout videoError;

  @NonNull
  public final FrameLayout videoErrorBtn;

  @NonNull
  public final TextView videoErrorDes;

  @NonNull
  public final ImageView videoErrorIcon;

  @NonNull
  public final FrameLayout videoStatus;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Protected so the subclass setter can store it; getEpisodeListViewModel returns whatever was
   * last stored, or null.
   */
  @Bindable
  protected EpisodeListViewModel mEpisodeListViewModel;

  public ActivityEpisodeListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView bookStatus, View episodeLine, LinearLayout listTile, ConstraintLayout rootElse,
      ConstraintLayout rootView, EpisodeTabView tabEpisode, TextView title,
      LinearLayout videoError, FrameLayout videoErrorBtn, TextView videoErrorDes,
      ImageView videoErrorIcon, FrameLayout videoStatus, ViewPager viewPager) {
    // _localFieldCount is the number of observable fields the binding tracks; the concrete binding
    // passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.bookStatus = bookStatus;
    this.episodeLine = episodeLine;
    this.listTile = listTile;
    this.rootElse = rootElse;
    this.rootView = rootView;
    this.tabEpisode = tabEpisode;
    this.title = title;
    this.videoError = videoError;
    this.videoErrorBtn = videoErrorBtn;
    this.videoErrorDes = videoErrorDes;
    this.videoErrorIcon = videoErrorIcon;
    this.videoStatus = videoStatus;
    this.viewPager = viewPager;
  }

  /**
   * Implemented by the concrete binding, which also maps variable id 4 to this setter through
   * setVariable.
   */
  public abstract void setEpisodeListViewModel(@Nullable EpisodeListViewModel episodeListViewModel);

  @Nullable
  public EpisodeListViewModel getEpisodeListViewModel() {
    return mEpisodeListViewModel;
  }

  @NonNull
  public static ActivityEpisodeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityEpisodeListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and does not attach, so no layout params from a parent are
    // applied.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityEpisodeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityEpisodeListBinding>inflateInternal(inflater, R.layout.activity_episode_list, null, false, component);
  }

  @Deprecated
  @NonNull
  public static ActivityEpisodeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated layout is added to root as well as returned.
    return ViewDataBinding.<ActivityEpisodeListBinding>inflateInternal(inflater, R.layout.activity_episode_list, root, attachToRoot, component);
  }

  public static ActivityEpisodeListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityEpisodeListBinding bind(@NonNull View view, @Nullable Object component) {
    // The view should be the root of an inflated activity_episode_list; the result is cast to this
    // type.
    return (ActivityEpisodeListBinding)bind(component, view, R.layout.activity_episode_list);
  }
}
