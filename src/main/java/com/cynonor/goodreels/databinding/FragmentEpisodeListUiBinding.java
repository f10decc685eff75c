/*
 * Holds typed references to the views of the episode list layout and one view-model variable, and
 * supplies static factories that inflate or bind that layout through the data binding library. A
 * concrete subclass finds the views in the inflated hierarchy and passes them to the constructor,
 * which assigns every view field once. The plain inflate and bind overloads add the library's
 * default component and call the deprecated overloads. Those overloads pass the layout resource to
 * the library and return the binding it builds.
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

import com.cynonor.goodreels.R;
import com.cynonor.goodreels.view.LoadingCenterView;
import com.cynonor.goodreels.view.PlayDescRecyclerView;
import com.cynonor.goodreels.viewmodels.EpisodeListViewModel;
import com.cynonor.goodreels.widget.EpisodeTabView;

public abstract class FragmentEpisodeListUiBinding extends ViewDataBinding {
  /**
   * View references are final and assigned only in the constructor, so they stay fixed for the
   * life of the binding; the NonNull mark depends on the subclass passing a view for every
   * parameter.
   */
  @NonNull
  public final View episodeLine;

  @NonNull
  public final ImageView ivSerialUpdateCalendar;

  @NonNull
  public final LoadingCenterView loadingView;

  @NonNull
  public final PlayDescRecyclerView recyclerView;

  @NonNull
  public final ConstraintLayout serialUpdateHeader;

  @NonNull
  public final ConstraintLayout serialUpdateTimeContainer;

  @NonNull
  public final EpisodeTabView tabEpisode;

  @NonNull
  public final TextView tvSerialNoTimeRemindAction;

  @NonNull
  public final TextView tvSerialRemindAction;

  @NonNull
  public final TextView tvSerialUpdatePlan;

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

  /**
   * Bindable view-model variable; only the subclass setter writes it, and it stays null until that
   * setter runs.
   */
  @Bindable
  protected EpisodeListViewModel mEpisodeListViewModel;

  public FragmentEpisodeListUiBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View episodeLine, ImageView ivSerialUpdateCalendar, LoadingCenterView loadingView,
      PlayDescRecyclerView recyclerView, ConstraintLayout serialUpdateHeader,
      ConstraintLayout serialUpdateTimeContainer, EpisodeTabView tabEpisode,
      TextView tvSerialNoTimeRemindAction, TextView tvSerialRemindAction,
      TextView tvSerialUpdatePlan, LinearLayout videoError, FrameLayout videoErrorBtn,
      TextView videoErrorDes, ImageView videoErrorIcon, FrameLayout videoStatus) {
    // The component, root view and local field count go to the library base class unchanged,
    // before any view field is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.episodeLine = episodeLine;
    this.ivSerialUpdateCalendar = ivSerialUpdateCalendar;
    this.loadingView = loadingView;
    this.recyclerView = recyclerView;
    this.serialUpdateHeader = serialUpdateHeader;
    this.serialUpdateTimeContainer = serialUpdateTimeContainer;
    this.tabEpisode = tabEpisode;
    this.tvSerialNoTimeRemindAction = tvSerialNoTimeRemindAction;
    this.tvSerialRemindAction = tvSerialRemindAction;
    this.tvSerialUpdatePlan = tvSerialUpdatePlan;
    this.videoError = videoError;
    this.videoErrorBtn = videoErrorBtn;
    this.videoErrorDes = videoErrorDes;
    this.videoErrorIcon = videoErrorIcon;
    this.videoStatus = videoStatus;
  }

  /**
   * The subclass implements this and decides whether setting the model causes any rebinding.
   */
  public abstract void setEpisodeListViewModel(@Nullable EpisodeListViewModel episodeListViewModel);

  @Nullable
  public EpisodeListViewModel getEpisodeListViewModel() {
    // Returns whatever the last setter call stored, which may be null.
    return mEpisodeListViewModel;
  }

  @NonNull
  public static FragmentEpisodeListUiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the library's default binding component; with attachToRoot true the inflated layout is
    // added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentEpisodeListUiBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the caller must add the returned root view to
    // a hierarchy itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentEpisodeListUiBinding bind(@NonNull View view) {
    // Binds a view that is already inflated from this layout instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentEpisodeListUiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The library inflates the layout resource and creates the matching binding, using the given
    // component in place of the default.
    return ViewDataBinding.<FragmentEpisodeListUiBinding>inflateInternal(inflater, R.layout.fragment_episode_list_ui, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentEpisodeListUiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form with a null root and attachToRoot false.
    return ViewDataBinding.<FragmentEpisodeListUiBinding>inflateInternal(inflater, R.layout.fragment_episode_list_ui, null, false, component);
  }

  @Deprecated
  public static FragmentEpisodeListUiBinding bind(@NonNull View view, @Nullable Object component) {
    // The library returns the general binding type, so the result is cast; the view must be the
    // root of this layout.
    return (FragmentEpisodeListUiBinding)bind(component, view, R.layout.fragment_episode_list_ui);
  }
}
